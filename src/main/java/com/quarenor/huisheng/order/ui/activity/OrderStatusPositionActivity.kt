/*
 * Shows one order's detail screen. initData takes the order number, and optionally a login token,
 * from intent extras or a deep-link URI. onStart asks the injected presenter for the order, and
 * getOrderDetailsCallback stores the order, address, store and rider before it calls setBt. setBt
 * switches on the status string and the distribution mode to choose the header (a marker map for
 * modes 1 and 2), the bottom buttons and a countdown. The four timer fields are shared state: each
 * render cancels them except in status "6", and a finished timer fetches the order again.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.amap.api.maps.AMap
import com.amap.api.maps.UiSettings
import com.google.android.material.appbar.AppBarLayout
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.HorsemanInfo
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.entity.orderentity.PrescriptionsListInfoBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.utils.ClipUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerOrderStatusPositionComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView
import com.quarenor.huisheng.order.widget.MyMapView
import com.quarenor.huisheng.order.widget.listener.AppBarStateChangeListener
import java.io.Serializable
import javax.inject.Inject
import org.json.JSONObject
import android.net.Uri
import androidx.collection.ArrayMap
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import cn.jpush.android.api.JPushInterface
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxHelper
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.SPUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import android.util.Log
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMapUtils
import com.quarenor.huisheng.common.utils.TImeUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.widget.OrderDetailScrollView
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.common.dialog.PayPassDialog
import com.quarenor.huisheng.common.dialog.PayPassView
import com.quarenor.huisheng.common.entity.orderentity.LogisticsBean
import com.quarenor.huisheng.common.eventbus.OrderStatusChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader
import android.graphics.Paint
import android.view.ViewGroup
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.ui.views.MyListView
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.order.ui.adapter.OrderListPharmAdapter
import com.quarenor.huisheng.order.utils.InitData

/**
 * Serves as IOrderStatusPositionView for the presenter, which answers through
 * getOrderDetailsCallback and getStoreDetailCallback. It is also the single click listener for the
 * fixed header and footer views wired in initView.
 */
class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener, IOrderStatusPositionView {

    /**
     * Set by the Dagger inject call in initMvp. getOrderDetails and getStoreDetail throw an
     * uninitialized-property error if they run before that call.
     */
    @Inject
    lateinit var mOrderStatusPositionPresenter: IOrderStatusPositionPresenter

    /**
     * Bound in setLayout only when not yet set, then fed the activity's lifecycle calls. onDestroy
     * checks isInitialized before it touches the view.
     */
    lateinit var mapView: MyMapView


    /**
     * Taken from mapView in initData. Every marker and camera call goes through it, so initData
     * must run before setBt renders a status that uses the map.
     */
    private lateinit var aMap: AMap

    /**
     * Order id sent with each detail request. It comes from the "orderNum" extra or from the
     * deep-link query, and onStart closes the screen while it is still empty.
     */
    private var orderNum: String = ""
    /**
     * Launch origin. The values "wx" and "web" make initData store the order id and clear the
     * clipboard, and they make finish open the "/app/main" route first.
     */
    private var from: String = ""
    /**
     * The order being shown, replaced by each detail response. It stays null until the first
     * response arrives, and most handlers read it with !!.
     */
    var bean: CommitOrderParamentBean? = null
    /**
     * 配送信息
     */
    lateinit var addressBean: AddressBean//收货地址

    /**
     * 药店信息：拿到配送方式
     */
    lateinit var pharmacyBean: PharmacyBean

    /**
     * Copied from bean.userPrescriptionVo only when the prescription row is tapped for a non-image
     * prescription.
     */
    private var prescriptionsListInfoBean: PrescriptionsListInfoBean? = null

    /*
    配送信息
     * Read in status "6" for modes 1 and 2, so it must be initialized before that status is
     * rendered.
     */
    private lateinit var horsemanInfo: HorsemanInfo

    /**
     * Overwritten by each detail response and by getStoreDetailCallback. While it is null, setBt
     * renders nothing for the status, but it has already cancelled the timers by then.
     */
    private var storeDetail: StoreDetail? = null

    /**
     * Status "6" countdown. It is created only while this field is null, so it survives the silent
     * refreshes it requests itself, and closeAllTimer clears it.
     */
    private var receivingTimer: CountDownTimer? = null// 收货

    /**
     * Status "1" countdown to the payment deadline; the order is fetched again when it ends.
     */
    private var payTimer: CountDownTimer? = null// 支付

    /**
     * Status "2" countdown, shown while the order waits for the store to accept it.
     */
    private var orderTimer: CountDownTimer? = null// 关闭

    /**
     * Status "3" countdown for pickup orders (mode 4); it shows days, hours and minutes.
     */
    private var raisingTimer: CountDownTimer? = null// 关闭

    /**
     * Inflates the layout and passes savedInstanceState to the map view's onCreate, the first
     * lifecycle call AMap's MapView expects. The isInitialized check keeps a view that is already
     * bound.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_status)
        if (!::mapView.isInitialized) {
            mapView = findViewById(R.id.mapView);
        }
        mapView.onCreate(savedInstanceState)
    }

    /**
     * Builds the order-status component from the app-wide component and from a module made for
     * this view, then injects the presenter field.
     */
    override fun initMvp() {
        super.initMvp()
        DaggerOrderStatusPositionComponent.builder().baseAppComponent(ComponentHolder.getAppComponent())
                .orderStatusPositionModule(ModuleProvider.getInstance().provideOrderStatusPositionModule(this)).build().inject(this)
    }

