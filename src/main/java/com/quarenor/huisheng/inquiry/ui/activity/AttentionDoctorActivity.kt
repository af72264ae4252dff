/*
 * Shows the logged-in user's followed doctors in a paged, pull-to-refresh list, and lets the user
 * unfollow a doctor or open a doctor's detail screen. The adapter renders the activity's own
 * doctorData list. The refresh and load-more listeners set the page and ask the view model for
 * doctors, and the view model's LiveData results are appended to that same list. A successful
 * unfollow starts a new refresh, so the list reloads from page 1.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityAttentionDoctorBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.AttentionDoctorViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class AttentionDoctorActivity : InquiryBaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityAttentionDoctorBinding
    val viewModel: AttentionDoctorViewModel by viewModels()
    /**
     * Pages start at 1. Refresh resets the page to 1 and each load-more increments it, so two
     * load-mores after a refresh request page 3 at 20 items per page.
     */
    var page = 1
    var size = 20

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_attention_doctor)
    }

    override fun initView() {
        mBinding.titleNameBlack = "关注的医生"
        mBinding.rvDoctor.layoutManager = LinearLayoutManager(mBinding.rvDoctor.context)
        mBinding.rvDoctor.addItemDecoration(
            RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(this, 15f).toInt())
        )
        // doctorAdapter is declared at the bottom of the class, but property initializers run
        // during construction, so it already exists when initView runs.
        mBinding.rvDoctor.adapter = doctorAdapter
        mBinding.rvDoctor.setEmptyView(mBinding.tvNoData)
        mBinding.rvDoctor.setHasFixedSize(true)
        mBinding.rvDoctor.setNestedScrollingEnabled(false)
        doctorAdapter.setOnItemClickListener(object :
            BaseAdapter.OnItemClickListener {
            // The position indexes doctorData directly because the adapter was built over that
            // same list.
            override fun onItemClick(view: View, position: Int) {
                startActivity(
                    Intent(
                        this@AttentionDoctorActivity,
                        DoctorDeailActivity::class.java
                    ).putExtra("id", doctorData[position].id)
                )
            }
        })
        doctorAdapter.mClick = object : DoctorAdapter.DoctorClick {
            override fun cancelAttention(position: Int) {
                this@AttentionDoctorActivity.cancelAttention(position)
            }

            override fun toDetail(position: Int) {
                startActivity(
                    Intent(
                        this@AttentionDoctorActivity,
                        DoctorDeailActivity::class.java
                    ).putExtra("id", doctorData[position].id)
                )
            }

        }
        mBinding.attentionDoctor.ivLeft.setOnClickListener(this)
    }

    override fun initData() {
        mBinding.srlDoctor.setOnRefreshListener {
            page = 1
            // The observer only ever appends, so the old rows are cleared here to keep page 1 from
            // landing after stale rows.
            if (doctorData.isNotEmpty()) { doctorData.clear(); doctorAdapter.notifyDataSetChanged() }
            getDoctorList()
        }
        mBinding.srlDoctor.setOnLoadMoreListener {
            page++
            getDoctorList()
        }
        mBinding.srlDoctor.autoRefresh()
        // Each delivered batch is appended and then whichever indicator is active is closed. After
        // a load-more, no-more-data is reset to false, so load-more stays enabled even when a
        // batch comes back short or empty.
        viewModel.doctortData.observe(this) {
            doctorData.addAll(it)
            doctorAdapter.notifyDataSetChanged()
            if (mBinding.srlDoctor.isRefreshing) mBinding.srlDoctor.finishRefresh()
            if (mBinding.srlDoctor.isLoading) {
                mBinding.srlDoctor.finishLoadMore()
                mBinding.srlDoctor.setNoMoreData(false)
            }
        }
        viewModel.cancelAttentionData.observe(this) {
            CustomToast.showToast("取消关注成功")
            // autoRefresh fires the refresh listener, which clears the list and refetches page 1
            // instead of removing only the unfollowed row.
            mBinding.srlDoctor.autoRefresh()
        }
    }

    private fun cancelAttention(posittion: Int) {
        val map = ArrayMap<String, String>()
        // The unfollow request is keyed by the doctor item's id taken from the tapped position.
        map["id"] = doctorData[posittion].id
        viewModel.cancelAttention(map)
    }

    private fun getDoctorList(){
        val map= ArrayMap<String,String>()
        map["collectionUserId"] = mLoginManager.mUserData?.id
        map["page"] = page.toString()
        map["size"] = size.toString()
        viewModel.getDoctors(map)
    }

    override fun onClick(v: View?) {
        // Only the title bar's back icon is handled; any other view is ignored.
        if (v?.id==R.id.iv_left)finish() }

    val doctorData = arrayListOf<DoctorEntityItem>()
    /**
     * The adapter holds this same list instance, so rows change only by mutating doctorData and
     * then calling notifyDataSetChanged.
     */
    private val doctorAdapter = DoctorAdapter(doctorData, BR.doctor).apply { isAttention = true }
}
