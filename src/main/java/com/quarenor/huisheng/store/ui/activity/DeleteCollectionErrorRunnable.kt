/*
 * Shows the error text e, unchanged, as a short toast over the callback's activity.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class DeleteCollectionErrorRunnable(
        private val callback: DeleteCollectionCallback,
        private val e: String
) : java.lang.Runnable {

    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()

    }
}
