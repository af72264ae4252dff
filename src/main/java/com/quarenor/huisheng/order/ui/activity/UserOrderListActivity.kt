/*
 * Shows the logged-in user's orders in a paged, pull-to-refresh list, filtered by a status tab and
 * a search keyword, and sends per-order actions to the server: cancel, delete, confirm receipt,
 * refund, pay token, re-add to cart and points redemption. The fields page, status and name make
 * up every list request. Refresh, tab selection and search reset page to 1 and call getOrderList,
 * while load-more raises page and calls getUpOrderList. Points redemption runs in a fixed order:
 * request a verification code, show the code dialog, submit the code, then reload. Payment results
 * arrive as messages on mhandler.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.TextView
import android.widget.Toast

import androidx.collection.ArrayMap

import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.PayPassDialog
import com.quarenor.huisheng.common.dialog.PayPassView
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.adapter.OrderListPharmacyAdapter

import kotlinx.android.synthetic.main.activity_order_list.*

import org.json.JSONObject

class UserOrderListActivity : ApplyBaseActivity(), View.OnClickListener {
    var list: ArrayList<CommitOrderParamentBean>? = null
    private var addressList: ArrayList<AddressBean>? = null  //地址list
    var orderListPharmacyAdapter: OrderListPharmacyAdapter? = null
    private var name = ""                   //输入搜索药品关键字
    var scrolledX = 0                       //滑动坐标
    var scrolledY = 0
    /**
     * 1-based page number sent with each list request; set back to 1 by refresh, tab change and
     * search, and raised by load-more.
     */
    var page = 1
    private var postision = 0               //TAB的位置
    var status = ""                         //订单状态  1.待付款  2.待接单  3.待发货  6.待收货
    private var scollPosition = 0           //滑动位置
    /**
     * Together with scollPosition, holds the first visible row index and that row's top offset,
     * updated while scrolling and zeroed on refresh.
     */
    private var PositionY: Int = 0
    private var addressBean: AddressBean? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_list)
    }

    override fun initView() {
        refreshUpdate.setLoadMore(true)
        refreshUpdate.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                // Refresh discards the recorded scroll point and page before reloading from the
                // first page.
                scollPosition = 0
                PositionY = 0
                page = 1
                getOrderList()
            }

            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout)
                // Page is raised before the request is built, so after a refresh the third
                // load-more asks for page 4 with size 10.
                page++
                getUpOrderList()
            }
        })
        //滚动监听
        dataList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Offsets are stored only once scrolling settles, so intermediate states keep the
                // previous values.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrolledX = dataList.scrollX  //水平滚动距离
                    scrolledY = dataList.scrollY  //垂直滚动距离
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // getChildAt(0) returns null while the list has no rows, and reading top then
                // throws; the catch leaves PositionY unchanged in that case.
                try {
                    scollPosition = firstVisibleItem
                    // child views are indexed from the first visible row
                    val firstVisiableChildView = dataList.getChildAt(0)
                    PositionY = firstVisiableChildView.top
                } catch (e: Exception) {
                }

            }
        })

        searchTv.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is consumed; returning false for other actions
                // lets default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    name = v?.text.toString().trim { it <= ' ' }
                    page = 1
                    getOrderList()
                    return true
                }
                return false
            }
        })
        leftImg.setOnClickListener(this@UserOrderListActivity)
    }

    override fun initData() {
        addressList = ArrayList()
        // The starting tab index comes from the launching Intent and defaults to 0. Index 4 maps
        // to status "6", and an index outside 0 to 4 leaves status empty, as for the all-orders
        // tab.
        postision = intent.getIntExtra("position", 0)
        when (postision) {
            0 -> {
                status = ""
            }
            1 -> {
                status = "1"
            }
            2 -> {
                status = "2"
            }
            3 -> {
                status = "3"
            }
            4 -> {
                status = "6"//4-->6
            }
        }
        val items = arrayOf("全部", "待付款", "待接单", "待发货", "待收货")
        // Tabs are added in items order, so tab index matches the position mapping above, and only
        // the tab at postision is added as selected.
        for (i in 0..4) {
            if (i == postision) {
                tabTL.addTab(tabTL.newTab().setText(items[i]), true)
            } else {
                tabTL.addTab(tabTL.newTab().setText(items[i]), false)
            }
        }
        // The listener is registered after the tabs are added, so the initial selection does not
        // trigger a load here; onStart does that.
        tabTL.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                refreshUpdate.setLoadMore(true)
                page = 1
                // Status is picked by comparing the tab text with the same labels as items, so a
                // label changed in only one place leaves status at its old value.
                when (tab.text.toString()) {
                    "全部" -> {
                        status = ""
                    }
                    "待付款" -> {
                        status = "1"
                    }
                    "待接单" -> {
                        status = "2"
                    }
                    "待发货" -> {
                        status = "3"
                    }
                    "待收货" -> {
                        status = "6"
                    }
                }
                getOrderList()
            }

            // Reselecting the current tab does nothing, so only a change of tab reloads.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        orderListPharmacyAdapter = OrderListPharmacyAdapter(this)
        // request is a property initialized at construction, so it is already set when the adapter
        // gets it. Row buttons use it to reach this activity's action methods.
        orderListPharmacyAdapter!!.setObserver(request)
        dataList.adapter = orderListPharmacyAdapter
    }

    override fun onStart() {
        super.onStart()
        // The list is reloaded on every onStart, but only for a logged-in user; page is not reset,
        // so the last requested page is fetched again.
        if (mLoginManager.isLogin()) {
            getOrderList()
        }
    }

    override fun onClick(v: View) {
        // Only leftImg is registered with this listener, so any click here closes the screen.
        finish()
    }

    /**
     * Shows the progress dialog before posting. getUpOrderList builds the same parameters without
     * the dialog and passes the reply to a different callback.
     */
    internal fun getOrderList() {
        progressDialog!!.show()
        val params = HashMap<String, String>()
        // The double bang throws if the login manager holds no adCode.
        params["districtId"] = mLoginManager.adCode!!
        params["status"] = status
        params["name"] = name
        params["isEvaluate"] = ""
        params["size"] = "10"
        // Page travels as a decimal string, for example "2" after one load-more.
        params["page"] = "" + page.toString()
        myOkhttpRequest.postOrderRequest(this@UserOrderListActivity, control.listOrder,
                params, OrderListCallback(this@UserOrderListActivity))
    }

    private fun getUpOrderList() {
        val params = HashMap<String, String>()
        params["districtId"] = mLoginManager.adCode!!
        params["status"] = status
        params["name"] = name
        params["isEvaluate"] = ""
        params["size"] = "10"
        params["page"] = "" + page.toString()
        myOkhttpRequest.postOrderRequest(this@UserOrderListActivity, control.listOrder,
                params, UpOrderListCallback(this@UserOrderListActivity))
    }

    /**
     * position must be a valid index into the adapter's list at call time; it is also handed to
     * the callback along with the request.
     */
    internal fun RequestCancelAnOrder(position: Int) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        val bean = orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean
        val id = bean.id
        map["id"] = id
        myOkhttpRequest.postRequest(this@UserOrderListActivity, control.cancelAnOrder,
                map, CancelOrderCallback(this@UserOrderListActivity, position))
    }

    /**
     * Same shape as the cancel request, but posts to the delete endpoint with its own callback.
     */
    internal fun RequestDeleteOrder(position: Int) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        val bean = orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean
        val id = bean.id
        map["id"] = id
        myOkhttpRequest.postRequest(this@UserOrderListActivity, control.deleteOrder, map,
                DeleteOrderCallback(this@UserOrderListActivity, position))
    }

    /**
     * Same shape again, posting the order id to the receipt-confirmation endpoint.
     */
    internal fun RequestAboutCinfirmReceipt(position: Int) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        val bean = orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean
        val id = bean.id
        map["id"] = id
        myOkhttpRequest.postRequest(this@UserOrderListActivity, control.aboutCinfirmReceipt, map,
                ConfirmReceiptCallback(this@UserOrderListActivity, position))
    }

    internal fun alipayRefundQuest(bean: CommitOrderParamentBean) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        // type is the order's modeOfPayment as text, and the order is identified by orderNum
        // rather than id.
        map["type"] = "" + bean.modeOfPayment.toString()
        map["orderNo"] = bean.orderNum
        myOkhttpRequest.postRequest(this@UserOrderListActivity, control.alipayRefund, map,
                AlipayRefundCallback(this@UserOrderListActivity))
    }

    internal fun getPayToken(bean: CommitOrderParamentBean) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["orderNum"] = bean.orderNum
        // The whole bean goes to the callback, so the reply can be handled with the order's
        // details.
        myOkhttpRequest.postRequest(this@UserOrderListActivity, control.getPayToken, map,
                PayTokenCallback(this@UserOrderListActivity, bean))
    }


    internal fun orderToShoppingCart(bean: CommitOrderParamentBean) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["orderId"] = bean.id
        // The order's id, not its orderNum, is sent to copy its items into the cart.
        myOkhttpRequest.postRequest(this@UserOrderListActivity, control.orderToShoppingCartByOrderId, map,
                ShoppingCartCallback(this@UserOrderListActivity))
    }

    /**
     * OrderRequestCallback receives this activity, so calls from the adapter end up in the
     * internal request methods above.
     */
    var request: OrderListPharmacyAdapter.onRequest = OrderRequestCallback(this)

    /**
     * 豆粒抵现 获取支付验证码
     */
    internal fun douliGetPayVerificationCode(orderId: String) {
        // Gson writes the ArrayMap as a JSON object, here a single orderId field, which becomes
        // the request body.
        val map = ArrayMap<String, String>()
        map["orderId"] = orderId
        HttpUtil.execute(mServiceApi.douliGetPayVerificationCode(HttpUtil.toRequestBody(Gson().toJson(map))),
            object : RxSubscriber<String>() {
                override fun OnSuccess(data: String?) {
                    // The code dialog appears only after the code request succeeds; a failure
                    // shows the server's message instead.
                    payDialog(orderId)
                }

                override fun OnFailure(e: Throwable, errMsg: String) {
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * 显示输入验证码弹窗
     */
    private fun payDialog(orderId: String) {
        val dialog = PayPassDialog(this)
        // Each of the three listener paths dismisses the dialog, and only onPassFinish continues
        // with the entered code.
        dialog.payViewPass.setPayClickListener(object : PayPassView.OnPayClickListener {
            override fun onPassFinish(password: String) {
                dialog.dismiss()
                // The entered code is sent as douliCode together with the same orderId that
                // requested it.
                douliIntegralConsumption(password, orderId)
            }

            override fun onPayClose() {
                dialog.dismiss()
            }

            override fun onPayForget() {
                dialog.dismiss()
            }
        })
    }

    /**
     * 豆粒抵现 积分消费
     */
    private fun douliIntegralConsumption(douliCode: String, orderId: String) {
        val map = ArrayMap<String, String>()
        map["orderId"] = orderId
        map["douliCode"] = douliCode
        HttpUtil.execute(mServiceApi.douliIntegralConsumptionOrder(HttpUtil.toRequestBody(Gson().toJson(map))),
            object : RxSubscriber<String>() {
                override fun OnSuccess(data: String?) {
                    // On success the list is reloaded at the current page, so the order's new
                    // state shows up.
                    getOrderList()
                }

                override fun OnFailure(e: Throwable, errMsg: String) {
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * Expects a String in msg.obj holding JSON with a resultStatus field; "9000" is treated as
     * paid and anything else as failed.
     */
    val mhandler = object : Handler() {
        //在主线程中处理从子线程发送过来的消息
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            // The progress dialog is dismissed before parsing, so it closes on success, on failure
            // and on a parse error.
            this@UserOrderListActivity.progressDialog!!.dismiss()
            // A non-String obj, malformed JSON or a missing resultStatus throws and is swallowed
            // by the catch, so no toast appears.
            try {
                val result = msg.obj as String
                val jsonObject = JSONObject(result)
                val isSuccess = jsonObject.get("resultStatus")
                if (isSuccess == "9000") {//支付成功
                    val successMsg: String = "支付成功！"
                    Toast.makeText(this@UserOrderListActivity, successMsg, Toast.LENGTH_LONG).show()
                    // If tab 2 was not selected, select() fires onTabSelected, which sets status
                    // "2" and loads page 1, and the next line sends a second request. If it was
                    // already selected, only that next line reloads.
                    val tab: TabLayout.Tab = tabTL.getTabAt(2)!!
                    tab.select()
                    getOrderList()
                } else {
                    val errMsg = "支付失败！"
                    Toast.makeText(this@UserOrderListActivity, errMsg, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
