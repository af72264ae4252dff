package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class AddShoppingFailureRunnable(
        private val callback: AddShoppingCallback,
        private val e: String
) : java.lang.Runnable {

    /**
     * This runs on the main thread and shows failure text e as given. On the details screen it
     * also allows adding again.
     */
    override fun run() {
        (callback.activity as? PharmacyDetailsActivity)?.IsAddShop = true
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()

    }
}
