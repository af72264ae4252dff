/*
 * Exposes the activity's mapView as a property; assigning null throws because of the non-null
 * assertion.
 */
package com.quarenor.huisheng.order.ui.activity

import com.quarenor.huisheng.order.widget.MyMapView

class MapViewProperty(private val activity: OrderStatusPositionActivity) {

    var mapView: MyMapView?
        get() = activity.mapView
        set(value) {
            activity.mapView = value!!
        }
}
