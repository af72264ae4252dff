package com.quarenor.huisheng.order.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IUnEvaluateModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IUnEvaluatePresenter
import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView

import java.util.ArrayList

class UnEvaluatePresenter(unEvaluateView: IUnEvaluateView, unEvaluateModel: IUnEvaluateModel): BasePresenter<IUnEvaluateView>(),IUnEvaluatePresenter {
    private var mView: IUnEvaluateView = unEvaluateView
    private var mModel: IUnEvaluateModel = unEvaluateModel

    /**
     * Registers the view with the base presenter at construction time.
     */
    init {
        onBind(unEvaluateView)
    }

    override fun getOrderList(request: Map<String, String>) {
        mModel.getOrderList(mView, request, object : RxSubscriber<ArrayList<CommitOrderParamentBean>>() {
            override fun OnSuccess(data: ArrayList<CommitOrderParamentBean>?) {
               // The callback takes a non-null list, so a successful response is expected to carry
               // one.
               mView.getOrderListCallBack(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                // The dialog is hidden before the toast here, the reverse of the cart failure
                // handler below.
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }


        })
    }

    override fun addToShoppingCar( request: Map<String, String>) {
        mModel.addToShoppingCar(mView, request, object : RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                // The response string is passed on even when it is null.
                mView.addToShoppingCarCallBack(data)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }

        })
    }

}
