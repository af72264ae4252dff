package com.quarenor.huisheng.order.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Order detail scroller; with nestedEnable false it stops moving the app bar above it.
 */
class OrderDetailScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    NestedScrollView(context, attrs, defStyle) {
    var nestedEnable: Boolean = true
        set(value) {
            field = value
            isNestedScrollingEnabled = value
        }
}
