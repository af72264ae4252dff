/*
 * Handles the server reply to an account-and-password login for LoginActivity, following the same
 * path as the code login. Failures and errors dismiss the progress dialog if one exists and toast
 * the message on the main looper. A success decodes a UserBean, records the token, the account and
 * the password in the keeper, and saves the account through MyShare. It then triggers the
 * activity's user-info load and signs into the Hyphenate chat client, whose outcome is only
 * logged.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.utils.MyShare
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.user.R
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

class PasswordLoginCallback(private val activity: LoginActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T> onResponse(obj: T) {
        val result = Gson().toJson(obj)
        val g = Gson()
        // Serializing and reparsing converts whatever object the request layer delivered into a
        // UserBean.
        val bean: UserBean = g.fromJson(result, object : TypeToken<UserBean>() {}.type) as UserBean
        activity.mLoginManager.mKeeper.token = bean.token
        activity.mLoginManager.mKeeper.name = activity.findViewById<EditText>(R.id.accountEt).text.toString().trim()
        // Here the trimmed password field is kept, where the code login stores an empty string.
        activity.mLoginManager.mKeeper.pass = activity.findViewById<EditText>(R.id.passwordEt).text.toString().trim()
        MyShare.putStringUser(activity, activity.findViewById<EditText>(R.id.accountEt).text.toString().trim(), activity.findViewById<EditText>(R.id.accountEt).text.toString().trim())
        activity.getUserInfo()

        // The chat account is bean.id for both name and password. Groups and conversations are
        // loaded only after that login succeeds.
        EMClient.getInstance().login(
            bean.id,
            bean.id,
            object : EMCallBack {
                override fun onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups()
                    EMClient.getInstance().chatManager().loadAllConversations()
                    Log.d("main", "登录聊天服务器成功！")
                }

                override fun onProgress(progress: Int, status: String?) {}
                override fun onError(code: Int, message: String?) {
                    Log.d("main", "登录聊天服务器失败！$message")
                }
            }
        )
    }
}
