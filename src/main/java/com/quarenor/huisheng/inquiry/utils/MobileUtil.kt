/*
 * Whole-string regex format checks for phone and identity numbers.
 */
package com.quarenor.huisheng.inquiry.utils

/**
 * 手机号、身份证号校验
 */
object MobileUtil {
    @JvmStatic
    fun checkPhone(phone: String): Boolean {
        return Regex("^1[3-9]\\d{9}$").matches(phone)
    }

    @JvmStatic
    fun isIDNumber(idNumber: String): Boolean {
        // Matches 15 digits, or 17 digits followed by a digit, X or x.
        return Regex("^\\d{15}$|^\\d{17}[\\dXx]$").matches(idNumber)
    }
}
