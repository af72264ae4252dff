/*
 * Uploads a prescription image through the model and hands the returned string to the view. On
 * failure it closes the progress dialog and toasts the error message instead.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddPrescriptionModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddPrescriptionPresenter
import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView

class AddPrescriptionPresenter(addPrescriptionView: IAddPrescriptionView, addPrescriptionModel: IAddPrescriptionModel) : BasePresenter<IAddPrescriptionView>(), IAddPrescriptionPresenter {
    private var mView:IAddPrescriptionView = addPrescriptionView
    private var mModel:IAddPrescriptionModel = addPrescriptionModel

    init {
        onBind(addPrescriptionView)
    }

    override fun pushImg(request: String) {
        // The request is a single String rather than a parameter map, and the model receives the
        // view alongside the subscriber.
        mModel.pushImg(mView, request, object: RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                mView.pushImgCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                // Only the failure path touches the progress dialog here; the success path does
                // not.
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

}
