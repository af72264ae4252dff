/*
 * Shows a paged list of doctors for one classify id, which getIntance puts into the fragment
 * arguments and initData reads back. Pull-to-refresh resets page to 1 and empties doctorData,
 * while load-more advances page. Both then call getDoctorList, which sends page and size to
 * DoctorListViewModel. Results come back through the doctortData LiveData, whose observer appends
 * them to doctorData (the list the adapter was built on) and ends the refresh or load-more state.
 * Tapping an item opens DoctorDeailActivity with that doctor's id.
 */
package com.quarenor.huisheng.inquiry.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryFragmentDoctorListBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DoctorListViewModel
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class DoctorListFragment: InquiryBaseFragment() {

    lateinit var id: String
    lateinit var mBinding: InquiryFragmentDoctorListBinding
    val viewModel: DoctorListViewModel by viewModels()
    /**
     * page is the 1-based page last requested. The observer steps it back when a page comes back
     * empty, so the next load-more asks for that same page again.
     */
    var page:Int = 1
    var size:Int = 20

    companion object{
        fun getIntance(id: String):DoctorListFragment{
            val fragment = DoctorListFragment()
            val bundle = Bundle().apply {
                // Stored under the key that initData reads. If the fragment is created without
                // these arguments, id falls back to an empty string there.
                putString("id",id)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    val doctorData = ArrayList<DoctorEntityItem>()
    /**
     * The adapter holds doctorData itself, so each change below edits this list in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    val doctorAdapter: DoctorAdapter = DoctorAdapter(doctorData, BR.doctor)

    override fun setLayout(inflater: LayoutInflater): View {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.inquiry_fragment_doctor_list,null,false)
        return mBinding.root
    }

    override fun initView() {
        mBinding.rvDoctor.layoutManager = LinearLayoutManager(mBinding.rvDoctor.context)
        val spacingInPixels = DensityUtils.dip2px(requireContext(), 15f).toInt()
        mBinding.rvDoctor.addItemDecoration(RecyclerViewSpacesItemDecoration(spacingInPixels))
        mBinding.rvDoctor.adapter = doctorAdapter
        mBinding.rvDoctor.setEmptyView(mBinding.tvNoData)
        doctorAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(activity,DoctorDeailActivity::class.java)
                // position indexes doctorData directly, which lines up only because the adapter
                // shows that same list.
                intent.putExtra("id",doctorData[position].id)
                startActivity(intent)
            }

        })
        doctorAdapter.setMClick(object : DoctorAdapter.DoctorClick{
            override fun cancelAttention(position: Int) {

            }

            override fun toDetail(position: Int) {
                val intent = Intent(requireContext(),DoctorDeailActivity::class.java)
                intent.putExtra("id",doctorData[position].id)
                startActivity(intent)
            }

        })
    }

    override fun initData() {
        id = arguments?.getString("id","") ?: ""
        Log.e("TAG",id)
        mBinding.srlDoctor.setOnRefreshListener {
            this.page = 1
            if (doctorData.size > 0) {
                doctorData.clear()
                doctorAdapter.notifyDataSetChanged()
            }
            getDoctorList()
        }
        mBinding.srlDoctor.setOnLoadMoreListener {
            this.page++
            getDoctorList()
        }
        // The observer is registered after this call, but LiveData keeps its latest value and
        // hands it to an observer once that observer becomes active.
        mBinding.srlDoctor.autoRefresh()
        viewModel.doctortData.observe(viewLifecycleOwner, Observer {
            // An empty page was not really loaded, so step back
            if (it.size <= 0) {
                this.page--
            }
            doctorData.addAll(it)
            doctorAdapter.notifyDataSetChanged()
            if (mBinding.srlDoctor.isRefreshing) {
                mBinding.srlDoctor.finishRefresh()
            }
            if (mBinding.srlDoctor.isLoading) {
                mBinding.srlDoctor.finishLoadMore()
                mBinding.srlDoctor.setNoMoreData(false)
            }
        })
    }

    private fun getDoctorList(){
        val map: MutableMap<String, String> = ArrayMap()
        map["classLevel"] = "5"
        map["classifyId"] = id
        // For example, the third load-more after a refresh sends page "4" with size "20".
        map["page"] = page.toString()
        map["size"] = size.toString()
        viewModel.getDoctors(map)
    }

}
