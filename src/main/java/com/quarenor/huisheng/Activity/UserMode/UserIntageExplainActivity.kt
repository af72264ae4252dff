/*
 * Shows a fixed explanation screen: it inflates its layout, sets a constant title and closes
 * itself when the back container is tapped.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity

class UserIntageExplainActivity : ApplyBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_integel_explain)
    }

    override fun initView() {
        // leftImg is a LinearLayout around the back icon, so taps anywhere in that container count
        // as back.
        val backImg = findViewById(R.id.leftImg) as LinearLayout
        backImg.setOnClickListener(this)
    }

    override fun initData() {
        val titleNameTv = findViewById(R.id.titleNameTv) as TextView
        titleNameTv.text = "积分说明"
    }

    /**
     * Only the back control is handled; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.quarenor.huisheng.inquiry.R.id.leftImg -> {
                finish()
            }
        }
    }
}
