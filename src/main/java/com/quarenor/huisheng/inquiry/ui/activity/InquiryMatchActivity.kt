/*
 * Sends the inquiry details from the launching Intent to the view model to create an inquiry, then
 * requests a doctor match using the returned inquiry id. Two LiveData observers drive the flow.
 * inquiryData stores the id and triggers the match request. matchData either forwards the first
 * result, with every inquiry field, to InquiryMatchResultActivity and closes this screen, or shows
 * a failure state. A failed match on page 1 lets tvMatch start over, while an empty later page
 * falls back to page 1.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.ActivityTextInquiryBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.InquiryMatchViewModel

class InquiryMatchActivity : InquiryBaseActivity(), View.OnClickListener {
    val viewModel: InquiryMatchViewModel by viewModels()
    lateinit var mBinding: ActivityTextInquiryBinding

    var type = 0
    var page = 1
    /**
     * Each match request asks for a page of this size, and only the first element, it[0], is
     * forwarded.
     */
    var size = 1
    var symptoms=""
    var imgurl = ""
    var sickTime = ""
    var waitId = ""
    var classifyId = ""
    var inquiryId = ""
    /**
     * Starts true, so taps on tvMatch do nothing until a page-1 match comes back empty.
     */
    var isMatch = true


    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_inquiry)
    }

    override fun initView() {
        mBinding.apply {
            setTitleNameBlack("快速问诊")
            textInquiry.ivLeft.setOnClickListener(this@InquiryMatchActivity)
            tvMatch.setOnClickListener(this@InquiryMatchActivity)

        }
    }

    override fun initData() {
        // Each extra is read only when present, so a missing key keeps the field's default, such
        // as page 1 or an empty string.
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0)
        }
        if (intent.hasExtra("symptoms")) {
            symptoms = intent.getStringExtra("symptoms")?:""
        }
        if (intent.hasExtra("imgurl")) {
            imgurl = intent.getStringExtra("imgurl")?:""
        }
        if (intent.hasExtra("sickTime")) {
            sickTime = intent.getStringExtra("sickTime")?:""
        }
        if (intent.hasExtra("waitId")) {
            waitId = intent.getStringExtra("waitId")?:""
        }
        if (intent.hasExtra("page")) {
            page = intent.getIntExtra("page", 1)
        }
        // The observers are attached right after this call, and LiveData delivers its latest value
        // to an observer once it becomes active.
        addInquiry()
        viewModel.matchData.observe(this) {
            if (it != null && it.size > 0) {
                val topNurse = Intent(
                    this@InquiryMatchActivity,
                    InquiryMatchResultActivity::class.java
                )
                Log.e("data", it[0].toString())
                // The element is passed as an Intent extra, so its type must be Serializable or
                // Parcelable.
                topNurse.putExtra("data", it[0])
                topNurse.putExtra("type", type)
                topNurse.putExtra("inquiryId", inquiryId)
                topNurse.putExtra("symptoms", symptoms)
                topNurse.putExtra("waitId", waitId)
                topNurse.putExtra("sickTime", sickTime)
                topNurse.putExtra("imgurl", imgurl)
                topNurse.putExtra("page", page)
                startActivity(topNurse)
                // Closing here means pressing back on the result screen skips this matching
                // screen.
                finish()
            } else {
                if (page == 1) {
                    isMatch = false
                    mBinding.tvStatus.text = "匹配失败"
                    mBinding.tvStatusMatch.text = "抱歉没有找到对应的医生"
                    mBinding.tvMatch.text = "开始匹配"
                } else {
                    // nothing on a later page: retry from the first page
                    page = 1
                    // Uses the stored inquiryId field, which the inquiryData observer set before
                    // the first match request.
                    getMatchResult(inquiryId)
                }
            }

        }
        viewModel.inquiryData.observe(this) {
            inquiryId = it
            // The id is saved to the field first because the retry path and the result Intent both
            // read the field.
            getMatchResult(it)
        }
    }

    private fun addInquiry() {
        val params = ArrayMap<String, String>()
        params["sickTime"] = sickTime
        params["waitId"] = waitId
        params["symptoms"] = symptoms
        params["imgurl"] = imgurl
        viewModel.addInquiry(params)
    }

    private fun getMatchResult(inquiryId: String) {
        val params = ArrayMap<String, String>()
        params["page"] = page.toString()
        params["size"] = size.toString()
        params["symptoms"] = symptoms
        params["imgurl"] = imgurl
        params["sickTime"] = sickTime
        params["waitId"] = waitId
        params["type"] = type.toString()
        params["classifyId"] = classifyId
        params["inquiryId"] = inquiryId
        viewModel.getMatchResult(params)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_match -> {
                if (!isMatch) {
                    // Starts the flow over with a new inquiry, and its id comes back through
                    // inquiryData to trigger matching again.
                    addInquiry()
                }
            }
        }

    }
}
