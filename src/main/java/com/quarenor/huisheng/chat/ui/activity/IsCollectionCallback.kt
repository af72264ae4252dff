/*
 * Receives the is-collected query result for UserPushMessageActivity and posts toasts or a header
 * update to the main looper. No progress dialog is touched.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class IsCollectionCallback(var activity: UserPushMessageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {

        Handler(Looper.getMainLooper()).post(
            IsCollectionFailureRunnable(this, e)
        )
    }

    override fun onError(e: String) {

        Handler(Looper.getMainLooper()).post(
            IsCollectionErrorRunnable(this, e)
        )
    }

    /**
     * obj is passed on unchanged, and IsCollectionResponseRunnable casts it to Double.
     */
    override fun <T : Any?> onResponse(obj: T) {

        Handler(Looper.getMainLooper()).post(
            IsCollectionResponseRunnable(this, obj)
        )
    }
}
