/*
 * After a successful add to the cart, raises the activity's item number and writes it into numTv.
 * It also shows tigLL and shakes the cart icon.
 */
package com.quarenor.huisheng.store.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.quarenor.huisheng.store.R

class AddShoppingResponseRunnable(
        private val callback: AddShoppingCallback
) : java.lang.Runnable {

    override fun run() {
        // This cast throws if the activity is not a PharmacyPageActivity. When it succeeds, it
        // smart-casts callback.activity for the lines below.
        callback.activity as PharmacyPageActivity
        callback.activity.number++
        callback.activity.findViewById<TextView>(R.id.numTv).text = "" + callback.activity.number
        callback.activity.findViewById<LinearLayout>(R.id.tigLL).visibility = View.VISIBLE
        // Shakes shoppingRL for 700 ms.
        YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(callback.activity.findViewById<RelativeLayout>(R.id.shoppingRL))
    }
}
