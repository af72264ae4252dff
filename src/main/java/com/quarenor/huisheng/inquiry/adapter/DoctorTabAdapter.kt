/*
 * Shows plain strings as tab rows; only the item layout is supplied here, alongside the given
 * binding variable id.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorTabBinding

class DoctorTabAdapter(
    item: List<String>,brId:Int
) : BaseAdapter<String, InquiryRecyclerItemDoctorTabBinding>(item,brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_doctor_tab
    }

}
