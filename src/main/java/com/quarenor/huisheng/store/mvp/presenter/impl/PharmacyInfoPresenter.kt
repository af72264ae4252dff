/*
 * Asks its model for a freight quote and hands the result to its view, or on failure hides the
 * progress dialog and toasts the error text.
 */
package com.quarenor.huisheng.store.mvp.presenter.impl

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyInfoModel
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyInfoPresenter
import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView

class PharmacyInfoPresenter (
    private val mView: IPharmacyInfoView,
    private val mModel: IPharmacyInfoModel
): BasePresenter<IPharmacyInfoView>(), IPharmacyInfoPresenter {

    override fun getFreight(request: ArrayMap<String, String?>) {
        // The cast only changes the declared value type to match the model's parameter. Generics
        // are erased, so no conversion or check happens at runtime, and any null values in the map
        // pass through.
        return mModel.getFreight(
            mView as IBaseView,
            request as ArrayMap<String, String>,
            object : RxSubscriber<QueryExpressFeeEntity>() {
                override fun OnSuccess(data: QueryExpressFeeEntity?) {
                    mView.getFreightCallback(data!!)
                }

                // Failure both hides the progress dialog and shows the message, while the success
                // path leaves the dialog to the view's callback.
                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }
}
