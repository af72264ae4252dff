/*
 * Loads order details and store details for the order status and position screen, and hands the
 * view to the base presenter on construction. Both requests go through the model with an
 * RxSubscriber. Failures show the error message as a toast and hide the progress dialog.
 * Successful results go to the view's callbacks.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderStatusPositionModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView

class OrderStatusPositionPresenter(orderStatusPositionView: IOrderStatusPositionView, orderStatusPositionModel: IOrderStatusPositionModel): BasePresenter<IOrderStatusPositionView>(), IOrderStatusPositionPresenter {
    /**
     * Every request below reads the view and model from these two private fields.
     */
    private var mView: IOrderStatusPositionView = orderStatusPositionView
    private var mModel: IOrderStatusPositionModel = orderStatusPositionModel

    init {
        // Passes the view to the base presenter's onBind once, before any request can be issued.
        onBind(orderStatusPositionView)
    }

    override fun getOrderDetails(request: Map<String, String>) {
        mModel.getOrderDetails(mView,request,object : RxSubscriber<CommitOrderParamentBean>(){
            override fun OnSuccess(data: CommitOrderParamentBean?) {
                // A null order body hides the progress dialog instead of invoking the callback, so
                // the screen is not left in a loading state.
                if (data !=null){
                    mView.getOrderDetailsCallback(data)
                }else{
                    mView.showProgressDialog(false)
                }

            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }

        })
    }

    override fun getStoreDetail(request: Map<String, String>) {
        mModel.getStoreDetail(mView,request,object:RxSubscriber<StoreDetail>(){
            override fun OnSuccess(data: StoreDetail?) {
                // Unlike the order request, the store detail is forwarded even when null, so the
                // callback must accept null.
                mView.getStoreDetailCallback(data)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }

        })
    }

}
