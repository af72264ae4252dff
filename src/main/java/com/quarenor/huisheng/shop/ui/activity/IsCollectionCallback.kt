/*
 * Handles the reply to a collection-status request for ShoppingDetailsActivity. Each outcome first
 * dismisses the activity's progress dialog, then posts work to the main looper. Failures and
 * errors show the message as a short toast. A response switches the collect icon and label between
 * the not-collected and collected looks.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R

class  IsCollectionCallback(private val activity: ShoppingDetailsActivity): myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        // Posting to the main looper keeps the toast on the UI thread, whatever thread calls this
        // method.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun  <T> onResponse(obj: T?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // The response is cast to Double, so a numeric value is expected. Exactly 0.0
                // means not collected; any other number, such as 1.0, shows the collected state.
                if ((obj as Double) == 0.0) {
                    activity.findViewById<ImageView>(R.id.collectImg).background = ContextCompat.getDrawable(activity, R.mipmap.shop_hsjk_collection)
                    activity.findViewById<TextView>(R.id.collectTv).text = "收藏"
                } else {
                    activity
                    .findViewById<ImageView>(R.id.collectImg).background = ContextCompat.getDrawable(activity, R.mipmap.yishoucang)
                    activity.findViewById<TextView>(R.id.collectTv).text = "已收藏"
                }
            }
        })
    }
}
