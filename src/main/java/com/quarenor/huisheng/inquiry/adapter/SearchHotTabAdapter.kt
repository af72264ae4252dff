/*
 * Shows hot-search strings as tabs. After the base class binds each row, it adds a distinct start
 * icon with 5 dp padding to the first three rows.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemHotTabBinding

class SearchHotTabAdapter(item: List<String>, brId: Int) : BaseAdapter<String, InquiryRecyclerItemHotTabBinding>(item, brId) {

    override fun getLayoutId(): Int =
        R.layout.inquiry_recycler_item_hot_tab

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Clears any start icon first, since a recycled holder from rows 0 to 2 would otherwise
        // carry its icon onto a later row.
        holder.binding.tvHotTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // Positions 0, 1 and 2 each get their own ranking icon; rows from 3 on stay without one.
        if (position == 0) {
            holder.binding.tvHotTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.inquiry_hsjk_hot_search_one, 0, 0, 0)
            holder.binding.tvHotTab.compoundDrawablePadding = DensityUtils.dip2px(holder.binding.root.context,5f).toInt()
        }
        if (position == 1) {
            holder.binding.tvHotTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.inquiry_hsjk_hot_search_two, 0, 0, 0)
            holder.binding.tvHotTab.compoundDrawablePadding = DensityUtils.dip2px(holder.binding.root.context,5f).toInt()
        }
        if (position == 2) {
            holder.binding.tvHotTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.inquiry_hsjk_hot_search_third, 0, 0, 0)
            holder.binding.tvHotTab.compoundDrawablePadding = DensityUtils.dip2px(holder.binding.root.context,5f).toInt()
        }
    }
}
