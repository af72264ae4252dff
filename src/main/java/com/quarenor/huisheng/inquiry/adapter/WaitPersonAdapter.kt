/*
 * Binds each WaitPersonEntityItem into a row with edit, delete and history controls, and can
 * switch rows into a picking mode that marks one row as chosen. The mode and the chosen id are
 * plain fields that are read only during binding. A caller sets isSelect, waitId and
 * mClickListener, then has the rows rebound so the changes show.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.view.View

import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquirySrvItemWaitPersonBinding

class WaitPersonAdapter(
    val itemList: List<WaitPersonEntityItem>,
    brId: Int
) :
    BaseAdapter<WaitPersonEntityItem, InquirySrvItemWaitPersonBinding>(itemList, brId) {

    /**
     * When true, binding hides the history link and shows the select icon. Rows already on screen
     * keep their old look until they are bound again.
     */
    var isSelect: Boolean = false
        /**
         * JvmName renames the generated setter so it does not clash with the explicit setSelect
         * function, which has the same JVM signature.
         */
        @JvmName("setSelectValue") set
    fun setSelect(isSelect: Boolean) {
        this.isSelect = isSelect
    }

    /**
     * Compared with each item's id during binding, and only a row whose id equals it gets the
     * selected icon.
     */
    var waitId:String=""
        @JvmName("setWaitIdValue") set
    fun setWaitId(waitId: String) {
        this.waitId = waitId
    }

    interface OnClickListener {
        fun edit(position: Int)
        fun delete(position: Int)
        fun toInquiryHistory(position: Int)
    }

    var mClickListener: OnClickListener? = null
        @JvmName("setMClickListenerValue") set
    fun setMClickListener(mClickListener: OnClickListener?) {
        this.mClickListener = mClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.inquiry_srv_item_wait_person
    }

    override fun onBindViewHolder(holder: BaseAdapter<WaitPersonEntityItem, InquirySrvItemWaitPersonBinding>.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (isSelect){
            holder.binding.tvInquiryHistory.visibility = View.GONE
            holder.binding.ivSelect.visibility = View.VISIBLE
            if (itemList[position].id == waitId){
                holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_wait_person_selected)
            }else{
                holder.binding.ivSelect.setImageResource(R.mipmap.inquiry_wait_person_select)
            }
        }else{
            holder.binding.tvInquiryHistory.visibility = View.VISIBLE
            holder.binding.ivSelect.visibility = View.GONE
        }
        // Each listener captures the position passed at bind time. While mClickListener is null,
        // clicks do nothing.
        holder.binding.ivEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mClickListener?.edit(position)
            }
        })

        holder.binding.ivDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mClickListener?.delete(position)
            }
        })
        // In picking mode this view is GONE, so the history callback can fire only outside that
        // mode.
        holder.binding.tvInquiryHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mClickListener?.toInquiryHistory(position)
            }
        })
    }

}
