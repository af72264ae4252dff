/*
 * Gives every item the same fixed offsets on each side, set once at construction.
 */
package com.quarenor.huisheng.inquiry.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：默认底部间距，right_decoration 右侧间距，bottom_decoration 底部间距，或分别给出右、下、左、上
 */
class RecyclerViewSpacesItemDecoration(private val right: Int, private val bottom: Int, private val left: Int, private val top: Int) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(0, space, 0, 0)

    /**
     * Any mode other than right_decoration gives a bottom offset; for example, "bottom_decoration"
     * with 8 gives bottom 8 and right 0.
     */
    constructor(mode: String, space: Int) : this(if (mode == "right_decoration") space else 0, if (mode == "right_decoration") 0 else space, 0, 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom, which differs from the constructor's right,
        // bottom, left, top order.
        outRect.set(left, top, right, bottom)
    }
}
