/*
 * Main-thread runnable posted by AlipayRefundCallback.onError, which shows the given error text as
 * a short toast over the callback's activity.
 */
package com.quarenor.huisheng.order.ui.activity

class AlipayRefundErrorToast : Runnable {
    private var e: String
    private var callback :AlipayRefundCallback

    constructor(callback: AlipayRefundCallback, e: String) {
        this.callback=callback
        this.e = e
    }

    override fun run() {
        android.widget.Toast.makeText(callback.activity, e, android.widget.Toast.LENGTH_SHORT).show()

    }
}
