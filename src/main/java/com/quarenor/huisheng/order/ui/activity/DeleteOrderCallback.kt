/*
 * Handles the result of deleting one order from UserOrderListActivity's list. Every outcome
 * dismisses the progress dialog first, then posts a toast runnable to the main looper. The success
 * runnable removes the row itself.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class DeleteOrderCallback:myOkhttpRequest.getResultCallBack{
    var activity:UserOrderListActivity
    /**
     * Not private, unlike the other callbacks' position fields, because DeleteOrderSuccessToast
     * reads it to know which row to remove.
     */
    var position:Int=0
    constructor(activity: UserOrderListActivity,position:Int){
        this.activity=activity
        this.position=position
    }

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(DeleteOrderFailureToast(callback = this,e = e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(DeleteOrderErrorToast(this,e = e))
    }

    override fun <T : Any?> onResponse(obj: T?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(DeleteOrderSuccessToast(callback = this))

    }

}
