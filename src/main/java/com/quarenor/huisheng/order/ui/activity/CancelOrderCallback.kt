/*
 * Handles the result of cancelling one order shown in UserOrderListActivity's list. Every outcome
 * dismisses the progress dialog first, and a failure or error posts a toast of its message to the
 * main looper.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.web.myOkhttpRequest

class CancelOrderCallback:myOkhttpRequest.getResultCallBack{
    var activity:UserOrderListActivity
    /**
     * Index into the adapter's list taken when the request was made; the response updates whatever
     * row sits at this index when it arrives.
     */
    private var position:Int=0
    constructor(activity: UserOrderListActivity,position:Int){
        this.activity=activity
        this.position=position
    }

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(CancelOrderFailureToast(callback = this,e = e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(CancelOrderErrorToast(this,e = e))
    }

    /**
     * On success the row at position is cast to CommitOrderParamentBean and its status is set to
     * "5" in place, before CancelOrderSuccessToast refreshes the adapter so the change shows.
     */
    override fun <T : Any?> onResponse(obj: T?) {
        activity.progressDialog!!.dismiss()

        (activity.orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean).setStatus("5")
        Handler(Looper.getMainLooper()).post(CancelOrderSuccessToast(callback = this))

    }

}
