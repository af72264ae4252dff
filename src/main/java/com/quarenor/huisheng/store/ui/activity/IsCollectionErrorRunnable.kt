/*
 * Shows a collection-status error text as a short toast on the callback's activity.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

internal class IsCollectionErrorRunnable(
    private val callback: IsCollectionCallback,
    private val e: String
) :
    Runnable {
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
