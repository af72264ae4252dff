/*
 * Shows the top-level departments in a two-column grid and opens a department list screen for
 * whichever one is tapped. setLayout creates the binding, initView sets up the grid, adapter and
 * click listeners, and initData asks the view model for the departments. An observer on the view
 * model's departmentData then refills the shared departments list and refreshes the adapter.
 * mBinding is lateinit, so setLayout must run before initView touches it.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DepartmentsAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityDepartmentBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DepartmentViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class DepartmentActivity : InquiryBaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityDepartmentBinding
    val viewModel by viewModels<DepartmentViewModel>()
    val departments: ArrayList<SubjectEntityItem> = arrayListOf()
    /**
     * The adapter keeps this same list instance, so the observer must change it in place (clear
     * and addAll) rather than replace it, or the grid would not show the new data.
     */
    val departmentAdapter = DepartmentsAdapter(departments, BR.subject)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_department)
    }

    override fun initView() {
        mBinding.titleNameBlack = "全部科室"
        mBinding.rvDepartments.layoutManager = GridLayoutManager(this, 2)
        // Spacing values are given in dp and converted to pixels at runtime, so the gaps scale
        // with screen density.
        mBinding.rvDepartments.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(this, 16f).toInt(),
                0,
                0,
                DensityUtils.dip2px(this, 15f).toInt()
            )
        )
        mBinding.rvDepartments.adapter = departmentAdapter
        departmentAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@DepartmentActivity, DepartmentListActivity::class.java)
                // position indexes departments directly, which works because the adapter displays
                // that list in the same order.
                intent.putExtra("departmentId", departments[position].id)
                intent.putExtra("departmentName", departments[position].name)
                startActivity(intent)
            }

        })
        mBinding.depart.ivLeft.setOnClickListener(this)
    }

    override fun initData() {
        getDepartment()
    }

    private fun getDepartment() {
        // Query for the first page of level "1" departments, with empty name and parentId filters.
        var map = ArrayMap<String, String>()
        map["level"] = "1"
        map["name"] = ""
        map["page"] = "1"
        map["parentId"] = ""
        map["size"] = "0"
        viewModel.getDepartment(map)
        // The activity is the lifecycle owner, so updates arrive only while it is active and the
        // observer is removed when it is destroyed.
        viewModel.departmentData.observe(this, object : Observer<SubjectEntity?> {
            override fun onChanged(entity: SubjectEntity?) {
                // Clearing first means a repeated emission replaces the grid's content instead of
                // appending duplicates.
                if (departments.size > 0) {
                    departments.clear()
                }
                // The emitted entity is added as a collection of SubjectEntityItem.
                departments.addAll(entity!!)
                departmentAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and only the back icon is handled.
        if (v == null) return
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
        }
    }
}
