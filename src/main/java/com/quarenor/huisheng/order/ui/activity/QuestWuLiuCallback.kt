/*
 * Handles the result of a logistics query for OrderStatusPositionActivity. On failure or error it
 * dismisses the activity's progress dialog and toasts the message. On success it strips the
 * wrapper tags from the response string and parses the rest with the activity's parseXMLWithPull.
 * It then fills two text views from the last parsed entry on the main thread. If parsing throws or
 * yields no entries, it shows fixed placeholder text and the order's createTime instead.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.quarenor.huisheng.common.entity.orderentity.LogisticsBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R

class QuestWuLiuCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun <T> onResponse(obj: T) {
        // onResponse expects a String here. Removing the head marker and the Body tags leaves only
        // the inner records for the pull parser.
        val res = (obj as String)
                .replace("<Head>OK</Head>", "")
                .replace("<Body>", "")
                .replace("</Body>", "")
        Log.e("json", res)

        var list: ArrayList<LogisticsBean>? = null

        try {
            list = activity.parseXMLWithPull(res)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Copying into a val lets the null check inside the posted lambda smart-cast safely.
        val finalList = list

        Handler(Looper.getMainLooper()).post {
            if (finalList != null && finalList.size != 0) {
                // Only the last entry is shown; with three entries, index 2 supplies both the
                // remark and accept_time.
                activity.findViewById<TextView>(R.id.dateilsTv).text = finalList[finalList.size - 1]!!.remark
                activity.findViewById<TextView>(R.id.timeTv).text = finalList[finalList.size - 1]!!.accept_time
            } else {
                activity.findViewById<TextView>(R.id.dateilsTv).text = "等待快递揽件"
                activity.findViewById<TextView>(R.id.timeTv).text = activity.bean!!.createTime
            }
        }
    }
}
