package com.quarenor.huisheng.chat.ui.activity

import android.widget.Toast

/**
 * Briefly toasts the onFailure text from AddNumberCallback, using the callback's activity as
 * context.
 */
class AddNumberFailureRunnable(private val callback: AddNumberCallback, private val e: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
