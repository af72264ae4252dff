/*
 * Parses each OkHttp response into a ResultBean and routes it to a
 * myOkhttpRequest.getResultCallBack by code, as the other callbacks here do. It also keeps the
 * request url to spot the login call. When that call itself gets "401", it reports failure without
 * clearing the user or redirecting. It adds a fixed message for "405", and unlike the others it
 * logs nothing on transport errors.
 */
package com.quarenor.huisheng.common.web

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.ResultBean
import com.quarenor.huisheng.common.utils.MyShare
import com.quarenor.huisheng.common.web.Control.control
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 请求返回的数据处理
 */

class PostRequestLoginCallback(private var callback: myOkhttpRequest.getResultCallBack,
                               /**
                                * 当前请求的 url，用于判断是否为登录接口
                                */
                               private val url: String, private val context: Context) :
        Callback {

    /**
     * No stack trace or log is written here; the caller only gets the fixed network error text via
     * onError.
     */
    override fun onFailure(call: Call, e: IOException) {
        callback.onError("网络异常")
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val string = String(response.body!!.bytes())
            Log.e("请求结果", "$url-----$string")
            val resultBean = Gson().fromJson<ResultBean<*>>(
                    string, object : TypeToken<ResultBean<*>>() {}.type
            )
            if (resultBean.code == "200") {
                if (resultBean.data != null) {
                    callback.onResponse(resultBean.data)
                } else {
                    callback.onResponse(resultBean.msg)
                }
            } else if (resultBean.code == "401") {//登录过期
                //登录接口本身返回401时不跳转登录页
                if (url == control.defurtlLogin) {
                    // The url must equal control.defurtlLogin exactly for this shortcut; any other
                    // url takes the full logout path below.
                    callback.onFailure("登陆过期,请重新登陆")
                    // Returning early skips clearing the cached user and the redirect, so a "401"
                    // from the login call only reports failure.
                    return
                }
                //登录过期,清除缓存，退出登录
                MyShare.clearUser(context)
                myOkhttpRequest.mLoginManager.exitLogin()
                ARouter.getInstance().build("/userModule/login").navigation()
                callback.onFailure("登陆过期,请重新登陆")

            } else if (resultBean.code == "500") {
                callback.onFailure("数据获取失败")
            } else if (resultBean.code == "405") {
                // "405" gets a fixed text instead of the server's msg; any other unlisted code
                // falls to the branch below.
                callback.onFailure("该订单已被删除")
            } else {
                callback.onFailure(resultBean.msg)
            }
        } catch (e: Exception) {
            // Concatenating with "" turns a null message into the text "null", so the callback
            // always receives a non-null string.
            callback.onFailure(e.message + "")
            e.printStackTrace()
        }

    }
}
