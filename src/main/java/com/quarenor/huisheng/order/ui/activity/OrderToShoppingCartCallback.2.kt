package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * Dismisses the progress dialog, then posts the follow-up runnable to the main looper so it runs
 * on the UI thread.
 */
internal class OrderToShoppingCartCallback(private val activity: OrderStatusPositionActivity) :
    myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        // progressDialog must be set before the request starts, or this throws.
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(OnFailureRunnable(this, e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(OnErrorRunnable(this, e))
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(OnResponseRunnable(this))
    }
}
