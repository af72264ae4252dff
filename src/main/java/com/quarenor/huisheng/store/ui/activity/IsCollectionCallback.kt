/*
 * Handles the collection-status request for PharmacyDetailsActivity. Each handler dismisses the
 * activity's progress dialog before posting a toast or the icon update to the main thread.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper

import com.quarenor.huisheng.common.web.myOkhttpRequest

class IsCollectionCallback(val activity: PharmacyDetailsActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper())
            .post(IsCollectionFailureRunnable(this, e))
    }

    override fun onError(e: String) {
        // Failure and response assert that the dialog exists. Here, an error with no dialog is
        // dropped silently, without a toast.
        if (activity.progressDialog != null) {
            activity.progressDialog!!.dismiss()
            Handler(Looper.getMainLooper())
                .post(IsCollectionErrorRunnable(this, e))
        }
    }

    override fun <T> onResponse(obj: T?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper())
            .post(IsCollectionResponseRunnable(this, obj))
    }
}
