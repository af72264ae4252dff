/*
 * Shop rows with a single selection: select holds the chosen position. The starting value of -1
 * matches no index, so every row begins with the default background. After changing select, the
 * caller must refresh the rows to update them.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDrugsShopBinding

class DrugsShopAdapter(itemList: List<SubjectEntityItem>, brId: Int) :
    BaseAdapter<SubjectEntityItem, InquiryRecyclerItemDrugsShopBinding>(itemList, brId) {
    var select: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_drugs_shop
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Both branches set the background because recycled rows would otherwise keep a stale
        // selected look.
        if (select == position) {
            holder.binding.tvShopName.setBackgroundResource(R.drawable.inquiry_shape_drug_rang_selected_bg)
        } else {
            holder.binding.tvShopName.setBackgroundResource(R.drawable.inquiry_shape_drug_rang_default_bg)
        }

    }
}
