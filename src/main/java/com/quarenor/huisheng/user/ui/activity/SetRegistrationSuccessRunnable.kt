/*
 * Runnable that toasts a login-success message on the callback's activity and then calls finish on
 * that same activity.
 */
package com.quarenor.huisheng.user.ui.activity

import android.widget.Toast

//设置registrationId成功后提示登录成功并关闭页面
internal class SetRegistrationSuccessRunnable(private val callback: LoginSetRegistrationidCallBack) : Runnable {
    override fun run() {
        val context = callback.activity
        Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show()
        context.finish()
    }
}
