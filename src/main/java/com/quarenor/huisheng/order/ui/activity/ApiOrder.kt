/*
 * Shows the activity's progress dialog, then posts the order id to the cancel endpoint;
 * RequestCancelAnOrderCallback handles the reply.
 */
package com.quarenor.huisheng.order.ui.activity

import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest

object ApiOrder {
    fun cancellation(activity: OrderStatusPositionActivity, userId: String, orderId: String) {
        // progressDialog must already be set, or the !! throws before any request is sent.
        activity.progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = orderId
        myOkhttpRequest.postRequest(activity, control.cancelAnOrder, map, RequestCancelAnOrderCallback(activity))
    }
}
