/*
 * Shows SubjectEntityItem rows in the departments item layout, passing the list and the binding
 * variable id to the base adapter; only the layout is chosen here.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDepartmentsBinding

class DrugsAdapter(itemList: List<SubjectEntityItem>, brId: Int) :
    BaseAdapter<SubjectEntityItem, InquiryRecyclerItemDepartmentsBinding>(itemList, brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_departments
    }
}
