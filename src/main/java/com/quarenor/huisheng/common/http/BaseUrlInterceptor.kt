package com.quarenor.huisheng.common.http

import android.util.Log

import com.quarenor.huisheng.common.web.Control.control

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc:  根据请求头 urlName 动态更换域名和端口。
 *
 */
class BaseUrlInterceptor : Interceptor {
    /**
     * Picks the target host and the first path segment from the "urlName" request header.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val oldUrl = originalRequest.url
        val builder = originalRequest.newBuilder()
        var port = "8083"

        // Api.pushImg names its own host; every upload goes to the one upload address.
        if (oldUrl.host == "file-server.example") {
            return chain.proceed(builder.url(control.UserInfoupload).build())
        }
        val urlName = originalRequest.headers("urlName")
        // Requests without the header are sent unchanged.
        if(urlName.isNullOrEmpty()){
            return chain.proceed(originalRequest)
        }
        // Only the first header value is used, and the header is never sent to the server.
        builder.removeHeader("urlName")
        // Any other name keeps the old host, port and scheme but still sets path segment "8083".
        val newBaseUrl = when(urlName[0]){
            "doctor" -> {
                port = "8072"
                control.DOCTOR_BASE_URl.toHttpUrlOrNull()
            }
            "test2" -> {
                port = "8072"
                control.DOCTOR_BASE_URl.toHttpUrlOrNull()
            }
            else -> oldUrl
        }
        val newScheme = newBaseUrl!!.scheme  // 更换网络协议
        // The first path segment becomes the port string, e.g. path /8083/user/info becomes
        // /8072/user/info for "doctor".
        val newUrl = oldUrl.newBuilder()
                // 重建新的HttpUrl，需要重新设置的url部分
                .scheme(newScheme)
                .host(newBaseUrl!!.host)
                .port(newBaseUrl.port)
                .setPathSegment(0, port)
                .build()

        Log.e("Url",   "intercept: " + newUrl )
        return  chain.proceed(builder.url(newUrl).build());
    }
}
