/*
 * Click handler for views whose taps should be ignored.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.view.View

object ImageTextPushEmptyClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        // 点击不做处理
    }
}