    /**
     * Hides the title and shows the right icon. It also swaps the header icons when the app bar
     * changes state, and sends clicks on the fixed views to onClick.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        val ablTakeout = findViewById<AppBarLayout>(R.id.abl_takeout)
        ablTakeout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        // The expanded header always uses the order_back and order_more icons.
                        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.order_back)
                        findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.order_more)
                    }

                    State.COLLAPSED -> {
                        // The mode is a string parsed as Float, so "2" and "2.0" both match. Modes
                        // 1 and 2 in status "2", "3" or "6" (the statuses that show the map
                        // header) get the hei icons, and everything else gets the bai icons. bean
                        // must already be loaded by the time the bar collapses.
                        val status = bean!!.distributionMode.toFloat()
                        if (status == 1.0f || status == 2.0f) {
                            val isStatus = bean!!.status
                            if (isStatus == "2" || isStatus == "3" || isStatus == "6") {
                                findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.iocn_back_hei)
                                findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.icon_more_hei)
                            } else {
                                findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.iocn_back_bai)
                                findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.icon_more_bai_z)
                            }
                        } else {
                            findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.iocn_back_bai)
                            findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.icon_more_bai_z)
                        }
                    }

                    else -> {
                    }
                }
            }
        })
        // Each of these views is routed through onClick by its id.
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(this)
        findViewById<TextView>(R.id.lianxishangjia).setOnClickListener(this)
        findViewById<TextView>(R.id.topBt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wuliuLL).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_return).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_takeout_store).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_horseman_call).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_order_refresh).setOnClickListener(this)
    }

    /**
     * Sets up the map zoom controls, then reads the order and the login data from the intent. The
     * deep-link branch can finish the activity and return before the prescription row gets its
     * listener.
     */
    override fun initData() {
        aMap = mapView.map
        val mUiSettings: UiSettings = aMap.uiSettings
        mUiSettings.isZoomControlsEnabled = true
        mUiSettings.setZoomPosition(1)//缩放按钮位置
        // A "Token" extra is written to the login keeper, and the user profile is reloaded with
        // it.
        if (intent.hasExtra("Token")) {
            val token = intent.getStringExtra("Token")
            mLoginManager.mKeeper.token = token
            getUserInfo()
        }
        if (intent.hasExtra("orderNum")) {
            orderNum = intent.getStringExtra("orderNum") ?: ""
        }
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from") ?: ""
        }
        // Launches from "wx" or "web" record the order id in the login keeper and call
        // ClipUtils.clear.
        if (from == "wx" || from == "web") {
            mLoginManager.mKeeper.orderId = orderNum
            ClipUtils.clear(applicationContext)
        }
        // A deep link overrides any order number from the extras. Both the "orderNum" and "Token"
        // query parameters must be non-empty, otherwise the screen closes.
        val uri = intent.data
        if (uri != null) {
            orderNum = uri.getQueryParameter("orderNum") ?: ""
            val token = uri.getQueryParameter("Token")
            if (orderNum.isNullOrEmpty() || token.isNullOrEmpty()) {
                finish()
                return
            }
            mLoginManager.mKeeper.token = token
            getUserInfo()
        }
        findViewById<RelativeLayout>(R.id.addPrescriptionsLayout).onClick {
            // Runs only when Utils.isFastClick() returns true. isPrescriptions 2 opens the image
            // viewer at index 0; for example, prescriptionPic "a.jpg,b.jpg" becomes two URLs, each
            // control.ImgURl plus one name. Any other non-zero value opens
            // CheckPrescriptionsActivity with the prescription, its type and the order status, and
            // 0 does nothing.
            if (Utils.isFastClick()) {
                if (bean!!.isPrescriptions != 0 && bean!!.isPrescriptions == 2) {
                    val imgList = arrayListOf<String>()
                    if (bean!!.prescriptionPic != null && bean!!.prescriptionPic!!.isNotEmpty()) {
                        bean!!.prescriptionPic!!.split(",").toMutableList().forEach {
                            imgList.add(control.ImgURl + it)
                        }
                    }
                    val intent = Intent(this@OrderStatusPositionActivity, ImgShowActivity::class.java)
                    intent.putExtra("image", imgList as Serializable)
                    intent.putExtra("position", 0)
                    startActivityForResult(intent, 10000)
                } else if (bean!!.isPrescriptions != 0) {
                    prescriptionsListInfoBean = bean!!.userPrescriptionVo
                    val intent = Intent(this@OrderStatusPositionActivity, CheckPrescriptionsActivity::class.java)
                    intent.putExtra("prescriptionsBean", prescriptionsListInfoBean as Serializable?)
                    intent.putExtra("isPrescriptions", bean!!.isPrescriptions)
                    intent.putExtra("orderStatus", bean!!.status)
                    startActivityForResult(intent, 101)
                }
            }
        }
    }

    /**
     * Handles a payment result posted as a JSON string in msg.obj. After dismissing the progress
     * dialog, it shows success and finishes only when resultStatus is the string "9000"; any other
     * value shows failure. A non-String obj or bad JSON is caught and ignored, and finish and
     * onDestroy clear the handler's messages and null it.
     */
    var mhandler: Handler? = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            progressDialog!!.dismiss()
            try {
                val payResult = msg.obj as String
                val payResultReader = JSONObject(payResult)
                if (payResultReader["resultStatus"] == "9000") {
                    Toast.makeText(this@OrderStatusPositionActivity, "支付成功！", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this@OrderStatusPositionActivity, "支付失败！", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * 获取用户信息
     * 环信id = 用户id
     */
    private fun getUserInfo() {
        // Shows the progress dialog and posts an empty JSON object as the body; both success and
        // failure hide the dialog again.
        showProgressDialog(true)
        val map = ArrayMap<String, String>()
        mServiceApi
            .getUserInfo(HttpUtil.toRequestBody(Gson().toJson(map)))
            .compose(RxHelper.applySchedulers())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))) //view销毁立即取消请求
            .subscribe(object : RxSubscriber<UserBean>() {
                override fun OnSuccess(data: UserBean?) {
                    showProgressDialog(false)
                    // With a profile, it logs in to EMClient using the user id for both arguments,
                    // sets the JPush alias with sequence 1, saves the profile JSON under
                    // "userBean", refreshes the login manager and calls startLocation. The
                    // EMClient result is ignored, and a null profile only hides the dialog.
                    data?.let {
                        EMClient.getInstance().login(data.id, data.id, object : EMCallBack {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int, error: String?) {
                            }

                            override fun onProgress(progress: Int, status: String?) {
                            }
                        })//环信登录
                        JPushInterface.setAlias(applicationContext, 1, data.id)
                        SPUtils.getUserPrefs(applicationContext).edit().putString("userBean", Gson().toJson(data)).apply()
                        mLoginManager.refreshUserData()
                        startLocation()
                    }
                }

                // A failed profile load shows the server message and closes the screen.
                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                    finish()
                }

            })
    }

    /**
     * Fetches the order every time the activity becomes visible, so returning from another screen
     * shows fresh data. Without an order number the screen closes.
     */
    override fun onStart() {
        super.onStart()
        if (orderNum.isNotEmpty()) {
            getOrderDetails()
        } else {
            finish()
        }
    }

    /**
     * Passing isShow false skips the progress dialog; the status "6" timer uses this for its
     * silent per-minute refresh. The answer arrives through getOrderDetailsCallback.
     */
    fun getOrderDetails(isShow: Boolean = true) {
        if (isShow) {
            progressDialog?.show()
        }
        val map: MutableMap<String, String> = ArrayMap<String, String>()
        map["id"] = orderNum
        mOrderStatusPositionPresenter.getOrderDetails(map)
    }


    /**
     * Handles the views wired in initView. Apart from refresh, back and the more icon, every
     * branch reads bean with !!, so it relies on a loaded order.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_order_refresh -> getOrderDetails()
            //配送员电话
            R.id.tv_horseman_call -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bean!!.peiSong.mobile)
                startActivity(intent)
            }
            //联系商家
            R.id.tv_takeout_store -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bean!!.telephone)
                startActivity(intent)
            }
            //返回
            R.id.iv_left -> finish()
            //联系商家、物业
            R.id.lianxishangjia -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bean!!.telephone)
                startActivity(intent)
            }
            //去支付或加入购物车
            R.id.topBt -> {
                val tv = findViewById<TextView>(R.id.topBt)
                // The trimmed button text picks the action. The pay label starts payment:
                // modeOfPayment 3 goes through the verification-code and password flow, and other
                // modes request a pay token. Any other text, such as the add-to-cart label set in
                // status "5", calls orderToShoppingCart.
                if (tv.text.toString().trim { it <= ' ' } == "去支付") {
                    if (bean!!.modeOfPayment == 3) {
                        douliGetPayVerificationCode(bean!!.id)
                    } else {
                        getPayToken(bean)
                    }
                } else {
                    orderToShoppingCart(bean)
                }
            }
            // Sends the whole order as Gson JSON under the "OrderId" key.
            R.id.wuliuLL -> {
                val intent = Intent(this, OrderLogisticsActivity::class.java)
                intent.putExtra("OrderId", Gson().toJson(bean))
                startActivity(intent)
            }
            //更多
            R.id.iv_right -> if (morePopup!!.isShow) {
                morePopup!!.dismiss()
            } else {
                morePopup!!.show(v, 0, 0)
            }
            // Refund statuses "8" and "9" open OrderIconStatusActivity; every other status opens
            // OrderIconActivity with status 0. The order is passed as Gson JSON under "data".
            R.id.tv_return -> {
                val intent: Intent
                if (bean!!.status == "8" || bean!!.status == "9") {
                    intent = Intent(this, OrderIconStatusActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                } else {
                    intent = Intent(this, OrderIconActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("status", 0)
                }
                startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * Jumps the camera, without animation, to the target at zoom 17, tilt 0 and bearing 30.
     */
    private fun moveMap(latLng: LatLng) {
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 17f, 0f, 30f))
        aMap.moveCamera(update)
    }

    // 根据订单状态设置状态文字、按钮、倒计时和地图标记
    private fun setBt(s: String) {
        // The mode string is parsed as Float, so "4" and "4.0" both equal 4f. A non-numeric mode
        // throws NumberFormatException here.
        val distributionStatus: Float = bean!!.distributionMode.toFloat()
        // Every status except "6" first cancels and clears all four timers, so a refresh never
        // leaves two countdowns writing the same text. Status "6" keeps its per-minute timer alive
        // across the silent refreshes that timer requests.
        if (!"6".equals(s)){
            closeAllTimer()
        }
        // Without store data nothing below runs, including the final button styling.
        if (storeDetail == null) {
            return
        }
        when (s) {
            "1" -> { //待付款
                // Pending payment: a plain header, the top pay button, a payment countdown, and
                // imgBt1 and imgBt2 set up as pay and cancel.
                setAppBarGone(true)
                findViewById<TextView>(R.id.statusName).text = "待付款"


                val topBt = findViewById<TextView>(R.id.topBt)
                topBt.visibility = View.VISIBLE
                // The getTimeDiff result is used as the remaining milliseconds. If the deadline
                // has already passed, no timer starts and huaTv keeps its previous text.
                val resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)
                if (resultTime > 0) {
                    payTimer = object : CountDownTimer(resultTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Skips view updates once the activity is finishing.
                            if (!this@OrderStatusPositionActivity.isFinishing) {
                                // 从剩余毫秒数中计算天、时、分、秒
                                val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                                // With 3,725,000 ms left, days is 0, hours 1, minutes 2 and
                                // seconds 5, so the text after the amount due reads 01:02:05.
                                val hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                                val minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                                val seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000

                                findViewById<TextView>(R.id.huaTv).text = "需支付¥ " + bean!!.amountPaid + "    剩余时间:" + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                            }
                        }

                        // When the deadline passes, the order is fetched again so that whatever
                        // status the server now reports gets rendered.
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
                // Uses the same payment split as the top button: modeOfPayment 3 takes the
                // verification-code flow, and other modes take the pay token.
                cancelTv.setOnClickListener {
                    if (bean!!.modeOfPayment == 3) {
                        douliGetPayVerificationCode(bean!!.id)
                    } else {
                        getPayToken(bean)
                    }
                }

                // Without an order number, the cancel button keeps its place in the layout but is
                // invisible.
                if (bean!!.orderNum.isEmpty()) {
                    deleteTv.visibility = View.INVISIBLE
                }
                deleteTv.text = "取消订单"

                deleteTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A non-empty orderNum opens InputDialog; otherwise ApiOrder.cancellation
                        // is called with the user id and the order id.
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
                // Modes 1 and 2 show the map header with user and store markers; other modes get
                // the plain title.
                if ((distributionStatus == 1f) || (distributionStatus == 2f)) {
                    setAppBarGone(false)
                    //外卖
                    findViewById<TextView>(R.id.tv_takeout_status).text = "等待商家接单"

                    var userLatLng: LatLng

                    // The address coordinates must be present, because latitude and longitude are
                    // read with !! and parsed as Double.
                    userLatLng = LatLng(addressBean.latitude!!.toDouble(), addressBean.longitude!!.toDouble())
                    getUserMarkerBitmap(control.ImgURl + getMLoginManager().mUserData!!.pic, userLatLng)

                    //获取药店坐标
                    var storeLatLng: LatLng = LatLng(storeDetail!!.latitude.toDouble(), storeDetail!!.longitude.toDouble())
                    getStoreMarkerBitmap(control.ImgURl + storeDetail!!.logoPath, storeLatLng)

                    //计算两点距离 ，设置合适缩放等级
                    var disMap = AMapUtils.calculateLineDistance(userLatLng, storeLatLng)
                    // Zoom shrinks as distance grows. For example, 4,000 m gives 19 - 2 = 17;
                    // 32,000 m gives exactly 3, and anything farther falls below 3 and is clamped
                    // to 3.
                    var zoomLevel: Float = 19f - (disMap / 2000f)
                    if (zoomLevel < 3f) {
                        zoomLevel = 3f
                    }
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
                // This countdown writes to the takeout header in modes 1 and 2 and to huaTv in
                // other modes, and it fetches the order again when it ends.
                if (stopTime > 0) {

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


                // imgBt1 cancels through AlipayRefundClickListener. imgBt2 is hidden and emptied
                // but still gets CancelOrderClickListener.
                val cancelTv = findViewById<TextView>(R.id.imgBt1)//取消订单
                cancelTv.visibility = View.VISIBLE
                cancelTv.text = "取消订单"
                cancelTv.setOnClickListener(AlipayRefundClickListener(this))
                val deleteTv = findViewById<TextView>(R.id.imgBt2)
                deleteTv.visibility = View.GONE
                deleteTv.text = ""
                deleteTv.setOnClickListener(CancelOrderClickListener(this))
                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后

            }
            "3" -> { //待发货
                // Waiting for shipment. In modes 1 and 2 the rider row is shown only for
                // peisongStatus 2 to 6; any other value keeps it hidden and keeps the default
                // status text.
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
                    getStoreMarkerBitmap(control.ImgURl + storeDetail!!.logoPath, storeLatLng)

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
                    // Status "3" hides the takeout countdown line.
                    findViewById<TextView>(R.id.tv_takeout_time).visibility = View.GONE

                    //计算两点距离 ，设置合适缩放等级
                    var disMap = AMapUtils.calculateLineDistance(userLatLng, storeLatLng)
                    // Uses the same distance-to-zoom rule as status "2".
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

                // Only modes 3 and 4 show imgBt1, which cancels through CancelRefundClickListener.
                if (distributionStatus == 3f || distributionStatus == 4f) { // 配送方式 3、4 显示取消订单按钮
                    val deleteTv = findViewById<TextView>(R.id.imgBt1)
                    deleteTv.visibility = View.VISIBLE
                } else {
                    val deleteTv = findViewById<TextView>(R.id.imgBt1)
                    deleteTv.visibility = View.GONE
                }
                val cancelTv = findViewById<TextView>(R.id.imgBt1)
                cancelTv.text = "取消订单"
                cancelTv.setOnClickListener(CancelRefundClickListener(this))

                val deleteTv = findViewById<TextView>(R.id.imgBt2)
                deleteTv.visibility = View.GONE

                // Pickup orders hide the logistics, address and quhuoma rows. They show the
                // pharmacy address with the pickup code and load the pharmacy details by store id.
                if (bean!!.distributionMode == "4" || bean!!.distributionMode == "4.0") {//如果是到店取药
                    deleteTv.visibility = View.GONE

                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.quhuomaLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.takeCodeTvs).setText(bean!!.pickupCode.toString() + "")
                    getPharmdetail(bean!!.storeId)
                } else {
                    findViewById<LinearLayout>(R.id.pharmacyAddressLL).visibility = View.GONE
                }
                findViewById<TextView>(R.id.huaTv).text = "您的商品正在打包中，请耐心等待"

                // Pickup orders count down to their deadline in days, hours and minutes; for
                // example, 90,061,000 ms shows one day, one hour and one minute, each as two
                // digits.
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

                                    findViewById<TextView>(R.id.huaTv).text = "距离确认提取还有:" + String.format("%02d", days) + "天" + String.format("%02d", hours) + "小时" + String.format("%02d", minutes) + "分"
                                }
                            }

                            override fun onFinish() {
                                getOrderDetails()
                            }
                        }.start()
                    }
                }
                // Logistics are queried only if the logistics row is still visible after the
                // branches above.
                if(findViewById<LinearLayout>(R.id.wuliuLL).visibility == View.VISIBLE){
                    QuestWuLiu()
                }
                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后

            }

            "4" -> { //拒绝接单
                // The store rejected the order: shows the refund reason and a delete button. The
                // logistics button is set up but stays hidden.
                setAppBarGone(true)
                findViewById<TextView>(R.id.statusName).text = "商家拒绝接单"
                findViewById<TextView>(R.id.huaTv).text = "拒单原因:" + bean!!.refundReason


                findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE //物流信息

                val cancelTv = findViewById<TextView>(R.id.imgBt1)//删除订单
                cancelTv.visibility = View.VISIBLE
                cancelTv.text = "删除订单"

                cancelTv.setOnClickListener(DeleteOrderClickListener(this))

                val deleteTv = findViewById<TextView>(R.id.imgBt2)//查看物流
                deleteTv.visibility = View.GONE
                deleteTv.text = "查看物流"

                deleteTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(this@OrderStatusPositionActivity, OrderLogisticsActivity::class.java)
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
                // Cancelled order. The top button gets the add-to-cart label, so onClick's text
                // check sends it to orderToShoppingCart. imgBt1 deletes the order through
                // DeleteOrderTipClickListener.
                setAppBarGone(true)
                findViewById<TextView>(R.id.statusName).text = "订单已取消"


                val topBt = findViewById<TextView>(R.id.topBt)//加入购物车
                topBt.visibility = View.VISIBLE
                topBt.text = "加入购物车"
                findViewById<TextView>(R.id.huaTv).text = "您的订单已取消，若需要请加入购物车重新购买"

                findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.GONE //物流信息

                val deleteBt = findViewById<TextView>(R.id.imgBt1)//删除订单
                deleteBt.visibility = View.VISIBLE
                deleteBt.text = "删除订单"
                deleteBt.setOnClickListener(DeleteOrderTipClickListener(this))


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
                // Awaiting receipt. Modes 1 and 2 show the rider row, the divider and the map
                // header with user and store markers.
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
                    getStoreMarkerBitmap(control.ImgURl + storeDetail!!.logoPath, storeLatLng)

                    //更新骑手坐标
                    var horsemanLatLng: LatLng? = null
                    // A rider marker is placed only when both coordinates are non-blank. In that
                    // case the camera centres on the rider rather than the user.
                    if (Utils.notBlank(horsemanInfo.latitude)) {
                        if (Utils.notBlank(horsemanInfo.longitude)) {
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
                    // This status divides by 20,000. For example, 10,000 m gives 18.5, and only
                    // distances beyond 320,000 m drop to the floor of 3.
                    var zoomLevel: Float = 19f - (disMap / 20000f)
                    if (zoomLevel < 3f) {
                        zoomLevel = 3f
                    }
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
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
                // imgBt1 is shown only for mode 3 while time remains before stopTime.
                var resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)
                if (distributionStatus == 3f && resultTime > 0) {
                    val cancelTv = findViewById<TextView>(R.id.imgBt1)
                    cancelTv.visibility = View.VISIBLE
                } else {
                    val cancelTv = findViewById<TextView>(R.id.imgBt1)
                    cancelTv.visibility = View.GONE
                }

                // In every mode that sees it, the button confirms receipt through
                // RequestAboutCinfirmReceipt.
                val cancelTv = findViewById<TextView>(R.id.imgBt1)//确认收货
                cancelTv.text = "确认收货"

                cancelTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        RequestAboutCinfirmReceipt()

                    }

                })

                // Pickup orders again replace the logistics and address rows with the pharmacy
                // address and pickup code. Other modes show imgBt2 as the logistics button.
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
                // Mode 3 shows logistics and the hint text. Other modes start the minute timer
                // once. In modes 1 and 2 each tick silently fetches the order again, so the rider
                // marker moves to the new coordinates; in mode 4 each tick writes the remaining
                // hours, minutes and seconds to huaTv.
                if (distributionStatus == 3f) {
                    findViewById<TextView>(R.id.huaTv).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.wuliuLL).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.imgBt2).visibility = View.VISIBLE
                } else {
                    val resultTime: Long = TImeUtils.getTimeDiff(bean!!.stopTime)
                    if (resultTime > 0) {
                        if (receivingTimer == null) {
                            // Ticks every 60,000 ms.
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
                    findViewById<TextView>(R.id.huaTv).visibility = View.GONE
                }
                if(findViewById<LinearLayout>(R.id.wuliuLL).visibility == View.VISIBLE){
                    QuestWuLiu()
                }
                findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后

            }
            "7" -> { //已完成
                // Completed order. Mode 3 keeps logistics visible and queries them. imgBt1 adds
                // the goods to the cart again, and imgBt2 offers evaluation only when isEvaluate
                // is 1.
                setAppBarGone(true)
                if (distributionStatus == 4f) {// 到店自取没有地址信息的描述隐藏
                    findViewById<LinearLayout>(R.id.addressLL).visibility = View.GONE
                }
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
                // The after-sales button appears only for non-pickup orders whose refundStopTime
                // has not yet passed.
                var resultTime: Long = TImeUtils.getTimeDiff(bean!!.refundStopTime)
                if (distributionStatus != 4f && resultTime > 0) {
                    findViewById<TextView>(R.id.tv_return).visibility = View.VISIBLE //售后
                } else {
                    findViewById<TextView>(R.id.tv_return).visibility = View.GONE //售后
                }


            }
            "8" -> { //申请退款
                // Statuses "8" to "10" hide both bottom buttons and leave only the after-sales
                // button, labelled for each status.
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
                // Statuses "11" and "12" show a waiting title and hide all three bottom buttons.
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

        // Runs for every handled status. Status "1" gives imgBt1 the shenzi colour and its own
        // background, and every other status gives it black6 and the other background, so a reused
        // button never keeps the pay styling.
        if (bean!!.status.equals("1")) {
            findViewById<TextView>(R.id.imgBt1).setTextColor(ContextCompat.getColor(this, R.color.shenzi))
            findViewById<TextView>(R.id.imgBt1).setBackground(ContextCompat.getDrawable(this, R.drawable.radius_r26_zisebian_baidi))
        } else {
            findViewById<TextView>(R.id.imgBt1).setTextColor(ContextCompat.getColor(this, R.color.black6))
            findViewById<TextView>(R.id.imgBt1).setBackground(ContextCompat.getDrawable(this, R.drawable.radius_r26_baibian_hui))
        }
    }

    /** 设置 AppBarLayout 状态 */
    private fun setAppBarGone(isGone: Boolean) {
        // Passing true shows the plain top bar, hides the takeout header, collapses the app bar
        // and turns off nestedEnable on the order scroll view. Passing false does the reverse, so
        // the map header can expand.
        if (isGone) {
            findViewById<LinearLayout>(R.id.ll_top).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_takeout).visibility = View.GONE
            findViewById<AppBarLayout>(R.id.abl_takeout).setExpanded(false)
            findViewById<OrderDetailScrollView>(R.id.nsv_order_status).nestedEnable = false
        } else {
            findViewById<LinearLayout>(R.id.ll_top).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_takeout).visibility = View.VISIBLE
            findViewById<AppBarLayout>(R.id.abl_takeout).setExpanded(true)
            findViewById<OrderDetailScrollView>(R.id.nsv_order_status).nestedEnable = true
        }
    }


    /**
     * 设置骑手Bitmap并放置到Map上
     */
    private fun getHorsemanMarkerBitmap(horsemanLatLng: LatLng) {
        // Markers are keyed by title. If a marker titled with the rider's name is found, it is
        // moved and nothing new is drawn.
        for (marker in this.aMap.getMapScreenMarkers()) {
            if (marker.title == horsemanInfo.name) {
                marker.position = horsemanLatLng
                return
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(this@OrderStatusPositionActivity);
        val view: View = inflater.inflate(R.layout.order_horseman_marker, null)
        // The marker layout is measured without bounds, laid out at that size and drawn into an
        // ARGB_8888 bitmap, which becomes the marker icon.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED))

        val width: Int = view.measuredWidth
        val height: Int = view.measuredHeight

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)


        // 下面的代码3行代码就是把xml转化为bitmap
        val bitmap: Bitmap =
                Bitmap.createBitmap(width,
                        height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas)
        // 保存下
        canvas.save()

        val markerOptions: MarkerOptions = MarkerOptions()
        markerOptions.position(horsemanLatLng)
        markerOptions.title(horsemanInfo.name)
        val snippet: String
        // peisongStatus 0, 4 and any unknown value share the default snippet; 1, 2, 3, 5 and 6
        // each get their own.
        when (bean!!.peisongStatus) {
            0 -> snippet = "配送中"
            1 -> snippet = "派单中"
            2 -> snippet = "配送员接单,待取件"
            3 -> snippet = "已到店"
            5 -> snippet = "配送完成"
            6 -> snippet = "配送取消"
            else -> snippet = "配送中"
        }
        markerOptions.snippet(snippet)
        markerOptions.draggable(false)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        markerOptions.setFlat(true)
        this.aMap.addMarker(markerOptions)

    }

    /**
     * 设置商家Bitmap并放置到Map上
     */
    private fun getStoreMarkerBitmap(src: String, latLng: LatLng) {
        // Reuses markers by title like the rider marker, keyed by the store name. The logo is
        // loaded as a 40 dp, circle-cropped bitmap, and the marker is added only in
        // onResourceReady, so a failed load adds no marker.
        for (marker in this.aMap.getMapScreenMarkers()) {
            if (marker.title == storeDetail!!.name) {
                marker.position = latLng
                return
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(this@OrderStatusPositionActivity);
        val markerView: View = inflater.inflate(R.layout.order_store_marker, null)

        val ivStore: ImageView = markerView.findViewById(R.id.iv_store)
        Glide.with(this@OrderStatusPositionActivity).applyDefaultRequestOptions(RequestOptions.bitmapTransform(
                CircleCrop())).asBitmap().load(src).override(
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt(),
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt()).into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Glide calls this on the main thread once the image is decoded. The view
                        // is rendered only now, so the logo appears in the bitmap.
                        ivStore.setImageBitmap(resource)

                        markerView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED))

                        val width: Int = markerView.measuredWidth
                        val height: Int = markerView.measuredHeight

                        markerView.layout(0, 0, markerView.measuredWidth,
                                markerView.measuredHeight)


                        // 下面的代码3行代码就是把xml转化为bitmap
                        val bitmap: Bitmap =
                                Bitmap.createBitmap(width,
                                        height, Bitmap.Config.ARGB_8888)
                        val canvas: Canvas = Canvas(bitmap)
                        markerView.draw(canvas)
                        // 保存下
                        canvas.save()

                        val markerOptions: MarkerOptions = MarkerOptions()
                        markerOptions.position(latLng)
                        markerOptions.title(storeDetail!!.name)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        markerOptions.setFlat(true)
                        this@OrderStatusPositionActivity.aMap.addMarker(markerOptions)

                    }
                });
    }

    /**
     * 设置收货人Bitmap并放置到Map上
     */
    private fun getUserMarkerBitmap(src: String, latLng: LatLng) {
        // Keyed by the address contact name. The avatar URL is the user's pic appended to
        // control.ImgURl, loaded the same way as the store logo.
        for (marker in this.aMap.getMapScreenMarkers()) {
            if (marker.title == addressBean.name) {
                marker.position = latLng
                return
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(this@OrderStatusPositionActivity);
        val markerView: View = inflater.inflate(R.layout.order_user_marker, null)

        val ivUser: ImageView = markerView.findViewById(R.id.iv_user)
        Glide.with(this@OrderStatusPositionActivity).applyDefaultRequestOptions(RequestOptions.bitmapTransform(
                CircleCrop())).asBitmap().load(src).override(
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt(),
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt()).into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ivUser.setImageBitmap(resource)

                        markerView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED))

                        val width: Int = markerView.measuredWidth
                        val height: Int = markerView.measuredHeight

                        markerView.layout(0, 0, markerView.measuredWidth,
                                markerView.measuredHeight)


                        // 下面的代码3行代码就是把xml转化为bitmap
                        val bitmap: Bitmap =
                                Bitmap.createBitmap(width,
                                        height, Bitmap.Config.ARGB_8888)
                        val canvas: Canvas = Canvas(bitmap)
                        markerView.draw(canvas)
                        // 保存下
                        canvas.save()


                        val markerOptions: MarkerOptions = MarkerOptions()
                        markerOptions.position(latLng)
                        markerOptions.title(addressBean.name)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        markerOptions.setFlat(true)
                        this@OrderStatusPositionActivity.aMap.addMarker(markerOptions)
                    }
                });
    }


    /**
     * Requests store details for the order's storeId; the presenter answers through
     * getStoreDetailCallback.
     */
    fun getStoreDetail() {
        val params: MutableMap<String, String> = ArrayMap()
        params.put("id", bean!!.storeId)
        mOrderStatusPositionPresenter.getStoreDetail(params)
    }

    /**
     * Posts the order id to control.addressOrder; RequestAddressOrderCallback receives the
     * response.
     */
    private fun RequestAddressOrder() {
        val paramsAddress: MutableMap<String, String> = HashMap()
        paramsAddress["orderId"] = bean!!.id

        myOkhttpRequest.postRequest(this@OrderStatusPositionActivity,
                control.addressOrder,
                paramsAddress,
                object : RequestAddressOrderCallback(this) {

                })
    }

    //取消订单
    fun RequestCancelAnOrder() {
        // Shows the progress dialog and posts the order id; the response goes to
        // RequestCancelAnOrderCallback, which is given this activity.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = bean!!.id
        myOkhttpRequest.postRequest(this,
                control.cancelAnOrder,
                map,
                object : RequestCancelAnOrderCallback(this) {

                })
    }


    //删除订单
    fun RequestDeleteOrder() {
        // Shows the progress dialog and posts the order id to control.deleteOrder;
        // RequestDeleteOrderCallback gets the response.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = bean!!.id
        myOkhttpRequest.postRequest(this,
                control.deleteOrder,
                map,
                object : RequestDeleteOrderCallback(this) {

                })
    }

    //确认收货
    private fun RequestAboutCinfirmReceipt() {
        // Shows the progress dialog and posts the order id to control.aboutCinfirmReceipt; the
        // response goes to RequestAboutCinfirmReceiptCallback.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = bean!!.id
        myOkhttpRequest.postRequest(this,
                control.aboutCinfirmReceipt,
                map,
                object : RequestAboutCinfirmReceiptCallback(this) {

                })
    }

    /**
     * Requests a pay token by order number. GetPayTokenCallback receives both this activity and
     * the order.
     */
    private fun getPayToken(bean: CommitOrderParamentBean?) {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["orderNum"] = bean!!.orderNum
        myOkhttpRequest.postRequest(this, control.getPayToken, map, GetPayTokenCallback(this, bean))
    }
    /**
     * First step of the modeOfPayment 3 flow. A verification code is requested for the order, and
     * the password dialog opens only on success; a failure shows the server message.
     */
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
                    payDialog(orderId)
                }

                override fun OnFailure(error: Throwable?, msg: String?) {
                    CustomToast.showToast(msg)
                }

            })
    }

    /**
     * Every listener action dismisses the dialog, and only a completed password continues to
     * douliIntegralConsumption.
     */
    private fun payDialog(orderId: String) {
        val dialog = PayPassDialog(this)
        dialog.payViewPass.setPayClickListener(object : PayPassView.OnPayClickListener {
            override fun onPassFinish(password: String) {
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

    /**
     * Sends the entered password as douliCode together with the order id. Success closes the
     * screen; failure shows the message and keeps the screen open.
     */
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
                    finish()
                }

                override fun OnFailure(error: Throwable?, msg: String?) {
                    CustomToast.showToast(msg)
                }

            })
    }

    /**
     * Shows the progress dialog and posts the order id to orderToShoppingCartByOrderId.
     */
    private fun orderToShoppingCart(bean: CommitOrderParamentBean?) {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["orderId"] = bean!!.id
        myOkhttpRequest.postRequest(
            this,
            control.orderToShoppingCartByOrderId,
            map,
            OrderToShoppingCartCallback(this)
        )
    }

    /**
     * Posts modeOfPayment as a string type (for example, 2 becomes "2") together with the order
     * number; AlipayRefundQuestCallback receives the response.
     */
    internal fun alipayRefundQuest() {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["type"] = "" + bean!!.modeOfPayment
        map["orderNo"] = bean!!.orderNum
        myOkhttpRequest.postRequest(this, control.alipayRefund, map, AlipayRefundQuestCallback(this))
    }

    /**
     * Queries express information for the order. setBt calls it only while the logistics row is
     * visible.
     */
    private fun QuestWuLiu() {

        val map = HashMap<String, Any>()
        map["orderId"] = bean!!.id
        myOkhttpRequest.postRequest(this, control.queryExpressInfo, map, QuestWuLiuCallback(this))
    }

    /**
     * Builds one LogisticsBean per Route element, reading attributes by position: 0 remark, 1
     * accept_time, 2 accept_address, 3 opcode. Each bean is appended at Route's end tag. XML
     * without any Route returns an empty list, while a Route with fewer than four attributes, or
     * malformed XML, throws.
     */
    fun parseXMLWithPull(xmlData: String): ArrayList<LogisticsBean> {
        val factory = XmlPullParserFactory.newInstance()
        val xmlPullParser = factory.newPullParser()
        val beans = ArrayList<LogisticsBean>()
        xmlPullParser.setInput(StringReader(xmlData))
        var eventType = xmlPullParser.eventType
        // This local bean shadows the order field for the whole method.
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
                        bean.remark = xmlPullParser.getAttributeValue(0)
                        bean.accept_address = xmlPullParser.getAttributeValue(2)
                        bean.accept_time = xmlPullParser.getAttributeValue(1)
                        bean.opcode = xmlPullParser.getAttributeValue(3)


                    }
                }
                XmlPullParser.END_TAG -> {
                    Log.e("add", i.toString() + xmlPullParser.name)
                    if ("Route" == xmlPullParser.name) {
                        i++
                        Log.e("add", i.toString() + xmlPullParser.name)
                        // i counts completed routes and is used only in the logs.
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


    /**
     * Shows the progress dialog and requests pharmacy details by store id; PharmacyDetailCallback
     * receives the response.
     */
    private fun getPharmdetail(storeId: String) {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["id"] = storeId
        myOkhttpRequest.postRequest(this, control.PharmacyDetail, map, PharmacyDetailCallback(this))
    }

    /**
     * Launches from "wx" or "web" open the main route with from=detail before closing. Timers and
     * handler messages are dropped here as well as in onDestroy, so countdown ticks stop as soon
     * as the screen starts closing.
     */
    override fun finish() {
        if (from == "wx" || from == "web") {
            ARouter.getInstance().build("/app/main").withString("from", "detail").navigation()
        }
        super.finish()
        closeAllTimer()
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(null)
            mhandler = null
        }
    }

    /**
     * Cancels each timer and sets it to null. Nulling lets status "6" create a fresh receiving
     * timer on a later render, and it makes repeated calls do nothing.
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

    /**
     * Back goes through finish, so the wx/web redirect applies to it too; other keys get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * EventBus delivers this on the main thread. A change for the order on screen triggers a fresh
     * fetch with the progress dialog, and bean must already be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderChangeEvent(event: OrderStatusChangeEvent) {
        val orderId = event.orderId
        if (orderId == bean!!.id) {
            getOrderDetails()
        }
    }

    /**
     * AMap's MapView needs onResume, onPause, onSaveInstanceState and onDestroy forwarded from the
     * activity.
     */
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
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
        closeAllTimer()
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(null)
            mhandler = null
        }
    }

    /**
     * Stores the store returned by getStoreDetail. Nothing is redrawn here, so the new store shows
     * only on the next setBt.
     */
    override fun getStoreDetailCallback(storeDetail: StoreDetail?) {
        this.storeDetail = storeDetail
    }

    override fun getOrderDetailsCallback(data: CommitOrderParamentBean?) {
        progressDialog!!.dismiss()
        // The order of assignments matters: bean, addressBean, storeDetail and horsemanInfo are
        // all set before setBt because setBt reads them. A null response throws at data!!.
        bean = data
        //判断是否是处方单
        if (data!!.isPrescriptions != 0) {
            findViewById<RelativeLayout>(R.id.addPrescriptionsLayout).show()
            findViewById<View>(R.id.prescriptionsLayoutView).show()
        } else {
            findViewById<RelativeLayout>(R.id.addPrescriptionsLayout).hide()
            findViewById<View>(R.id.prescriptionsLayoutView).hide()
        }
        addressBean = bean!!.orderAddressInfo
        storeDetail = bean!!.userStoreInfo
        horsemanInfo = bean!!.peiSong
        val status = bean!!.status
        setBt(status)
        // Name and phone are separated by three spaces. The address joins city, district, map
        // name, map address and house number with no separators.
        findViewById<TextView>(R.id.nickName).text = StringBuilder().append(addressBean.name).append("   ")
            .append(addressBean.cellphone).toString()
        findViewById<TextView>(R.id.addressDetails).text = StringBuilder().append(addressBean.cityName)
            .append(addressBean.districtName)
            .append(addressBean.mapName)
            .append(addressBean.mapAddress)
            .append(addressBean.houseNum).toString()
        findViewById<TextView>(R.id.pharmacyTv).text = bean!!.storeName

        // The result of InitData.allPharmPrc is shown as the goods total and used again below in
        // the discount.
        val s = InitData.allPharmPrc(bean!!)
        findViewById<TextView>(R.id.invoiceTv).text = "¥ " + s
        findViewById<TextView>(R.id.CouponTv).text = "¥ " + bean!!.expressFee

        // The struck-through delivery price is expressBreaks plus expressFee, with a missing value
        // counting as 0; for example, 3 and 5 show "¥ 8.0".
        val pharmPrc: Double = (bean?.expressBreaks?.toDouble() ?: 0.0) +
                (bean?.expressFee?.toDouble() ?: 0.0)
        findViewById<TextView>(R.id.tv_expressBreaks).text = "¥ $pharmPrc"

        findViewById<TextView>(R.id.tv_expressBreaks).paint.flags = findViewById<TextView>(R.id.tv_expressBreaks).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Discount equals the goods total minus the amount paid plus expressBreaks, shown with two
        // decimals; for example, 50, 42 and 3 give "-¥ 11.00".
        findViewById<TextView>(R.id.DiscountTv).text = "-¥ " + String.format("%.2f", (s.toDouble() - bean!!.amountPaid.toDouble() + bean!!.expressBreaks.toDouble()))

        val d = bean!!.distributionMode.toFloat()

        // Modes 1 to 4 each get their delivery label, with 4 as self pickup; any other value
        // leaves peiSongTv unchanged.
        if (d == 1f) {
            findViewById<TextView>(R.id.peiSongTv).text = "极速送达"
        } else if (d == 2f) {
            findViewById<TextView>(R.id.peiSongTv).text = "快速送达"
        } else if (d == 3f) {
            findViewById<TextView>(R.id.peiSongTv).text = "普通快递"
        } else if (d == 4f) {
            findViewById<TextView>(R.id.peiSongTv).text = "自提"
        }
        // The paid amount is parsed and shown with two decimals; for example, "42" shows as 42.00.
        findViewById<TextView>(R.id.allMoney).text = String.format("%.2f", bean!!.amountPaid.toDouble())
        findViewById<TextView>(R.id.bianHaoNo).text = bean!!.orderNum
        // modeOfPayment 1 and 2 get their own labels, and every other value gets the third label.
        // socialSecurity 1 switches each label to its medical-insurance variant.
        if (bean!!.modeOfPayment == 1) {
            if (bean?.socialSecurity == 1) {
                findViewById<TextView>(R.id.payTypeTv).text = "支付宝+医保卡结算"
            } else {
                findViewById<TextView>(R.id.payTypeTv).text = "支付宝"
            }
        } else if (bean!!.modeOfPayment == 2) {
            if (bean?.socialSecurity == 1) {
                findViewById<TextView>(R.id.payTypeTv).text = "微信+医保卡结算"
            } else {
                findViewById<TextView>(R.id.payTypeTv).text = "微信"
            }
        } else {
            if (bean?.socialSecurity == 1) {
                findViewById<TextView>(R.id.payTypeTv).text = "兜礼兑+医保卡结算"
            } else {
                findViewById<TextView>(R.id.payTypeTv).text = "兜礼兑"
            }
        }
        findViewById<TextView>(R.id.createTime).text = bean!!.createTime
        if (bean!!.distributionMode == "4" || bean!!.distributionMode == "4.0") {
            findViewById<LinearLayout>(R.id.quhuomaLL).visibility = View.GONE
            findViewById<TextView>(R.id.quhuoma).text = "" + bean!!.pickupCode
        }
        // Null or empty remarks show the no-remark placeholder.
        if (bean!!.remarks != null && bean!!.remarks.length != 0) {
            findViewById<TextView>(R.id.remake).text = bean!!.remarks
        } else {
            findViewById<TextView>(R.id.remake).text = "无"
        }
        // A new adapter is built for every response. Its observer opens the same after-sales
        // screens as tv_return, chosen by the same status check.
        val pharmAdapter = OrderListPharmAdapter(this, bean!!.orderCommodityList)
        pharmAdapter.status = bean!!.status
        pharmAdapter.setObserver {
            val intent: Intent
            if (bean!!.status == "8" || bean!!.status == "9") {
                intent = Intent(
                    this@OrderStatusPositionActivity,
                    OrderIconStatusActivity::class.java
                )
                intent.putExtra("data", Gson().toJson(bean))
                startActivity(intent)
            } else {
                intent = Intent(this@OrderStatusPositionActivity, OrderIconActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("status", 0)
                startActivity(intent)
            }
        }
        findViewById<MyListView>(R.id.pharmList).adapter = pharmAdapter
        findViewById<MyListView>(R.id.pharmList).setOnItemClickListener(object : MyListView.MyOnItemClickListener {


            override fun onItemClick(parent: ViewGroup, view: View, position: Int, o: Any) {
                // Item taps are filtered in order. commodityStatus 2 and 3 stop with their own
                // messages. Then a shopStatus other than "2", or any exception while reading it,
                // shows the frozen-pharmacy dialog and stops.
                if ((bean!!.orderCommodityList!![position] as PharmTypeBean).commodityStatus == 2) {
                    Toast.makeText(this@OrderStatusPositionActivity, "该商品已失效!", Toast.LENGTH_SHORT).show()
                    return
                }
                if ((bean!!.orderCommodityList!![position] as PharmTypeBean).commodityStatus == 3) {
                    Toast.makeText(this@OrderStatusPositionActivity, "该商品已下架!", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    if ((bean!!.orderCommodityList!![position] as PharmTypeBean).shopStatus != "2") {
                        Toast.makeText(
                            this@OrderStatusPositionActivity,
                            "该店铺不存在!",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        PharmcayFrozenDialog(this@OrderStatusPositionActivity).showList()
                        return
                    }
                } catch (e: Exception) {
                    PharmcayFrozenDialog(this@OrderStatusPositionActivity).showList()
                    Toast.makeText(this@OrderStatusPositionActivity, "该店铺不存在!", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // Mall stores open the shopping details page, others the pharmacy details page
                val postcard = if ((bean!!.storeName).contains("商城")) {
                    ARouter.getInstance().build("/shop/details")
                } else {
                    ARouter.getInstance().build("/store/pharmacy/details")
                }
                // The item's commodityId is passed under the "storeId" key and the order's storeId
                // as "pharmacyId", with type "open".
                postcard.withString(
                    "storeId",
                    (bean!!.orderCommodityList!![position] as PharmTypeBean).commodityId
                )
                    .withString("pharmacyId", bean!!.storeId).withString("type", "open").navigation()
            }
        })
    }
}
