/*
 * Message-centre screen: it sets its layout, titles the bar, sends the back and system-message
 * taps to one onClick, and puts a PharmacistMsgFragment into its msgFl container. The fragment is
 * added with replace, so a second call swaps out the fragment already in that container instead of
 * stacking another on it.
 */
package com.quarenor.huisheng.user.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.ui.fragment.PharmacistMsgFragment

/**
 * 消息中心：系统消息入口 + 药师/医生会话列表（PharmacistMsgFragment）
 */
open class PersonMessageActivity : ApplyBaseActivity(), View.OnClickListener {

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.user_activity_person_message)
    }

    override fun initView() {
        findViewById<TextView>(R.id.titleNameTv).text = "消息中心"
        findViewById<View>(R.id.leftImg).setOnClickListener(this)
        findViewById<View>(R.id.systemMsgLL).setOnClickListener(this)
        supportFragmentManager.beginTransaction().replace(R.id.msgFl, PharmacistMsgFragment()).commit()
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
        // Clicks on any other id are ignored; back finishes the screen, and the system row opens
        // SystemMessageActivity on top of it.
        when (v.id) {
            R.id.leftImg -> finish()
            R.id.systemMsgLL -> startActivity(Intent(this, SystemMessageActivity::class.java))
        }
    }
}
