/*
 * Sets the activity window's alpha to bgAlpha. Assigning attributes back to the window is what
 * makes it apply the change.
 */
package com.quarenor.huisheng.inquiry.utils

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * 为弹出窗口实现一个变暗的背景
 *
 * @param bgAlpha 0.0-1.0
 */
object PopUtils {
    fun setBackgroundAlpha(activity: AppCompatActivity, bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }
}
