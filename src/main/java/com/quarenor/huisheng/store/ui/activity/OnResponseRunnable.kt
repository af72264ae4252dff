/*
 * Updates the cart indicator: it makes tigLL visible, increments the activity's number and shows
 * it in numTv, then shakes shoppingRL for 700 ms.
 */
package com.quarenor.huisheng.store.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.quarenor.huisheng.store.R

internal class OnResponseRunnable(val owner: AddShoppingCallback) : Runnable
{
  override fun run()
  {
    // This statement only smart-casts owner.activity so number resolves below, and it throws
    // ClassCastException for any other activity type.
    owner.activity as SearchResultActivity
    owner.activity.findViewById<LinearLayout>(R.id.tigLL).visibility = View.VISIBLE
    // For example, a count of 2 becomes 3 and is displayed as "3".
    owner.activity.number = owner.activity.number + 1
    owner.activity.findViewById<TextView>(R.id.numTv).text = "${owner.activity.number}"

    YoYo.with(Techniques.Shake).duration(700).playOn(owner.activity.findViewById<RelativeLayout>(R.id.shoppingRL))
  }

}
