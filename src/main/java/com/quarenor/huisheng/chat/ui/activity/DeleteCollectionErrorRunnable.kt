package com.quarenor.huisheng.chat.ui.activity

import android.widget.Toast

/**
 * Briefly toasts the onError text from DeleteCollectionCallback, using the callback's activity as
 * its context.
 */
class DeleteCollectionErrorRunnable(private val callback: DeleteCollectionCallback, private val e: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
