/*
 * Handles a VIEW deep link that may carry a login token in its query. With a token, it clears the
 * stored session, stores the new token, fetches the user profile, then signs in to chat and
 * registers the user before opening MainActivity. Without a token it goes straight to
 * MainActivity. Each network callback shows its toast through a main-looper Handler, so it appears
 * on the UI thread whichever thread runs the callback.
 */
package com.quarenor.huisheng.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.MyShare
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

import cn.jpush.android.api.JPushInterface

class HtmlOpenAppActivity : ApplyBaseActivity() {

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_html_open_app)
    }

    override fun initView() {
        val intent = intent
        val action = intent.action
        // Any other action returns early, leaving this activity showing its layout without
        // navigating anywhere.
        if (Intent.ACTION_VIEW != action) {
            return
        }

        // A VIEW intent with no data URI also returns silently here.
        val uri = intent.data ?: return

        val token = uri.getQueryParameter("token")
        // The old user and login are cleared first, then the token is stored in the application,
        // the shared prefs and the login keeper, so all three hold it before userInfo posts its
        // request.
        if (Utils.notBlank(token)) {
            MyShare.clearUser(this)
            mLoginManager.exitLogin()
            BaseApplication.setToken(token.toString())
            MyShare.putStringToken(this, token)
            mLoginManager.mKeeper.token = token
            Log.e("++++++", "token received")
            userInfo()
        } else {
            Log.e("++++++", "没有token")
            // With no token there is no login step, and the activity finishes so Back does not
            // return here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun initData() {}

    private fun userInfo() {
        val body = HashMap<String, Any>()
        // If mUserData is null, an empty string is sent as the id.
        body["id"] = mLoginManager.mUserData?.id ?: ""
        val json = Gson().toJson(body)
        val url = control.Userdetail
        myOkhttpRequest.postJsonRequest(this, url, json, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(error: String) {
                progressDialog?.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@HtmlOpenAppActivity, error, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(error: String) {
                progressDialog?.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@HtmlOpenAppActivity, error, Toast.LENGTH_SHORT).show() }
            }

            override fun <T> onResponse(obj: T) {
                progressDialog?.dismiss()
                // The untyped response is turned back into JSON and then parsed as UserBean. The
                // same JSON string is saved under "userBean" before refreshUserData is called.
                val jsonstr = Gson().toJson(obj)
                val bean: UserBean = Gson().fromJson(jsonstr, object : TypeToken<UserBean>() {}.type)
                JPushInterface.setAlias(applicationContext, 1, bean.id)
                SPUtils.getUserPrefs(applicationContext).edit().putString("userBean", jsonstr).apply()
                mLoginManager.refreshUserData()

                // Chat login uses the user id as both name and password. Its result is only
                // logged, and nothing below waits for it.
                EMClient.getInstance().login(bean.id, bean.id, object : EMCallBack {//回调
                    override fun onSuccess() {
                        EMClient.getInstance().groupManager().loadAllGroups()
                        EMClient.getInstance().chatManager().loadAllConversations()
                        Log.d("main", "登录聊天服务器成功！")
                    }

                    override fun onProgress(progress: Int, status: String) {

                    }

                    override fun onError(code: Int, message: String) {
                        Log.d("main", "登录聊天服务器失败！" + message)
                    }
                })
                // Both calls run right after the chat login starts, not inside its callback.
                startLocation()
                setRegistrationid(bean)
            }
        })

    }

    /**
     * Posts the user id as registrationId. Only a successful response opens MainActivity with type
     * "my" and finishes this activity. On failure the activity stays open and shows a toast.
     */
    internal fun setRegistrationid(bean: UserBean) {
        val body = HashMap<String, Any>()
        body["registrationId"] = bean.id
        val url = control.registrationid
        myOkhttpRequest.postRequest(this, url, body, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(obj: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@HtmlOpenAppActivity, obj, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(obj: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@HtmlOpenAppActivity, obj, Toast.LENGTH_SHORT).show() }
            }

            override fun <T> onResponse(obj: T) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@HtmlOpenAppActivity, "登录成功！", Toast.LENGTH_SHORT).show()
                    val intent = Intent(this@HtmlOpenAppActivity, MainActivity::class.java)
                    intent.putExtra("type", "my")
                    startActivity(intent)
                    finish()
                }
            }
        })
    }
}
