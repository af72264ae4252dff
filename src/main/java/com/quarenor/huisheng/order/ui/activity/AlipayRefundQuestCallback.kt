/*
 * Handles the result of the cancel-order request: every outcome first dismisses the activity's
 * progress dialog, which must be non-null, then shows a toast on the main thread; only success
 * also closes the activity.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.web.myOkhttpRequest

class AlipayRefundQuestCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {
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
        // Posted to the main looper so the toast and finish() run on the UI thread whatever thread
        // delivers the callback.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, "取消订单成功!", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
