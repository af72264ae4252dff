/*
 * Runnable that shows the supplied message as a short toast on the activity held by the
 * registration callback.
 */
package com.quarenor.huisheng.user.ui.activity

import android.widget.Toast

//设置registrationId出错时提示错误信息
internal class SetRegistrationErrorToast(private val callback: LoginSetRegistrationidCallBack, private val message: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show()
    }
}
