/*
 * Parses each OkHttp response into a ResultBean and gives a myOkhttpRequest.getResultCallBack
 * either the payload or failure text. Only code "200" counts as success, and every other code
 * becomes onFailure with the server's msg. No Context is held, since nothing is cleared or
 * navigated.
 */
package com.quarenor.huisheng.common.web

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.ResultBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 *  更新图片请求返回的数据处理，不处理登录过期
 */

class UpdateImgRequestCallback(
    private var callback: myOkhttpRequest.getResultCallBack) : Callback {

    /**
     * Connection failures reach the caller through onError with fixed text; nothing is logged
     * here.
     */
    override fun onFailure(call: Call, e: IOException) {
        callback.onError("网络异常")
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val string = String(response.body!!.bytes())
            Log.e("请求结果", string)
            val resultBean = Gson().fromJson<ResultBean<*>>(
                    string, object : TypeToken<ResultBean<*>>() {}.type
            )
            // On success, data is preferred, and msg is passed only when data is null.
            if (resultBean.code == "200") {
                if (resultBean.data != null) {
                    callback.onResponse(resultBean.data)
                } else {
                    callback.onResponse(resultBean.msg)
                }
            } else {
                // Every non-"200" code, including "401" and "500", ends here with the server's
                // msg, which may be null.
                callback.onFailure(resultBean.msg)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Parse and body errors reach the caller with the exception's message, or its description when it has none.
            callback.onFailure(e.message ?: e.toString())
        }

    }

}
