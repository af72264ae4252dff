/*
 * Reads a numeric reply that says whether the pharmacy shown by the activity is collected, and
 * restyles the page's collect button to match. Each callback first dismisses the activity's
 * progress dialog. It then posts its view work or a short toast to the main looper, so UI changes
 * run on the main thread whichever thread invokes the callback.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R

class CollectionCallback(private val activity: PharmacyPageActivity) : myOkhttpRequest.getResultCallBack {
    /**
     * Shows the request's message text as a short toast; onError below does exactly the same.
     */
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                activity, e,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                activity, e,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun <T> onResponse(obj: T) {
        // The dialog is dismissed before the post, on whatever thread delivered the reply.
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post {
            // The reply must be a Double or the cast throws inside the posted block. A value of
            // 0.0 only sets the label, while any other value, for example 1.0, also swaps in the
            // collected icon, the filled button background and white text.
            if (obj as Double == 0.0) {
                activity.findViewById<TextView>(R.id.collectTv).text = "收藏"
            } else {
                activity.findViewById<ImageView>(R.id.collectImg).background =
                    ContextCompat.getDrawable(activity, R.mipmap.store_hsjk_collection)
                activity.findViewById<TextView>(R.id.collectTv).text = "已收藏"
                activity.findViewById<LinearLayout>(R.id.collectBt).background =
                    ContextCompat.getDrawable(activity, R.drawable.radius_r26_wubian_fenzi)
                activity.findViewById<TextView>(R.id.collectTv).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }
        }
    }
}
