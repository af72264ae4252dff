/*
 * Receives one page of the order list and shows it in UserOrderListActivity. Failures and errors
 * dismiss the activity's progress dialog and post the message as a Toast. A response is first
 * turned into a list of CommitOrderParamentBean. Then, on the main thread, the refresh views are
 * stopped and the page is merged into activity.list according to activity.page. Finally either the
 * adapter is refreshed or an empty-state text chosen by activity.status is shown.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.cjj.MaterialRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R

class OrderListCallback(private val activity: UserOrderListActivity) : myOkhttpRequest.getOrderResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        // Posting through a main-looper Handler shows the Toast on the UI thread, whichever thread
        // the callback arrives on.
        android.os.Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        android.os.Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun <T> onResponse(`object`: T, number: String) {
        activity.progressDialog!!.dismiss()
        // The payload of generic type T is written back to JSON and read as
        // ArrayList<CommitOrderParamentBean>, so any object Gson serialises to a matching array
        // becomes the typed list.
        val josnStr = Gson().toJson(`object`)
        val orderList: ArrayList<CommitOrderParamentBean>? = Gson().fromJson<Any?>(josnStr, object : TypeToken<ArrayList<CommitOrderParamentBean>>() {}.type) as ArrayList<CommitOrderParamentBean>?
        Handler(Looper.getMainLooper()).post {
            (activity.findViewById<View>(R.id.refreshUpdate) as MaterialRefreshLayout).finishRefresh()//结束下拉刷新以及加载更多
            (activity.findViewById<View>(R.id.refreshUpdate) as MaterialRefreshLayout).finishRefreshLoadMore()
            try {
                // number is compared with the size of the list held before this page is added.
                // With number "20", 20 items already held and page 2, load-more is turned off and
                // the new page is dropped. A number that does not parse skips this check.
                if (java.lang.Double.parseDouble(number) == activity.list!!.size.toDouble() && activity.page > 1) {
                    (activity.findViewById<View>(R.id.refreshUpdate) as MaterialRefreshLayout).setLoadMore(false) //当前没有更多信息
                    return@post
                }
            } catch (e: Exception) {

            }
            // On later pages a null activity.list takes orderList as is, and a null orderList adds nothing.
            if (activity.page > 1) { //不是第一页的话，则追加数据
                if (activity.list == null) {
                    activity.list = orderList
                } else if (orderList != null) {
                    for (item in orderList) {
                        activity.list!!.add(item)
                    }
                }
            } else { //是第一页的话，数据直接赋值
                activity.list = orderList
            }

            if (activity.list != null && activity.list!!.size > 0) {
                activity.orderListPharmacyAdapter!!.setList(activity.list)
                activity.orderListPharmacyAdapter!!.notifyDataSetChanged()
                activity.findViewById<LinearLayout>(R.id.youDataLL).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.noDataLL).visibility = View.GONE
            } else {
                // Status values other than the five listed leave the empty-state text as it was.
                when (activity.status) {
                    "" -> activity.findViewById<TextView>(R.id.noContentTv).text = "您还没有购买的商品～"
                    "1" -> activity.findViewById<TextView>(R.id.noContentTv).text = "您还没有待付款的商品～"
                    "2" -> activity.findViewById<TextView>(R.id.noContentTv).text = "您还没有待接单的商品～"
                    "3" -> activity.findViewById<TextView>(R.id.noContentTv).text = "您还没有待发货的商品～"
                    "6" -> activity.findViewById<TextView>(R.id.noContentTv).text = "您还没有待收货的商品～"
                }
                activity.findViewById<LinearLayout>(R.id.youDataLL).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.noDataLL).visibility = View.VISIBLE
            }
        }
    }

}
