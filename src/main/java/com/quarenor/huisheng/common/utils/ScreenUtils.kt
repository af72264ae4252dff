package com.quarenor.huisheng.common.utils

import android.content.Context

object ScreenUtils {
    /** Height of the system navigation bar in pixels, 0 when the system has none. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
