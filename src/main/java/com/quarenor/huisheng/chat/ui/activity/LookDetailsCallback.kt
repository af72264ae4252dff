/*
 * Handles the result of a myOkhttpRequest call for UserPushMessageActivity. Success stores the
 * parsed detail bean on the activity and posts LookDetailsRunnable to the main looper; failure and
 * error texts are posted there in their own runnables.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.quarenor.huisheng.common.web.myOkhttpRequest

class LookDetailsCallback(val activity: UserPushMessageActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(
            LookDetailsFailureRunnable(
                this, e
            )
        )
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(
            LookDetailsErrorRunnable(
                this, e
            )
        )
    }

    override fun <T : Any?> onResponse(obj: T) {
        var json = Gson().toJson(obj)
        // Re-serializing lets an untyped T be parsed through LookDetailsResponseTypeToken; the
        // bean is set before the post, so the runnable reads it filled.
        activity.pharmacisBean = Gson().fromJson(json, LookDetailsResponseTypeToken().type)
        Handler(Looper.getMainLooper()).post(LookDetailsRunnable(this))
    }
}
