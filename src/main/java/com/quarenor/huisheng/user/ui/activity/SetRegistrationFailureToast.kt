/*
 * Runnable that toasts the supplied message briefly, using the activity exposed by the
 * registration callback as context.
 */
package com.quarenor.huisheng.user.ui.activity

import android.widget.Toast

//设置registrationId失败时提示错误信息
internal class SetRegistrationFailureToast(private val callback: LoginSetRegistrationidCallBack, private val message: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show()
    }
}
