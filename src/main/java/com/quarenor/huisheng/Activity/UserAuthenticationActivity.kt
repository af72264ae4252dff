/*
 * Shows a fixed personal-authentication screen. It sets the title, the right and back icons, and a
 * listener on the left area that closes the screen, and it loads no data.
 */
package com.quarenor.huisheng.Activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity

class UserAuthenticationActivity : ApplyBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_authentication)
    }

    override fun initView() {
        findViewById<TextView>(R.id.titleNameTv)!!.setText("个人认证")
        findViewById<ImageView>(R.id.rightImg)!!.setBackground(
            ContextCompat.getDrawable(
                this,
                R.mipmap.icon_more_hei
            )
        )
        findViewById<ImageView>(R.id.backImg)!!.setBackground(
            ContextCompat.getDrawable(
                this,
                R.mipmap.iocn_back_hei
            )
        )
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(this)
    }

    /**
     * Nothing is loaded here, so the screen shows only what the layout and initView set.
     */
    override fun initData() {
    }

    /**
     * Only the left-area id is matched; a click from any other view falls through the when block
     * and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.quarenor.huisheng.inquiry.R.id.leftImg -> {
                finish()
            }
        }
    }
}
