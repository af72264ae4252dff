package com.quarenor.huisheng.common.utils

object DistanceTransformation {
    /** Metres as text: below 1000 "850m", else kilometres with one decimal, "1.2km". */
    @JvmStatic
    fun mToKm(meters: String?): String {
        val m = meters?.trim()?.toDoubleOrNull() ?: return ""
        return if (m < 1000) "${m.toInt()}m" else String.format("%.1fkm", m / 1000)
    }
}
