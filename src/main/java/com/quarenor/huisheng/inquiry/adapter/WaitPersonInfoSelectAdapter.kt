/*
 * Binds WaitPersonInfoSelectEntity rows as options, each with a select icon and an input area. In
 * single mode the choice is the index in selected, and in multi mode it is the indexes in
 * selectedList. The adapter only reads these fields while binding, so callers change them and then
 * rebind rows. A chosen row whose item isInput shows its input area filled from item.info and
 * inputName, and every other row hides that area.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.view.View

import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemWaitInfoSelectBinding
import com.quarenor.huisheng.inquiry.entity.WaitPersonInfoSelectEntity

class WaitPersonInfoSelectAdapter(val itemList: List<WaitPersonInfoSelectEntity>, brId: Int) :
    BaseAdapter<WaitPersonInfoSelectEntity, InquiryRecyclerItemWaitInfoSelectBinding>(
        itemList,
        brId
    ) {

    //是否是多选
    var isMore: Boolean = false
        @JvmName("setMoreValue") set
    fun setMore(isMore: Boolean) {
        this.isMore = isMore
    }
    /**
     * Holds row positions, not ids.
     */
    var selectedList: ArrayList<Int> = arrayListOf() //多选
    /**
     * Defaults to 0, so in single mode the first row shows as chosen until this is changed.
     */
    var selected: Int = 0 //单选

    override fun getLayoutId(): Int {

        return R.layout.inquiry_recycler_item_wait_info_select

    }

    override fun onBindViewHolder(
        holder: BaseAdapter<WaitPersonInfoSelectEntity, InquiryRecyclerItemWaitInfoSelectBinding>.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        var item = itemList[position]
        // Set on every row, whether or not its input area is visible.
        holder.binding.etInput.hint = item.hint

        // In multi mode, index 0 in selectedList overrides every other index. For example, [0, 2]
        // marks only row 0, while [1, 3] marks rows 1 and 3.
        if (isMore) {
            //多选
            //选中第一项时，其余项都显示为未选中
            if (selectedList.contains(0)) {
                if (position == 0) {
                    holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_hsjk_wait_selected)
                    if (item.isInput) {
                        holder.binding.llInput.visibility = View.VISIBLE
                        // Refilled from item.info each time this row is bound.
                        holder.binding.etInput.setText(item.info)
                        holder.binding.tvInputName.setText(item.inputName)
                    }else{
                        holder.binding.llInput.visibility = View.GONE
                    }
                } else {
                    holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_hsjk_wait_select_no)
                    holder.binding.llInput.visibility = View.GONE
                }
            } else if (selectedList.contains(position)) {
                holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_hsjk_wait_selected)
                if (item.isInput) {
                    holder.binding.llInput.visibility = View.VISIBLE
                    holder.binding.etInput.setText(item.info)
                    holder.binding.tvInputName.setText(item.inputName)
                }else{
                    holder.binding.llInput.visibility = View.GONE
                }
            } else {
                holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_hsjk_wait_select_no)
                holder.binding.llInput.visibility=View.GONE
            }
        } else {
            //单选
            if (selected == position) {
                // Only the row equal to selected is marked. A value outside the list's positions
                // marks no row.
                holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_hsjk_wait_selected)
                if (item.isInput) {
                    holder.binding.llInput.visibility = View.VISIBLE
                    holder.binding.etInput.setText(item.info)
                    holder.binding.tvInputName.setText(item.inputName)
                }else{
                    holder.binding.llInput.visibility=View.GONE
                }
            } else {
                holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_hsjk_wait_select_no)
                holder.binding.llInput.visibility=View.GONE
            }
        }
    }
}
