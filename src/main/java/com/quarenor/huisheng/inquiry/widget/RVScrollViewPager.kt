/*
 * Makes a ViewPager that decides interception only from the direction of each move, so vertical
 * moves pass through to its children.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class RVScrollViewPager : ViewPager {

    var isNeedScroll = false
    private var lastInterceptX = 0f
    private var lastInterceptY = 0f

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        var result = false
        val x = ev.x
        val y = ev.y

        // Only a mostly horizontal move is intercepted
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - lastInterceptX
                val deltaY = y - lastInterceptY
                // Deltas are measured from the previous event seen here, not from the touch-down,
                // so a step of (5, 3) intercepts while (3, 5) or an exact diagonal does not.
                result = Math.abs(deltaX) - Math.abs(deltaY) > 0
            }
            else -> {
            }
        }

        lastInterceptX = x
        lastInterceptY = y
        // Super still sees every event to keep its own drag tracking, but its answer is ignored.
        super.onInterceptTouchEvent(ev)
        return result
    }
}
