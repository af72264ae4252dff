/*
 * Shows a list of image strings, one per row, each bound into an
 * InquiryRecyclerItemChatImgsBinding together with the context. onCreateViewHolder inflates the
 * binding and records the parent's context in mContext. onBindViewHolder then sets the image and
 * context and flushes the binding.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatImgsBinding

class ChatImageAdapter (val imgs : List<String>) : RecyclerView.Adapter<ChatImageAdapter.ChatImageViewHolder>(){

    /**
     * lateinit, so reading it before the first onCreateViewHolder throws; binding depends on
     * creation having run first.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatImageViewHolder {
        // Inflated against the parent, so the root keeps the XML's match_parent that ViewPager2's
        // pages need.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_imgs, parent, false);
        var viewHolder = ChatImageViewHolder(binding.root)
        viewHolder.binding = binding as InquiryRecyclerItemChatImgsBinding
        mContext = parent.context
        return viewHolder
    }

    override fun getItemCount(): Int {
        return imgs.size
    }

    override fun onBindViewHolder(holder: ChatImageViewHolder, position: Int) {
        holder.binding.image = imgs.get(position) as String
        holder.binding.context = mContext
        // Applies the new image immediately, so a recycled holder does not briefly show the
        // previous one.
        holder.binding.executePendingBindings()
    }

    inner class ChatImageViewHolder(view: View) : RecyclerView.ViewHolder(view){
        lateinit var binding  : InquiryRecyclerItemChatImgsBinding
    }
}
