/*
 * Generic RecyclerView adapter for data-binding layouts: a subclass supplies only the layout id,
 * and each item of the fixed list is pushed into the binding variable whose id is brId.
 * onCreateViewHolder inflates the layout and stores the binding in the holder. onBindViewHolder
 * sets the variable, flushes the bindings at once and attaches a click handler that forwards to
 * onItemClickListener.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer

abstract class BaseAdapter<T,TBinding: ViewDataBinding>(
        private val itemList: List<T>,
        private val brId: Int
) : RecyclerView.Adapter<BaseAdapter<T, TBinding>.ViewHolder>() {
    /**
     * Taken from the first parent seen and reused for all later inflations.
     */
    private var mContext : Context? = null
    abstract fun getLayoutId() : Int

    var onItemClickListener : OnItemClickListener? = null
        /**
         * Gives the property setter a different JVM name so it does not clash with the explicit
         * setOnItemClickListener method below.
         */
        @JvmName("setOnItemClickListenerValue") set
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener{
        fun onItemClick(view: View,position:Int)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        lateinit var binding : TBinding
        var countDownTimer: CountDownTimer? = null
        var time: Timer? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<T, TBinding>.ViewHolder {
        if (mContext == null){
            mContext = parent.context
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false)
        val viewHolder = ViewHolder(binding.root)
        viewHolder.binding = binding as TBinding
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseAdapter<T, TBinding>.ViewHolder, position: Int) {
        holder.binding.setVariable(brId, itemList[position])
        // Flushes the binding now so the row has its data before it is measured, instead of on the
        // next frame.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                onItemClickListener?.let {
                    it.onItemClick(view,position)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
