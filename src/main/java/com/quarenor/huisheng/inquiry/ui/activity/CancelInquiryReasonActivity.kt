/*
 * Lets the user pick one of four preset cancellation reasons and type an optional remark, then
 * returns both to the calling screen as an activity result. setLayout creates the bound layout
 * that initView and onClick rely on, so it must run first. initView attaches the remark counter
 * and the click handlers. onClick records the tapped reason's label and shows only that row as
 * selected. The commit button sends that label and the remark back under
 * SELECT_CANCEL_REASON_RESULT and finishes.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.ActivityCancelInquiryReasonBinding

class CancelInquiryReasonActivity : InquiryBaseActivity(), View.OnClickListener {
    /**
     * Assigned in setLayout; every other method reads it, so setLayout must run before initView or
     * any click.
     */
    lateinit var mBinding: ActivityCancelInquiryReasonBinding

    /**
     * Label of the last tapped reason row; it stays empty until a row is tapped, which the commit
     * branch checks.
     */
    var reason = ""

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cancel_inquiry_reason
        )
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding.titleNameBlack = "\u9009\u62e9\u53d6\u6d88\u539f\u56e0"
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            // Latest text seen by onTextChanged, kept so afterTextChanged can test its length.
            private var temp: CharSequence = ""
            private var selectionStart = 0
            private var selectionEnd = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { temp = it }
                // Clamps the counter so it never shows more than 500; for example, 503 characters
                // shows 500/500 until afterTextChanged shortens the text.
                val size = (s?.length ?: 0).let { if (it > 500) 500 else it }
                mBinding.tvRemarkSize.text = "$size/500"
            }

            override fun afterTextChanged(s: Editable?) {
                // Caret position after the edit. For a plain insertion, start and end are equal,
                // so the delete below removes the single character before the caret.
                selectionStart = mBinding.etRemark.selectionStart
                selectionEnd = mBinding.etRemark.selectionEnd
                // Remark is limited to 500 characters; drop the last typed one beyond that
                if (temp.length > 500) {
                    // Editing the Editable here runs this watcher again, which refreshes temp and
                    // the counter for the shortened text.
                    s!!.delete(selectionStart - 1, selectionEnd)
                }
            }
        })
        mBinding.cancelReason.ivLeft.setOnClickListener(this)
        mBinding.rlReasonOne.setOnClickListener(this)
        mBinding.rlReasonTwo.setOnClickListener(this)
        mBinding.rlReasonThree.setOnClickListener(this)
        mBinding.rlReasonFour.setOnClickListener(this)
        mBinding.tvCommit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // A null view or any id not listed below falls through with no effect.
        when (v?.id) {

            // Back arrow in the included title bar; it finishes without setting a result, so the
            // caller receives no reason.
            R.id.iv_left ->{
                finish()
            }

            // Each reason branch marks its own image selected and the other three unselected, so
            // exactly one row looks chosen, and copies that row's label into reason.
            R.id.rl_reason_one -> {
                mBinding.ivReasonOne.setImageResource(R.mipmap.inquiry_cancel_reason_selected)
                mBinding.ivReasonTwo.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonThree.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonFour.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                reason = mBinding.tvReasonOne.text.toString()
            }
            R.id.rl_reason_two -> {
                mBinding.ivReasonOne.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonTwo.setImageResource(R.mipmap.inquiry_cancel_reason_selected)
                mBinding.ivReasonThree.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonFour.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                reason = mBinding.tvReasonTwo.text.toString()
            }
            R.id.rl_reason_three -> {
                mBinding.ivReasonOne.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonTwo.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonThree.setImageResource(R.mipmap.inquiry_cancel_reason_selected)
                mBinding.ivReasonFour.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                reason = mBinding.tvReasonThree.text.toString()
            }
            R.id.rl_reason_four -> {
                mBinding.ivReasonOne.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonTwo.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonThree.setImageResource(R.mipmap.inquiry_cancel_reason_unselected)
                mBinding.ivReasonFour.setImageResource(R.mipmap.inquiry_cancel_reason_selected)
                reason = mBinding.tvReasonFour.text.toString()
            }
            R.id.tv_commit -> {
                val remark = mBinding.etRemark.text.toString()
                // If no row was tapped, the first reason's label is sent in its place, so the
                // returned reason is always one of the four labels.
                if (reason.isEmpty()) {
                    reason = mBinding.tvReasonOne.text.toString()
                }
                // The caller reads the extras "remark", which may be empty, and "reason" under
                // this result code.
                setResult(
                    SELECT_CANCEL_REASON_RESULT,
                    Intent().apply {
                        putExtra("remark", remark)
                        putExtra("reason", reason)
                    }
                )
                finish()
            }
        }
    }

    companion object {
        /**
         * Result code given to setResult on commit, for the caller to compare against.
         */
        const val SELECT_CANCEL_REASON_RESULT = 80
    }
}
