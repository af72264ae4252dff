/*
 * Handles the delete-order request result: each outcome dismisses the progress dialog, which must
 * be non-null, and posts a separate runnable to the main thread, passing this callback and, for
 * failure or error, the message.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

open class RequestDeleteOrderCallback(val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(RequestDeleteOrderOnFailure(this, e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(RequestDeleteOrderOnError(this, e))
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(RequestDeleteOrderOnResponse(this))
    }
}
