/*
 * Turns each OkHttp response into calls on a myOkhttpRequest.getResultCallBack by parsing the body
 * into a ResultBean and branching on its code. "200" yields data, or msg when data is null. "401"
 * clears the cached user, logs out and opens the login route. "500" and unknown codes report
 * failure text. No url is held, so the log line carries only the raw body.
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
 * 请求返回的数据处理
 */

class PostRequestCallback(private var callback: myOkhttpRequest.getResultCallBack,
                          private val context: Context) : Callback {
    /**
     * Only connection-level failures arrive here, and they are reported through onError, separate
     * from server-side failures.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Log.e("请求异常：","")
        callback.onError("网络异常")
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val string = String(response.body!!.bytes())
            Log.e("请求结果", string)
            val resultBean = Gson().fromJson<ResultBean<*>>(
                    string, object : TypeToken<ResultBean<*>>() {}.type
            )
            // Codes are compared as strings, so "200" must match exactly for the success branch to
            // run.
            if (resultBean.code == "200") {
                if (resultBean.data != null) {
                    callback.onResponse(resultBean.data)
                } else {
                    callback.onResponse(resultBean.msg)
                }
            } else if (resultBean.code == "401") {
                //登录过期,清除缓存，退出登录
                MyShare.clearUser(context)
                myOkhttpRequest.mLoginManager.exitLogin()
                ARouter.getInstance().build("/userModule/login").navigation()
                callback.onFailure("登陆过期,请重新登陆")
            } else if (resultBean.code == "500") {
                callback.onFailure("数据获取失败")
            } else {
                // An unlisted code such as "403" passes the server's msg through unchanged, null
                // included.
                callback.onFailure(resultBean.msg)
            }

        } catch (e: Exception) {
            // Parse errors and null bodies are reported to the caller as a failure.
            e.printStackTrace()
            callback.onFailure("数据获取失败")
        }

    }
}
