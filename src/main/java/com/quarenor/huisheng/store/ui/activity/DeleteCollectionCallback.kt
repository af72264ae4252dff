/*
 * Handles the result of a remove-from-collection request, mirroring the add-collection callback.
 * Each path first dismisses the activity's progressDialog, which must be non-null. UI work is
 * posted to the main looper. Failure and error show the message as a toast, and a success puts the
 * collect button back to its uncollected look.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R

class DeleteCollectionCallback(val activity: ApplyBaseActivity):myOkhttpRequest.getResultCallBack{
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            Toast.makeText(activity,"$e",Toast.LENGTH_SHORT).show()
        }

    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            Toast.makeText(activity,"$e",Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        // A PharmacyPageActivity gets its own update through DeleteCollectionResponseRunnable and
        // returns early, skipping the generic button reset below.
        if (activity is PharmacyPageActivity) {
            Handler(Looper.getMainLooper()).post(DeleteCollectionResponseRunnable(this))
            return
        }
        val handler = Handler(Looper.getMainLooper())
        // This needs collectImg and collectTv in the current layout; it restores the shoucang
        // drawable and the plain collect label.
        handler.post(Runnable {
            var collectImg = activity.findViewById<ImageView>(R.id.collectImg)
            collectImg.background=ContextCompat.getDrawable(activity,R.mipmap.shoucang)
            var collectTv = activity.findViewById<TextView>(R.id.collectTv)
            collectTv.setText("收藏")

        })
    }
}
