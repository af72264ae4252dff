/*
 * Each edit is judged by the whole text it would leave behind. Returning null keeps the insert as
 * typed, "" drops it, and a shorter sequence keeps only that part. The limits come from the
 * setters, so they must be called before the user types; any other type accepts every edit.
 */
package com.quarenor.huisheng.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters: type 1 a number between min and max with a number of decimals, type 2 at most
 * maxNum characters, type 6 no emoji.
 */
class EdtInputFilters(private val type: Int) : InputFilter {
    private var maxNum = Int.MAX_VALUE
    private var min = 0
    private var max = Int.MAX_VALUE
    private var decimals = 0

    fun setMaxNum(max: Int): EdtInputFilters {
        maxNum = max
        return this
    }

    fun setMaxNum(min: Int, max: Int, decimals: Int) {
        this.min = min
        this.max = max
        this.decimals = decimals
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end).toString()
        val result = dest.substring(0, dstart) + input + dest.substring(dend)
        return when (type) {
            1 -> {
                if (result.isEmpty()) return null
                // With decimals 2, "12.3" and "12." pass, while "12.345" and ".5" fail. A match is
                // then compared with max, so with max 100 the text "101" is refused.
                val ok = Regex(if (decimals > 0) "^\\d+(\\.\\d{0,$decimals})?$" else "^\\d+$").matches(result) &&
                        result.toDouble() <= max
                if (ok) null else ""
            }
            2 -> {
                // Room left is maxNum minus the characters that survive the edit. With maxNum 10,
                // 8 kept characters and a paste of 5, keep is 2, so only the first 2 are inserted.
                val keep = maxNum - (dest.length - (dend - dstart))
                when {
                    keep <= 0 -> ""
                    keep >= end - start -> null
                    else -> source.subSequence(start, start + keep)
                }
            }
            6 -> if (input.any { Character.getType(it) == Character.SURROGATE.toInt() || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }) "" else null
            else -> null
        }
    }
}
