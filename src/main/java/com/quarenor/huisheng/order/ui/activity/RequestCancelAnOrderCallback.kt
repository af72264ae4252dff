/*
 * Handles a cancel-order request. On any failure it dismisses the progress dialog and toasts the
 * message. On success it dismisses the dialog, then on the main thread shows a success toast and
 * calls getOrderDetails so the activity reloads the order.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.web.myOkhttpRequest

open class RequestCancelAnOrderCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity,
                    "取消订单成功!", Toast.LENGTH_SHORT).show()
            // Both steps run in one posted block, so the reload starts right after the toast is
            // queued.
            activity.getOrderDetails()
        }
    }
}
