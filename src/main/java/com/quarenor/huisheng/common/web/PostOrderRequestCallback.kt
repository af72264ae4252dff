/*
 * Handles OkHttp responses for a myOkhttpRequest.getOrderResultCallBack, parsing the body into a
 * ResultBean and branching on its code. On success it passes the bean's remark alongside the
 * payload. Expired logins trigger the same clear, logout and redirect sequence before failure is
 * reported.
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

class PostOrderRequestCallback(private var callback: myOkhttpRequest.getOrderResultCallBack,
                               private val url : String,
                               private val context: Context
) : Callback {
    /**
     * Reached only when no response came back, and reported through onError rather than the
     * onFailure used for server codes.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Log.e("请求异常：","")
        callback.onError("网络异常")
    }


    override fun onResponse(call: Call, response: Response) {
        try {
            // The whole body is loaded into memory; a null body throws and ends in the catch
            // block.
            val string = String(response.body!!.bytes())
            Log.e("请求结果", "$url-----$string")
            val resultBean = Gson().fromJson<ResultBean<*>>(
                    string, object : TypeToken<ResultBean<*>>() {}.type
            )
            //请求成功时连同 remark 一起回调
            if (resultBean.code == "200") {
                // remark is passed on both success paths, even when null; when data is null, msg
                // takes its place as the first argument.
                if (resultBean.data != null) {
                    callback.onResponse(resultBean.data, resultBean.remark)
                } else {
                    callback.onResponse(resultBean.msg, resultBean.remark)
                }
            } else if (resultBean.code == "401") {
                //登录过期,清除缓存，退出登录
                MyShare.clearUser(context)
                // Runs after the cached user is cleared and before the login route opens, so that
                // screen starts logged out.
                myOkhttpRequest.mLoginManager.exitLogin()
                ARouter.getInstance().build("/userModule/login").navigation()
                callback.onFailure("登陆过期,请重新登陆")
            } else if (resultBean.code == "500") {
                callback.onFailure("数据获取失败")
            } else {
                // Any other code, for example "404", reports the server's own msg, which is null
                // if the JSON had none.
                callback.onFailure(resultBean.msg)
            }

        } catch (e: Exception) {
            // Errors are reported to the caller as a failed data fetch.
            e.printStackTrace()
            callback.onFailure("数据获取失败")
        }

    }
}
