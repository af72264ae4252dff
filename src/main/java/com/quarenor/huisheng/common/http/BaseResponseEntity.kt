package com.quarenor.huisheng.common.http

/**
 * The answer envelope of the Retrofit requests: code 200 with data, or a message.
 */
class BaseResponseEntity<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null
}
