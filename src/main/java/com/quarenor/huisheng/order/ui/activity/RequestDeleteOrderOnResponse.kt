/*
 * Runnable that toasts success over the delete callback's activity, then finishes that activity,
 * closing the screen.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

/**
 * 删除订单
 */
class RequestDeleteOrderOnResponse(private val callback: RequestDeleteOrderCallback) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, "删除订单成功!", Toast.LENGTH_SHORT).show()
        callback.activity.finish()
    }
}
