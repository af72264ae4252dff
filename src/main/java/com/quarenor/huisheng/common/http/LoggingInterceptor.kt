/*
 * Logs each request's URL and headers with Token removed, then times the call and logs the
 * response URL, elapsed milliseconds, headers and up to 1 MiB of body. The response is returned
 * unchanged.
 */
package com.quarenor.huisheng.common.http

import android.util.Log

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val t1 = System.nanoTime()
        // Token 不写入日志
        val loggedHeaders = request.headers.newBuilder().removeAll("Token").build()
        Log.e("http:", "发送请求:"
                + request.url
                + chain.connection()
                + loggedHeaders)
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        //读取服务器返回的结果
        val responseBody: ResponseBody = response.peekBody(1024 * 1024L)
        // peekBody copies without consuming, so callers still read the full body; only the log is
        // cut at 1 MiB.
        val body = responseBody.string()
        // Dividing nanoseconds by 1e6 gives milliseconds, e.g. 250,000,000 ns logs as 250.0.
        Log.e("http", "返回结果：" + response.request.url.toString() + "时间：" + (t2 - t1) / 1e6 + response.headers)
        Log.e("http", "返回结果：$body")
        return response
    }
}
