package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper

import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * Failure and error dismiss progressDialog before posting a toast. Success only posts the cart
 * update.
 */
class AddShoppingCallback(val activity: PharmacyPageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(
                AddShoppingFailureRunnable(
                        this@AddShoppingCallback,
                        e)
        )
    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(AddShoppingErrorRunnable(this, e))
    }

    /**
     * On success progressDialog stays open, and obj is ignored.
     */
    override fun <T : Any?> onResponse(obj: T) {
        Handler(Looper.getMainLooper()).post(AddShoppingResponseRunnable(this))

    }
}
