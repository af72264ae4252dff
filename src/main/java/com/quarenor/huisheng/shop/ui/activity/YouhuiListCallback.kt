/*
 * Handles the reply to a discount-list request for ShoppingDetailsActivity. Each outcome first
 * dismisses the progress dialog, and failures and errors post a short toast. A response is
 * converted by Gson into a typed list and stored in activity.discountList. Then, on the main
 * thread, the coupon views are revealed and the first discount is written out as a summary.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R

class YouhuiListCallback(private val activity:ShoppingDetailsActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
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
        // The cast is unchecked under erasure, so re-reading the JSON with a TypeToken is what
        // makes each element a real DiscountBean before its fields are read.
        val json = Gson().toJson(obj as ArrayList<DiscountBean>)
        activity.discountList = Gson().fromJson(json, object : TypeToken<ArrayList<DiscountBean>>() {}.type)
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // A null or empty list leaves the coupon views untouched. Only element 0 is ever
                // shown, however long the list is.
                if (activity.discountList != null && activity.discountList!!.size != 0) {
                    activity.findViewById<LinearLayout>(R.id.noDiscountTv).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.lingQuanTv).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.lingquTv).visibility = View.VISIBLE
                    // units picks the threshold unit (1 yuan, 2 items) and types picks the benefit
                    // (1 money off, 2 rate). Any other combination falls through to the final
                    // branch.
                    if (activity.discountList!!.get(0).units == 1 && activity.discountList!!.get(0).types == 1) {
                        // For example, serviceConditions 100.0 and money 20.0 give "满100元减20元".
                        activity.findViewById<TextView>(R.id.lingquTv).text = "满" + String.format("%.0f", activity.discountList!!.get(0).serviceConditions) + "元减" + String.format("%.0f", activity.discountList!!.get(0).money) + "元"
                    } else if (activity.discountList!!.get(0).units == 1 && activity.discountList!!.get(0).types == 2) {
                        // money holds a fraction: 0.85 times 10 gives 8.5, so the text reads
                        // "满100元打8.5折".
                        activity.findViewById<TextView>(R.id.lingquTv).text = "满" + String.format("%.0f", activity.discountList!!.get(0).serviceConditions) + "元打" + String.format("%.1f", activity.discountList!!.get(0).money * 10) + "折"
                    } else if (activity.discountList!!.get(0).units == 2 && activity.discountList!!.get(0).types == 1) {
                        activity.findViewById<TextView>(R.id.lingquTv).text = "满" + String.format("%.0f", activity.discountList!!.get(0).serviceConditions) + "个减" + String.format("%.0f", activity.discountList!!.get(0).money) + "元"
                    } else {
                        activity.findViewById<TextView>(R.id.lingquTv).text = "满" + String.format("%.0f", activity.discountList!!.get(0).serviceConditions) + "个打" + String.format("%.1f", activity.discountList!!.get(0).money * 10) + "折"
                    }
                }
            }
        })
    }
}
