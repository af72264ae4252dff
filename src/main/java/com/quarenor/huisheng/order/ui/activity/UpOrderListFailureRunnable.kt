package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class UpOrderListFailureRunnable(private val callback: UpOrderListCallback, private val e: String) : Runnable {
    override fun run() {
        // Only messages containing "登陆过期" are shown; other failures stay silent.
        if (e.contains("登陆过期")) {
            Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
        }
    }
}
