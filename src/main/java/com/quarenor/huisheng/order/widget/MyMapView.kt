/*
 * A map view for use inside scrolling parents: whenever it is asked to intercept a touch, it first
 * tells its parent chain not to intercept.
 */
package com.quarenor.huisheng.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.amap.api.maps.AMapOptions
import com.amap.api.maps.MapView

class MyMapView : MapView {

    /**
     * Each constructor only forwards to the matching MapView constructor.
     */
    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    constructor(context: Context?, options: AMapOptions?) : super(context, options) {}

    /**
     * The framework passes the disallow request up through every ancestor, so none of them steals
     * the drag. Super still decides whether this view intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Keep the parent from taking over the gesture so the map can be dragged
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

}
