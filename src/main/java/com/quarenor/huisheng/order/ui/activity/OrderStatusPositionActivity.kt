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

class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener, IOrderStatusPositionView {

    @Inject
    lateinit var mOrderStatusPositionPresenter: IOrderStatusPositionPresenter

    lateinit var mapView: MyMapView


    private lateinit var aMap: AMap

    private var orderNum: String = ""
    private var from: String = ""
    private var bean: CommitOrderParamentBean? = null
    /**
     * 配送信息
     */
    private lateinit var addressBean: AddressBean

    /**
     * 药店信息：拿到配送方式
     */
    private lateinit var pharmacyBean: PharmacyBean

    private var prescriptionsListInfoBean: PrescriptionsListInfoBean? = null

    /*
    配送信息
     */
    private var horsemanInfo: HorsemanInfo? = null

    private var storeDetail: StoreDetail? = null

    private var receivingTimer: CountDownTimer? = null// 收货

    private var payTimer: CountDownTimer? = null// 支付

    private var orderTimer: CountDownTimer? = null// 关闭

    private var raisingTimer: CountDownTimer? = null// 关闭

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_status)
        if (!::mapView.isInitialized) {
            mapView = findViewById(R.id.mapView);
        }
        mapView.onCreate(savedInstanceState)
    }

    override fun initMvp() {
        super.initMvp()
        DaggerOrderStatusPositionComponent.builder().baseAppComponent(ComponentHolder.getAppComponent())
                .orderStatusPositionModule(ModuleProvider.getInstance().provideOrderStatusPositionModule(this)).build().inject(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        val ablTakeout = findViewById<AppBarLayout>(R.id.abl_takeout)
        ablTakeout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.order_back)
                        findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.order_more)
                    }

                    State.COLLAPSED -> {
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

    override fun initData() {
        aMap = mapView.map
        val mUiSettings: UiSettings = aMap.uiSettings
        mUiSettings.isZoomControlsEnabled = true
        mUiSettings.setZoomPosition(1)//缩放按钮位置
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
        if (from == "wx" || from == "web") {
            mLoginManager.mKeeper.orderId = orderNum
            ClipUtils.clear(applicationContext)
        }
        val uri = intent.data
        if (uri != null) {
            orderNum = uri.getQueryParameter("orderNum") ?: ""
            val token = uri.getQueryParameter("Token")
            if (orderNum.isNullOrEmpty() || token.isNullOrEmpty()) {
                finish()
            }
            mLoginManager.mKeeper.token = token
            getUserInfo()
        }
        findViewById<RelativeLayout>(R.id.addPrescriptionsLayout).onClick {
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

    private var mhandler: Handler = object : Handler() {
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

}
