package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper

import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * Every outcome dismisses progressDialog if present, then hands the UI work to a runnable on the
 * main looper.
 */
class DeleteCollectionCallback(val activity: PharmacyPageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(
                DeleteCollectionFailureRunnable(
                        this@DeleteCollectionCallback,
                        e)
        )
    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(DeleteCollectionErrorRunnable(this, e))
    }

    /**
     * The response object is unused. Success alone triggers the reset to the uncollected look.
     */
    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(DeleteCollectionResponseRunnable(this))

    }
}
