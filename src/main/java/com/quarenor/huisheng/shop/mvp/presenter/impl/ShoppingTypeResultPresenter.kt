/*
 * Presenter for the shopping-type result screen. getPharmList forwards the request to the model
 * with an anonymous subscriber. On success, that subscriber passes the list straight to the view.
 * On failure, it shows the error text as a toast and hides the progress dialog.
 */
package com.quarenor.huisheng.shop.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.shop.mvp.model.interfaces.IShoppingTypeResultModel
import com.quarenor.huisheng.shop.mvp.presenter.interfaces.IShoppingTypeResultPresenter
import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView

import java.util.ArrayList

class ShoppingTypeResultPresenter(private var mView: IShoppingTypeResultView,
                                  private var mModel: IShoppingTypeResultModel)
    : BasePresenter<IShoppingTypeResultView>(), IShoppingTypeResultPresenter {

    override fun getPharmList(request: MutableMap<String, String>) {
        // mView also serves as the IBaseView that HttpUtil receives.
        mModel.getPharmList(mView, request, object : RxSubscriber<ArrayList<PharmTypeBean>>() {
            override fun OnSuccess(data: ArrayList<PharmTypeBean>) {
                mView.getPharmListCallBack(data)
            }

            // Only this path hides the progress dialog here. Success leaves that to the view's
            // callback.
            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }
        })
    }
}
