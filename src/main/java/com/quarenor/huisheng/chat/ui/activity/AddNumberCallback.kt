/*
 * Receives the add-number result for UserPushMessageActivity. Failures and errors are toasted on
 * the main looper.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class AddNumberCallback(var activity: UserPushMessageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(
            AddNumberFailureRunnable(this, e)
        )
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(
            AddNumberErrorRunnable(this, e)
        )
    }

    /**
     * Success changes nothing, and unlike the collection callbacks no progress dialog is
     * dismissed.
     */
    override fun <T : Any?> onResponse(obj: T) {
        return
    }
}
