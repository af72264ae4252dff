/*
 * Base Activity that runs BaseActivity's setup first, then styles the status and navigation bars
 * white with automatic dark icons. It keeps content below the status bar and lets the layout move
 * for the keyboard.
 */
package com.quarenor.huisheng.common.base

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar

/**Activity基类
 *
 */
abstract class ApplyBaseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .autoStatusBarDarkModeEnable(true,0.2f)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .navigationBarColorTransform("#63BD99")
            .keyboardEnable(true)
            .fitsSystemWindows(true)//避免状态栏起始位置
            .init()

    }

}
