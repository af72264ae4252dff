/*
 * Sets the header icon and label from the is-collected query result, on the main thread.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quarenor.huisheng.chat.R

class IsCollectionResponseRunnable(private val callback: IsCollectionCallback, private val o: Any?) :
    Runnable {
    override fun run() {
        // The response must be a Double. A value of 0.0 means not collected, and any other value,
        // such as 1.0, means collected. A null or non-Double value makes the cast throw.
        if (o as Double == 0.0) {
            // Sets the background drawable, rather than loading through EasyGlide as the add and
            // delete runnables do.
            callback.activity.findViewById<ImageView>(R.id.rightImg).background =
                ContextCompat.getDrawable(callback.activity, R.mipmap.shoucang)
            callback.activity.findViewById<TextView>( R.id.RightTv).text =
                "收藏"
        } else {
            callback.activity.findViewById<ImageView>(R.id.rightImg).background =
                ContextCompat.getDrawable(callback.activity, R.mipmap.yishoucang)
            callback.activity.findViewById<TextView>(R.id.RightTv).text =
                "已收藏"
        }
    }
}
