/*
 * Shows a full-screen popup with a two-level department picker: a parent list, and a children list
 * built from a parent's doctorClassifyList once that parent is chosen. Picking a child posts a
 * DepartmentSelectEvent on the greenrobot EventBus and then closes the popup; the event carries
 * the child's id and name and the parent's id and name. Each parent choice, whether by tap or by
 * setSelected, builds a fresh children adapter. The click handler of that adapter captures the
 * parent index. Callers can preselect a parent through setSelected.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.ChildrenDepartmentAdapter
import com.quarenor.huisheng.inquiry.adapter.ParentDepartmentAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryPopDepartmentBinding
import com.quarenor.huisheng.inquiry.eventbus.DepartmentSelectEvent

import org.greenrobot.eventbus.EventBus

/**
 * The parent adapter is built over mData itself, so the positions it reports index straight into
 * mData; child positions index that entry's doctorClassifyList.
 */
class DepartmentTypePop constructor(context: Context?, val mData: MutableList<SubjectEntityItem>) : PopupWindow(context) {

    val mContext: Context
    var mBinding:InquiryPopDepartmentBinding
    val parentAdapter: ParentDepartmentAdapter

    init {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        isOutsideTouchable = true
        isFocusable = true
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout is visible.
        this.setBackgroundDrawable(ColorDrawable(0))
        // Throws if context is null, even though the constructor accepts a nullable one.
        mContext = context!!
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inquiry_pop_department, null, false)
        parentAdapter = ParentDepartmentAdapter(mData, BR.subjectEntityItem)
        mBinding.rvDepartmentParentType.layoutManager = LinearLayoutManager(context)
        mBinding.rvDepartmentParentType.adapter = parentAdapter
        parentAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Marks the tapped parent and redraws the whole list, so the previous highlight
                // clears.
                parentAdapter.setSelected(position)
                parentAdapter.notifyDataSetChanged()
                // A new children adapter replaces the old one on every parent tap. The nested
                // listener captures position, so later child taps report this parent.
                val adapter = ChildrenDepartmentAdapter(mData[position].doctorClassifyList, BR.childrenSubjectEntity)
                mBinding.rvDepartmentChildrenType.layoutManager = LinearLayoutManager(context)
                mBinding.rvDepartmentChildrenType.adapter = adapter
                adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, childrenPosition: Int) {
                        adapter.setSelected(childrenPosition)
                        adapter.notifyDataSetChanged()
                        val event = DepartmentSelectEvent()
                        event.id = mData[position].doctorClassifyList[childrenPosition].id
                        event.name = mData[position].doctorClassifyList[childrenPosition].name
                        event.classifyId = mData[position].id
                        event.parentName = mData[position].name
                        // Subscribers on the default greenrobot bus receive the choice; the popup
                        // keeps no record of it.
                        EventBus.getDefault().post(event)
                        dismiss()
                    }
                })
            }
        })
        // Clicking rlDepartmentType closes the popup without posting an event.
        mBinding.rlDepartmentType.setOnClickListener {
            dismiss()
        }
        mBinding.rvDepartmentChildrenType.visibility = View.VISIBLE
        contentView = mBinding.root

    }

    /**
     * Repeats the parent-tap steps for a given index so a caller can preselect a parent; an index
     * outside mData throws when mData is read.
     */
    fun setSelected(position: Int) {
        parentAdapter.let {
            it.setSelected(position)
            it.notifyDataSetChanged()
        }
        val childrenAdapter = ChildrenDepartmentAdapter(mData[position].doctorClassifyList, BR.childrenSubjectEntity)
        mBinding.rvDepartmentChildrenType.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvDepartmentChildrenType.adapter = childrenAdapter
        childrenAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, childrenPosition: Int) {
                childrenAdapter.setSelected(childrenPosition)
                childrenAdapter.notifyDataSetChanged()
                val event = DepartmentSelectEvent()
                event.id = mData[position].doctorClassifyList[childrenPosition].id
                event.name = mData[position].doctorClassifyList[childrenPosition].name
                event.classifyId = mData[position].id
                event.parentName = mData[position].name
                EventBus.getDefault().post(event)
                dismiss()
            }
        })

    }

}
