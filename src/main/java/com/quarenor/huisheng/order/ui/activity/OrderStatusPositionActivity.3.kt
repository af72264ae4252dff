package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.HorsemanInfo
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView

class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener, IOrderStatusPositionView {

    private lateinit var aMap: AMap
    var bean: CommitOrderParamentBean? = null
    /**
     * Used for the pickup countdown in status "3". It is cancelled explicitly when the order
     * completes.
     */
    private var raisingTimer: CountDownTimer? = null
    /**
     * Created at most once while null, for status "6" in modes other than 3.
     */
    private var receivingTimer: CountDownTimer? = null
    /**
     * Used for the payment deadline countdown in status "1".
     */
    private var payTimer: CountDownTimer? = null
    /**
     * Read in status "6" for modes 1 and 2, so it must be initialized before that status is
     * rendered.
     */
    private lateinit var horsemanInfo: HorsemanInfo
    /**
     * Used for the cancellation deadline countdown in status "2".
     */
    private var orderTimer: CountDownTimer? = null

    private var storeDetail: StoreDetail? = null

    /**
     * The empty default decides how the unpaid-order cancel button behaves.
     */
    private var orderNum: String = ""

    lateinit var addressBean: AddressBean

    // 根据订单状态设置状态文字、按钮、倒计时和地图标记
    private fun setBt(s: String) {
        // Throws if bean is null or distributionMode is not numeric. Parsing to Float makes "4"
        // and "4.0" both equal 4f, which is how every distributionStatus check below treats pickup
        // in store.
        val distributionStatus: Float = bean!!.distributionMode.toFloat()
        // Status "6" skips the reset so a receiving timer that is already running keeps ticking.
        // In that branch a new one is created only while the field is null.
        if (!"6".equals(s)){
            closeAllTimer()
        }
        // Timers are already cancelled by this point, but nothing else is rendered without store
        // details, and that includes the button styling at the end of the method.
        if (storeDetail == null) {
            return
        }
        when (s) {
            "1" -> { //待付款
                setAppBarGone(true)
                findViewById<TextView>(R.id.statusName).text = "待付款"


                val topBt = findViewById<TextView>(R.id.topBt)
                topBt.visibility = View.VISIBLE
                // Milliseconds left until stopTime. When the value is zero or negative, no
                // countdown starts and huaTv keeps its previous text.
                val resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)
                if (resultTime > 0) {
                    payTimer = object : CountDownTimer(resultTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!this@OrderStatusPositionActivity.isFinishing) {
                                // 从剩余毫秒数中计算天、时、分、秒
                                val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                                val hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                                val minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                                val seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000

                                findViewById<TextView>(R.id.huaTv).text = "需支付¥ " + bean!!.amountPaid + "    剩余时间:" + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                            }
                        }

                        // Reloading when the deadline passes lets the server's new status replace
                        // this view.
                        override fun onFinish() {
                            getOrderDetails()
                        }
                    }.start()
                }

                val cancelTv = findViewById<TextView>(R.id.imgBt1)//去支付
                cancelTv.visibility = View.VISIBLE

