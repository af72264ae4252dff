/*
 * Handles the result of claiming the discount at position. Each outcome first dismisses the
 * activity's progress dialog on the calling thread. It then posts the matching runnable to the
 * main looper.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper

import com.quarenor.huisheng.common.web.myOkhttpRequest

class LingQuYouHuiCallback(val activity: PharmacyPageActivity,
                           private val position: Int): myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(
                LingQuYouHuiFailureRunnable(
                        this@LingQuYouHuiCallback,
                        e)
        )
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(LingQuYouHuiErrorRunnable(this, e))
    }

    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(LingQuYouHuiResponseRunnable(this))
        // Marks the entry claimed in discountList. This runs after the post, so the posted
        // runnable may run before or after it.
        activity.discountList!![position]!!.isGet = 1

    }
}
