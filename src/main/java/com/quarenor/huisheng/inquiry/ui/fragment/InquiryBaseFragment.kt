/*
 * Base for inquiry fragments that uses ImmersionBar to set a green status bar, a white navigation
 * bar with dark icons, keyboard handling and system-window fitting.
 */
package com.quarenor.huisheng.inquiry.ui.fragment

import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.base.BaseFragment

abstract class InquiryBaseFragment: BaseFragment() {

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor("#63BD99")
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .navigationBarColorTransform("#63BD99")
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

}
