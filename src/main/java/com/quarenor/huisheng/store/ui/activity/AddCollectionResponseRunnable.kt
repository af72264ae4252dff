/*
 * Switches the collect button to its collected look once adding a collection succeeds. It sets the
 * filled icon, the text "已收藏", the filled background and white text, then raises the shown count
 * by one.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quarenor.huisheng.store.R

class AddCollectionResponseRunnable(
        private val callback: AddCollectionCallback
) : java.lang.Runnable {

    override fun run() {

        callback.activity.findViewById<ImageView>(R.id.collectImg).background =
                ContextCompat.getDrawable(callback.activity, R.mipmap.store_hsjk_collection_pro)
        callback.activity.findViewById<TextView>(R.id.collectTv).text = "已收藏"
        callback.activity.findViewById<LinearLayout>(R.id.collectBt).background =
                ContextCompat.getDrawable(callback.activity, R.drawable.radius_r26_wubian_fenzi)
        callback.activity.findViewById<TextView>(R.id.collectTv).setTextColor(ContextCompat.getColor(callback.activity, R.color.white))

        // The count is read back from its own TextView, trimmed of spaces and control characters,
        // and parsed. For example, " 12" becomes 13. Text that is not an integer makes toInt
        // throw.
        callback.activity.findViewById<TextView>(R.id.collectCount).text =
                (callback.activity.findViewById<TextView>(R.id.collectCount).text.toString().trim { it <= ' ' }.toInt() + 1).toString() + ""
    }
}
