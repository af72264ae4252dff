package com.quarenor.huisheng.inquiry.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线 hideLast 为true时最后一项不画
 */
class DividerListItemDecoration(context: Context, private val orientation: Int, private val divider: Drawable, private val hideLast: Boolean) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = if (hideLast) parent.childCount - 1 else parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
            } else {
                divider.setBounds(child.right, parent.paddingTop, child.right + divider.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hideLast && parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = divider.intrinsicHeight else outRect.right = divider.intrinsicWidth
    }
}
