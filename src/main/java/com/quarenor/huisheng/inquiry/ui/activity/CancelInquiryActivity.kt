/*
 * Shows a list of recommended doctors, pages through them with load-more, and routes to the home,
 * refund progress and doctor detail screens. setLayout inflates the binding, initView wires the
 * list, adapter callbacks and click handlers, and initData reads the order id, starts observing
 * the view model, then requests the first page. Each page the view model emits is appended to
 * doctorData, which the adapter and the click handlers share, so list positions always index the
 * same entries.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityCancelInquiryBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.CancelInquiryViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CancelInquiryActivity : InquiryBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityCancelInquiryBinding
    val viewModel: CancelInquiryViewModel by viewModels()
    /**
     * Current page number, starting at 1 and only ever incremented by load-more; a failed request
     * does not roll it back.
     */
    var page = 1
    var size = "10"
    /**
     * Stays empty when the launching intent has no orderId extra, and is passed on unchanged to
     * the refund progress screen.
     */
    var orderId = ""

    val doctorData = arrayListOf<DoctorEntityItem>()
    /**
     * The adapter holds this same list instance, so appending to doctorData and notifying is
     * enough to show new rows.
     */
    val doctorAdapter = DoctorAdapter(doctorData, BR.doctor)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_inquiry)
    }

    override fun initView() {
        mBinding.titleNameBlack = "取消成功"
        mBinding.rvDoctor.layoutManager = LinearLayoutManager(mBinding.rvDoctor.context)
        // Converts 15dp to pixels, so item spacing looks the same across screen densities.
        mBinding.rvDoctor.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(applicationContext, 15f).toInt()
            )
        )

        mBinding.rvDoctor.adapter = doctorAdapter


        doctorAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A row click and the adapter's toDetail callback both open the detail screen with
                // the doctor's id.
                val intent = Intent(this@CancelInquiryActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }
        })
        doctorAdapter.setMClick(object : DoctorAdapter.DoctorClick {
            override fun toDetail(position: Int) {
                val intent = Intent(this@CancelInquiryActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }

            override fun cancelAttention(position: Int) {
            }

        })

        // Pull-to-refresh is off; the first page loads with the screen, then load-more feeds the list.
        mBinding.srlCancel.setEnableRefresh(false)
        mBinding.srlCancel.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is incremented before the request, so the first load-more asks for page
                // 2.
                page++
                getDoctors()
            }
        })
        mBinding.tvHome.setOnClickListener(this)
        mBinding.tvProgress.setOnClickListener(this)
        mBinding.cancelInquiry.ivLeft.setOnClickListener(this)
    }

    private fun getDoctors() {
        // Every parameter is sent as a string; after two load-mores this map holds page "3" and
        // size "10".
        val map = ArrayMap<String, String>()
        map["classLevel"] = "5"
        map["page"] = page.toString()
        map["size"] = size
        viewModel.getDoctors(map)
    }

    override fun initData() {
        if (intent.hasExtra("orderId"))
            orderId = intent.getStringExtra("orderId") ?: ""
        viewModel.doctortData.observe(this, Observer { entity ->
            doctorData.addAll(entity)
            doctorAdapter.notifyDataSetChanged()
            // This is only true during a load-more, so the first page does not touch the footer;
            // clearing no-more-data keeps load-more available.
            if (mBinding.srlCancel.isLoading) {
                mBinding.srlCancel.finishLoadMore()
                mBinding.srlCancel.setNoMoreData(false)
            }
        })
        getDoctors()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // The back arrow leaves this null, so that branch only finishes the screen.
        var intent: Intent? = null
        when (v.id) {
            R.id.tv_home -> {
                intent = Intent(this, InquiryHomeActivity::class.java)
            }
            R.id.tv_progress -> {
                intent = Intent(this, RefundProgressActivity::class.java)
                intent.putExtra("orderId", orderId)
            }
            R.id.iv_left -> {
                finish()
            }
        }
        if (intent != null)
            startActivity(intent)
    }

}
