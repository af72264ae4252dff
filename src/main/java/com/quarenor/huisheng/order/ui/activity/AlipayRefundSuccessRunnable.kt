/*
 * Posted by AlipayRefundCallback.onResponse; on the main thread it shows a fixed success toast,
 * then calls getOrderList to reload the activity's orders.
 */
package com.quarenor.huisheng.order.ui.activity

class AlipayRefundSuccessRunnable : Runnable {
    private var callback :AlipayRefundCallback

    constructor(callback: AlipayRefundCallback) {
        this.callback=callback
    }

    override fun run() {
        android.widget.Toast.makeText(callback.activity, "取消订单成功!", android.widget.Toast.LENGTH_SHORT).show()
        callback.activity.getOrderList()
    }
}
