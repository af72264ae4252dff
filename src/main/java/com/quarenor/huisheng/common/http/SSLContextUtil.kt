/*
 * Builds SSLSocketFactory instances for HTTPS clients in three modes: system-trusted certificates,
 * one-way trust of a BKS truststore bundled in assets, and two-way authentication that also
 * presents a client key from a second bundled BKS store. A shared HostnameVerifier delegates to
 * the platform default. Each factory method catches setup failures, prints the stack trace and
 * returns null, so callers must handle a null factory.
 */
package com.quarenor.huisheng.common.http

import android.content.Context
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * HTTPS请求工具类
 * 获取不同请求模式所带的SSLSocketFactory
 */

object SSLContextUtil {

    private const val PUCBLICKEY_BKS_PASSWORD = "BKS_PASSWORD_PLACEHOLDER" //公钥证书BKS的访问密钥
    private const val CLIENT_BKS_PASSWORD = "BKS_PASSWORD_PLACEHOLDER"     //客户端BKS证书的访问密钥
    private const val PROTOCOL_TYPE = "TLS"               //SSL协议类型TLS
    private const val CERTIFICATE_STANDARD = "X509"       //证书标准X509
    private const val KEYSTORE_TYPE = "BKS"               //密钥库类型为BKS
    private const val TRUSTSTORE_PUB_KEY = "hsjk.bks"           //BKS公钥证书名字
    private const val CLIENT_PRI_KEY = "hsjk_client.bks"        //客户端BKS证书名字


    /**
     * 返回默认的SSLSocketFactory
     */
    fun getDefaultSLLContext(): SSLSocketFactory? {
        // Stays null if any step below throws; the broad catch also covers a failure in the lazy
        // trustManagers lookup.
        var socketFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            // No key managers are given, so the client presents no certificate; trust comes from
            // the first X509TrustManager of the system default.
            sc.init(null, arrayOf(trustManagers), SecureRandom())
            socketFactory = sc.getSocketFactory()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return socketFactory
    }


    /**
     * 默认的信任管理器，使用系统信任的证书
     */
    private val trustManagers: TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted CAs.
        factory.init(null as KeyStore?)
        // first throws NoSuchElementException if no X509TrustManager exists; lazy caches the
        // result after the first success.
        factory.trustManagers.first { it is X509TrustManager }
    }

    /**
     * 主机名验证规则
     */
    val HOSTNAME_VERIFIER: HostnameVerifier = object : HostnameVerifier {
        override fun verify(arg0: String?, arg1: SSLSession?): Boolean {
            // Rejects a null host or session outright instead of passing them to the default
            // verifier.
            return arg0 != null && arg1 != null &&
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1)
        }
    }

    /**
     * 这个函数会返回一个建立的单项认证的，有公钥证的SSLSocketFactory
     *
     * @param context 上下文环境
     * @return 认证通过的SSLSocketFactory
     */
    fun getSSLCertifcation(context: Context): SSLSocketFactory? {
        var sslSocketFactory: SSLSocketFactory? = null

        try {
            val keyStore: KeyStore
            //读取证书
            keyStore = KeyStore.getInstance(SSLContextUtil.KEYSTORE_TYPE)
            // The truststore is read from the app's assets folder, so the BKS file must be
            // packaged there.
            val inputStream = context.assets.open(SSLContextUtil.TRUSTSTORE_PUB_KEY)  //公钥文件
            val password = SSLContextUtil.PUCBLICKEY_BKS_PASSWORD.toCharArray()
            try {
                // Closed in finally so the asset stream is released whether or not loading
                // succeeds, for example when the password is wrong.
                keyStore.load(inputStream, password)
            } finally {
                inputStream.close()
            }

            //配置CA证书
            val sc = SSLContext.getInstance(SSLContextUtil.PROTOCOL_TYPE)
            val tmf = TrustManagerFactory.getInstance(SSLContextUtil.CERTIFICATE_STANDARD)
            // The loaded truststore replaces system trust: only certificates that chain to its
            // entries are accepted by this factory.
            tmf.init(keyStore)
            // Key managers are null here, which makes this one-way: the server is verified and the
            // client is not identified.
            sc.init(null, tmf.trustManagers, SecureRandom())
            sslSocketFactory = sc.socketFactory
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        return sslSocketFactory
    }

    /**
     * 这个函数会返回一个建立的双向认证SSLSocketFactory。
     *
     * @param context 上下文环境
     * @return 返回双项认证后的SSLSocketFactory
     */
    fun getSSLCertifcationTwoWay(context: Context): SSLSocketFactory? {
        var sslSocketFactory: SSLSocketFactory? = null

        try {
            //KeyStore为固定参数
            val clientKeyStore = KeyStore.getInstance(SSLContextUtil.KEYSTORE_TYPE)
            // There are two stores: the client store holds the key presented to the server, and
            // the trust store holds the certificates used to verify the server.
            val trustKeyStore = KeyStore.getInstance(SSLContextUtil.KEYSTORE_TYPE)

            //读取证书
            val clientKeyStream = context.assets.open(SSLContextUtil.CLIENT_PRI_KEY)     //客户端证书，BKS格式
            val trustKeyStream = context.assets.open(SSLContextUtil.TRUSTSTORE_PUB_KEY)  //信任证书BKS,公钥证书

            try {
                val clientStorePassword = SSLContextUtil.CLIENT_BKS_PASSWORD.toCharArray()
                clientKeyStore.load(clientKeyStream, clientStorePassword)

                val trustPassword = SSLContextUtil.PUCBLICKEY_BKS_PASSWORD.toCharArray()
                trustKeyStore.load(trustKeyStream, trustPassword)
            } finally {
                // Both asset streams are closed after loading, even when a load throws.
                clientKeyStream.close()
                trustKeyStream.close()
            }

            //配置CA证书
            val sslContext = SSLContext.getInstance(SSLContextUtil.PROTOCOL_TYPE)
            val tmf = TrustManagerFactory.getInstance(SSLContextUtil.CERTIFICATE_STANDARD)
            val keyManagerFactory = KeyManagerFactory.getInstance(SSLContextUtil.CERTIFICATE_STANDARD)
            tmf.init(trustKeyStore)

            val keyPassword = SSLContextUtil.CLIENT_BKS_PASSWORD.toCharArray()
            // The same client password both opens the store and recovers the private key; a
            // mismatch raises UnrecoverableKeyException, which is caught below.
            keyManagerFactory.init(clientKeyStore, keyPassword)

            val keyManagers = keyManagerFactory.keyManagers

            // Passing null for SecureRandom lets SSLContext use its default source of randomness.
            sslContext.init(keyManagers, tmf.trustManagers, null)
            sslSocketFactory = sslContext.socketFactory
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        return sslSocketFactory
    }
}
