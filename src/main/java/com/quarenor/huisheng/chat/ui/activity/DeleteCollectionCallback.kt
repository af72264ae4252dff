/*
 * Receives the remove-from-collection result for UserPushMessageActivity. Each outcome first
 * dismisses the progress dialog, then posts a main-looper Runnable that toasts the message or
 * restores the uncollected header.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class DeleteCollectionCallback(var activity: UserPushMessageActivity) :
    myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        // The dialog must already exist. Dismissing happens here on the calling thread, before the
        // post.
        activity.progressDialog!!.dismiss()

        Handler(Looper.getMainLooper()).post(
            DeleteCollectionFailureRunnable(this, e)
        )

    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()

        Handler(Looper.getMainLooper()).post(
            DeleteCollectionErrorRunnable(this, e)
        )

    }

    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()

        Handler(Looper.getMainLooper()).post(
            DeleteCollectionResponseRunnable(this)
        )
    }
}
