/*
 * Relays a coupon detail request from its view to its model and routes the reply back. The model
 * receives the view, the request map and a subscriber; the subscriber's success handler hands the
 * list to the view, and its failure handler hides the progress dialog and toasts the error
 * message.
 */
package com.quarenor.huisheng.store.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.store.mvp.model.interfaces.IOptimizationModel
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IOptimizationPresenter
import com.quarenor.huisheng.store.mvp.view.IOptimizationView

class OptimizationPresenter(
    private val mView: IOptimizationView,
    private val mModel: IOptimizationModel
) : BasePresenter<IOptimizationView>(), IOptimizationPresenter {

    override fun getCouponDetail(request: Map<String, String>) {
        // The request map goes to the model unchanged, and a null list is still forwarded to the
        // view as is.
        return mModel.getCouponDetail(
            mView as IBaseView,
            request,
            object : RxSubscriber<ArrayList<FirstListPageBean>>() {
                override fun OnSuccess(data: ArrayList<FirstListPageBean>?) {
                    mView.getCouponDetailCallBack(data)
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }
}
