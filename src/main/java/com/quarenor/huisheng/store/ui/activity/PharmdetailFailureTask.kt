/*
 * Runnable that shows its failure message as a short toast in the activity when run.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

class PharmdetailFailureTask(private  val activity: PharmacyDetailsActivity,private val e:String) : Runnable {

    override fun run() {
        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
    }
}
