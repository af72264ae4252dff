/*
 * Receives the shopping cart, keeps it on the activity, and shows a badge with the total quantity
 * of items that belong to this pharmacy. Failures and errors only dismiss the progress dialog and
 * toast the message. The sum is computed off the main looper, and the badge update is posted to
 * it.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R

class ShoppingListCallback(private val activity: PharmacyPageActivity) : myOkhttpRequest.getResultCallBack {
    /**
     * Shows the failure message as a short toast, the same as onError.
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
        activity.progressDialog?.dismiss()
        val array = obj as ArrayList<*>
        // The untyped list is turned back into JSON and parsed again, so Gson can rebuild it as
        // ShoppingPharmacyBean objects via ShoppingListTypeToken.
        activity.shopList =
            Gson().fromJson(Gson().toJson(array), ShoppingListTypeToken().type)
        // Resetting to zero keeps repeated responses from adding up. Only cart groups whose
        // storeName equals the activity bean's name are counted, so quantities 2 and 3 in a
        // matching group give 5.
        activity.number = 0
        for (bean in activity.shopList!!) {
            if (bean!!.storeName == activity.bean!!.name) {
                for (pharmTypeBean in bean.shoppingCartCommodityVOs) {
                    activity.number = activity.number + pharmTypeBean.number
                }
            }
        }
        // The badge shows the total when it is above zero and is hidden at zero.
        Handler(Looper.getMainLooper()).post {
            if (activity.number > 0) {
                activity.findViewById<TextView>(R.id.numTv).text = "" + activity.number
                activity.findViewById<LinearLayout>(R.id.tigLL).visibility = View.VISIBLE
            } else {
                activity.findViewById<LinearLayout>(R.id.tigLL).visibility = View.GONE
            }
        }
    }
}
