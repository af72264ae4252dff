/*
 * Shows the caller's list of image URLs in a RecyclerView, with an optional trailing tile for
 * adding an image. In edit mode (isShow false) each image shows a cancel button, and an add tile
 * follows the images while there are fewer than nine of them. In display mode only the images
 * appear. getItemCount and getItemViewType both use isShow and the list size to decide whether
 * that trailing slot exists. onCreateViewHolder then inflates one of two data-binding layouts by
 * view type, and onBindViewHolder passes taps to the two listeners along with the bound position.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemUpimgBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemUpimgDefaultBinding

class ImageAdapter(private val item: MutableList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Set from the parent on each onCreateViewHolder call; as a lateinit it throws if read before
     * the first holder is created.
     */
    lateinit var mContext: Context


    /**
     * false 显示删除按钮和添加图片项
     * true 仅展示图片，不显示删除按钮
     */
    var isShow = false
        /**
         * Renaming the generated setter stops it clashing on the JVM with the explicit
         * setShow(Boolean) below. Neither setter notifies the adapter, so a change shows only
         * after the rows are rebound.
         */
        @JvmName("setShowValue") set
    fun setShow(isShow: Boolean) {
        this.isShow = isShow
    }

    /**
     * Edit mode adds one slot after the images for the add tile while the count stays under 10.
     */
    override fun getItemCount(): Int {
        // Example: 8 images give 8 + 1 = 9 slots, with the add tile last; 9 images give 9 + 1 =
        // 10, so only the 9 images are counted.
        return if (isShow || item.size + 1 >= 10) {
            item.size
        } else {
            item.size + 1
        }
    }


    // 1: 添加图片项, 2: 已选图片
    override fun getItemViewType(position: Int): Int {
        // The add tile can only be the slot just past the last image, and that slot exists only
        // when getItemCount added it.
        return if (itemCount < 10 && position == item.size && !isShow) {
            1
        } else {
            2
        }
    }

    var onItemClickListener: OnItemClickListener? = null
        @JvmName("setOnItemClickListenerValue") set
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<InquiryRecyclerItemUpimgDefaultBinding>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.inquiry_recycler_item_upimg_default,
                parent, false
            )
            // The binding is attached after construction, so a holder is usable only once this
            // also block has run.
            DefaultViewHolder(binding.root).also {
                it.binding = binding
            }

        } else {
            val binding = DataBindingUtil.inflate<InquiryRecyclerItemUpimgBinding>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.inquiry_recycler_item_upimg,
                parent, false
            )
            ViewHolder(binding.root).also {
                it.binding = binding
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DefaultViewHolder) {
            holder.binding.executePendingBindings()
            // The click reports the position captured at bind time, not the adapter position at
            // the moment of the tap.
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(it, position)
            }
        } else {
            val binding = (holder as ViewHolder).binding
            // imgUrl is the layout variable that receives the URL string; executePendingBindings
            // applies it now rather than on the next frame.
            binding.setVariable(BR.imgUrl, item[position])
            binding.executePendingBindings()
            binding.ivCancel.setOnClickListener {
                mCancelImgListener?.OnCancelClick(position)
            }
            // Both branches set visibility because a recycled holder keeps whatever its previous
            // bind left.
            if (isShow) {
                binding.ivCancel.visibility = View.GONE
            } else {
                binding.ivCancel.visibility = View.VISIBLE
            }
        }
    }

    inner class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemUpimgDefaultBinding
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemUpimgBinding
    }


    /**
     * 取消列表中图片的回调函数
     */
    var mCancelImgListener: OnCancelImgListener? = null
        @JvmName("setMCancelImgListenerValue") set
    fun setMCancelImgListener(mCancelImgListener: OnCancelImgListener?) {
        this.mCancelImgListener = mCancelImgListener
    }

    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnCancelImgListener {
        fun OnCancelClick(position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
