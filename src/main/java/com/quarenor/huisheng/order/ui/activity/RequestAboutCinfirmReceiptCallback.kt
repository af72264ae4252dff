/*
 * Handles a confirm-receipt request. On any failure it dismisses the progress dialog and toasts
 * the message. On success it dismisses the dialog, then on the main thread reloads the order
 * through getOrderDetails and shows a confirmation toast.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.web.myOkhttpRequest

open class RequestAboutCinfirmReceiptCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {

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
            // Reloading the order details lets the screen show the status the server now reports.
            activity.getOrderDetails()
            Toast.makeText(activity, "确认收货成功!", Toast.LENGTH_SHORT).show()
        }
    }
}
