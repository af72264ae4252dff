package com.quarenor.huisheng.common.utils

import java.math.RoundingMode

object NumberUtils {
    /** A price with two decimals ("12.5" -> "12.50"); text that is no number stays as it is. */
    @JvmStatic
    fun setNumberLength(s: String?): String =
        s?.trim()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: (s ?: "")
}
