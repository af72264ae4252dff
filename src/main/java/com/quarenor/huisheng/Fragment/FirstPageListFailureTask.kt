/*
 * Runnable that shows the given failure text as a short toast over the callback fragment's
 * activity.
 */
package com.quarenor.huisheng.Fragment

import android.widget.Toast

class FirstPageListFailureTask(private val callback: FirstPageListCallback, private val e: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.fragment.activity, e, Toast.LENGTH_SHORT).show()
    }
}
