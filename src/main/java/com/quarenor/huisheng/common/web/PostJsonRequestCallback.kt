/*
 * Reads each OkHttp response body as text, parses it with Gson into a ResultBean, and routes it to
 * a myOkhttpRequest.getResultCallBack by its code. "200" passes data on, or msg when data is null.
 * "401" clears the cached user, calls exitLogin and opens the "/userModule/login" route before
 * reporting failure. Other codes report failure text, and transport errors go to onError instead.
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

class PostJsonRequestCallback(private var callback: myOkhttpRequest.getResultCallBack, private val url: String, private val context: Context) :
    Callback {
    /**
     * OkHttp calls this only when no response arrived, so callers get onError here and onFailure
     * for server codes, which lets them tell network loss from a rejected request.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Log.e("请求异常：", "")
        callback.onError("网络异常")
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // The body is read once and decoded as UTF-8; the !! turns a missing body into an
            // exception that the catch reports.
            val string = String(response.body!!.bytes())
            Log.e("请求结果", "$url-----$string")
            val resultBean = Gson().fromJson<ResultBean<*>>(
                    string, object : TypeToken<ResultBean<*>>() {}.type
            )
            if (resultBean.code == "200") {
                //请求成功
                if (resultBean.data != null) {
                    callback.onResponse(resultBean.data)
                } else {
                    callback.onResponse(resultBean.msg)
                }
            } else if (resultBean.code == "401") {
                //登录过期,清除缓存，退出登录
                MyShare.clearUser(context)
                // Clearing comes before navigation, so the login screen opens with no cached user
                // left.
                myOkhttpRequest.mLoginManager.exitLogin()
                ARouter.getInstance().build("/userModule/login").navigation()
                callback.onFailure("登陆过期,请重新登陆")
            } else if (resultBean.code == "500") {
                callback.onFailure("数据获取失败")
            } else {
                callback.onFailure(resultBean.msg)
            }
        } catch (e: Exception) {
            // A parse error or missing body ends here and is reported to the caller as a failure.
            e.printStackTrace()
            callback.onFailure("数据获取失败")
        }
    }

}
