/*
 * Receives the add-to-collection result for UserPushMessageActivity. Every outcome dismisses the
 * progress dialog, then posts a Runnable to the main looper that either toasts the message or
 * marks the item as collected.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class AddCollectionCallback(var activity: UserPushMessageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        // Requires progressDialog to have been set. The dismiss runs on the calling thread, before
        // the UI work is posted.
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(
            AddCollectionFailureRunnable(this, e)
        )
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(
            AddCollectionErrorRunnable(this, e)
        )
    }

    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(
            AddCollectionResponseRunnable(this)
        )
    }
}
