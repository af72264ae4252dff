/*
 * Handles the result of confirming receipt for one order in UserOrderListActivity's list. Every
 * outcome dismisses the progress dialog first. Failure and error post a toast of the message,
 * while success posts the row's removal and then a success toast that refreshes the adapter.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class ConfirmReceiptCallback:myOkhttpRequest.getResultCallBack{
    var activity:UserOrderListActivity
    /**
     * Index of the confirmed row in the adapter's list at request time; the removal takes out
     * whatever row sits there when it runs.
     */
    private var position:Int=0
    constructor(activity: UserOrderListActivity,position:Int){
        this.activity=activity
        this.position=position
    }

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(ConfirmReceiptFailureToast(callback = this,e = e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(ConfirmReceiptErrorToast(this,e = e))
    }

    override fun <T : Any?> onResponse(obj: T?) {
        activity.progressDialog!!.dismiss()
        // The row is removed on the main thread, and the posted runnable then refreshes the
        // adapter there.
        Handler(Looper.getMainLooper()).post { activity.orderListPharmacyAdapter!!.list.removeAt(position) }
        // Both runnables go to the main looper's queue in post order, so the removal runs before
        // notifyDataSetChanged; swapping these two posts would refresh before the row is gone.
        Handler(Looper.getMainLooper()).post(ConfirmReceiptSuccessToast(callback = this))

    }

}
