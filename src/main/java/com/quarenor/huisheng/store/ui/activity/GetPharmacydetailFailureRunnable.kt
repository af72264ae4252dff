/*
 * Runnable that shows a GetPharmacydetailCallback failure message as a short toast on that
 * callback's activity.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class GetPharmacydetailFailureRunnable(
    private val callback: GetPharmacydetailCallback,
    private val e: String
) : Runnable {
    override fun run() {
        Toast.makeText(callback.activity, "$e", Toast.LENGTH_SHORT).show()
    }
}
