/*
 * Sets the collect icon background and label from the collection-status result that
 * IsCollectionCallback posts to the main thread.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quarenor.huisheng.store.R

internal class IsCollectionResponseRunnable(
    private val callback: IsCollectionCallback,
    private val obj: Any?
) : Runnable {
    override fun run() {

        // The result must be a Double, so a null or any other type throws here. Exactly 0.0 shows
        // the not-collected icon and "收藏". Any other value, such as 1.0, shows the collected icon
        // and "已收藏".
        if ((obj as Double) == 0.0) {
            callback.activity.findViewById<ImageView>(R.id.collectImg)!!.background =
                ContextCompat.getDrawable(
                    callback.activity,
                    R.mipmap.shoucang
                )
            callback.activity.findViewById<TextView>(R.id.collectTv)!!.text = "收藏"
        } else {
            callback.activity.findViewById<ImageView>(R.id.collectImg)!!.background =
                ContextCompat.getDrawable(callback.activity, R.mipmap.yishoucang)
            callback.activity.findViewById<TextView>(R.id.collectTv)!!.text = "已收藏"
        }
    }

}
