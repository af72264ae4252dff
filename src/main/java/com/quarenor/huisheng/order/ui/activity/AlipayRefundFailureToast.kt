/*
 * Runnable posted to the main looper by AlipayRefundCallback.onFailure, which shows the failure
 * text as a short toast on the callback's activity.
 */
package com.quarenor.huisheng.order.ui.activity

class AlipayRefundFailureToast : Runnable {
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
