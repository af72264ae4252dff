/*
 * Runs the checkout for a doctor consultation and pays for it through Alipay or WeChat Pay.
 * initData reads the order details from the launching Intent, works out the shown price from the
 * doctor's consultation-way list, and observes the view model's created order. Tapping pay, once
 * the agreement toggle is on, sends the order fields to the view model, and the observer then
 * starts the chosen payment SDK. Alipay results come back through a worker thread and mhandler;
 * WeChat results come back through the event bus tag PAYSTATUS. Both result paths read payBean,
 * which the observer stores, so they must come after it.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryPayBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.InquiryPayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class InquiryPayActivity : InquiryBaseActivity(),View.OnClickListener {
    lateinit var mBinding:ActivityInquiryPayBinding;
    /**
     * Registered in setLayout and unregistered in onDestroy, so payStatus only receives events
     * while the activity is alive.
     */
    private var eventBus: EventBus? = null;

    val viewModel by viewModels<InquiryPayViewModel>()
    /**
     * Pressing tv_pay creates an order only while this is true.
     */
    var isAgree:Boolean = false;
    lateinit var data:MatchEntityItem;
    var type:Int = 1;//问诊类型
    /**
     * 1 selects Alipay and 2 selects WeChat; initView sets 2, so WeChat is preselected.
     */
    var modeOfPayment = 1 //支付方式
    var isAdd = 2 //是否加急 1:加急 2:常规
    var waitId = ""  //待诊id 如果不是从待诊发起的则为空
    var from: String = "";
    var inquiryId = "";//问诊id
    /**
     * Only the type 1 and type 2 branches of initData assign a price.
     */
    var price:Double = 0.0
    /**
     * Assigned by the createData observer; payStatus and mhandler dereference it, so they need an
     * order to exist first.
     */
    lateinit var payBean: PayBean;
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_inquiry_pay) as ActivityInquiryPayBinding
        eventBus = EventBus.getDefault()
        eventBus!!.register(this)
    }

    override fun initView() {
        mBinding.titleNameBlack = "去支付";
        // Sets the default method and its radio icons together, so the state matches what the user
        // sees.
        modeOfPayment = 2;
        mBinding.ivZfb.setImageResource(R.mipmap.inquiry_wait_person_select)
        mBinding.ivWx.setImageResource(R.mipmap.inquiry_wait_person_selected)
        mBinding.tvAgreement.text = HtmlCompat.fromHtml("我确认遵守<font color='#63BD99'>问诊协议</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        mBinding.ivAgree.setOnClickListener(this);

        mBinding.pay.ivLeft.setOnClickListener(this);
        mBinding.llZfb.setOnClickListener(this);
        mBinding.llWx.setOnClickListener(this);
        mBinding.tvPay.setOnClickListener(this);
    }

    override fun initData() {
        if(intent.hasExtra("data")){
            // The type branches and creatOrder read data directly, so the caller must pass the
            // data extra.
            data = intent.getParcelableExtra<MatchEntityItem>("data");
        }
        if(intent.hasExtra("from")){
            from = intent.getStringExtra("from")?:"";
        }
        if(this::data.isInitialized){
            mBinding.data = data

        }
        if(intent.hasExtra("type")){
            type = intent.getIntExtra("type",0);
        }
        if(intent.hasExtra("waitId")){
            waitId =intent.getStringExtra("waitId")?:"";
        }
        if(intent.hasExtra("inquiryId")){
            inquiryId = intent.getStringExtra("inquiryId")?:"";
        }
        // 1.图文，2：语音，3.视频
        if(type == 1){
            // Text consultation uses entry 0 of the way list; a positive promotion string takes
            // the place of charge.
            if (data.interrogationWayList != null) {
                mBinding.tvInquiryStyle.setText("问诊方式:图文问诊")
                val interrogationWayX =
                    data.interrogationWayList[0] as InterrogationWayX
                if (!interrogationWayX.promotion.isNullOrEmpty() && interrogationWayX.promotion.toFloat() > 0) {
                    price = roundTo2DecimalPlaces(interrogationWayX.promotion.toDouble())
                } else {
                    price = roundTo2DecimalPlaces(interrogationWayX.charge.toDouble())

                }
            }
        }else if(type == 2){
            if (data.interrogationWayList != null) {
                mBinding.tvInquiryStyle.setText("问诊方式:语音问诊")
                val interrogationWayX =
                    data.interrogationWayList[1] as InterrogationWayX
                if (!interrogationWayX.promotion.isNullOrEmpty() && interrogationWayX.promotion.toFloat() > 0) {
                    if (isAdd == 1) {
                        price = roundTo2DecimalPlaces(roundTo2DecimalPlaces(interrogationWayX.promotion.toDouble()) *interrogationWayX.timeLengths[interrogationWayX.timeLengths.size - 1].toInt())
                    } else {
                        price = roundTo2DecimalPlaces(roundTo2DecimalPlaces(interrogationWayX.promotion.toDouble()) * interrogationWayX.timeLengths[0].toInt())
                    }
                } else {
                    price = roundTo2DecimalPlaces(roundTo2DecimalPlaces(interrogationWayX.charge.toDouble()) * interrogationWayX.timeLengths[0].toInt())
                }
            }
        }else if(type == 3){
            // Only the label is set for video, so price keeps its initial 0.0 here.
            mBinding.tvInquiryStyle.setText("问诊方式:视频问诊")
        }
        mBinding.tvPrice.setText("¥"+price)
        // Fires each time the view model delivers a created order. payBean is stored before either
        // SDK starts, because the result callbacks read it.
        viewModel.createData.observe(this, Observer {
            payBean = it;
            if(modeOfPayment ==1){
                val orderInfo: String? =it.payToken // 订单信息
                it.payType = "支付宝支付"
                if (orderInfo == null) {
                    CustomToast.showToast("发起支付失败")
                    return@Observer;
                }
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                // result map is sent as JSON to mhandler, which handles it on the main thread.
                val payRunnable =
                    Runnable { // 构造PayTask 对象
                        val alipay = PayTask(this)
                        // 调用支付接口，获取支付结果
                        val result = alipay.payV2(orderInfo, true)
                        Log.e("支付结果:", Gson().toJson(result))
                        val msg = Message()
                        msg.what = 1
                        msg.obj = Gson().toJson(result)
                        // mhandler is nulled in onDestroy, so a result that arrives after
                        // destruction is dropped.
                        if (mhandler != null) {
                            mhandler!!.sendMessage(msg)
                        }
                    }

                val payThread = Thread(payRunnable)
                payThread.start()
            }else{
                val orderInfo: String? =it.payToken // 订单信息
                it.payType = "微信支付"
                // payToken carries the WeChat order fields as JSON; they are copied into PayReq,
                // and packageValue is the fixed "Sign=WXPay".
                val wxPay = Gson().fromJson<WxPayBean>(
                    orderInfo,
                    object : TypeToken<WxPayBean?>() {}.type
                )
                val msgApi = WXAPIFactory.createWXAPI(this, null)
                // 将该app注册到微信
                msgApi.registerApp("YOUR_WECHAT_APP_ID")
                val request = PayReq()
                request.appId = wxPay.appid
                request.partnerId = wxPay.partnerid
                request.prepayId = wxPay.prepayid
                request.packageValue = "Sign=WXPay"
                request.nonceStr = wxPay.noncestr
                request.timeStamp = wxPay.timestamp
                request.sign = wxPay.sign
                msgApi.sendReq(request)
            }
        })
    }
    /**
     * Receives the WeChat outcome posted under PAYSTATUS on the main thread. Success and failure
     * both open OrderDetailActivity with payBean.id and close this screen; only failure shows a
     * toast.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "PAYSTATUS")
    fun payStatus(isSuccess: Boolean) {
        Log.e("paystatus", "支付状态:$isSuccess")
        if (isSuccess) {
            payBean.payStatus = "success"
            Intent(this@InquiryPayActivity, OrderDetailActivity::class.java).also {
                it.putExtra("orderId",payBean.id)
                startActivity(it)
                finish();
            }
        } else {
            CustomToast.showToast("支付失败！")
            Intent(this@InquiryPayActivity, OrderDetailActivity::class.java).also {
                it.putExtra("orderId",payBean.id)
                startActivity(it)
                finish();
            }

        }
    }
    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there. A resultStatus of "9000" counts as success; it then forwards payBean as JSON along
     * with type to WaitInquiryActivity. Any other status only shows a toast and keeps the user on
     * this screen.
     */
    var mhandler: Handler ?= object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            val json = msg.obj as String
            //Json Object
            val result = JSONObject(json)
            val resultStatus = result["resultStatus"]
            //支付宝支付成功
            if ("9000" == resultStatus) {
                CustomToast.showToast("支付成功！")
                payBean.payStatus = "success"
                val json: String = Gson().toJson(payBean)
                Intent(this@InquiryPayActivity, WaitInquiryActivity::class.java).also {
                    it.putExtra("data", json)
                    it.putExtra("type", type)
                    startActivity(it)
                    finish();
                }
            } else {
                CustomToast.showToast("支付失败！")
            }
        }
    }
    override fun onClick(v: View?) {
        if(v == null){
            return;
        }
        when(v.id){
            R.id.iv_left ->{
                finish()
            }
            // Flips isAgree and swaps the icon so the image always shows the current state.
            R.id.iv_agree->{
                if(!isAgree){
                    isAgree = true;
                    mBinding.ivAgree.setImageResource(R.mipmap.inquiry_wait_person_selected)
                }else{
                    isAgree = false;
                    mBinding.ivAgree.setImageResource(R.mipmap.inquiry_wait_person_select)
                }
            }
            // The two payment rows act as a radio pair: each sets modeOfPayment and swaps both
            // icons.
            R.id.ll_zfb->{
                modeOfPayment = 1
                mBinding.ivZfb.setImageResource(R.mipmap.inquiry_wait_person_selected)
                mBinding.ivWx.setImageResource(R.mipmap.inquiry_wait_person_select)
            }
            R.id.ll_wx->{
                modeOfPayment = 2
                mBinding.ivZfb.setImageResource(R.mipmap.inquiry_wait_person_select)
                mBinding.ivWx.setImageResource(R.mipmap.inquiry_wait_person_selected)
            }
            R.id.tv_pay->{
                if(!isAgree){
                    CustomToast.showToast("请查看并同意问诊协议")
                    return;
                }
                creatOrder();

            }
        }
    }

    /**
     * Order fields go to the view model as strings. timeLength uses way entry type-1 (text 0,
     * voice 1, video 2) and always its first timeLengths value.
     */
    private fun creatOrder() {
        val map: MutableMap<String, String> = ArrayMap()
        map["doctorId"] = data.id
        map["isAdd"] = isAdd.toString()
        map["modeOfPayment"] = modeOfPayment.toString()
        map["timeLength"] = (data.interrogationWayList[type-1] as InterrogationWayX).timeLengths[0]
        map["type"] = type.toString()
        map["waitId"] = waitId
        map["inquiryId"] = inquiryId
        viewModel.creatOrder(map);
    }

    /**
     * Removing queued messages and nulling mhandler stops a late Alipay result from starting an
     * activity after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (eventBus != null) {
            eventBus!!.unregister(this)
        }
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(null)
            mhandler = null
        }
    }

    /**
     * HALF_UP applies to the exact binary value of the double. For example, 19.999 becomes 20.0,
     * and 7.5 stays 7.5.
     */
    fun roundTo2DecimalPlaces(value: Double): Double {
        val bigDecimal = BigDecimal(value)
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }//定义一个将Doubled类型保留两位小数的函数
}
