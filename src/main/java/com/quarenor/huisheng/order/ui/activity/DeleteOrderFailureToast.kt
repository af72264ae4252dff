/*
 * Runnable posted by DeleteOrderCallback.onFailure that shows the failure text as a short toast on
 * the callback's activity, on the main thread.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class DeleteOrderFailureToast : Runnable {
    private var e: String
    private var callback :DeleteOrderCallback

    constructor(callback: DeleteOrderCallback, e: String) {
        this.callback=callback
        this.e = e
    }
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()

    }
}
