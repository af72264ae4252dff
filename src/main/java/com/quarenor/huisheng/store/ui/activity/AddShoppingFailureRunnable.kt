package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class AddShoppingFailureRunnable(
        private val callback: AddShoppingCallback,
        private val e: String
) : java.lang.Runnable {

    /**
     * This runs on the main thread and shows failure text e as given.
     */
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()

    }
}
