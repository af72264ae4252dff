/*
 * Lists TitleEntity rows, and only the row at the selected index has its radio button enabled.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorTitleSelectBinding
import com.quarenor.huisheng.inquiry.entity.TitleEntity

class TitleAdapter(private val itemList: List<TitleEntity>, brId: Int) : BaseAdapter<TitleEntity, InquiryRecyclerItemDoctorTitleSelectBinding>(itemList, brId) {
    /**
     * Index of the chosen row, 0 by default. It is a plain field, so changing it updates nothing
     * until the rows are rebound.
     */
    var selected = 0

    override fun getLayoutId(): Int =
        R.layout.inquiry_recycler_item_doctor_title_select

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val rbTitle = holder.binding.rbTitle
        rbTitle.isEnabled = selected == position
    }
}
