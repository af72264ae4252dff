/*
 * Binds one evaluation entry per row: after the base bind, it writes the user name, description,
 * score and creation time from itemList into the row's views.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorChatsBinding

/**
 * @Description 医生评价
 */
class DoctorChatsAdapter(
    val itemList: List<DoctorChatsEntityItem>,
    brId: Int
) : BaseAdapter<DoctorChatsEntityItem, InquiryRecyclerItemDoctorChatsBinding>(itemList, brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_doctor_chats
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The explicit assignments come after the base bind, so these are the final values for
        // these views in each pass.
        super.onBindViewHolder(holder, position)

        holder.binding.tvUserName.text = itemList[position].userName
        holder.binding.descriptionTv.text = itemList[position].description
        // The score is converted because RatingBar takes a Float; for example, 4 becomes 4.0.
        holder.binding.rbScore.rating = itemList[position].score.toFloat()
        // createTime is converted to Long before DateUtils.timeStamp2Date formats it for display.
        holder.binding.createTimeTv.text = DateUtils.timeStamp2Date(itemList[position].createTime.toLong(),"")
    }
}
