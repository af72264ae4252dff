package com.quarenor.huisheng.common.utils

object PhoneYanZhengUtils {
    /** Mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isMobileNO(s: String?): Boolean = s != null && Regex("^1[3-9]\\d{9}$").matches(s)

    /** 8 to 16 letters and digits, not all letters and not all digits. */
    @JvmStatic
    fun IsPassword(s: String?): Boolean = s != null && Regex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$").matches(s)
}
