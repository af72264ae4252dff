/*
 * Requests order creation, the delivery address and postage for the order-confirmation flow, but
 * delivers results through the default EventBus instead of view callbacks. Each success posts a
 * CommitOrderEvent that wraps the payload with a string tag: Pay, getAddress or getPostage. Any
 * registered subscriber must therefore check the tag to know which payload it holds. Failures are
 * handled locally by closing the progress dialog on the view and toasting the message.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.eventbus.CommitOrderEvent
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitOrderModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitOrderPresenter
import com.quarenor.huisheng.order.mvp.view.ICommitOrderView

import org.greenrobot.eventbus.EventBus

class CommitOrderPresenter(commitOrderView: ICommitOrderView, commitOrderModel: ICommitOrderModel) : BasePresenter<ICommitOrderView>(), ICommitOrderPresenter {

    /**
     * The view is still kept for failure handling and is handed to every model call.
     */
    private var mView:ICommitOrderView =  commitOrderView
    private var mModel:ICommitOrderModel = commitOrderModel

    init {
        onBind(commitOrderView)
    }

    override fun createOrder(data: String) {
        mModel.createOrder(mView,data,object : RxSubscriber<PayBean>(){
            override fun OnSuccess(data: PayBean?) {
                // Posted on the default bus, so a CommitOrderEvent subscriber must be registered
                // before the response arrives or the event is not delivered to it. The tag Pay
                // marks a PayBean payload.
                EventBus.getDefault().post(CommitOrderEvent(data!!,"Pay"))
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun getAddress(data: ArrayMap<String, String>) {
        mModel.getAddress(mView,data,object : RxSubscriber<AddressBean>(){
            override fun OnSuccess(data: AddressBean?) {
                EventBus.getDefault().post(CommitOrderEvent(data!!,"getAddress"))
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun getPostage(data: ArrayMap<String, String>) {
        mModel.getPostage(mView,data,object : RxSubscriber<QueryExpressFeeEntity>(){
            override fun OnSuccess(data: QueryExpressFeeEntity?) {
                EventBus.getDefault().post(CommitOrderEvent(data!!,"getPostage"))
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }
}
