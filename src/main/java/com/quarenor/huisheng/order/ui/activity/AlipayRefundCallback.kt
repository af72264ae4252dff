/*
 * Turns a refund request's outcome into UI work on UserOrderListActivity. Every outcome first
 * dismisses the activity's progress dialog, so the dialog must be set before the request is sent.
 * It then posts a runnable to the main looper that shows the error text, or on success shows a
 * toast and reloads the order list.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class AlipayRefundCallback:myOkhttpRequest.getResultCallBack{
    var activity:UserOrderListActivity
    constructor(activity: UserOrderListActivity){
        this.activity=activity
    }

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(AlipayRefundFailureToast(callback = this,e = e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(AlipayRefundErrorToast(this,e = e))
    }

    override fun <T : Any?> onResponse(obj: T?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(AlipayRefundSuccessRunnable(callback = this))

    }

}
