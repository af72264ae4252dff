/*
 * Restores the uncollected look once removing a collection succeeds. It sets the outline icon, the
 * text "收藏", the white background and shenzi text colour, and lowers the shown count by one.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quarenor.huisheng.store.R

class DeleteCollectionResponseRunnable(
        private val callback: DeleteCollectionCallback
) : java.lang.Runnable {

    override fun run() {
        callback.activity.findViewById<ImageView>(R.id.collectImg).background = ContextCompat.getDrawable(callback.activity, R.mipmap.store_hsjk_collection)
        // The count is parsed from the trimmed TextView text, and one is taken off with no lower
        // bound. For example, "3" becomes 2 and "0" becomes -1.
        callback.activity.findViewById<TextView>(R.id.collectCount).text = (callback.activity.findViewById<TextView>(R.id.collectCount).text.toString().trim { it <= ' ' }.toInt() - 1).toString() + ""
        callback.activity.findViewById<TextView>(R.id.collectTv).text = "收藏"
        callback.activity.findViewById<LinearLayout>(R.id.collectBt).background = ContextCompat.getDrawable(callback.activity, R.drawable.radius_r26_baibian_baidi)
        callback.activity.findViewById<TextView>(R.id.collectTv).setTextColor(ContextCompat.getColor(callback.activity, R.color.shenzi))
    }
}
