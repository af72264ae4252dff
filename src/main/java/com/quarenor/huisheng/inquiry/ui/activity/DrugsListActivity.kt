/*
 * Shows a list of drug items in a RecyclerView backed by the drugs list, with 15dp spacing between
 * rows. initData does nothing, and nothing in this class adds to drugs. The confirm button
 * switches the adapter's isShow flag on and redraws every row.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.DrugsListAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityDrugsListBinding
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class DrugsListActivity : InquiryBaseActivity(), View.OnClickListener {

    lateinit var mBinding : ActivityDrugsListBinding

    var drugs = ArrayList<SubjectEntityItem>()
    /**
     * The adapter keeps the list object passed here, so assigning a new list to drugs later would
     * not reach the adapter.
     */
    var drugAdapter : DrugsListAdapter = DrugsListAdapter(drugs,BR.doctorStytle)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_drugs_list)
    }

    override fun initData() {

    }

    override fun initView() {
        mBinding.titleNameBlack = "药品清单"
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(this)
        // The 15dp gap is converted to pixels for this screen's density and truncated to an Int.
        mBinding.rvDrugs.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(this,15.0f).toInt()))
        mBinding.rvDrugs.adapter = drugAdapter
        mBinding.drugs.ivLeft.setOnClickListener(this)
        mBinding.tvSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_left ->{
                finish()
            }
            R.id.tv_sure ->{
                // The flag is only ever set to true here, so after the first tap it stays on until
                // the screen is recreated.
                drugAdapter.isShow = true
                drugAdapter.notifyDataSetChanged()
            }
        }
    }
}
