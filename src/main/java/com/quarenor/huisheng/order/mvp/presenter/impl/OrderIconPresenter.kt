/*
 * Forwards image uploads, refund requests and refund-detail lookups from the order screen to the
 * model, then routes each asynchronous result back to the view. Each method hands the model the
 * view, the request and an RxSubscriber. On success the payload goes to a matching view callback.
 * On failure the error message is shown as a toast and the progress dialog is hidden.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.orderentity.RefundDetailEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderIconModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderIconPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderIconView

class OrderIconPresenter(private val mView : IOrderIconView,private val mModel: IOrderIconModel):BasePresenter<IOrderIconView>(),IOrderIconPresenter {
    override fun pushImg(imgPath: String) {
        // The upload result string is passed on as it arrives, so the view callback can receive
        // null.
        mModel.pushImg(mView,imgPath,object:RxSubscriber<String>(){
            override fun OnSuccess(data: String?) {
                mView.pushImgCallBack(data)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }

        })
    }

    override fun alipayRefundQuest(request: Map<String, String>) {
      mModel.alipayRefundQuest(mView,request,object:RxSubscriber<RefundEntity>(){
          override fun OnSuccess(data: RefundEntity?) {
              // A null refund result reaches no view callback and leaves the progress dialog
              // unchanged.
              data?.let { mView.alipayRefundQuestCallBack(data) }
          }

          override fun OnFailure(e: Throwable?, errMsg: String?) {
              CustomToast.showToast(errMsg)
              mView.showProgressDialog(false)
          }

      })
    }

    override fun getRefundDetail(request: Map<String, String>) {
    mModel.getRefundDetail(mView,request,object:RxSubscriber<RefundDetailEntity>(){
        override fun OnSuccess(data: RefundDetailEntity?) {
            // Null handling matches the refund request: only a non-null detail is delivered.
            data?.let { mView.getRefundDetailCallBack(data) }
        }

        override fun OnFailure(e: Throwable?, errMsg: String?) {
           CustomToast.showToast(errMsg)
            mView.showProgressDialog(false)
        }
    })
    }

}
