package com.quarenor.huisheng.Activity

import android.content.Intent
import android.os.Bundle
import com.quarenor.huisheng.Utiles.MyShare
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity

/**
 * Launcher: a first run (guide not yet seen) goes to GuideActivity, later runs to MainActivity.
 */
class OpenAppActivity : ApplyBaseActivity() {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_splash)
    }

    override fun initView() {
    }

    override fun initData() {
        if (MyShare.getBooleanGuide(this)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, GuideActivity::class.java))
        }
        finish()
    }
}
