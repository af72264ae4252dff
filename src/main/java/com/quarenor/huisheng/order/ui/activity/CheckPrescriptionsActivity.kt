/*
 * Displays the review state of one prescription, taken from the launching intent's extras. If the
 * bean has a non-empty orderFileUrl, Glide loads that image and a badge is picked from statuses 4,
 * 5 and 6. Otherwise the image layout is hidden and a text message is chosen from the bean status
 * and, for status 1, the order status string. All of this happens in initView; initData does
 * nothing.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Bundle

import com.bumptech.glide.Glide
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.PrescriptionsListInfoBean
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.order.R
import kotlinx.android.synthetic.main.activity_check_prescriptions.*

class CheckPrescriptionsActivity : ApplyBaseActivity() {

    // Comes from the "prescriptionsBean" Serializable extra. The cast throws if the extra is
    // missing or has another type.
    private var prescriptionsBean : PrescriptionsListInfoBean? = null
    private var isPrescriptions = 2
    private var orderStatus = ""

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_check_prescriptions)
    }

    override fun initView() {
        tv_name.text = "处方单"
        ll_left.onClick {
            finish()
        }
        isPrescriptions = intent.getIntExtra("isPrescriptions", 2)
        // The "orderStatus" extra is required, because !! throws when it is absent.
        orderStatus = intent.getStringExtra("orderStatus")!!
        prescriptionsBean = intent.getSerializableExtra("prescriptionsBean") as PrescriptionsListInfoBean
        if (prescriptionsBean!!.orderFileUrl != null && prescriptionsBean!!.orderFileUrl != "") {
            //电子处方单
            prescriptions_audit_status_layout.show()  //展示处方笺的情况
            prescriptions_audit_in.hide()  //隐藏展示处方信息
            //加载处方单图片
            Glide.with(this).load(prescriptionsBean!!.orderFileUrl).into(prescriptions_img_bg)
            // Statuses other than 4, 5 and 6 leave the badge with whatever image the layout sets.
            when (prescriptionsBean!!.status) {
                4 -> {
                    prescriptions_audit_status_img.setImageResource(R.mipmap.prescriptions_audit_in)
                }
                5 -> {
                    prescriptions_audit_status_img.setImageResource(R.mipmap.prescriptions_audit_not_pass)
                }
                6 -> {
                    prescriptions_audit_status_img.setImageResource(R.mipmap.prescriptions_audit_pass)
                }
            }
        } else {
            //展示处方信息
            prescriptions_audit_in.show()  //展示处方信息
            prescriptions_audit_status_layout.hide()  //隐藏电子处方笺
            // Statuses other than 1, 2 and 3 leave auditText unchanged.
            when (prescriptionsBean!!.status) {
                1 -> {
                    // Status 1 only sets text for order statuses "1", "2", "4" and "5"; for
                    // example, "3" keeps the layout's default text.
                    when (orderStatus) {
                        "2" -> {
                            auditText.text = "等待商家接单后，开具电子处方"
                        }
                        "1" -> {
                            auditText.text = "等待付款,\n商家接单后，开具电子处方"

                        }
                        "4" -> {
                            auditText.text = "商家拒绝接单，开具电子处方失败"

                        }
                        "5" -> {
                            auditText.text = "订单已取消，开具电子处方失败"
                        }
                    }
                }
                2 -> {
                    auditText.text = "等待线上医生开具电子处方"

                }
                3 -> {
                    // Kotlin string concatenation turns a null dealDesc into the text "null".
                    auditText.text = "开具失败，原因："+prescriptionsBean!!.dealDesc
                }
            }
        }
    }

    // Empty because every view is filled from the intent in initView.
    override fun initData() {
    }
}
