/*
 * RecyclerView that swaps itself for an empty view. An observer on the current adapter re-runs
 * checkEmpty on change, insert and remove events. When the adapter has no items, checkEmpty hides
 * the list and shows the empty view; otherwise it does the reverse.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 无数据时显示emptyView的列表
 */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    private var emptyView: View? = null

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = checkEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkEmpty()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        checkEmpty()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering from the old adapter first keeps that adapter's later changes from
        // toggling this list.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkEmpty()
    }

    private fun checkEmpty() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        // With no empty view set, the list stays visible even when it is empty.
        visibility = if (empty && emptyView != null) View.GONE else View.VISIBLE
    }
}
