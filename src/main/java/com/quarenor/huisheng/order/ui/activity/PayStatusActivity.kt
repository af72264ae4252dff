/*
 * Shows the result of a payment that arrives as JSON. initView parses the "data" extra into
 * payBean and wires three click targets. initData fills the title, icon and order fields from
 * payBean. It reads payBean with !!, so it relies on initView having parsed it first. onClick
 * closes the screen, opens the order's status page, or routes to the main path.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.order.R

/**
 * 支付状态
 */
class PayStatusActivity : ApplyBaseActivity(), View.OnClickListener {
    var payBean: PayBean? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pay_status)
    }

    //初始化View
    override fun initView() {
        // Gson returns null when the extra is missing, so the !! reads that follow would throw;
        // the TypeToken only supplies the PayBean type.
        payBean = Gson().fromJson<PayBean>(intent.getStringExtra("data"),
            object : TypeToken<PayBean?>() {}.type)
        findViewById<View>(R.id.ll_left_pay_status).setOnClickListener(this)
        findViewById<TextView>(R.id.bt1).setOnClickListener(this)
        findViewById<TextView>(R.id.bt2).setOnClickListener(this)
    }

    override fun initData() {
        // Only the exact string "success" counts as paid. Any other value, including null, takes
        // the failure branch, which leaves contentTv and titlePayTv as the layout defines them.
        if (payBean!!.payStatus == "success") {
            (findViewById<View>(R.id.titleNameTv) as TextView).text = "支付成功"
            (findViewById<View>(R.id.titlePayTv) as TextView).text = "支付成功"
            (findViewById<View>(R.id.contentTv) as TextView).visibility = View.GONE
            (findViewById<View>(R.id.img) as ImageView).background = this.let {
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.chenggong
                )
            }
        } else {
            (findViewById<View>(R.id.titleNameTv) as TextView).text = "支付失败"
            (findViewById<View>(R.id.img) as ImageView).background = this.let {
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.shibai
                )
            }
        }
        EasyGlide.loadImage(findViewById(R.id.rightImg), this,
            R.mipmap.icon_more_hei)
        (findViewById<View>(R.id.t1) as TextView).text = payBean!!.orderNum
        (findViewById<View>(R.id.t2) as TextView).text = payBean!!.payType
        (findViewById<View>(R.id.t3) as TextView).text = "¥ " + payBean!!.payAmount
        (findViewById<View>(R.id.t4) as TextView).text = payBean!!.paymentTime
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_pay_status -> finish()
            R.id.bt1 -> {
                val intent = Intent(
                    this@PayStatusActivity,
                    OrderStatusPositionActivity::class.java
                )
                // The order page receives payBean.id under the key orderNum, not payBean.orderNum.
                intent.putExtra("orderNum", payBean!!.id)
                startActivity(intent)
                finish()
            }
            R.id.bt2 -> {
                // Unlike bt1, this does not call finish(), so this screen stays on the back stack.
                ARouter.getInstance().build("/app/main").navigation()
            }
        }
    }
}
