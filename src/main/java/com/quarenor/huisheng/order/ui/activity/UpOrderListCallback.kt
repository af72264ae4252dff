/*
 * Applies order-list results from myOkhttpRequest to a UserOrderListActivity. Failures and errors
 * are passed to separate Runnable classes posted to the main looper. A response is turned into a
 * list of CommitOrderParamentBean, which either extends activity.list (when activity.page is above
 * 1) or replaces it. Then either the list view or the empty view is shown. The callback reads and
 * writes the activity's list, page and scroll fields, so the activity must set them before the
 * request runs.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import com.cjj.MaterialRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import java.util.ArrayList

class UpOrderListCallback(val activity : UserOrderListActivity) : myOkhttpRequest.getOrderResultCallBack {

    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(UpOrderListFailureRunnable(this, e))
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(UpOrderListErrorRunnable(this, e))
    }

    override fun <T : Any?> onResponse(obj: T, number: String) {

        // The generic obj is written back to JSON and reparsed with a TypeToken, so whatever
        // concrete type the request produced becomes a typed ArrayList.
        val objStr = Gson().toJson(obj)

        val list = Gson().fromJson<java.util.ArrayList<CommitOrderParamentBean>>(objStr, object : TypeToken<ArrayList<CommitOrderParamentBean>>() {}.type)


        // View lookups and adapter updates must happen on the UI thread, so all of them are posted
        // to the main looper.
        Handler(Looper.getMainLooper()).post(object :Runnable{
            override fun run() {
                val refreshLayout = activity.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)
                // Both the pull-refresh and the load-more animations are stopped, whichever
                // gesture started the request.
                refreshLayout.finishRefresh()
                val refreshLayout1 = activity.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)
                refreshLayout1.finishRefreshLoadMore()

                // number is compared with the size already held, before merging. For example,
                // number "40" with 40 items loaded on page 3 disables load more and skips the
                // merge. A non-numeric number or a null list throws here, the exception is
                // swallowed, and processing continues.
                try {
                    // Everything already loaded: stop offering "load more"
                    if (number.toDouble() == activity.list!!.size.toDouble()&&activity.page>1){
                        val refreshLayout1 = activity.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)
                        refreshLayout1.setLoadMore(false)
                        return
                    }
                } catch (e: Exception) {
                }
                // Later pages append to the list. Page 1 or lower replaces it, possibly with null.
                if (activity.page>1){
                    if (activity.list == null) {
                        activity.list = list
                    } else if (list != null) {
                        for (orderBean in list) {
                            activity.list!!.add(orderBean)
                        }
                    }
                }else{
                    activity.list = list
                }

                // After the adapter refreshes on a later page, the ListView returns to the saved
                // scrolledX/scrolledY, keeping the user's place.
                if (activity.list!=null&&activity.list!!.size>0&&activity.page>1){
                    activity.orderListPharmacyAdapter!!.setList(activity.list)
                    activity.orderListPharmacyAdapter!!.notifyDataSetChanged()
                    val dataList = activity.findViewById<ListView>(R.id.dataList)
                    dataList.scrollTo(activity.scrolledX,activity.scrolledY)
                    val youDataLL = activity.findViewById<LinearLayout>(R.id.youDataLL)
                    youDataLL.visibility = View.VISIBLE
                    val noDataLL = activity.findViewById<LinearLayout>(R.id.noDataLL)
                    noDataLL.visibility = View.GONE
                }else{
                    // On the first page the adapter refreshes without restoring scroll. A null or
                    // empty list shows noDataLL instead of youDataLL.
                    if (activity.list!=null&&activity.list!!.size>0){
                        activity.orderListPharmacyAdapter!!.setList(activity.list)
                        activity.orderListPharmacyAdapter!!.notifyDataSetChanged()

                        val youDataLL = activity.findViewById<LinearLayout>(R.id.youDataLL)
                        youDataLL.visibility = View.VISIBLE
                        val noDataLL = activity.findViewById<LinearLayout>(R.id.noDataLL)
                        noDataLL.visibility = View.GONE
                    }else{
                        val youDataLL = activity.findViewById<LinearLayout>(R.id.youDataLL)
                        youDataLL.visibility = View.GONE
                        val noDataLL = activity.findViewById<LinearLayout>(R.id.noDataLL)
                        noDataLL.visibility = View.VISIBLE
                    }
                }


            }
        })
    }
}
