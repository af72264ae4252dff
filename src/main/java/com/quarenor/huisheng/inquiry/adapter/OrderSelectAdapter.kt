/*
 * Lists order choices with one highlighted row. BaseAdapter handles the item binding; this class
 * supplies only the layout and the selection styling.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import android.view.View

import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemOrderSelectBinding
import com.quarenor.huisheng.inquiry.entity.OrderSelectEntity

class OrderSelectAdapter(itemList: List<OrderSelectEntity>, brId: Int) :
    BaseAdapter<OrderSelectEntity, InquiryRecyclerItemOrderSelectBinding>(itemList, brId) {
    /**
     * Starts at 0, so the first row is highlighted until a caller changes it; setting it doesn't
     * notify the adapter, so the change shows only after a rebind.
     */
    var selected: Int = 0
        @JvmName("setSelectedValue") set
    fun setSelected(selected: Int) {
        this.selected = selected
    }
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_order_select
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Both branches set the icon and the text color, so a recycled holder never keeps another
        // row's highlight.
        if (selected == position) {
            holder.binding.ivSelected.visibility = View.VISIBLE
            holder.binding.tvName.setTextColor(Color.parseColor("#63BD99"))
        } else {
            holder.binding.ivSelected.visibility = View.GONE
            holder.binding.tvName.setTextColor(Color.parseColor("#6E7474"))
        }
    }
}
