/*
 * Handles the reply to the request LoginActivity sends after login. A failure or error closes the
 * progress dialog and posts a toast runnable to the main looper. Success leaves the dialog open
 * and posts SetRegistrationSuccessRunnable.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

class LoginSetRegistrationidCallBack internal constructor(internal val activity: LoginActivity) :
    myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        // progressDialog must be set before this callback fires, or the !! throws.
        activity.progressDialog!!.dismiss()

        Handler(Looper.getMainLooper()).post(SetRegistrationFailureToast(this, e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(SetRegistrationErrorToast(this, e))
    }

    override fun <T> onResponse(obj: T) {
        Handler(Looper.getMainLooper()).post(SetRegistrationSuccessRunnable(this))
    }

}
