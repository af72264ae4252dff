/*
 * Shows its stored message as a short toast over the activity when run.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.widget.Toast

class ListFailureToast(private val activity: ShoppingDetailsActivity,private val e:String): Runnable{
    override fun run() {
        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
    }
}
