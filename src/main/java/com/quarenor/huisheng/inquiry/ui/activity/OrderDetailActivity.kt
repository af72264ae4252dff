/*
 * Shows one consultation order, loaded by the id passed in the "orderId" extra, and drives what
 * the patient can do with it: pay, cancel with a reason, follow refund progress, open the chat,
 * evaluate the doctor or consult again. Each reload goes through getDetail to
 * OrderDetailViewModel, and the orderItem observer stores the result in detailData before
 * setOrderStatus rebuilds the status-dependent views. Payment runs as a chain: payToken leads to
 * pay, which starts Alipay on a worker thread or a WeChat request. The result comes back through
 * mhandler or the PAYSTATUS event and triggers another getDetail. Two timers count down the
 * payment deadline and count up the wait for a doctor; onDestroy stops both and clears the
 * handler.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.inquiry.CancelInquiryEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.common.widget.CommonShapeButton
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.DoctorTabAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityOrderDetailBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.OrderDetailViewModel
import com.quarenor.huisheng.inquiry.widget.SymptomsPop
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.text.DecimalFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Most click handlers read detailData with !!, so they assume at least one detail response has
 * arrived before the user taps them.
 */
class OrderDetailActivity : InquiryBaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityOrderDetailBinding
    private var eventBus: EventBus? = null
    lateinit var doctorInquiry: DoctorInquiry
    var symptomsPop: SymptomsPop? = null
    /**
     * Created only once, in the status 1 branch, so repeated detail reloads do not stack
     * countdowns; onDestroy cancels it.
     */
    var waitPayTime: CountDownTimer? = null
    var waitDoctorTime: CountDownTimer? = null
    /**
     * A java.util.Timer that ticks on its own thread; its text reaches the UI only through
     * mhandler.
     */
    var waitInquiryTime: Timer? = null
    /**
     * Used as a Message.what value that marks doctor-wait timer ticks, so mhandler can tell them
     * apart from Alipay results, which use what = 1.
     */
    val WAIT_INQUIRY_TIME = 68
    /**
     * Request code for the cancel reason screen; onActivityResult acts only on this code together
     * with result code 80.
     */
    val SELECT_CANCEL_REASON = 69
    val viewModel: OrderDetailViewModel by viewModels()
    var orderId = ""
    /**
     * Filled from the cancel reason screen's result and sent with refundOrder; if an extra is
     * missing, the last value is kept.
     */
    var refundReason: String = ""
    var failureRemark: String = ""

    override fun setLayout(savedInstanceState: Bundle?) {
        // Registering with EventBus here, and unregistering in onDestroy, lets payStatus receive
        // PAYSTATUS events for the whole life of the screen.
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_order_detail)
        eventBus = EventBus.getDefault()
        eventBus!!.register(this)
    }

    val labelName = ArrayList<String>()
    /**
     * The adapter holds this same list, so the labels must be changed in place and never replaced
     * by a new list.
     */
    val tabAdapter = DoctorTabAdapter(labelName, BR.doctorTab)
    override fun initView() {
        val layoutManager = FlexboxLayoutManager(this)
        //方向 主轴为水平方向，起点在左端。
        layoutManager.setFlexDirection(FlexDirection.ROW)
        //按正常方向换行
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        mBinding.rvSkill.layoutManager = layoutManager
        mBinding.rvSkill.itemAnimator = DefaultItemAnimator()
        mBinding.rvSkill.adapter = tabAdapter
        // tvPay and tvInquiryCancel start out routed through onClick below, but setOrderStatus
        // gives them their own listeners for statuses 3 to 6, and those listeners stay in place
        // afterwards.
        mBinding.orderDetail.ivLeft.setOnClickListener(this)
        mBinding.tvInquiryCancel.setOnClickListener(this)
        mBinding.tvPay.setOnClickListener(this)
        mBinding.rlSymptoms.setOnClickListener(this)

        findViewById<CommonShapeButton>(R.id.goEvaluate).onClick { // 评论医生
            // The 999 request code has no matching branch in onActivityResult, so returning from
            // this screen does not reload the order.
            ARouter.getInstance().build("/add/evaluate").withString("id", detailData!!.id)
                .navigation(this, 999)
        }

        findViewById<CommonShapeButton>(R.id.reConsultation).onClick {// 复诊
            ARouter.getInstance().build("/re/doctor/info").withString("id", detailData!!.doctorInfoVO.id)
                .navigation(this, 999)
        }

        findViewById<CommonShapeButton>(R.id.checkEvaluate).onClick {// 查看评论
            val intent = Intent(this@OrderDetailActivity, DoctorChatsActivity::class.java)
            intent.putExtra("doctorId", detailData!!.doctorId)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_consultation_records).onClick { // 问诊记录
            ARouter.getInstance().build("/chat/image/text/push").withString("orderId",detailData!!.id).withString("doctorId",detailData!!.doctorInfoVO.id).
                withString("doctorName",detailData!!.doctorInfoVO.name).navigation()
        }

    }
    override fun initData() {
        // With no extra, orderId stays "", and that value is still sent as the id in getDetail.
        if (intent.hasExtra("orderId")) {
            val orderId1 = intent.getStringExtra("orderId")
            orderId=orderId1 ?: ""
        }
        // The first request is sent before the observers are attached. LiveData still delivers the
        // latest value once an observer is added, so the response is not lost.
        getDetail()
        viewModel.orderItem.observe(this, object : Observer<InquiryOrderEntityItem> {
            override fun onChanged(it: InquiryOrderEntityItem?) {
                // The binding and detailData are updated before the null check, so a null result
                // clears both. It leaves the status views as they were.
                mBinding.inquiryOrderEntityItem=it
                detailData = it
                it ?: return
                // The order is stored for the symptoms popup; onClick checks isInitialized because
                // this runs only after a non-null response.
                doctorInquiry = it.doctorInquiry
                setOrderStatus(mBinding.orderDetail.tvTitle, it.status)
                // Clearing and refilling the shared list, then notifying, swaps the doctor's skill
                // tags without giving the adapter a new list.
                if(labelName.size>0){
                    labelName.clear()
                }
                labelName.addAll(it.doctorInfoVO.labelName)
                tabAdapter.notifyDataSetChanged()
            }
        })

        viewModel.payToken.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // The token string is either an Alipay order string or WeChat pay JSON; pay
                // decides which one by detailData.modeOfPayment.
                pay(it!!)
            }
        })

        viewModel.refundData.observe(this, object : Observer<CancelInquiryEntity?> {
            override fun onChanged(it: CancelInquiryEntity?) {
                // Any reply to a cancel or refund request reloads the order, so the new status is
                // shown through setOrderStatus.
                getDetail()
            }
        })
    }

    /**
     * Runs on the main thread for events posted with the tag PAYSTATUS. True reloads the order,
     * and false only shows a toast.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "PAYSTATUS")
    fun payStatus(status: Boolean) {
        if (status) {
            getDetail()
        } else {
            CustomToast.showToast("支付失败！")
        }
    }

    private fun pay(payBean: String){
        // Payment mode 1 goes to Alipay; any other mode, or a missing detailData, is treated as
        // WeChat pay.
        if (detailData!=null&&detailData!!.modeOfPayment==1){
            //需要开子线程
            val alPayRunnable = Runnable {
                val alipay = PayTask(this@OrderDetailActivity)
                // payV2 blocks until the Alipay flow ends, which is why it runs on a separate
                // thread. Its result map is sent to mhandler as JSON with what = 1, and mhandler
                // reads resultStatus from it.
                val result = alipay.payV2(payBean, true)
                Log.e("支付结果:",Gson().toJson(result))
                val msg = Message()
                msg.what = 1
                msg.obj = Gson().toJson(result)
                // mhandler is set to null in onDestroy, so a result that comes back after the
                // screen is gone is dropped.
                if (mhandler!=null)
                    mhandler!!.sendMessage(msg)
            }
            val aliPayThread = Thread(alPayRunnable)
            aliPayThread.start()
        }else{
            // The server's token is parsed as WxPayBean JSON, and each PayReq field is copied from
            // it.
            val wxpay = Gson().fromJson<WxPayBean>(payBean, object : TypeToken<WxPayBean>() {}.type)
            var msgApi = WXAPIFactory.createWXAPI(this, null)
            //到微信平台去注册的APP_ID
            msgApi.registerApp("YOUR_WX_APP_ID")
            var request = PayReq()
            //字段取自服务器返回的支付参数
            request.appId = wxpay.appid
            request.partnerId = wxpay.partnerid
            request.prepayId = wxpay.prepayid  //服务器调用微信接口返回的预付单id
            request.packageValue = "Sign=WXPay"
            request.nonceStr = wxpay.noncestr  //后台返回的nonceStr
            request.timeStamp = wxpay.timestamp
            request.sign = wxpay.sign  //服务器返回 - 对前面的字段再次做出签名
            msgApi.sendReq(request)
        }
    }

    /**
     * Each call first resets the shared layout to its default: notCompletedLayout shown, endLayout
     * and the consultation records row hidden. The branch for the status then sets the rest. A
     * null status returns before anything changes.
     */
    private fun setOrderStatus(view: TextView, it: Int?) {
        it ?: return
        var status=""
        findViewById<LinearLayout>(R.id.notCompletedLayout).show()
        findViewById<LinearLayout>(R.id.endLayout).hide()
        findViewById<RelativeLayout>(R.id.rl_consultation_records).hide()
        when (it) { // 1待支付，2待接诊，3已接诊，4已拒绝，5已取消问诊，6问诊中，7已完成
            1 -> {
                status="待支付"
                mBinding.tvOrderText.text="请尽快付款，过期我们将为您取消此次问诊"
                mBinding.tvStatusRemark.visibility=View.GONE
                // The countdown length is stopTime minus now, in milliseconds. Because of the null
                // check, later reloads while the order is still unpaid keep the first timer
                // running.
                if (waitPayTime==null&&detailData!=null){
                    val count = detailData!!.stopTime.toLong() - System.currentTimeMillis()
                    Log.e("TAG", System.currentTimeMillis().toString())
                    val day = 24 * 3600 * 1000 // 一天的毫秒数
                    waitPayTime = object : CountDownTimer(count, 1000) {
                        override fun onFinish() {
                            mBinding.tvTime.text = "费用支付剩余时间 " + "00:00:00"
                            // When the deadline passes, reloading lets the server's new status,
                            // such as cancelled, replace this branch.
                            getDetail() // 重新刷新获取数据 状态
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // The remaining time is taken modulo one day, so only hours, minutes
                            // and seconds are shown. For example, 5,430,000 ms gives hour 1,
                            // minute 30 and second 30, shown as "01:30:30".
                            val l = millisUntilFinished - day * (millisUntilFinished / day)
                            var hour = l / 3600000
                            val l1 = l - hour * 3600000
                            val minute = l1 / 60000
                            val l2 = l1 - minute * 60000
                            val second = l2 / 1000

                            val s1 = if (hour < 10) "0$hour" else hour.toString()
                            val s2 = if (minute < 10) "0$minute" else minute.toString()
                            val s3 = if (second < 10) "0$second" else second.toString()
                            mBinding.tvTime.text = "费用支付剩余时间 $s1:$s2:$s3"
                        }

                    }
                    waitPayTime!!.start()
                }
                mBinding.llMoney.visibility = View.VISIBLE
                mBinding.tvMoney.visibility = View.VISIBLE
                mBinding.tvPay.visibility = View.VISIBLE
                mBinding.tvInquiryCancel.visibility = View.VISIBLE
            }
            2 -> { // 待接诊
                status="等待接诊"
                // Once the order is paid, the payment countdown is stopped and cleared.
                waitPayTime?.cancel()
                waitPayTime = null
                mBinding.tvStatusRemark.visibility=View.VISIBLE
                // A positive queue count shows the number of patients ahead and the estimated
                // wait. Otherwise the screen shows the elapsed wait timer.
                if (detailData?.awaitingTreatment!! > 0) {
                    mBinding.tvOrderText.text = "前面还有" + detailData?.awaitingTreatment + "位患者等待接诊"
                    mBinding.tvTime.text = (
                            "预计时间: " +
                                    TImeUtils.InitHMSTime(detailData?.awaitingTime?.toLong()!!) )
                } else { // 等待接诊
                    mBinding.tvOrderText.text = "您已付款,等待医生接诊"
                    mBinding.tvStatusRemark.text = "医生将在五分钟内接诊,医生接诊后请尽快开始问诊"

                    if (waitInquiryTime == null) {
                        if (detailData != null) {
                            waitInquiryTime = Timer()
                            // Starts at once and then fires every second. It is created only when
                            // no timer exists yet, so repeated reloads in status 2 reuse it.
                            waitInquiryTime!!.scheduleAtFixedRate(object : TimerTask() {
                                override fun run() {
                                    // Without a stopTime there is nothing to count from, so the
                                    // timer cancels itself and clears the field.
                                    if (detailData?.stopTime.isNullOrEmpty()){
                                        if (waitInquiryTime != null) {
                                            waitInquiryTime?.cancel()
                                            waitInquiryTime = null
                                        }
                                        return
                                    }

                                    // 功能：根据当前时间和另外一个时间戳之间的差计算秒数，然后就可以转化成时分秒
                                    val time1 = System.currentTimeMillis() / 1000 // 当前时间
                                    val time2 = detailData?.stopTime!!.toLong() / 1000 // 目标时间
                                    // This is the time elapsed since stopTime, in whole seconds.
                                    // For example, 3725 seconds formats as "01:02:05", because
                                    // DecimalFormat("00") pads each part to two digits.
                                    val time = time1 - time2
                                    val hour = DecimalFormat("00").format(time / 3600)
                                    val minute = DecimalFormat("00").format(time % 3600 / 60)
                                    val second = DecimalFormat("00").format(time % 3600 % 60)
                                    val hourFormat = "$hour:$minute:$second"

                                    val message = Message.obtain()
                                    message.what = WAIT_INQUIRY_TIME
                                    message.obj = hourFormat
                                    // The tick runs on the Timer thread, so the text goes to
                                    // handleMessage on the main thread, where it is shown as the
                                    // doctor-wait time.
                                    mhandler?.sendMessage(message)
                                }
                            }, 0, 1000) // 每1秒执行一次
                        }
                    }
                }
                (mBinding.tvInquiryCancel.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                mBinding.llMoney.visibility=View.GONE
                mBinding.tvMoney.visibility=View.GONE
                mBinding.tvPay.visibility=View.GONE
                mBinding.tvInquiryCancel.visibility=View.VISIBLE
            }
            3 -> {
                status="已接诊"
                mBinding.tvStatusRemark.visibility=View.GONE
                mBinding.tvOrderText.text = "医生已接诊,请尽快问诊"
                mBinding.tvPay.text = "开始问诊"
                mBinding.tvTime.visibility=View.GONE
                // This replaces the default tvPay listener, so in this status a tap opens the
                // chat, but only for type 1 orders, instead of calling payBtnClick.
                mBinding.tvPay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (detailData?.type==1){
                            ARouter.getInstance().build("/chat/image/text/push").withString("orderId",detailData!!.id).withString("doctorId",detailData!!.doctorInfoVO.id).
                            withString("doctorName",detailData!!.doctorInfoVO.name).navigation()
                        }
                    }

                })
                mBinding.llMoney.visibility=View.GONE
                mBinding.tvMoney.visibility=View.GONE
                mBinding.tvPay.visibility=View.VISIBLE
                mBinding.tvInquiryCancel.visibility=View.GONE
            }
            4 -> {
                status="已拒绝"
                mBinding.tvStatusRemark.visibility=View.GONE
                mBinding.tvOrderText.text = "医生已拒绝接诊"
                mBinding.tvTime.visibility=View.GONE
                mBinding.tvPay.text="退款进度"
                // For a refused order, the pay button becomes a grey "refund progress" button that
                // opens RefundProgressActivity for this order id.
                mBinding.tvPay.setTextColor(Color.parseColor("#ff6e7474"))
                mBinding.tvPay.setBackgroundResource(R.drawable.inquiry_shape_order_detail_btn)
                mBinding.tvPay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var intent = Intent(this@OrderDetailActivity, RefundProgressActivity::class.java)
                        intent.putExtra("orderId", detailData?.id)
                        startActivity(intent)
                    }

                })
                mBinding.tvInquiryCancel.text="重新问诊"
                // For a refused order, the cancel button is relabelled as "consult again" and
                // opens the doctor's page.
                mBinding.tvInquiryCancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var intent = Intent(this@OrderDetailActivity, DoctorDeailActivity::class.java)
                        intent.putExtra("id", detailData?.doctorInfoVO?.id)
                        startActivity(intent)
                    }

                })
                mBinding.llMoney.visibility=View.GONE
                mBinding.tvMoney.visibility=View.GONE
                mBinding.tvPay.visibility=View.GONE
                mBinding.tvInquiryCancel.visibility=View.VISIBLE
            }
            5 -> {
                status="已取消"
                mBinding.tvStatusRemark.visibility=View.GONE
                mBinding.tvOrderText.text = "已取消问诊"
                mBinding.tvTime.visibility=View.GONE
                // When failureReason is null, string concatenation shows the text "null" after the
                // label.
                mBinding.tvCancelReason.text = "取消原因：" + detailData?.failureReason
                mBinding.tvRemark.text = detailData?.failureRemark
                mBinding.llReason.visibility=View.VISIBLE
                mBinding.tvRemark.visibility = View.VISIBLE
                mBinding.tvPay.text="退款进度"
                mBinding.tvPay.setTextColor(Color.parseColor("#ff6e7474"))
                mBinding.tvPay.setBackgroundResource(R.drawable.inquiry_shape_order_detail_btn)
                mBinding.tvPay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var intent = Intent(this@OrderDetailActivity, RefundProgressActivity::class.java)
                        intent.putExtra("orderId", detailData?.id)
                        startActivity(intent)
                    }

                })
                mBinding.tvInquiryCancel.setText("重新问诊")
                mBinding.tvInquiryCancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var intent = Intent(this@OrderDetailActivity, DoctorDeailActivity::class.java)
                        intent.putExtra("id", detailData?.doctorInfoVO?.id)
                        startActivity(intent)
                    }

                })
                (mBinding.tvInquiryCancel.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                mBinding.llMoney.visibility=View.GONE
                mBinding.tvMoney.visibility=View.GONE
                mBinding.tvPay.visibility=View.GONE
                mBinding.tvInquiryCancel.visibility=View.VISIBLE
            }
            6 -> {
                status="问诊中"
                // In status 6, notCompletedLayout is hidden, so the tvPay "continue consultation"
                // listener set below only takes effect if the button is visible in another layout.
                mBinding.notCompletedLayout.hide()
                mBinding.tvStatusRemark.visibility=View.GONE
                mBinding.tvOrderText.text = "医生已接诊,请尽快问诊"
                mBinding.tvPay.text="继续问诊"
                mBinding.tvTime.visibility = View.GONE
                mBinding.tvPay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (detailData?.type==1){
                            ARouter.getInstance().build("/chat/image/text/push").withString("orderId",detailData!!.id).withString("doctorId",detailData!!.doctorInfoVO.id).
                            withString("doctorName",detailData!!.doctorInfoVO.name).navigation()
                        }
                    }

                })
                mBinding.llMoney.visibility=View.GONE
                mBinding.tvInquiryCancel.visibility=View.GONE
            }
            7 -> {
                status="已完成"
                findViewById<RelativeLayout>(R.id.rl_consultation_records).show()
                findViewById<LinearLayout>(R.id.notCompletedLayout).hide()
                findViewById<LinearLayout>(R.id.endLayout).show()
                // A finished order swaps notCompletedLayout and the bottom bar for endLayout and
                // the consultation records row.
                findViewById<RelativeLayout>(R.id.bottomLayout).hide()
                mBinding.tvStatusRemark.visibility=View.GONE
                mBinding.tvOrderText.text = "问诊已结束"
                detailData?.isEvaluate
                mBinding.llMoney.visibility=View.GONE
                mBinding.tvMoney.visibility=View.GONE
                mBinding.tvPay.visibility=View.GONE
                mBinding.tvInquiryCancel.visibility=View.VISIBLE

                // 当前时间
                val curDate = System.currentTimeMillis()
                val sysDate = Date(curDate)
                val evaluateDate = Date(System.currentTimeMillis())
                var completionTime: Date? = null
                // The age of a finished order is counted from completionTime, or from createTime
                // when completionTime is null. Both are read as millisecond timestamps.
                if (detailData!!.completionTime==null){// 完成时间为空的时候取订单创建时间
                    completionTime = Date(detailData!!.createTime.toLong())
                }else{
                    completionTime = Date(detailData!!.completionTime.toLong())
                }
                // The day count comes from DateUtils between completion and now, and it drives the
                // seven-day evaluation window below.
                val differentDays = DateUtils.differentDaysByMillisecond(completionTime, sysDate) // 已结束的天数

                if (detailData!!.status==7) {
                    // isEvaluate() == 2 marks an order already evaluated; any other value offers
                    // the evaluate button while fewer than seven days have passed.
                    if (detailData!!.isEvaluate == 2 || differentDays >= 7) { // 已评论
                        findViewById<TextView>(R.id.evaluateRemainingTime).hide()
                        findViewById<CommonShapeButton>(R.id.goEvaluate).hide()
                        findViewById<CommonShapeButton>(R.id.reConsultation).show()
                        findViewById<CommonShapeButton>(R.id.checkEvaluate).show()
                    } else { // 未评论
                        findViewById<TextView>(R.id.evaluateRemainingTime).show()
                        findViewById<CommonShapeButton>(R.id.goEvaluate).show()
                        findViewById<CommonShapeButton>(R.id.reConsultation).hide()
                        findViewById<CommonShapeButton>(R.id.checkEvaluate).hide()
                        // For example, when three days have passed since completion and the order
                        // is not yet evaluated, this shows "评价剩余时间：4天".
                        findViewById<TextView>(R.id.evaluateRemainingTime).text = "评价剩余时间：" + (7 - differentDays) + "天"
                    }
                }
            }
            8 -> {
                status="退款中"
                mBinding.tvStatusRemark.visibility=View.GONE
            }
            9 -> {
                status="退款成功"
                mBinding.tvStatusRemark.visibility=View.GONE
            }
            10 -> {
                status="退款失败"
                mBinding.tvStatusRemark.visibility=View.GONE
            }
            11 -> {
                status="问诊失败"
                mBinding.tvStatusRemark.visibility=View.GONE
            }
            else -> {

            }
        }
        // Statuses 8 to 11 only change the title and hide the remark. An unknown status sets the
        // title to an empty string.
        view.text = status
    }

    /**
     * Only the request is sent here; the response arrives through viewModel.orderItem, which
     * stores it and calls setOrderStatus.
     */
    private fun getDetail() {
        val hashMap = ArrayMap<String, String>()
        hashMap["id"] = orderId
        viewModel.getOrderDetail(hashMap)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_symptoms -> { // 问诊就诊信息
                // The popup needs doctorInquiry, which is set only after the first non-null
                // detail, so taps before that do nothing.
                if (this::doctorInquiry.isInitialized) {
                    // The popup is built once, from the first doctorInquiry, and reused on later
                    // taps.
                    if (symptomsPop == null)
                        symptomsPop = SymptomsPop(this, doctorInquiry)
                    if (symptomsPop != null)
                        symptomsPop!!.showAtLocation(mBinding.llOrderDetail, Gravity.BOTTOM, 0, 0)
                }
            }
            R.id.iv_left -> finish()
            R.id.tv_inquiry_cancel -> { // 取消订单
                // The reason screen reports back through onActivityResult, which starts the refund
                // request.
                startActivityForResult(Intent(this,CancelInquiryReasonActivity::class.java),SELECT_CANCEL_REASON)
            }
            R.id.tv_pay -> { // 支付
                // This branch is reached only while tvPay still uses this class as its listener.
                // In statuses 3 to 6 it is replaced by the listeners set in setOrderStatus.
                payBtnClick(detailData?.status)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 80 from the cancel reason screen counts as a confirmed cancellation;
        // any other result does nothing.
        if (requestCode == SELECT_CANCEL_REASON&&resultCode==80){
            if (data?.hasExtra("remark")?:false){
                failureRemark = data?.getStringExtra("remark")?:""
            }
            if (data?.hasExtra("reason")?:false){
                refundReason = data?.getStringExtra("reason")?:""
            }
            // The refund is sent even when neither extra was returned, using whatever reason and
            // remark were stored before.
            refundOrder()
        }
    }

    /**
     * Sends the order id with the chosen reason and remark. The reply comes back through
     * viewModel.refundData, and its observer reloads the order.
     */
    private fun refundOrder() {
        val map = ArrayMap<String, String>()
        map["orderId"] = orderId
        map["refundReason"]= refundReason
        map["failureRemark"]=failureRemark
        viewModel.refundOrder(map)
    }

    /**
     * Only status 1 (awaiting payment) leads to payment; every other or null status is ignored.
     */
    private fun payBtnClick(status: Int?) {
        status ?: return
        if (status == 1) { // 待支付
            toPay()
        }
    }

    private fun toPay(){
        // Payment needs a loaded order with an id; the token reply arrives through
        // viewModel.payToken, and its observer calls pay.
        if (detailData!=null&&detailData!!.id!=null){
            getPayToken(detailData!!.id!!)
        }
    }

    /**
     * Holds the latest order from the view model; it is null until the first response and can
     * become null again if one comes back empty.
     */
    var detailData: InquiryOrderEntityItem? = null
    private fun getPayToken(id:String){
        val hashMap = ArrayMap<String, String>()
        hashMap["id"] = id
        viewModel.getPayToken(hashMap)
    }

    override fun onDestroy() {
        // Unregistering from EventBus stops payStatus from running after the screen is gone.
        super.onDestroy()
        eventBus?.unregister(this)
        if (waitPayTime != null) {
            waitPayTime!!.cancel()
            waitPayTime = null
        }
        // Cancelling the Timer stops further ticks on its thread; clearing the handler afterwards
        // drops any tick already queued.
        if (waitInquiryTime != null) {
            waitInquiryTime!!.cancel()
            waitInquiryTime = null
        }
        if (mhandler != null) {
            // Removes any queued Alipay result or timer text; setting the field to null makes
            // later sends from the worker threads do nothing.
            mhandler!!.removeCallbacksAndMessages(null)
            mhandler = null
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so the no-argument Handler uses
     * the main looper and both methods below run on the UI thread.
     */
    private var mhandler: Handler? = object :Handler(){
        override fun dispatchMessage(msg: Message) {
            // super.dispatchMessage calls handleMessage first, so timer ticks update the text
            // there. Only the code below handles other messages.
            super.dispatchMessage(msg)
            if (msg.what != WAIT_INQUIRY_TIME) {
                // Any message other than a timer tick is treated as the Alipay result JSON with
                // what = 1; a resultStatus of "9000" counts as success and reloads the order.
                val jsonObject = JSONObject(msg.obj as String)
                if (jsonObject.get("resultStatus").equals("9000")) {
                    CustomToast.showToast("支付成功！")
                    getDetail() // 支付成功后刷新

                } else {
                    CustomToast.showToast("支付失败！")
                }
            }
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WAIT_INQUIRY_TIME) {
                // Shows the elapsed "HH:mm:ss" string built by the doctor-wait timer in
                // setOrderStatus.
                mBinding.tvTime.text="已等待医生接诊时间: "+msg.obj.toString()
            }
        }
    }

}
