/*
 * Receives the pharmacy's discount list, keeps it on the activity as DiscountBean objects, and
 * sets which discount sections of the page are visible. The view work is posted to the main
 * looper. An empty or null list hides every section. Otherwise the claim row is shown, matching
 * entries go to the activity's setLayout, and the outer container gets a rounded top background.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R

class YouhuiListCallback(private val activity: PharmacyPageActivity) : myOkhttpRequest.getResultCallBack {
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
        // The list is turned back into JSON through Gson and parsed again, so YouhuiTypeToken can
        // rebuild it as typed DiscountBean objects.
        activity.discountList = Gson().fromJson(Gson().toJson(array), YouhuiTypeToken().type)
        Handler(Looper.getMainLooper()).post(Runnable {
            // YouHuiLL is hidden at the start of each response and comes back only if the loop
            // finds an entry with types 1.
            activity.findViewById<LinearLayout>(R.id.YouHuiLL).visibility = View.GONE
            if (activity.discountList == null || activity.discountList!!.size == 0) {
                activity.findViewById<LinearLayout>(R.id.ZheKouLL).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.manJianLL).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.lingQqLL).visibility = View.GONE
                // Leaving early skips the loop and leaves the container background as it was.
                return@Runnable
            }
            activity.findViewById<LinearLayout>(R.id.lingQqLL).visibility = View.VISIBLE
            // Entries with types 1 also reveal YouHuiLL and manJianLL. Entries with types 2 are
            // laid out without changing visibility. Any other types value is skipped.
            for (bean in activity.discountList!!) {
                if (bean.types == 1) {
                    activity.findViewById<LinearLayout>(R.id.YouHuiLL).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.manJianLL).visibility = View.VISIBLE
                    activity.setLayout(bean)
                } else if (bean.types == 2) {
                    activity.setLayout(bean)
                }
            }
            activity.findViewById<LinearLayout>(R.id.zongLayoutLL).background =
                ContextCompat.getDrawable(activity, R.drawable.top_yuan_r15)
        })
    }
}
