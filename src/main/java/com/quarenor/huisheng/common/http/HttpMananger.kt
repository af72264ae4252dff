/*
 * Builds one Retrofit instance on control.URl and hands out API services through create. The
 * OkHttp client behind it has a 10 MiB disk cache and a TLS setup that defers checks to the system
 * trust manager. It runs three interceptors in the order they are added: header stamping, then
 * BaseUrlInterceptor, then LoggingInterceptor, so the logger sees the rewritten URL and the final
 * headers. Each request reads the current login token and an AES header from encode. getInstance
 * lazily creates one shared instance and keeps the context from its first call.
 */
package com.quarenor.huisheng.common.http

import android.content.Context
import android.util.Log

import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.common.web.AESUtils
import com.quarenor.huisheng.common.web.Control.control

import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * description：  Retrofit 构建类
 */
class HttpMananger(private val mContext: Context) {
    /**
     * Set once in init; every service from create shares this instance and its client.
     */
    private val mRetrofit: Retrofit
    /**
     * Lazy, so the component is first looked up when a request is intercepted, not during
     * construction.
     */
    val mLoginManager: LoginManager by lazy {
        ComponentHolder.getAppComponent().loginManager()
    }

    companion object {
        /**
         * Volatile together with the second null check inside the lock lets other threads see the
         * fully assigned instance.
         */
        @Volatile
        private var mInstance: HttpMananger? = null

        fun getInstance(context: Context): HttpMananger? {
            if (mInstance == null) {
                synchronized(HttpMananger::class.java) {
                    if (mInstance == null) {
                        mInstance = HttpMananger(context)
                    }
                }
            }
            return mInstance
        }
    }

    /**
     * 获取OKhttp
     * @return
     */
    private val okhttpClient: OkHttpClient
        /**
         * Each read builds a new client and Cache over the same directory; only init reads it.
         */
        private get() {
            //       缓存大小  /httpCache  缓存目录
            val httpCcheSize = 10 * 1024 * 1024.toLong()
            val httpCacheDirectory = File(mContext.cacheDir, "httpCache")
            val cache = Cache(httpCacheDirectory, httpCcheSize)
            val newBuilder = OkHttpClient.Builder()
            val sslSocketFactory = SSLContextUtil.getDefaultSLLContext()
            // If SSLContextUtil returns null, the builder keeps OkHttp's default TLS setup.
            sslSocketFactory?.let {
                // 证书校验交给系统默认的 TrustManager
                val defaultTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        .apply { init(null as KeyStore?) }
                        .trustManagers.filterIsInstance<X509TrustManager>().first()
                // Each check is logged and then delegated, so a chain the platform rejects throws
                // here and fails the handshake.
                newBuilder.sslSocketFactory(it, object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String) {
                        Log.e("TAG", "checkClientTrusted" + authType)
                        defaultTrustManager.checkClientTrusted(chain, authType)
                    }

                    override fun checkServerTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String) {
                        Log.e("TAG", "checkServerTrusted" + authType)
                        defaultTrustManager.checkServerTrusted(chain, authType)
                    }

                    override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate>{
                        Log.e("TAG", "getAcceptedIssuers")
                        return defaultTrustManager.acceptedIssuers
                    }
                })
            }
            // Interceptors run in the order added, so BaseUrlInterceptor sees the stamped headers
            // and the logger sees everything.
            return newBuilder
                    .cache(cache)
                    .retryOnConnectionFailure(true)
                    .addInterceptor { chain ->
                        val original = chain.request()
                        // Drops the query so the AES header covers only the path, e.g.
                        // "B/user/info?id=3" becomes "B/user/info".
                        val oldUrl = original.url.toString()
                        var newUrl: String
                        newUrl = if (oldUrl.contains("?")) {
                            val index = oldUrl.indexOf("?")
                            oldUrl.substring(0, index)
                        } else {
                            oldUrl
                        }
                        // header replaces any existing Token, while each addHeader appends, so a
                        // caller's own value would duplicate those.
                        val request = original.newBuilder()
                                .header("Token", mLoginManager.token)
                                .addHeader("Source", "android")
                                .addHeader("Platform", "android")
                                .addHeader("device", BaseApplication.registrationID)
                                .addHeader("Accept", "application/json,text/javascript,*/*")
                                .addHeader("AES", encode(newUrl))
                                .build()
                        chain.proceed(request)
                    }
                    .addInterceptor(BaseUrlInterceptor())
                    .hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(LoggingInterceptor())
                    .build()
        }

    /**
     * 创建接口服务
     * @param <T>
     * @return
    </T> */
    fun <T> create(reqServer: Class<T>?): T {
        // Fails early with a clear message instead of passing null to Retrofit.
        if (reqServer == null) {
            throw RuntimeException("Api service is null!")
        }
        return mRetrofit.create(reqServer)
    }

    /**
     * Removes control.URl, otherwise control.ImgURl, then prefixes "/" and appends the current
     * milliseconds. For example, with base "B/", "B/user/info" encrypts "/user/info" followed by
     * the timestamp. An unmatched host yields just "/" plus the timestamp. replace removes every
     * occurrence of the base, not only a leading one.
     */
    fun encode(url: String): String {
        var aes_url = url
        aes_url = if (aes_url.contains(control.URl)) {
            aes_url.replace(control.URl, "")
        } else {
            if (aes_url.contains(control.ImgURl)) {
                aes_url.replace(control.ImgURl, "")
            } else {
                ""
            }
        }
        return AESUtils.encrypt("/$aes_url" + System.currentTimeMillis())
    }

    /**
     * 构建Retrofit
     */
    init {
        // Retrofit rejects a base URL whose path does not end in "/", so control.URl must end with
        // one.
        mRetrofit = Retrofit.Builder()
                .baseUrl(control.URl)
                .client(okhttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) //RxJava 适配
                .addConverterFactory(GsonConverterFactory.create()) //Gson 转换器
                .build()
    }
}
