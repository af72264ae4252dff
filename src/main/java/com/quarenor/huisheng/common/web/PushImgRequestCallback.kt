/*
 * Handles OkHttp responses for image uploads by parsing the body into a ResultBean and routing it
 * to a myOkhttpRequest.getResultCallBack by code. "200" yields data or msg. "401" clears the
 * cached user, logs out and opens the login route. Other codes report failure. Exceptions pass
 * their own message to the caller rather than a fixed text.
 */
package com.quarenor.huisheng.common.web

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.ResultBean
import com.quarenor.huisheng.common.utils.MyShare
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 图片上传请求返回的数据处理
 */

class PushImgRequestCallback(private var callback: myOkhttpRequest.getResultCallBack,
                             private val context: Context) :
        Callback {


    /**
     * Only connection failures land here; they are reported through onError with fixed text and
     * are neither logged nor traced.
     */
    override fun onFailure(call: Call, e: IOException) {
        callback.onError("网络异常")
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val string = String(response.body!!.bytes())
            // The raw body is logged under its own tag, which sets upload results apart from other
            // request logs.
            Log.e("图片上传结果", string)
            val resultBean = Gson().fromJson<ResultBean<*>>(
                    string, object : TypeToken<ResultBean<*>>() {}.type
            )
            if (resultBean.code == "200") {
                if (resultBean.data != null) {
                    callback.onResponse(resultBean.data)
                } else {
                    callback.onResponse(resultBean.msg)
                }
            } else if (resultBean.code == "401") {
                //登录过期,清除缓存，退出登录
                MyShare.clearUser(context)
                // Runs after the cached user is removed and before the login route opens, matching
                // the order used for every expired-login response here.
                myOkhttpRequest.mLoginManager.exitLogin()
                ARouter.getInstance().build("/userModule/login").navigation()
                callback.onFailure("登陆过期,请重新登陆")
            } else if (resultBean.code == "500") {
                callback.onFailure("数据获取失败")
            } else {
                callback.onFailure(resultBean.msg)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // When the exception has no message, toString still yields at least its class name, so
            // the caller always gets a non-null string.
            callback.onFailure(e.message ?: e.toString())
        }

    }

}
