/*
 * Builds OkHttp requests and enqueues them on one lazily built client. Its interceptor adds the
 * headers to every call. send tags each call with the context passed in, and cancelHttp matches
 * that tag by identity. Screens get results through their callback interfaces. The callback
 * classes receive the application context when no context is given, but the call itself is then
 * tagged with null and cannot be cancelled by screen.
 */
package com.quarenor.huisheng.common.web

import android.content.Context
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.http.HttpMananger
import com.quarenor.huisheng.common.login.LoginManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * OkHttp requests to the absolute control URLs, with the same headers as the Retrofit client.
 * Each call is tagged with its context so cancelHttp can cancel a screen's calls. Results arrive
 * on OkHttp's threads.
 */
object myOkhttpRequest {

    /**
     * Resolved on first use, so the app component must be built before the first request.
     */
    val mLoginManager: LoginManager by lazy { ComponentHolder.getAppComponent().loginManager() }

    /**
     * Built on first request, so every call shares one dispatcher and connection pool.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()
                val url = original.url.toString().substringBefore("?")
                // header replaces any Token already set, while addHeader appends. So a request
                // that sets its own Source would carry two values.
                chain.proceed(original.newBuilder()
                    .header("Token", mLoginManager.getToken())
                    .addHeader("Source", "android")
                    .addHeader("Platform", "android")
                    .addHeader("device", BaseApplication.registrationID)
                    .addHeader("Accept", "application/json,text/javascript,*/*")
                    .addHeader("AES", HttpMananger.getInstance(BaseApplication.instance())!!.encode(url))
                    .build())
            }
            .build()
    }

    /**
     * Kotlin names over the Java interfaces, so callers can override only the defaults they need.
     */
    interface getResultCallBack : RequestCallBack

    interface getOrderResultCallBack : OrderRequestCallBack

    interface getDownLoad {
        fun onDownloadSuccess(path: String)
        fun onDownloading(progress: Int)
        fun onDownloadFailed()
        fun onFailure(e: String)
        fun onError(e: String)
    }

    /**
     * Keys and values go through toString, and null values are sent as empty fields.
     */
    private fun formBody(params: Map<*, *>): RequestBody {
        val builder = FormBody.Builder()
        for ((k, v) in params) builder.add(k.toString(), v?.toString() ?: "")
        return builder.build()
    }

    private fun jsonBody(json: String) = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /**
     * A null body leaves the request as a GET. The context becomes the tag that cancelHttp
     * compares.
     */
    private fun send(context: Context?, url: String, body: RequestBody?, callback: Callback) {
        val request = Request.Builder().url(url).tag(context)
        if (body != null) request.post(body)
        client.newCall(request.build()).enqueue(callback)
    }

    /** POST form fields. */
    fun postRequest(context: Context?, url: String, params: Map<*, *>, callBack: getResultCallBack) {
        send(context, url, formBody(params), PostRequestLoginCallback(callBack, url, context ?: BaseApplication.instance()))
    }

    fun postRequest(context: Context?, url: String, callBack: getResultCallBack) {
        // Sends an empty form body, so the request is still a POST.
        postRequest(context, url, emptyMap<String, String>(), callBack)
    }

    /** POST a JSON body. */
    fun postJsonRequest(context: Context?, url: String, json: String, callBack: getResultCallBack) {
        send(context, url, jsonBody(json), PostJsonRequestCallback(callBack, url, context ?: BaseApplication.instance()))
    }

    fun postOrderRequest(context: Context?, url: String, params: Map<*, *>, callBack: getOrderResultCallBack) {
        send(context, url, formBody(params), PostOrderRequestCallback(callBack, url, context ?: BaseApplication.instance()))
    }

    fun postJsonOrderRequest(context: Context?, url: String, json: String, callBack: getOrderResultCallBack) {
        // The JSON variant shares its callback class with the form variant, so both report results
        // the same way.
        send(context, url, jsonBody(json), PostOrderRequestCallback(callBack, url, context ?: BaseApplication.instance()))
    }

    /** GET with the params as query string. */
    fun getRequest(context: Context?, url: String, params: Map<*, *>, callBack: getResultCallBack) {
        // toHttpUrl throws IllegalArgumentException on a malformed URL before anything is sent. A
        // null value adds the name without "=value", so {page=1, q=null} gives ?page=1&q.
        val builder = url.toHttpUrl().newBuilder()
        for ((k, v) in params) builder.addQueryParameter(k.toString(), v?.toString())
        send(context, builder.build().toString(), null, PostRequestCallback(callBack, context ?: BaseApplication.instance()))
    }

    /** Uploads one image as multipart part "file"; the answer's data is its path. */
    fun pushImgRequest(context: Context?, url: String, filePath: String, callBack: getResultCallBack) {
        val file = File(filePath)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", System.currentTimeMillis().toString() + ".jpg", file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            .build()
        send(context, url, body, PushImgRequestCallback(callBack, context ?: BaseApplication.instance()))
    }

    /** Downloads url into the app's files as fileName. */
    fun download(context: Context?, url: String, fileName: String, callBack: getDownLoad) {
        // Here the fallback context is also the tag, unlike the other requests.
        val ctx = context ?: BaseApplication.instance()
        send(ctx, url, null, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack.onDownloadFailed()
                // A network error reports both onDownloadFailed and onError.
                callBack.onError("网络异常")
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // A non-2xx status or a missing body ends the download. The response is closed
                // because its body is never read.
                if (!response.isSuccessful || body == null) {
                    callBack.onDownloadFailed()
                    response.close()
                    callBack.onFailure("下载失败")
                    return
                }
                try {
                    // Uses app-specific external storage, or internal files when that is
                    // unavailable. A file with the same name is overwritten.
                    val file = File(ctx.getExternalFilesDir(null) ?: ctx.filesDir, fileName)
                    // -1 when the server gives no length. Progress is then never reported, but the
                    // copy still runs.
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                // Counts in Long before dividing: 4096 of 16384 bytes gives 25.
                                if (total > 0) callBack.onDownloading((done * 100 / total).toInt())
                            }
                        }
                    }
                    // Called after both streams are closed, so the file is complete.
                    callBack.onDownloadSuccess(file.absolutePath)
                } catch (e: IOException) {
                    callBack.onDownloadFailed()
                }
            }
        })
    }

    /** Cancels the queued and running calls started with this context. */
    fun cancelHttp(context: Context) {
        // The dispatcher returns copies of its lists, so cancelling while looping is allowed.
        for (call in client.dispatcher.queuedCalls() + client.dispatcher.runningCalls()) {
            if (call.request().tag() === context) call.cancel()
        }
    }
}
