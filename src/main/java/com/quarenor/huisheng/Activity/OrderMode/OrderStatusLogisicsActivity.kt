/*
 * Sets this screen's layout, makes the back button finish the activity, and sets the title text.
 */
package com.quarenor.huisheng.Activity.OrderMode

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity

/**
 * 订单退款进度
 *
 */
class OrderStatusLogisicsActivity: ApplyBaseActivity() {


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_status_logisics)
    }

    override fun initView() {
        // The back button only closes this screen.
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initData() {
        // Only the title is set here, and no data is loaded.
        findViewById<TextView>(R.id.titleNameTv)!!.text="\u9000\u6b3e\u8fdb\u5ea6"

    }
}
