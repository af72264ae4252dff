/*
 * Shows a fixed two-entry menu, with the camera at position 0 and the photo album at position 1,
 * each with an icon loaded through EasyGlide and a label. A click on either row passes its
 * position to mOnItemClickListener, if one is set, so the caller maps 0 and 1 to its own actions.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatFunctionBinding

class ChatMoreFunctionAdapter : RecyclerView.Adapter<ChatMoreFunctionAdapter.ChatMoreFunctionViewHolder>(){
    interface OnItemClickListener{
        fun OnItemClick(position: Int)
    }
    var mOnItemClickListener: OnItemClickListener? = null
        /**
         * Gives the property setter a different JVM name so it does not clash with the explicit
         * setMOnItemClickListener below.
         */
        @JvmName("setMOnItemClickListenerValue") set
    fun setMOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMoreFunctionViewHolder {
        mContext = parent.context
        // Inflated without a parent, so the root's layout params come from the RecyclerView's
        // layout manager rather than from the XML.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_function, null, false)
        val viewHolder = ChatMoreFunctionViewHolder(binding.root)
        viewHolder.mbinding = binding as InquiryRecyclerItemChatFunctionBinding
        return viewHolder
    }

    override fun getItemCount(): Int {
        // Fixed at 2 to match the two cases handled in onBindViewHolder; adding a third entry
        // means changing both.
        return 2
    }

    override fun onBindViewHolder(holder: ChatMoreFunctionViewHolder, position: Int) {
        when(position){
            0->{
                EasyGlide.loadImage(holder.mbinding.img, mContext, R.mipmap.chatbar_camera)
                holder.mbinding.itemName.text = "拍照"
            }
            1->{
                EasyGlide.loadImage(holder.mbinding.img, mContext, R.mipmap.chatbar_photo)
                holder.mbinding.itemName.text = "相册"
            }
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                mOnItemClickListener?.OnItemClick(position)
            }
        })
    }

    inner class ChatMoreFunctionViewHolder(view: View) : RecyclerView.ViewHolder(view){
        lateinit var mbinding : InquiryRecyclerItemChatFunctionBinding
    }
}
