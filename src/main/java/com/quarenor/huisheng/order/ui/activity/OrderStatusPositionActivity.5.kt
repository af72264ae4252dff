package com.quarenor.huisheng.order.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.PayPassDialog
import com.quarenor.huisheng.common.dialog.PayPassView
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.LogisticsBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.eventbus.OrderStatusChangeEvent
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView
import com.quarenor.huisheng.order.widget.MyMapView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader

class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener, IOrderStatusPositionView {

    lateinit var mapView: MyMapView
    private var from = ""

    var bean: CommitOrderParamentBean? = null
    private var storeDetail: StoreDetail? = null
    private var payTimer: CountDownTimer? = null
    private var orderTimer: CountDownTimer? = null
    private var receivingTimer: CountDownTimer? = null
    private var raisingTimer: CountDownTimer? = null
    private fun getPayToken(bean: CommitOrderParamentBean?) {
        // Bean must be non-null. Its order number keys the token request.
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["orderNum"] = bean!!.orderNum
        myOkhttpRequest.postRequest(this, control.getPayToken, map, PayTokenCallBack(this, bean))
    }
    private fun douliGetPayVerificationCode(orderId: String) {
        val map = ArrayMap<String, Any>()
        map["orderId"] = orderId
        HttpUtil.execute(
            mServiceApi.douliGetPayVerificationCode(
                HttpUtil.toRequestBody(
                    Gson().toJson(
                        map
                    )
                )
            ), object : RxSubscriber<String>() {
                override fun OnSuccess(data: String?) {
                    // The password dialog opens only after the code request succeeds. On failure
                    // the server message is shown and no dialog appears.
                    payDialog(orderId)
                }

                override fun OnFailure(error: Throwable?, msg: String?) {
                    CustomToast.showToast(msg)
                }

            })
    }

    private fun payDialog(orderId: String) {
        val dialog = PayPassDialog(this)
        dialog.payViewPass.setPayClickListener(object : PayPassView.OnPayClickListener {
            override fun onPassFinish(password: String) {
                // The dialog closes before the request is sent. Close and forget only dismiss it,
                // so nothing is charged.
                dialog.dismiss()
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

    private fun douliIntegralConsumption(douliCode: String, orderId: String) {
        val map = ArrayMap<String, Any>()
        map["orderId"] = orderId
        map["douliCode"] = douliCode
        HttpUtil.execute(
            mServiceApi.douliIntegralConsumptionOrder(
                HttpUtil.toRequestBody(
                    Gson().toJson(
                        map
                    )
                )
            ), object : RxSubscriber<String>() {
                override fun OnSuccess(data: String?) {
                    // Success closes the screen, and that may also route to the main screen.
                    finish()
                }

                override fun OnFailure(error: Throwable?, msg: String?) {
                    CustomToast.showToast(msg)
                }

            })
    }

    private fun orderToShoppingCart(bean: CommitOrderParamentBean?) {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        // The order id, not the order number, identifies the order for the cart request.
        map["orderId"] = bean!!.id
        myOkhttpRequest.postRequest(
            this,
            control.orderToShoppingCartByOrderId,
            map,
            OrderToShoppingCartCallBack(this)
        )
    }

    internal fun alipayRefundQuest() {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        // The payment mode is sent as a string.
        map["type"] = "" + bean!!.modeOfPayment
        map["orderNo"] = bean!!.orderNum
        myOkhttpRequest.postRequest(this, control.alipayRefund, map, AlipayRefundCallBack(this))
    }

    private fun QuestWuLiu() {

        val map = HashMap<String, Any>()
        map["orderId"] = bean!!.id
        myOkhttpRequest.postRequest(this, control.queryExpressInfo, map, QuestWuLiuCallBack(this))
    }

    /**
     * Returns the routes in document order.
     */
    fun parseXMLWithPull(xmlData: String): ArrayList<LogisticsBean> {
        val factory = XmlPullParserFactory.newInstance()
        val xmlPullParser = factory.newPullParser()
        val beans = ArrayList<LogisticsBean>()
        xmlPullParser.setInput(StringReader(xmlData))
        var eventType = xmlPullParser.eventType
        var bean = LogisticsBean()
        var i = 0
        while (eventType != XmlPullParser.END_DOCUMENT) {
            xmlPullParser.name
            Log.e("parser.getName()", i.toString() + xmlPullParser.name)
            when (eventType) {
                XmlPullParser.START_TAG -> {

                    //解析到开始标签
                    if ("Route" == xmlPullParser.name) {
                        //获取标签的各属性值
                        bean = LogisticsBean()
                        // Attributes are read by position, not by name: 0 is remark, 1 is
                        // accept_time, 2 is accept_address and 3 is opcode. A Route with fewer
                        // than four attributes throws instead of being skipped.
                        bean.remark = xmlPullParser.getAttributeValue(0)
                        bean.accept_address = xmlPullParser.getAttributeValue(2)
                        bean.accept_time = xmlPullParser.getAttributeValue(1)
                        bean.opcode = xmlPullParser.getAttributeValue(3)


                    }
                }
                XmlPullParser.END_TAG -> {
                    Log.e("add", i.toString() + xmlPullParser.name)
                    // The bean is added only when Route closes. Other tags are ignored, so input
                    // with no Route gives an empty list.
                    if ("Route" == xmlPullParser.name) {
                        i++
                        Log.e("add", i.toString() + xmlPullParser.name)
                        beans.add(bean)
                    }
                }
                else -> {
                }
            }
            //获取解析下一个事件类型
            eventType = xmlPullParser.next()
        }

        return beans
    }


    private fun getPharmdetail(storeId: String) {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["id"] = storeId
        myOkhttpRequest.postRequest(this, control.PharmacyDetail, map, PharmacyDetailCallBack(this))
    }

    override fun finish() {
        // When the screen was opened from "wx" or "web", the main screen is opened before this one
        // closes.
        if (from == "wx" || from == "web") {
            ARouter.getInstance().build("/app/main").withString("from", "detail").navigation()
        }
        super.finish()
        // Timers and handler are released here and again in onDestroy. The null checks make the
        // second pass do nothing.
        closeAllTimer()
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(true)
            mhandler = null
        }
    }

    /**
     * Each timer is cancelled and then set to null, so calling this more than once is harmless.
     */
    fun closeAllTimer() {
        if (payTimer != null) {
            payTimer!!.cancel()
            payTimer = null
        }
        if (orderTimer != null) {
            orderTimer!!.cancel()
            orderTimer = null
        }
        if (receivingTimer != null) {
            receivingTimer!!.cancel()
            receivingTimer = null
        }
        if (raisingTimer != null) {
            raisingTimer!!.cancel()
            raisingTimer = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderChangeEvent(event: OrderStatusChangeEvent) {
        val orderId = event.orderId
        // Only events for the order on this screen trigger a refresh. Bean must already be set
        // when an event arrives.
        if (orderId == bean!!.id) {
            getOrderDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard lets destroy run even when mapView was never assigned.
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
        closeAllTimer()
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(true)
            mhandler = null
        }
    }

    override fun getStoreDetailCallback(storeDetail: StoreDetail?) {
        // Stored as given, which may be null.
        this.storeDetail = storeDetail
    }


}
