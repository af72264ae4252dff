/*
 * Shows a paged list of orders fetched with the status filter "8,9,10", 30 per request, and lets
 * the user pull to reload or scroll up to load more. Both gestures change `page` and call
 * `getOrderList`, which posts a form request and, on success, parses the result and appends it to
 * the adapter's list on the main thread. A failed request rolls `page` back by one. An empty first
 * result swaps the data area for a placeholder. Tapping a row's evaluate action opens
 * `OrderEvaluateActivity` with that order as JSON.
 */
package com.quarenor.huisheng.Activity.OrderMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.MainActivity
import com.quarenor.huisheng.Adapter.OrderIconListPharmacyAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateActivity
import java.util.ArrayList
import java.util.HashMap

/**
 * 退款/售后订单列表
 *
 */
class OrderIconListActivity: ApplyBaseActivity(), View.OnClickListener {

    /*初始化适配器*/
    var iconListAdapter:OrderIconListPharmacyAdapter?=null
    //刷新页码
    var page=1
    //初始化数据列表
    var list:ArrayList<CommitOrderParamentBean>?=null


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_icon_list)
    }

    override fun initView() {
        //开启上拉加载更多
        findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)!!.setLoadMore(true)
        // Each gesture starts a request and then ends its spinner after a fixed 3000 ms, whether
        // or not the response has arrived.
        findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)!!.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                //下拉刷新时，清除原有数据;

                if (iconListAdapter?.list != null){
                    // The adapter's list is cleared in place only when it holds rows, so the
                    // page-1 response that follows is appended to an empty list rather than after
                    // stale rows.
                    if ((if (iconListAdapter != null && iconListAdapter?.list != null) iconListAdapter?.list?.size ?: 0 else 0)>0){
                        iconListAdapter?.list?.clear()
                        iconListAdapter?.notifyDataSetChanged()
                    }

                }
                // Reset before the request so it asks for page 1.
                page = 1
                getOrderList()
                //延时3秒后结束刷新状态
                Handler().postDelayed({
                    findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)!!.finishRefresh()
                }, 3000)
            }

            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout)
                // Incremented before the request; if it fails, the callbacks step it back, e.g. a
                // failing page 3 leaves page at 2.
                page++
                getOrderList()
                //延时3秒后结束加载更多状态
                Handler().postDelayed({
                    findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)!!.finishRefreshLoadMore()
                }, 3000)
            }
        })

        // The back button goes through `onClick`, which finishes the activity.
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.titleNameTv)!!.text="\u9000\u6b3e/\u552e\u540e"
        // The adapter starts without a list; its list stays null until the first non-empty
        // response sets it.
        iconListAdapter= this?.let { OrderIconListPharmacyAdapter(it) }
        findViewById<ListView>(R.id.dataList)!!.adapter = iconListAdapter
        // Only refund orders (status 8-10) are listed here; their rows offer 去评价 alone.
        iconListAdapter!!.setObserver(object : OrderIconListPharmacyAdapter.onRequest {
            override fun cancelAnOrder(position: Int) {}
            override fun payOrder(position: Int) {}
            override fun aboutCinfirmReceipt(position: Int) {}
            override fun deleteOrder(position: Int) {}
            override fun orderToShopping(position: Int) {}
            override fun orderToPingJia(position: Int) {
                // Sends the tapped row's order, serialized to JSON, under the key "data".
                startActivity(Intent(this@OrderIconListActivity, OrderEvaluateActivity::class.java)
                    .putExtra("data", Gson().toJson(iconListAdapter!!.list[position])))
            }
        })
        getOrderList()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onClick(v: View) {
        if (v.id ==com.quarenor.huisheng.inquiry.R.id.leftImg){
            finish()
        }
    }

    //获取订单列表
    private fun getOrderList() {
        // Shown once per request and dismissed in each of the three callbacks.
        progressDialog!!.show()
        var map = HashMap<String, String>()
        map.put("districtId", MainActivity.adcode)
        map.put("status", "8,9,10")
        // Sent as an empty string, so no value is given for this filter.
        map.put("isEvaluate", "")
        map.put("size", "30")
        map.put("page", ""+page.toString())
        myOkhttpRequest.postRequest(this, control.listOrder, map ,object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    // Only pages above 1 are rolled back, so page never drops below 1.
                    if (page > 1) page--
                    Toast.makeText(this@OrderIconListActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    if (page > 1) page--
                    Toast.makeText(this@OrderIconListActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                // The callback's result is generic, so it is serialized back to JSON and parsed as
                // a list of `CommitOrderParamentBean`.
                var json = Gson().toJson(obj)
                var type = object : TypeToken<ArrayList<CommitOrderParamentBean?>?>() {

                }.type
                list = Gson().fromJson(json, type)

                Handler(Looper.getMainLooper()).post {
                    // A non-empty page is appended to the adapter's list, or becomes that list
                    // when it is null, and the data area replaces the placeholder.
                    if (list != null && list?.size!! > 0) {
                        if (iconListAdapter?.list != null){
                            if (iconListAdapter != null && iconListAdapter?.list != null)
                                iconListAdapter?.list?.addAll(list?: ArrayList<CommitOrderParamentBean>())
                        }else{
                            // The parsed list object itself becomes the adapter's list, so later
                            // pages are added into it.
                            iconListAdapter?.list =list
                        }
                        iconListAdapter!!.notifyDataSetChanged()
                        findViewById<LinearLayout>(R.id.youDataLL)!!.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.notherImg)!!.visibility = View.GONE
                    } else if (iconListAdapter?.list.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.youDataLL)!!.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.notherImg)!!.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

}
