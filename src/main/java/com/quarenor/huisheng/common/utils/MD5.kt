package com.quarenor.huisheng.common.utils

import java.security.MessageDigest

/**
 * MD5 of a string as 32 lower-case hex digits (passwords are sent this way).
 */
object MD5 {
    @JvmStatic
    fun digest(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
