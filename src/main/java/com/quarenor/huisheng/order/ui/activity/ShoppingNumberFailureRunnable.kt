/*
 * Rolls back the local item count after a failed quantity request, then refreshes the list and
 * toasts the message. For example, number 3 with type "1" becomes 2; other types leave it
 * unchanged.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

internal class ShoppingNumberFailureRunnable(private val callback: ShoppingNumberCallback, private val e: String) : Runnable {
    override fun run() {
        if (callback.type == "1") {
            callback.bean.number = callback.bean.number - 1
        } else if (callback.type == "2") {
            callback.bean.number = callback.bean.number + 1
        }
        callback.activity.pharmacyAdapter!!.notifyDataSetChanged()
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
