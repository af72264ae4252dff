/*
 * Shows the payment status layout, set directly in onCreate after the base class's onCreate, while
 * setLayout, initView and initData stay empty.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.os.Bundle
import com.quarenor.huisheng.inquiry.R

class InquiryPayStatusActivity : InquiryBaseActivity() {
    override fun initView() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inquiry_activity_pay_status)

    }

    override fun setLayout(savedInstanceState: Bundle?) {

    }

}
