package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper

import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * Each outcome dismisses progressDialog, if there is one, and then posts a runnable to the main
 * looper for the UI work.
 */
class AddCollectionCallback(val activity: PharmacyPageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(
                AddCollectionFailureRunnable(
                        this@AddCollectionCallback,
                        e)
        )
    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(AddCollectionErrorRunnable(this, e))
    }

    /**
     * The response body obj is never read. Only the fact that the request succeeded matters here.
     */
    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(AddCollectionResponseRunnable(this))

    }
}
