package com.quarenor.huisheng.Activity.UserMode

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity

/**
 * Route /user/message: opens the message centre, which lives at /userModule/message.
 */
class UserMessageActivity : ApplyBaseActivity() {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_splash)
    }

    override fun initView() {
    }

    override fun initData() {
        ARouter.getInstance().build("/userModule/message").navigation()
        finish()
    }
}
