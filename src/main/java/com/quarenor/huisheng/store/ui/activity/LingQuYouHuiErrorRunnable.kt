/*
 * Shows the claim error text e as a short toast. It runs on the main looper.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class LingQuYouHuiErrorRunnable(
        private val callback: LingQuYouHuiCallback,
        private val e: String
) : java.lang.Runnable {

    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
