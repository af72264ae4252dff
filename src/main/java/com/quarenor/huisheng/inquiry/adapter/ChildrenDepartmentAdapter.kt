/*
 * Lists child departments and highlights one row: the row whose position equals selected gets
 * green text and a visible check icon, and every other row gets gray text and a hidden icon.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import android.view.View
import com.quarenor.huisheng.common.entity.inquiry.ChildrenSubjectEntity
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChildrenDepartmentBinding

class ChildrenDepartmentAdapter(
    itemList: List<ChildrenSubjectEntity>,
    brId: Int
) : BaseAdapter<ChildrenSubjectEntity, InquiryRecyclerItemChildrenDepartmentBinding>(itemList, brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_children_department
    }
    /**
     * -1 matches no position, so no row starts highlighted. Changing it does not redraw rows, so
     * the caller must refresh the adapter afterwards.
     */
    var selected=-1
        /**
         * The setter gets a different JVM name so it does not clash with setSelected below.
         */
        @JvmName("setSelectedValue") set
    fun setSelected(selected: Int) {
        this.selected = selected
    }
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
       super.onBindViewHolder(holder, position)
        if (selected==position){
            holder.binding.tvChildrenDepartment.setTextColor(Color.parseColor("#FF63BD99"))
            holder.binding.ivSelect.visibility= View.VISIBLE
        }else{
            holder.binding.tvChildrenDepartment.setTextColor(Color.parseColor("#FF6E7474"))
            holder.binding.ivSelect.visibility= View.GONE
        }

    }
}
