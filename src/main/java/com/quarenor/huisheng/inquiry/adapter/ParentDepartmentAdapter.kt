/*
 * Lists parent departments with one highlighted row. BaseAdapter handles the item binding; this
 * class adds only the layout id and the selection styling by position.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemParentDepartmentBinding

class ParentDepartmentAdapter(itemList: List<SubjectEntityItem>, brId: Int) :
    BaseAdapter<SubjectEntityItem, InquiryRecyclerItemParentDepartmentBinding>(itemList, brId) {
    /**
     * -1 matches no position, so no row is highlighted until a caller sets one; the change appears
     * only after the rows are rebound.
     */
    var selected: Int = -1
        @JvmName("setSelectedValue") set
    fun setSelected(selected: Int) {
        this.selected = selected
    }
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_parent_department
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The selected row gets the highlight text color and a different background. Both branches
        // reset both properties because holders are recycled.
        if (selected == position) {
            holder.binding.tvDepartmentParent.setTextColor(Color.parseColor("#FF63BD99"))
            holder.binding.llDepartment.background = ColorDrawable(Color.parseColor("#ffffff"))
        } else {
            holder.binding.tvDepartmentParent.setTextColor(Color.parseColor("#FF6E7474"))
            holder.binding.llDepartment.background = ColorDrawable(Color.parseColor("#f9f9f9"))
        }
    }
}
