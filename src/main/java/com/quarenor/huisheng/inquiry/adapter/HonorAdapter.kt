/*
 * Shows honor strings as rows; only the honor item layout is supplied here, alongside the given
 * binding variable id.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemHonorBinding

class HonorAdapter(
    itemList: List<String>, brId: Int
) : BaseAdapter<String, InquiryRecyclerItemHonorBinding>(itemList, brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_honor
    }
}
