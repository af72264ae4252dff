/*
 * Shows a refund's progress. It first fills a single entity from the launching intent's extras,
 * with the times formatted as yyyy-MM-dd. It then requests the refund detail by order id and
 * overwrites that same entity whenever the view model's refund data emits. The adapter holds that
 * entity, so each update mutates it in place and then calls notifyDataSetChanged to redraw.
 * setLayout must assign mBinding before initView touches it, because the field is lateinit.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.RefundProgressAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityRefundProgressBinding
import com.quarenor.huisheng.inquiry.entity.RefundProgressEntity
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.RefundProgressViewModel

class RefundProgressActivity : InquiryBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityRefundProgressBinding
    val viewModel by viewModels<RefundProgressViewModel>()

    var number: String = ""   // 退款编号
    var refuseReason: String = ""    // 不同意退款的原因
    /**
     * Stays 1 when the intent carries no status extra, matching the default passed to getIntExtra.
     */
    var status: Int = 1 // 退款状态
    var agreedTime: String = ""   // 同意退款时间
    var createTime: String = ""   // 申请退款时间
    var refundTime: String = ""   // 退款时间
    var orderId: String = ""

    /**
     * Created once and handed to the adapter below, so fields are reassigned rather than the
     * object being replaced; a new instance here would not reach the list.
     */
    val data: RefundProgressEntity = RefundProgressEntity()
    val adapter = RefundProgressAdapter(data, this)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund_progress)
    }

    override fun initView() {
        mBinding.titleNameBlack = "退款进度"
        mBinding.rvRefundProgress.layoutManager = LinearLayoutManager(this)
        mBinding.rvRefundProgress.adapter = adapter
        mBinding.refundProgress.ivLeft.setOnClickListener(this)
    }

    override fun initData() {
        if (intent.hasExtra("number")) {
            number = intent.getStringExtra("number") ?: ""
        }

        if (intent.hasExtra("refuseReason")) {
            refuseReason = intent.getStringExtra("refuseReason") ?: ""
        }

        if (intent.hasExtra("status")) {
            status = intent.getIntExtra("status", 1)
        }

        if (intent.hasExtra("agreedTime")) {
            // A null extra falls back to "0", while an absent extra leaves the empty default that
            // the checks further down convert.
            agreedTime = intent.getStringExtra("agreedTime") ?: "0"
        }
        if (intent.hasExtra("createTime")) {
            createTime = intent.getStringExtra("createTime") ?: "0"
        }

        if (intent.hasExtra("refundTime")) {
            refundTime = intent.getStringExtra("refundTime") ?: "0"
        }

        if (intent.hasExtra("orderId")) {
            // Becomes the "id" parameter of the detail request; with no extra it stays an empty
            // string.
            orderId = intent.getStringExtra("orderId") ?: "0"
        }

        data.number = number
        data.refuseReason = refuseReason
        data.status = status
        // Empty times are turned into "0" because toLong on an empty string throws
        // NumberFormatException.
        if (agreedTime.isEmpty()) {
            agreedTime = "0"
        }
        if (createTime.isEmpty()) {
            createTime = "0"
        }
        if (refundTime.isEmpty()) {
            refundTime = "0"
        }
        data.agreedTime = DateUtils.timeStamp2Date(agreedTime.toLong(),"yyyy-MM-dd")
        data.createTime = DateUtils.timeStamp2Date(createTime.toLong(),"yyyy-MM-dd")
        data.refundTime = DateUtils.timeStamp2Date(refundTime.toLong(),"yyyy-MM-dd")

        // Renders the intent values at once, before the network detail arrives.
        adapter.notifyDataSetChanged()

        getRefundDetail()

        // Each emission replaces all six displayed fields, so server values override whatever came
        // from the intent.
        viewModel.refundData.observe(this) {
            data.number = it.number
            data.refuseReason = it.refuseReason
            data.status = it.status
            data.agreedTime = DateUtils.timeStamp2Date(it.agreedTime.toLong(),"yyyy-MM-dd")
            data.createTime = DateUtils.timeStamp2Date(it.createTime.toLong(),"yyyy-MM-dd")
            data.refundTime = DateUtils.timeStamp2Date(it.refundTime.toLong(),"yyyy-MM-dd")

            adapter.notifyDataSetChanged()
        }

    }

    //退款详情
    private fun getRefundDetail() {
        val map: MutableMap<String, String> = ArrayMap()
        map["id"] = orderId
        viewModel.getRefund(map)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the title bar's back icon is handled; it closes the screen.
            R.id.iv_left -> finish()
        }
    }
}
