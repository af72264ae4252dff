package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class RequestDeleteOrderCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        // Every outcome dismisses the dialog first, so progressDialog must be set before the
        // request starts or the !! throws.
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
        }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
        }
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { }
    }
}
