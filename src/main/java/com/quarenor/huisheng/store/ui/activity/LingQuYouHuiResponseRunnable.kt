/*
 * Runs on the main looper after a claim succeeds. It toasts "领取成功!" and closes the list in
 * dongDialog.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class LingQuYouHuiResponseRunnable(
        private val callback: LingQuYouHuiCallback
) : java.lang.Runnable {

    override fun run() {
        Toast.makeText(callback.activity, "领取成功!", Toast.LENGTH_SHORT).show()
        callback.activity.dongDialog!!.dismissList()
    }
}
