/*
 * Shows disease tabs with one highlighted: the row at selected gets the selected background and
 * white text, and the rest get the unselected background and dark gray text.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import com.quarenor.huisheng.common.entity.inquiry.Skill
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDiseaseTabBinding

class DiseaseTabAdapter(item: List<Skill>, brId: Int) :
    BaseAdapter<Skill, InquiryRecyclerItemDiseaseTabBinding>(item, brId) {

    /**
     * Starts at 0, so the first tab is highlighted before any choice. Rows only restyle when they
     * are rebound.
     */
    var selected = 0

    override fun getLayoutId(): Int = R.layout.inquiry_recycler_item_disease_tab

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Both branches set the background and the color, so a recycled view never keeps the other
        // style.
        if (selected == position) {
            holder.binding.tvDisease.setBackgroundResource(R.drawable.inquiry_shape_disease_tab_selected)
            holder.binding.tvDisease.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.binding.tvDisease.setBackgroundResource(R.drawable.inquiry_shape_disease_tab_selecte_no)
            holder.binding.tvDisease.setTextColor(Color.parseColor("#333333"))
        }
    }
}
