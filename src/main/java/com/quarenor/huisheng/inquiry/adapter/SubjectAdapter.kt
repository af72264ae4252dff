/*
 * Lists SubjectEntityItem rows in the subject home layout; it only supplies the layout id and
 * leaves item binding through the binding variable id to BaseAdapter.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemSubjectHomeBinding

class SubjectAdapter(itemList: List<SubjectEntityItem>, brId: Int) : BaseAdapter<SubjectEntityItem, InquiryRecyclerItemSubjectHomeBinding>(itemList, brId) {

    override fun getLayoutId(): Int =
        R.layout.inquiry_recycler_item_subject_home
}
