/*
 * Converts dp to pixels by multiplying with the display density, and reads the screen's width and
 * height in pixels, all from the context's display metrics.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
