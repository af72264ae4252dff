/*
 * Fragment base that fills BaseFragment's bar hook with a white status bar, dark navigation icons,
 * keyboard resizing and content kept below the status bar.
 */
package com.quarenor.huisheng.common.base

import com.gyf.immersionbar.ImmersionBar

/**Fragment基类
 *
 */
abstract class ApplyBaseFragment : BaseFragment() {

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .autoStatusBarDarkModeEnable(true,0.2f)
            .navigationBarDarkIcon(true)
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .fitsSystemWindows(true)//避免状态栏起始位置
            .init()
    }

}
