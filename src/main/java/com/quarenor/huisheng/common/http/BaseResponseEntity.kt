package com.quarenor.huisheng.common.http

/**
 * The answer envelope of the Retrofit requests: code 200 with data, or a message.
 */
class BaseResponseEntity<out T> {
    var code: Int = 0
    var msg: String = ""
    val data: T? = null
}
