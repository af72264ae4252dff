/*
 * Runs on the main thread after a successful removal and puts the activity's header back to its
 * uncollected look.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.common.imgutils.EasyGlide.loadImage

class DeleteCollectionResponseRunnable(private val callback: DeleteCollectionCallback) : Runnable {
    override fun run() {
        // Loads the shoucang mipmap through EasyGlide, mirroring AddCollectionResponseRunnable's
        // yishoucang image.
        callback.activity.findViewById<ImageView>(R.id.rightImg).loadImage(
            callback.activity,
            R.mipmap.shoucang
        )
        // This is the same label that IsCollectionResponseRunnable shows for a zero result.
        callback.activity.findViewById<TextView>(R.id.RightTv).text =
            "收藏"
    }
}
