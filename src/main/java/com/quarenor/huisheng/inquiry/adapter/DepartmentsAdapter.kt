/*
 * Binds subject items to the departments row layout, and leaves all binding beyond choosing the
 * layout to the base adapter.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDepartmentsBinding

class DepartmentsAdapter(
    itemList: List<SubjectEntityItem>,
    brId: Int
) : BaseAdapter<SubjectEntityItem, InquiryRecyclerItemDepartmentsBinding>(itemList, brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_departments
    }
}
