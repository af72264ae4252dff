/*
 * Holds small stateless helpers, plus one shared click timestamp that every caller of isFastClick
 * reads and writes.
 */
package com.quarenor.huisheng.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object Utils {
    /**
     * Shared by every caller, so a click anywhere blocks clicks everywhere for half a second.
     */
    private var lastClickTime = 0L

    @JvmStatic
    fun notBlank(s: String?): Boolean = s != null && s.isNotBlank() && s != "null"

    /** True for the first click, false for another within half a second. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        // Only accepted clicks move the timer. Clicks at 1000, 1300 and 1600 ms give true, false,
        // true.
        val ok = now - lastClickTime >= 500
        if (ok) lastClickTime = now
        return ok
    }

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)

    /** The list without repeated entries, first occurrences kept in order. */
    @JvmStatic
    fun getSingle(list: ArrayList<String>?): ArrayList<String> = ArrayList(LinkedHashSet(list ?: arrayListOf()))

    /**
     * Rounds to the nearest pixel. 3 dp at density 1.5 is 4.5 + 0.5, which gives 5.
     */
    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun hideInputWindow(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val v = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
    }
}
