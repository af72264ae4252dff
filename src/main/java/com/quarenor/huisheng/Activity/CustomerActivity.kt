/*
 * Customer-service screen: the back icon closes it, the call button opens the dialer with the
 * number shown in phone, and the feedback entry opens OpinionActivity.
 */
package com.quarenor.huisheng.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import kotlinx.android.synthetic.main.activity_customer.*

class CustomerActivity : ApplyBaseActivity(), View.OnClickListener {

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_customer)
    }

    override fun initView() {
        leftImg.setOnClickListener(this)

        startLoginBt.setOnClickListener(this)

        yijian.setOnClickListener(this)
    }

    override fun initData() {
        titleNameTv.setText("客服")

        rightImg.background = ContextCompat.getDrawable(this, R.mipmap.icon_more_hei)

    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.leftImg -> finish()

            R.id.startLoginBt -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is needed; the number is trimmed first.
                intent.data = Uri.parse("tel:" + phone.text.toString().trim())
                startActivity(intent)
            }
            R.id.yijian -> startActivity(Intent(this, OpinionActivity::class.java))
        }
    }
}
