/*
 * Shows two lists passed in by the launching Intent: parcelable certificate items and honor
 * entries sent as one comma-separated string. Both adapters are built when the activity is
 * constructed, over the data and honorData lists. initView fills those lists before attaching the
 * adapters, so no change notification is needed. A section's header is hidden when its list is
 * empty, and a no-data view replaces both lists when both are empty.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorHonorListItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.CertificateAdapter
import com.quarenor.huisheng.inquiry.adapter.HonorAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityCertificateBinding
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class CertificateActivity : InquiryBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityCertificateBinding
    /**
     * Backing list shared with adapter; only initView fills it.
     */
    val data = ArrayList<DoctorHonorListItem>()
    val honorData = ArrayList<String>()
    val adapter = CertificateAdapter(data, BR.doctorHonorListItem)
    val honorAdapter = HonorAdapter(honorData, BR.doctorHonorImg)


    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_certificate
        )
    }

    override fun initData() {
    }

    override fun initView() {
        if(intent.hasExtra("certificate")){
            // A missing or null list extra adds nothing.
            data.addAll(intent.getParcelableArrayListExtra<DoctorHonorListItem>("certificate") ?: ArrayList())
        }
        if(intent.hasExtra("honor")){
            intent.getStringExtra("honor")?.let {
                // Skips an empty string, because splitting it would yield one empty entry.
                if (it.isNotEmpty()) {
                    // For example, "a.jpg,b.jpg" becomes two honor items.
                    honorData.addAll(it.split(","))
                }
            }
        }
        mBinding.titleNameBlack = "\u8363\u8a89\u8bc1\u4e66"
        mBinding.rvCertificate.layoutManager = LinearLayoutManager(this)
        // Gap of 25dp between items, converted to pixels for the screen density.
        mBinding.rvCertificate.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(this, 25F).toInt()))
        mBinding.rvCertificate.adapter = adapter
        mBinding.rvHonor.layoutManager = LinearLayoutManager(this)
        mBinding.rvHonor.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(this, 25F).toInt()))
        mBinding.rvHonor.adapter = honorAdapter
        if (data.size <= 0) {
            mBinding.tvCertificate.visibility = View.GONE
        }
        if (honorData.size <= 0) {
            mBinding.tvHonor.visibility = View.GONE
        }
        // Runs after the header checks, so when both lists are empty the headers are already gone
        // and only the no-data view remains.
        if (data.size <= 0 && honorData.size <= 0) {
            mBinding.rvCertificate.visibility = View.GONE
            mBinding.rvHonor.visibility = View.GONE
            mBinding.tvNoData.visibility = View.VISIBLE
        }
        // Back arrow in the included title bar; onClick finishes the screen for it.
        mBinding.certificate.ivLeft.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_left ->{
                finish()
            }
        }
    }
}