                val deleteTv = findViewById<TextView>(R.id.imgBt2)//取消订单
                deleteTv.visibility = View.VISIBLE
                if (distributionStatus == 4f) { // 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }

                cancelTv.text = "去支付"
                cancelTv.setOnClickListener {
                    // Payment mode 3 goes through the verification-code request, and every other
                    // mode goes through the pay token.
                    if (bean!!.modeOfPayment == 3) {
                        douliGetPayVerificationCode(bean!!.id)
                    } else {
                        getPayToken(bean)
                    }
                }

                // This checks bean.orderNum, while the click handler below branches on the
                // activity's own orderNum field. INVISIBLE keeps the button's space in the layout.
                if (bean!!.orderNum.isEmpty()) {
                    deleteTv.visibility = View.INVISIBLE
                }
                deleteTv.text = "取消订单"

                deleteTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // With the field's default of "", the cancellation request is sent
                        // directly without the input dialog.
                        if (orderNum.isNotEmpty()) {
                            InputDialog(this@OrderStatusPositionActivity).showPopupWindow()
                        } else {
                            ApiOrder.cancellation(this@OrderStatusPositionActivity, getMLoginManager().mUserData!!.id, bean!!.id)
                        }

                    }
                })

                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后


            }
            "2" -> { //待接单
                // Modes 1 and 2 use the map view with user and store markers. All other modes get
                // the plain status header.
                if ((distributionStatus == 1f) || (distributionStatus == 2f)) {
                    setAppBarGone(false)
                    //外卖
                    findViewById<TextView>(R.id.tv_takeout_status).text = "等待商家接单"

                    var userLatLng: LatLng

                    // addressBean is lateinit and its coordinates are force-unwrapped, so modes 1
                    // and 2 require a set address with both latitude and longitude.
                    userLatLng = LatLng(addressBean.latitude!!.toDouble(), addressBean.longitude!!.toDouble())
                    getUserMarkerBitmap(control.ImgURl + getMLoginManager().mUserData!!.pic, userLatLng)

                    //获取药店坐标
                    var storeLatLng: LatLng = LatLng(storeDetail!!.latitude.toDouble(), storeDetail!!.longitude.toDouble())
                    getStoreMarkerBitmap(control.ImgURl + storeDetail!!.getLogoPath(), storeLatLng)

                    //计算两点距离 ，设置合适缩放等级
                    var disMap = AMapUtils.calculateLineDistance(userLatLng, storeLatLng)
                    // Drops one zoom level per 2 km of straight-line distance. For example, 4,000
                    // m gives 17, and anything past 32 km is clamped to 3.
                    var zoomLevel: Float = 19f - (disMap / 2000f)
                    if (zoomLevel < 3f) {
                        zoomLevel = 3f
                    }
                    // The zoom is applied first, and then the camera is centred on the user's
                    // position.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
                    moveMap(userLatLng)


                } else {
                    setAppBarGone(true)
                    findViewById<TextView>(R.id.statusName).text = "等待商家接单"
                }

                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }

                //计算取消订单剩余时间
                var stopTime = TImeUtils.getTimeDiff(bean!!.stopTime)
                if (stopTime > 0) {

                    // For modes 1 and 2 the countdown goes into the takeout panel, and for other
                    // modes into huaTv.
                    orderTimer = object : CountDownTimer(stopTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!this@OrderStatusPositionActivity.isFinishing) {
                                // 初始化变量
                                val days: Long
                                val hours: Long
                                val minutes: Long
                                val seconds: Long
                                // 计算时间
                                days = millisUntilFinished / (1000 * 60 * 60 * 24)
                                hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                                minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                                seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000

                                // 外卖
                                if ((distributionStatus == 1f) || (distributionStatus == 2f)) {
                                    findViewById<TextView>(R.id.tv_takeout_time).text = "剩余时间:" + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                                } else {
                                    findViewById<TextView>(R.id.huaTv).text = "剩余时间:" + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                                }
                            }
                        }

                        override fun onFinish() {
                            getOrderDetails()
                        }
                    }.start()
                }


                val cancelTv = findViewById<TextView>(R.id.imgBt1)//取消订单
                cancelTv.visibility = View.VISIBLE
                cancelTv.text = "取消订单"
                cancelTv.setOnClickListener(SetBt5())
                val deleteTv = findViewById<TextView>(R.id.imgBt2)
                // The second button is hidden and cleared, but it still gets a listener, so making
                // it visible again would make it clickable.
                deleteTv.visibility = View.GONE
                deleteTv.text = ""
                deleteTv.setOnClickListener(SetBt6())
                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后

            }
            "3" -> { //待发货
                if ((distributionStatus == 1f) || (distributionStatus == 2f)) {
                    setAppBarGone(false)

                    findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.GONE

                    findViewById<View>(R.id.v_horseman).visibility = View.VISIBLE
                    //外卖
                    findViewById<TextView>(R.id.tv_takeout_status).text = "等待骑手接单"

                    var userLatLng: LatLng
                    userLatLng = LatLng(addressBean.latitude!!.toDouble(), addressBean.longitude!!.toDouble())
                    getUserMarkerBitmap(control.ImgURl + getMLoginManager().mUserData!!.pic, userLatLng)

                    //获取药店坐标
                    var storeLatLng: LatLng = LatLng(storeDetail!!.latitude.toDouble(), storeDetail!!.longitude.toDouble())
                    getStoreMarkerBitmap(control.ImgURl + storeDetail!!.getLogoPath(), storeLatLng)

                    // Values outside 1 to 6 leave the status text from above ("等待骑手接单") and keep
                    // the rider panel hidden.
                    when (bean!!.peisongStatus) {
                        1 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "等待骑手接单"
                            findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.GONE
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送员接单,待取件"
                            findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.VISIBLE
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "已到店"
                            findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.VISIBLE
                        }
                        4 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送中"
                            findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.VISIBLE
                        }
                        5 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送完成"
                            findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.VISIBLE
                        }
                        6 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送取消"
                            findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }
                    findViewById<TextView>(R.id.tv_takeout_time).visibility = View.GONE

                    //计算两点距离 ，设置合适缩放等级
                    var disMap = AMapUtils.calculateLineDistance(userLatLng, storeLatLng)
                    var zoomLevel: Float = 19f - (disMap / 2000f)
                    if (zoomLevel < 3f) {
                        zoomLevel = 3f
                    }
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
                    moveMap(userLatLng)


                } else {
                    setAppBarGone(true)
                    findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.GONE
                    findViewById<View>(R.id.v_horseman).visibility = View.GONE
                    findViewById<TextView>(R.id.statusName).text = "待发货"
                }

                // Only modes 3 and 4 show the cancel button here. The text and listener below are
                // set either way.
                if (distributionStatus == 3f || distributionStatus == 4f) { // 配送方式 3、4 显示取消订单按钮
                    val deleteTv = findViewById<TextView>(R.id.imgBt1)
                    deleteTv.visibility = View.VISIBLE
                } else {
                    val deleteTv = findViewById<TextView>(R.id.imgBt1)
                    deleteTv.visibility = View.GONE
                }
                val cancelTv = findViewById<TextView>(R.id.imgBt1)
                cancelTv.text = "取消订单"
                cancelTv.setOnClickListener(SetBt7())

                val deleteTv = findViewById<TextView>(R.id.imgBt2)
                deleteTv.visibility = View.GONE

                // A string comparison is used here. Only the exact strings "4" and "4.0" count,
                // whereas the Float check above accepts any numeric form of 4.
                if (bean!!.distributionMode == "4" || bean!!.distributionMode == "4.0") {//如果是到店取药
                    deleteTv.visibility = View.GONE

                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.quhuomaLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.VISIBLE
                    // Appending "" turns pickupCode into the text to display.
                    findViewById<TextView>(R.id.takeCodeTvs).setText(bean!!.pickupCode.toString() + "")
                    getPharmdetail(bean!!.storeId)
                } else {
                    findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.huaTv).text = "您的商品正在打包中，请耐心等待"

                // Only pickup orders get this countdown. It shows days, hours and minutes, and the
                // seconds computed on each 1 s tick are not displayed.
                if (distributionStatus == 4f) {
                    var resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)

                    if (resultTime > 0) {
                        raisingTimer = object : CountDownTimer(resultTime, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                if (!this@OrderStatusPositionActivity.isFinishing) {
                                    // 从剩余毫秒数中计算天、时、分、秒
                                    val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                                    val hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                                    val minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                                    val seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000

                                    // For example, 90,061,000 ms shows as 01天01小时01分.
                                    findViewById<TextView>(R.id.huaTv).text = "距离确认提取还有:" + String.format("%02d", days) + "天" + String.format("%02d", hours) + "小时" + String.format("%02d", minutes) + "分"
                                }
                            }

                            override fun onFinish() {
                                getOrderDetails()
                            }
                        }.start()
                    }
                }
                // The logistics query runs only when the logistics row is still visible. Pickup
                // orders hide it above, so they never query.
                if(findViewById<LinearLayout>(R.id.wuliuLL).visibility == View.VISIBLE){
                    QuestWuLiu()
                }
                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后

            }

            "4" -> { //拒绝接单
                setAppBarGone(true)
                findViewById<TextView>(R.id.statusName).text = "商家拒绝接单"
                // For a rejected order the rejection reason is read from refundReason.
                findViewById<TextView>(R.id.huaTv).text = "拒单原因:" + bean!!.refundReason


                findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE //物流信息

                val cancelTv = findViewById<TextView>(R.id.imgBt1)//删除订单
                cancelTv.visibility = View.VISIBLE
                cancelTv.text = "删除订单"

                cancelTv.setOnClickListener(SetBt9())

                val deleteTv = findViewById<TextView>(R.id.imgBt2)//查看物流
                deleteTv.visibility = View.GONE
                deleteTv.text = "查看物流"

                deleteTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(this@OrderStatusPositionActivity, OrderLogisticsActivity::class.java)
                        // The whole order is serialized to JSON and passed under the key
                        // "OrderId".
                        intent.putExtra("OrderId", Gson().toJson(this@OrderStatusPositionActivity.bean))
                        startActivity(intent)
                    }

                })
                if (distributionStatus == 4f) { // 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }


                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后


            }
            "5" -> { //已取消
                setAppBarGone(true)
                findViewById<TextView>(R.id.statusName).text = "订单已取消"


                // Only the visibility and text of the top button are set here. Its click handling
                // comes from elsewhere.
                val topBt = findViewById<TextView>(R.id.topBt)//加入购物车
                topBt.visibility = View.VISIBLE
                topBt.text = "加入购物车"
                findViewById<TextView>(R.id.huaTv).text = "您的订单已取消，若需要请加入购物车重新购买"

                findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE //物流信息

                val deleteBt = findViewById<TextView>(R.id.imgBt1)//删除订单
                deleteBt.visibility = View.VISIBLE
                deleteBt.text = "删除订单"
                deleteBt.setOnClickListener(SetBt11())


                if (distributionStatus == 4f) { // 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }

                val cancelTv = findViewById<TextView>(R.id.imgBt2)//加入购物车
                cancelTv.visibility = View.GONE
                cancelTv.text = "加入购物车"

                cancelTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        orderToShoppingCart(bean)
                    }

                })


                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后


            }

            "6" -> { //待收货
                if ((distributionStatus == 1f) || (distributionStatus == 2f)) {
                    findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.VISIBLE

                    findViewById<View>(R.id.v_horseman).visibility = View.VISIBLE
                    setAppBarGone(false)
                    //外卖
                    findViewById<TextView>(R.id.tv_takeout_status).text = "骑手配送中"

                    var userLatLng: LatLng
                    userLatLng = LatLng(addressBean.latitude!!.toDouble(), addressBean.longitude!!.toDouble())
                    getUserMarkerBitmap(control.ImgURl + getMLoginManager().mUserData!!.pic, userLatLng)

                    //获取药店坐标
                    var storeLatLng: LatLng = LatLng(storeDetail!!.latitude.toDouble(), storeDetail!!.longitude.toDouble())
                    getStoreMarkerBitmap(control.ImgURl + storeDetail!!.getLogoPath(), storeLatLng)

                    //更新骑手坐标
                    var horsemanLatLng: LatLng? = null
                    // The rider marker and name are shown only when both latitude and longitude
                    // are non-blank. horsemanInfo must already be initialized for modes 1 and 2.
                    if (Utils.notBlank(horsemanInfo.latitude)) {
                        if (Utils.notBlank(horsemanInfo.longitude)) {
                            // The rider name is filled in only together with the coordinates.
                            // Without coordinates the panel keeps whatever text it had.
                            findViewById<TextView>(R.id.tv_horseman_name).text = bean!!.peiSong.name

                            horsemanLatLng = LatLng(horsemanInfo.latitude.toDouble(), horsemanInfo.longitude.toDouble())
                            Log.e("LatLng", "latitude==>" + horsemanInfo.latitude + "longitude==>" + horsemanInfo.longitude + "horsemanLatLng" + horsemanLatLng.toString())
                            getHorsemanMarkerBitmap(horsemanLatLng)
                        }
                    }

                    when (bean!!.peisongStatus) {
                        1 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "等待骑手接单"
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送员接单,待取件"
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "已到店"
                        }
                        4 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送中"
                        }
                        5 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送完成"
                        }
                        6 -> {
                            findViewById<TextView>(R.id.tv_takeout_status).text = "配送取消"
                        }
                        else -> {

                        }
                    }



                    //计算两点距离 ，设置合适缩放等级
                    var disMap = AMapUtils.calculateLineDistance(userLatLng, storeLatLng)
                    // Unlike the earlier zoom formulas, this one drops one level per 20 km. For
                    // example, 4,000 m gives 18.8, and the floor of 3 is reached only at 320 km.
                    var zoomLevel: Float = 19f - (disMap / 20000f)
                    if (zoomLevel < 3f) {
                        zoomLevel = 3f
                    }
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
                    // Centres on the rider when both rider coordinates were present, and otherwise
                    // on the user's address.
                    if (horsemanLatLng != null) {
                        moveMap(horsemanLatLng)
                    } else {
                        moveMap(userLatLng)
                    }


                } else {
                    findViewById<RelativeLayout>(R.id.rl_horseman).visibility = View.GONE
                    findViewById<View>(R.id.v_horseman).visibility = View.GONE
                    setAppBarGone(true)
                    findViewById<TextView>(R.id.statusName).text = "已发货"
                }
                // The confirm-receipt button is shown only for mode 3 and only while stopTime is
                // still in the future.
                var resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)
                if (distributionStatus == 3f && resultTime > 0) {
                    val cancelTv = findViewById<TextView>(R.id.imgBt1)
                    cancelTv.visibility = View.VISIBLE
                } else {
                    val cancelTv = findViewById<TextView>(R.id.imgBt1)
                    cancelTv.visibility = View.GONE
                }

                val cancelTv = findViewById<TextView>(R.id.imgBt1)//确认收货
                cancelTv.text = "确认收货"

                cancelTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        RequestAboutCinfirmReceipt()

                    }

                })

                if (bean!!.distributionMode == "4" || bean!!.distributionMode == "4.0") {//如果是到店取药
                    findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.takeCodeTvs).text = bean!!.pickupCode.toString()
                    getPharmdetail(bean!!.storeId)
                } else {

                    findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.GONE
                    findViewById<TextView>(R.id.imgBt2).visibility = View.VISIBLE
                }
                val deleteTv = findViewById<TextView>(R.id.imgBt2)//查看物流
                deleteTv.text = "查看物流"

                deleteTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(this@OrderStatusPositionActivity, OrderLogisticsActivity::class.java)
                        intent.putExtra("OrderId", Gson().toJson(this@OrderStatusPositionActivity.bean))
                        startActivity(intent)
                    }

                })
                // Mode 3 shows logistics and the second button. All other modes use the countdown
                // and hide the logistics row, the second button and huaTv.
                if (distributionStatus == 3f) {
                    findViewById<TextView>(R.id.huaTv).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.imgBt2).visibility = View.VISIBLE
                } else {
                    val resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)
                    if (resultTime > 0) {
                        // This guard keeps one receiving countdown alive across repeated renders
                        // of status "6", which do not reset timers.
                        if (receivingTimer == null) {
                            // Ticks every 60,000 ms, so the shown seconds change only once a
                            // minute. For modes 1 and 2 each tick reloads the order details with
                            // false instead of writing text, which refreshes the map and rider
                            // once a minute.
                            receivingTimer = object : CountDownTimer(resultTime, 1000 * 60.toLong()) {
                                override fun onTick(millisUntilFinished: Long) {
                                    if (!this@OrderStatusPositionActivity.isFinishing) {
                                        // 从剩余毫秒数中计算天、时、分、秒
                                        val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                                        val hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                                        val minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                                        val seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000

                                        // 外卖
                                        if ((distributionStatus == 1f) || (distributionStatus == 2f)) {
                                            // This reloads without writing any countdown text, so
                                            // the map view refreshes once per tick.
                                            getOrderDetails(false)
                                        } else {
                                            findViewById<TextView>(R.id.huaTv).text = "距离确认收货:" + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                                        }


                                    }
                                }

                                override fun onFinish() {
                                    getOrderDetails()
                                }
                            }.start()
                        }

                    }

                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE
                    findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                    // huaTv is hidden in these modes, so the countdown text written above stays
                    // out of view unless something shows it again.
                    findViewById<TextView>(R.id.huaTv).visibility = View.GONE
                }
                if(findViewById<LinearLayout>(R.id.wuliuLL).visibility == View.VISIBLE){
                    QuestWuLiu()
                }
                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后

            }
            "7" -> { //已完成
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
                // This cancels any receiving or pickup countdown that may still be running once
                // the order is complete.
                if (receivingTimer != null) {
                    receivingTimer!!.cancel()
                }
                if (raisingTimer != null) {
                    raisingTimer!!.cancel()
                }

                val distence = findViewById<TextView>(R.id.huaTv)
                distence.visibility = View.VISIBLE
                val cancelTvs = findViewById<TextView>(R.id.imgBt1)
                cancelTvs.visibility = View.VISIBLE
                // Only mode 3 shows and queries logistics on a completed order.
                if (distributionStatus == 3f) {
                    findViewById<TextView>(R.id.statusName).text = "订单已完成"
                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.VISIBLE
                    QuestWuLiu()

                } else {
                    findViewById<TextView>(R.id.statusName).text = "已完成"
                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.GONE
                val cancelTv = findViewById<TextView>(R.id.imgBt1)//加入购物车
                cancelTv.text = "加入购物车"
                cancelTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        orderToShoppingCart(bean)
                    }

                })
                val deletBt = findViewById<TextView>(R.id.imgBt2)//去评价
                deletBt.visibility = View.VISIBLE
                // isEvaluate == 1 offers the evaluation screen with the serialized order. Any
                // other value hides the button.
                if (bean!!.isEvaluate == 1) {
                    deletBt.text = "去评价"
                    deletBt.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            val intent = Intent(this@OrderStatusPositionActivity, OrderEvaluateActivity::class.java)
                            intent.putExtra("data", Gson().toJson(bean))
                            startActivity(intent)
                        }

                    })
                } else {
                    deletBt.visibility = View.GONE
                    deletBt.text = "已评价"

                }
                // After-sale is offered only for non-pickup orders and only until refundStopTime
                // passes.
                var resultTime: Long = TImeUtils.getTimeDiff(bean!!.refundStopTime)
                if (distributionStatus != 4f && resultTime > 0) {
                    findViewById<TextView>(R.id.tv_return).visibility = View.VISIBLE //售后
                } else {
                    findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后
                }


            }
            "8" -> { //申请退款
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.statusName).text = "申请退款"

                findViewById<TextView>(R.id.imgBt1).visibility = View.GONE


                findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                val tvReturn = findViewById<TextView>(R.id.tv_return)//售后
                tvReturn.text = "售后"
                tvReturn.visibility = View.VISIBLE


            }
            "9" -> { //退款成功
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.statusName).text = "退款成功"

                findViewById<TextView>(R.id.imgBt1).visibility = View.GONE


                findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                val tvReturn = findViewById<TextView>(R.id.tv_return)//售后
                tvReturn.text = "售后"
                tvReturn.visibility = View.VISIBLE


            }
            "10" -> { //退款失败
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.statusName).text = "退款失败"

                findViewById<TextView>(R.id.imgBt1).visibility = View.GONE


                findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                val tvReturn = findViewById<TextView>(R.id.tv_return) //售后
                tvReturn.visibility = View.VISIBLE
                tvReturn.text = "申请售后"

            }
            "11" -> {
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.statusName).text = "等待医生开方"

                findViewById<TextView>(R.id.imgBt1).visibility = View.GONE


                findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                val tvReturn = findViewById<TextView>(R.id.tv_return)//售后
                tvReturn.visibility = View.GONE //售后
                tvReturn.text = "申请售后"
            }
            "12" -> {
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.statusName).text = "等待药师审核"

                findViewById<TextView>(R.id.imgBt1).visibility = View.GONE


                findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                val tvReturn = findViewById<TextView>(R.id.tv_return)//售后
                tvReturn.visibility = View.GONE //售后
                tvReturn.text = "申请售后"
            }
        }

        // Styling follows bean.status rather than the status passed in. It applies after every
        // branch, including status values that match no branch, which change nothing above.
        if (bean!!.status.equals("1")) {
            findViewById<TextView>(R.id.imgBt1).setTextColor(ContextCompat.getColor(this, R.color.shenzi))
            findViewById<TextView>(R.id.imgBt1).setBackground(ContextCompat.getDrawable(this, R.drawable.radius_r26_zisebian_baidi))
        } else {
            findViewById<TextView>(R.id.imgBt1).setTextColor(ContextCompat.getColor(this, R.color.black6))
            findViewById<TextView>(R.id.imgBt1).setBackground(ContextCompat.getDrawable(this, R.drawable.radius_r26_baibian_hui))
        }
    }
}
