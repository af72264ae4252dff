/*
 * Turns a request failure into a short Chinese message chosen by exception type. An HTTP error
 * adds its status, so a 404 becomes 服务器异常(404), and any other type falls through to 请求失败.
 */
package com.quarenor.huisheng.common.http

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * The message a failed request shows.
 */
object RxExceptionUtil {
    @JvmStatic
    fun exceptionHandler(e: Throwable): String = when (e) {
        is UnknownHostException, is ConnectException -> "网络异常"
        is SocketTimeoutException -> "网络连接超时"
        is HttpException -> "服务器异常(" + e.code() + ")"
        is JsonParseException -> "数据解析错误"
        else -> "请求失败"
    }
}
