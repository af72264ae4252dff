/*
 * Renders consultation-way option rows, with a single highlighted choice. The row whose position
 * equals selected gets white text and the highlighted background, and every other row gets grey or
 * dark text and the default background. The old price is struck through on every bind. setSelected
 * only stores the index, so the caller must trigger a rebind, such as notifyDataSetChanged, before
 * the change shows.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.res.ResourcesCompat

import com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemInquiryStyleBinding

class DoctorStyleAdapter(
    itemList: List<InterrogationWayX>, brId: Int
) : BaseAdapter<InterrogationWayX, InquiryRecyclerItemInquiryStyleBinding>(itemList, brId) {
    /**
     * 选中
     */
    var selected = 0
        /**
         * The renamed JVM setter keeps the property setter from clashing with the explicit
         * setSelected(Int) below, since both would otherwise compile to setSelected(int).
         */
        @JvmName("setSelectedValue") set
    fun setSelected(selected: Int) {
        this.selected = selected
    }

    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_inquiry_style
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val resources = holder.binding.root.context.resources

        holder.binding.tvInquiryOldPrice.paint.isAntiAlias = true //抗锯齿
        holder.binding.tvInquiryOldPrice.paint.flags =
            holder.binding.tvInquiryOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
        // Both branches set the same views because rows are recycled, and a reused row would
        // otherwise keep the previous highlight. The default selected of 0 highlights the first
        // row.
        if (selected == position){
            holder.binding.tvInquiryStyleName.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.tvDoctorTime.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.tvInquiryPrice.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.tvInquiryOldPrice.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.llInquiryStyle.background = ResourcesCompat.getDrawable(resources,R.drawable.inquiry_shape_inquiry_stytle_bg_pro,null)
        }else{
            holder.binding.tvInquiryStyleName.setTextColor(Color.parseColor("#6E7474"))
            holder.binding.tvDoctorTime.setTextColor(Color.parseColor("#BAC0C6"))
            holder.binding.tvInquiryPrice.setTextColor(Color.parseColor("#181F1F"))
            holder.binding.tvInquiryOldPrice.setTextColor(Color.parseColor("#FFBAC0C6"))
            holder.binding.llInquiryStyle.background = ResourcesCompat.getDrawable(resources,R.drawable.inquiry_shape_inquiry_stytle_bg,null)
        }
    }
}
