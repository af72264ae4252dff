/*
 * Shows a paged list of refund records and keeps it in sync with pull-to-refresh and load-more
 * gestures. setLayout creates mBinding, which is lateinit, so it must run before initView and
 * initData use it. initView wires up the list, the row callbacks and the gestures. initData
 * requests page 1 and observes the ViewModel. Every request goes through getInquiry, and every
 * result is appended by that observer to myInquiry, the list the adapter draws from.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.RefundAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityRefundBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.RefundViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class RefundActivity : InquiryBaseActivity(),View.OnClickListener{

    lateinit var mBinding: ActivityRefundBinding
    /**
     * This starts at 0, but initData and refresh set it to 1 before requesting, so pages are
     * 1-based. For example, after the first load-more, page 2 is requested.
     */
    var page=0
    /**
     * Created lazily and scoped to this activity. Its first access is the getInquiry call in
     * initData.
     */
    val viewModel:RefundViewModel by viewModels()
    var size=20
    /**
     * This is the same list instance the adapter renders. Click handlers index it by adapter
     * position, so it must only change together with a notify call.
     */
    val myInquiry= arrayListOf<InquiryRefundEntityItem>()
    val inquiryAdapter=  RefundAdapter(myInquiry,BR.myInquiry)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_refund)
    }

    override fun initView() {
        mBinding.titleNameBlack="我的退款记录"
        mBinding.rvRefund.layoutManager= LinearLayoutManager(this)
        // The 15dp spacing is converted to pixels and truncated to an Int.
        mBinding.rvRefund.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(this,15f).toInt()
            )
        )
        mBinding.rvRefund.adapter=inquiryAdapter
        // Opens the progress screen for the tapped record, passing its fields as extras under the
        // keys read there.
        inquiryAdapter.setOnItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
               val intent= Intent(this@RefundActivity,RefundProgressActivity::class.java)
                intent.putExtra("orderId",myInquiry[position].orderId)
                intent.putExtra("number",myInquiry[position].number)
                intent.putExtra("refuseReason",myInquiry[position].refuseReason)
                intent.putExtra("status",myInquiry[position].status)
                intent.putExtra("agreedTime",myInquiry[position].agreedTime)
                intent.putExtra("createTime",myInquiry[position].createTime)
                intent.putExtra("refundTime",myInquiry[position].refundTime)
                startActivity(intent)
            }
        })
        // These are callbacks for buttons inside a row. toPay and followUpVisit do nothing here.
        inquiryAdapter.mClick = object : RefundAdapter.PersonalInquiryOnClick {
            override fun toPay(position: Int) {}
            override fun findMedication(position: Int) {
                startActivity(Intent(this@RefundActivity, DrugsListActivity::class.java))
            }
            override fun followUpVisit(position: Int) {}
            override fun toRefund(position: Int) {
                // Routes through the item-click listener set above, so the progress screen opens
                // exactly as it does for a row tap.
                inquiryAdapter.onItemClickListener?.onItemClick(mBinding.rvRefund, position)
            }
            override fun reInquiry(position: Int) {
                val intent = Intent(this@RefundActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", myInquiry[position].doctorOrder.doctorInfoVO.id)
                startActivity(intent)
            }
            override fun startInquiry(position: Int) {
                toContinueInquiry(position)
            }
            override fun toContinueInquiry(position: Int) {
                ARouter.getInstance().build("/chat/image/text/push")
                    .withString("orderId", myInquiry[position].orderId)
                    .withString("doctorId", myInquiry[position].doctorOrder.doctorInfoVO.id)
                    .withString("doctorName", myInquiry[position].doctorOrder.doctorInfoVO.name)
                    .navigation()
            }
            override fun toEvaluate(position: Int) {
                ARouter.getInstance().build("/add/evaluate").withString("id", myInquiry[position].orderId).navigation()
            }
        }
        // Resets to page 1 and empties the list before reloading, so the appended response
        // replaces the old rows instead of duplicating them.
        mBinding.srlRefund.setOnRefreshListener {
            page= 1
            if (myInquiry.size>0){
                myInquiry.clear()
                inquiryAdapter.notifyDataSetChanged()
            }
            getInquiry()

        }
        // Requests the next page. The observer appends its rows below the current ones.
        mBinding.srlRefund.setOnLoadMoreListener {
            page += 1
            getInquiry()
        }
        mBinding.refund.ivLeft.setOnClickListener(this)

    }

    override fun initData() {
        page= 1
        getInquiry()
        // LiveData hands the latest value to an active observer even if it was set before this
        // call. So the response to the request above is not lost.
        viewModel.refundData.observe(this, Observer {
            // Appending serves both cases: after a refresh the list is already empty, and after a
            // load-more the list grows.
            myInquiry.addAll(it)
            inquiryAdapter.notifyDataSetChanged()
            // Ends whichever gesture triggered the request, so its indicator stops.
            if (mBinding.srlRefund.isRefreshing){
                mBinding.srlRefund.finishRefresh()
            }
            if (mBinding.srlRefund.isLoading){
                mBinding.srlRefund.finishLoadMore()
                // Load-more stays enabled after every page, including one with no rows.
                mBinding.srlRefund.setNoMoreData(false)
            }

        })
    }

    private fun getInquiry() {
        val map= ArrayMap<String,String>()
        map["page"]=page.toString()
        map["size"]=size.toString()
        // Fixed at "0" for every request, whatever the page.
        map["status"]="0"
        viewModel.getRefundList(map)
    }

    /**
     * A null view gives a null id, which matches no branch. Only the back icon is handled.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            //左边按钮点击事件

            R.id.iv_left->{
                finish()
            }
        }
    }
}
