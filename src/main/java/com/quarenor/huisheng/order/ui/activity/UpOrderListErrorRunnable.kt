package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class UpOrderListErrorRunnable(private val callback: UpOrderListCallback, private val e: String) : Runnable {
    override fun run() {
        // Shows the error text unchanged as a short toast.
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
