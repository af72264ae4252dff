/*
 * Posted after ConfirmReceiptCallback's removal runnable; it shows a fixed toast, then calls
 * notifyDataSetChanged so the list stops showing the removed row.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class ConfirmReceiptSuccessToast : Runnable {
    private var callback :ConfirmReceiptCallback

    constructor(callback: ConfirmReceiptCallback) {
        this.callback=callback
    }

    override fun run() {
        Toast.makeText(callback.activity, "确认收货成功!", Toast.LENGTH_SHORT).show()
        callback.activity.orderListPharmacyAdapter!!.notifyDataSetChanged()
    }
}
