/*
 * For each outer row, sets up a nested vertical list rvDrugInfo with a 15dp spacing decoration and
 * a fresh DrugsAdapter. When isShow is true, it also sets up a horizontal rvDrugShop with 10dp
 * spacing and a DrugsShopAdapter whose clicks move the single selection, then shows llShop;
 * otherwise llShop is hidden. isShow is read on every bind, so changing it takes effect only after
 * the rows rebind.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDrugsListBinding
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class DrugsListAdapter(itemList: List<SubjectEntityItem>, brId: Int) :
    BaseAdapter<SubjectEntityItem, InquiryRecyclerItemDrugsListBinding>(itemList, brId) {
    /**
     * This is assigned from the row view's context on each bind, so reading it before the first
     * bind throws.
     */
    lateinit var mContext: Context
    var isShow = false

    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_drugs_list
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        mContext = holder.binding.root.context
        // 子科室
        holder.binding.rvDrugInfo.layoutManager = LinearLayoutManager(mContext)
        // The count check stops recycled rows from adding another decoration on every rebind,
        // which would stack extra 15dp gaps.
        if (holder.binding.rvDrugInfo.itemDecorationCount == 0) holder.binding.rvDrugInfo.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(
                    mContext,
                    15F
                ).toInt()
            )
        )
        // A new adapter replaces the one on the recycled row, so no inner state carries over from
        // the row's previous position.
        val adapterDrugs = DrugsAdapter(
            arrayListOf(), BR.subject
        )
        holder.binding.rvDrugInfo.adapter = adapterDrugs

        // 显示药店
        if (isShow) {
            // 药店信息
            holder.binding.rvDrugShop.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The same guard keeps the 10dp shop spacing from stacking on recycled rows.
            if (holder.binding.rvDrugShop.itemDecorationCount == 0) holder.binding.rvDrugShop.addItemDecoration(
                RecyclerViewSpacesItemDecoration(
                    DensityUtils.dip2px(
                        mContext, 10F
                    ).toInt()
                )
            )
            val adapterDrug = DrugsShopAdapter(
                arrayListOf(), BR.doctorStytle
            )
            holder.binding.rvDrugShop.adapter = adapterDrug
            // A click stores the clicked position and refreshes every shop row, so the clicked row
            // gets the selected background and the previous one reverts.
            adapterDrug.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    adapterDrug.select = position
                    adapterDrug.notifyDataSetChanged()
                }
            })
            holder.binding.llShop.visibility = View.VISIBLE
        } else {
            // Visibility is set in both branches because a recycled row may have been shown
            // before.
            holder.binding.llShop.visibility = View.GONE
        }
    }
}
