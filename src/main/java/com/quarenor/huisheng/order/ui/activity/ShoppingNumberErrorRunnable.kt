/*
 * Main-thread step that shows an error message from a quantity request as a short toast.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

internal class ShoppingNumberErrorRunnable(private val callback: ShoppingNumberCallback, private val e: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
