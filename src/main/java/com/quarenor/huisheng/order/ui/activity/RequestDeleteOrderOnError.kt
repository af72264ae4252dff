/*
 * Runnable that shows the given error text as a short toast over the delete callback's activity.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class RequestDeleteOrderOnError(private val callback: RequestDeleteOrderCallback, private val e: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
