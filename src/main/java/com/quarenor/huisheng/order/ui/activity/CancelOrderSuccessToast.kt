/*
 * Posted after a successful cancel; it shows a fixed toast and calls notifyDataSetChanged so the
 * list redraws the row whose status the callback already changed.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class CancelOrderSuccessToast : Runnable {
    private var callback :CancelOrderCallback

    constructor(callback: CancelOrderCallback) {
        this.callback=callback
    }

    override fun run() {
        Toast.makeText(callback.activity, "取消订单成功!", Toast.LENGTH_SHORT).show()
        callback.activity.orderListPharmacyAdapter!!.notifyDataSetChanged()
    }
}
