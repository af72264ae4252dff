/*
 * Styles the window of each inquiry screen right after the parent's onCreate: white status and
 * navigation bars with automatically chosen dark icons, keyboard-aware layout, and content padded
 * to fit the system bars.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.app.Activity
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.base.BaseActivity

abstract class InquiryBaseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this as Activity)
            .statusBarColor("#ffffff")
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .navigationBarColorTransform("#63BD99")
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()
    }
}
