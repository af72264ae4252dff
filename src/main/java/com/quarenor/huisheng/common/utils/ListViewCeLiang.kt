/*
 * Sets a list's or grid's layout height to the summed height of its rows, measured through the
 * adapter. A view inside a scroll view can then show every row at once. Call these after the
 * adapter is set and whenever its data changes, because they measure only the rows present at the
 * time of the call.
 */
package com.quarenor.huisheng.common.utils

import android.view.View
import android.widget.GridView
import android.widget.ListView

/**
 * Gives a list inside a scroll view the full height of its rows.
 */
object ListViewCeLiang {
    /** Height of the first [count] rows plus dividers. */
    @JvmStatic
    fun SetListHigh(listView: ListView, count: Int) {
        val adapter = listView.adapter ?: return
        var height = 0
        // Loops at most adapter.count times. Each getView with a null convertView builds a fresh
        // row, and measuring it UNSPECIFIED gives its natural height.
        for (i in 0 until minOf(count, adapter.count)) {
            val item = adapter.getView(i, null, listView)
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height += item.measuredHeight
        }
        val params = listView.layoutParams
        // Dividers are counted from count, not from the rows measured. So count 3 over a 2-row
        // adapter still adds two divider heights.
        params.height = height + listView.dividerHeight * maxOf(count - 1, 0)
        listView.layoutParams = params
    }

    /** Every row at the height of the first one. */
    @JvmStatic
    fun SetListHighFixed(listView: ListView, count: Int) {
        val adapter = listView.adapter ?: return
        if (adapter.count == 0) return
        val item = adapter.getView(0, null, listView)
        // Spec 0 is mode UNSPECIFIED with size 0, so the row takes its natural size.
        item.measure(0, 0)
        val params = listView.layoutParams
        // With rows of 50 px, count 4 and dividers of 2 px, the height is 200 + 6 = 206.
        params.height = item.measuredHeight * count + listView.dividerHeight * maxOf(count - 1, 0)
        listView.layoutParams = params
    }

    @JvmStatic @JvmOverloads
    fun setGridViewHigh(gridView: GridView, numColumns: Int = gridView.numColumns) {
        val adapter = gridView.adapter ?: return
        // A numColumns of 0 or below, such as auto-fit, is treated as 1 so the loop still
        // advances.
        val columns = maxOf(numColumns, 1)
        var height = 0
        var i = 0
        // Measures only the first item of each row. With 7 items and 3 columns, i runs 0, 3, 6,
        // giving three rows, and each row adds verticalSpacing after itself.
        while (i < adapter.count) {
            val item = adapter.getView(i, null, gridView)
            item.measure(0, 0)
            height += item.measuredHeight + gridView.verticalSpacing
            i += columns
        }
        val params = gridView.layoutParams
        params.height = height
        gridView.layoutParams = params
    }
}
