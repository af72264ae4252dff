/*
 * Shows the user's inquiry orders in a paged, pull-to-refresh list that can be filtered by order
 * status and by patient. Each row's buttons lead to order detail, chat, refund, evaluation or
 * payment. Every list request goes through PersonalInquiryViewModel with page, size, status and
 * waitId. LiveData observers append the results to myInquiry and close the refresh or load-more
 * state. Filter changes arrive as SelectOrderStatusEvent posts on the event bus, and each one
 * reloads from page 1. A successful payment, reported through the Alipay handler or the
 * "PAYSTATUS" event, triggers autoRefresh. onDestroy tears down the event bus registration, the
 * handler and the adapter timers.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.PersonalInquiryAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityPersonalInquiryBinding
import com.quarenor.huisheng.inquiry.entity.OrderSelectEntity
import com.quarenor.huisheng.inquiry.eventbus.OrderUpdateUIEvent
import com.quarenor.huisheng.inquiry.eventbus.SelectOrderStatusEvent
import com.quarenor.huisheng.inquiry.eventbus.UpdateOrderItemEvent
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.PersonalInquiryViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.quarenor.huisheng.inquiry.widget.OrderSelectPop
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Handles clicks for the back arrow and the two filter bars through onClick below.
 */
class PersonalInquiryActivity : InquiryBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        // mBinding is lateinit, so it must be set here before initView and initData touch it. The
        // bus registration made here is undone in onDestroy.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_inquiry)
        eventBus = EventBus.getDefault()
        eventBus?.register(this)
    }

    lateinit var mOrderStatusWindow: OrderSelectPop
    lateinit var mAllPersonWindow: OrderSelectPop
    /**
     * Index into orderStatusList that is highlighted when the status popup is first built. For
     * example, from="inquiring" sets 3, which is the fourth entry, code "6".
     */
    var selected = 0
    /**
     * Index into allWaitPerson. Patients are shifted by one because the "all patients" entry
     * always sits at index 0.
     */
    var waitSelected = 0
    lateinit var mBinding: ActivityPersonalInquiryBinding
    val viewModel: PersonalInquiryViewModel by viewModels()
    private var eventBus: EventBus? = null
    /**
     * One-based page number. Load-more increments it; refresh, filter events and
     * UpdateOrderItemEvent reset it to 1.
     */
    var page = 1
    var size = 20
    /**
     * Status code sent with each list request. It is set from the "from" extra in initData or from
     * a status filter event.
     */
    var status = ""
    var waitId = ""
    var from = ""

    /**
     * Fixed status options. The first field of each entry is the code sent as status.
     */
    val orderStatusList: ArrayList<OrderSelectEntity> = ArrayList()
    val allWaitPerson: ArrayList<OrderSelectEntity> = ArrayList()
    val myInquiry: ArrayList<InquiryOrderEntityItem> = ArrayList()
    /**
     * The adapter is built with myInquiry. Every reload clears or appends to that list and then
     * calls notifyDataSetChanged.
     */
    val inquiryAdapter = PersonalInquiryAdapter(myInquiry, BR.myInquiry)


    override fun initView() {
        mBinding.titleNameBlack = "我的问诊"
        mBinding.rvMyInquiry.layoutManager = LinearLayoutManager(this)
        mBinding.rvMyInquiry.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(
                    this,
                    15f
                ).toInt()
            )
        )
        mBinding.rvMyInquiry.adapter = inquiryAdapter
        // A row tap opens the same order detail screen as the checkInfo button.
        inquiryAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@PersonalInquiryActivity, OrderDetailActivity::class.java)
                intent.putExtra("orderId", myInquiry[position].id)
                this@PersonalInquiryActivity.startActivity(intent)
            }
        })

        inquiryAdapter.setMClick(object : PersonalInquiryAdapter.PersonalInquiryOnClick {
            override fun toPay(position: Int) {
                getPayToken(position)
            }

            override fun reInquiry(position: Int) {
                val intent = Intent(this@PersonalInquiryActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", myInquiry[position].doctorInfoVO.id)
                this@PersonalInquiryActivity.startActivity(intent)
            }

            override fun findMedication(position: Int) {
            }

            override fun followUpVisit(position: Int) {
            }

            override fun startInquiry(position: Int) {
                // Type 1 orders open the ARouter chat route. Any other type opens
                // InquiringActivity, which also receives the doctor's huanxinId.
                if (myInquiry[position].type == 1) {
                    //图文问诊
                    ARouter.getInstance()
                        .build("/chat/image/text/push")
                        .withString("orderId", myInquiry[position].id)
                        .withString("doctorId", myInquiry[position].doctorInfoVO.id)
                        .withString("doctorName", myInquiry[position].doctorInfoVO.name)
                        .navigation()
                } else {
                    intent = Intent(
                        this@PersonalInquiryActivity,
                        InquiringActivity::class.java
                    )
                    intent.putExtra("doctorHxId", myInquiry[position].doctorInfoVO.huanxinId)
                    intent.putExtra("doctorId", myInquiry[position].doctorInfoVO.id)
                    intent.putExtra("doctorName", myInquiry[position].doctorInfoVO.name)
                    intent.putExtra("orderId", myInquiry[position].id)
                    this@PersonalInquiryActivity.startActivity(intent)
                }
            }

            override fun toRefund(position: Int) {
                val intent =
                    Intent(this@PersonalInquiryActivity, RefundProgressActivity::class.java)
                intent.putExtra("orderId", myInquiry[position].id)
                this@PersonalInquiryActivity.startActivity(intent)
            }

            override fun toContinueInquiry(position: Int) {
                // Type 1 takes the same route as startInquiry. Other types delegate to
                // startInquiry, so both buttons end on the same screen.
                if (myInquiry[position].type == 1) {
                    ARouter.getInstance()
                        .build("/chat/image/text/push")
                        .withString("orderId", myInquiry[position].id)
                        .withString("doctorId", myInquiry[position].doctorInfoVO.id)
                        .withString("doctorName", myInquiry[position].doctorInfoVO.name)
                        .navigation()
                } else startInquiry(position)
            }

            override fun toEvaluate(position: Int) {
                val id = myInquiry[position].id
                //订单评价
                ARouter.getInstance()
                    .build("/add/evaluate")
                    .withString("id", id)
                    .navigation()
            }

            override fun checkInfo(position: Int) {
                val intent = Intent(this@PersonalInquiryActivity, OrderDetailActivity::class.java)
                intent.putExtra("orderId", myInquiry[position].id)
                this@PersonalInquiryActivity.startActivity(intent)
            }

        })
        // The list is cleared before the request because the inquiryData observer appends with
        // addAll. Without the clear, pull-to-refresh would show page 1 twice.
        mBinding.srlInquiryOrder.setOnRefreshListener {
            page = 1
            if (myInquiry.size > 0)
                myInquiry.clear()
            inquiryAdapter.notifyDataSetChanged()
            getInquiry()
        }
        mBinding.srlInquiryOrder.setOnLoadMoreListener {
            // Requests the next page. The observer appends its rows under the existing ones.
            page++
            getInquiry()
        }
        mBinding.rlOrderStatus.setOnClickListener(this)
        mBinding.rlAllWaitPerson.setOnClickListener(this)
        mBinding.myInquiry.ivLeft.setOnClickListener(this)

    }

    @SuppressLint("CheckResult")
    private fun getPayToken(position: Int) {
        // Only the order id is sent. The token comes back through the payToken observer, which
        // calls pay.
        val map = ArrayMap<String, String>()
        map["id"] = myInquiry[position].id
        viewModel.getPayToken(map)
    }

    override fun initData() {
        orderStatusList.add(OrderSelectEntity("0", "全部状态", "status"))
        orderStatusList.add(OrderSelectEntity("1", "待支付", "status"))
        orderStatusList.add(OrderSelectEntity("2", "待接诊", "status"))
        orderStatusList.add(OrderSelectEntity("6", "问诊中", "status"))
        orderStatusList.add(OrderSelectEntity("7", "待评价", "status"))

        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from") ?: ""
        }
        if (intent.hasExtra("waitId")) {
            waitId = intent.getStringExtra("waitId") ?: ""
        }
        // One switch sets both the status code sent to the server and the popup index. For
        // example, "waitInquiry" gives status "2" and selected 2, the third option. A missing or
        // unknown "from" falls back to "0" and index 0.
        when (from) {
            "waitPay" -> {
                selected = 1
                status = "1"
                mBinding.tvOrderStatus.text = "待支付"
            }
            "waitInquiry" -> {
                selected = 2
                status = "2"
                mBinding.tvOrderStatus.text = "待接诊"
            }
            "inquiring" -> {
                selected = 3
                status = "6"
                mBinding.tvOrderStatus.text = "问诊中"
            }
            else -> {
                selected = 0
                status = "0"
                mBinding.tvOrderStatus.text = "全部状态"
            }
        }

        // These requests fire before the observers below are attached. LiveData hands its latest
        // value to an observer when it becomes active.
        getInquiry()
        getWaitPersons()
        viewModel.inquiryData.observe(this, object : Observer<InquiryOrderEntity> {
            override fun onChanged(orderEntity: InquiryOrderEntity) {
                // Appends rather than replaces. Callers that want page 1 clear myInquiry first.
                myInquiry.addAll(orderEntity)
                inquiryAdapter.notifyDataSetChanged()

                if (mBinding.srlInquiryOrder.isRefreshing)
                    mBinding.srlInquiryOrder.finishRefresh()
                // Finishing a load-more also resets the no-more-data flag to false, so load-more
                // stays available whatever number of rows came back.
                if (mBinding.srlInquiryOrder.isLoading) {
                    mBinding.srlInquiryOrder.finishLoadMore()
                    mBinding.srlInquiryOrder.setNoMoreData(false)
                }
            }
        })

        viewModel.waitPersonData.observe(this, object : Observer<WaitPersonEntity> {
            override fun onChanged(waitPersonEntity: WaitPersonEntity) {
                // The patient list is rebuilt completely on each emission, with the "all patients"
                // entry first.
                if (allWaitPerson.size > 0) {
                    allWaitPerson.clear()
                }
                allWaitPerson.add(OrderSelectEntity("", "全部患者", "wait"))
                for ((index, item) in waitPersonEntity.withIndex()) {
                    val entity = OrderSelectEntity(item.id, item.name, "wait")
                    // If waitId matches the third returned patient (index 2), waitSelected becomes
                    // 3 and the bar shows that name.
                    if (item.id == waitId) {
                        waitSelected = index + 1
                        mBinding.tvWaitName.text = item.name
                    }
                    allWaitPerson.add(entity)
                }
                //处理allpersonAdapter
                if (::mAllPersonWindow.isInitialized) {
                    // The new selection is pushed only when the popup already exists. Otherwise
                    // onClick applies waitSelected when it builds the popup.
                    mAllPersonWindow.adapter.setSelected(waitSelected)
                    mAllPersonWindow.adapter.notifyDataSetChanged()
                }

            }
        })

        viewModel.payToken.observe(this, Observer {
            // A null token is ignored and pay is not called.
            it ?: return@Observer
            pay(
                it
            )
        })

        viewModel.orderItem.observe(this, Observer {

        })


    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * The order is looked up in myInquiry by payBean.id. If the order is not found, modeOfPayment
     * is null and the WeChat branch runs. Either branch writes a label into payBean.payType.
     */
    private fun pay(payBean: PayBean) {
        // The order's modeOfPayment decides, as on the order detail and pay screens: 1 is Alipay.
        if (myInquiry.find { it.id == payBean.id }?.modeOfPayment == 1) {
            //支付宝
            val orderInfo = payBean.payToken
            payBean.payType = "支付宝支付"

            // With no token, the user sees a toast and no payment thread starts.
            if (orderInfo == null) {
                CustomToast.showToast("发起支付失败")
                return
            }
            // payV2 blocks until the Alipay flow ends. Its result map is serialized to JSON and
            // posted with what=1 to mhandler. After onDestroy, mhandler is null and the safe call
            // drops the result.
            val payRunnable = Runnable {
                val alipay = PayTask(this)
                val result = alipay.payV2(orderInfo, true)
                Log.e("支付结果:", Gson().toJson(result))
                val msg = Message()
                msg.what = 1
                msg.obj = Gson().toJson(result)
                mhandler?.sendMessage(msg)
            }

            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()

        } else {
            //微信
            val payToken = payBean.payToken
            payBean.payType = "微信支付"
            // Here payToken is itself a JSON string. Its fields fill the PayReq, while
            // packageValue is the fixed "Sign=WXPay".
            val wxPayBean: WxPayBean = Gson().fromJson(
                payToken,
                object : TypeToken<WxPayBean>() {}.type
            )
            val msgApi = WXAPIFactory.createWXAPI(this, null)
            msgApi.registerApp("YOUR_WECHAT_APP_ID")
            val request =
                PayReq()

            request.appId = wxPayBean.appid

            request.partnerId = wxPayBean.partnerid
            request.prepayId = wxPayBean.prepayid
            request.packageValue = "Sign=WXPay"

            request.nonceStr = wxPayBean.noncestr

            request.timeStamp = wxPayBean.timestamp
            request.sign = wxPayBean.sign

//发送调起微信的请求
            msgApi.sendReq(request)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PAYSTATUS")
    fun payStatus(status: Boolean) {
        Log.e("paystatus", "支付状态:$status")
        if (status) {
            mBinding?.srlInquiryOrder?.autoRefresh()
        } else {
            CustomToast.showToast("支付失败！")
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateOrderItemEvent(event: UpdateOrderItemEvent) {
        page = 1
        myInquiry.clear()
        inquiryAdapter.notifyDataSetChanged()
        getInquiry()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun orderUpdateUIEvent(orderUpdateUIEvent: OrderUpdateUIEvent) {
        // The event brings its own TextView. This subscriber only writes the prefixed waiting time
        // into it on the main thread.
        orderUpdateUIEvent.textview.text = "已等待接诊时间: " + orderUpdateUIEvent.content
    }

    /**
     * Receives only the Alipay result posted from pay. msg.obj is the JSON string built there.
     */
    private var mhandler: Handler? = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            val resultObject = JSONObject(msg.obj as String)
            val resultStatus = resultObject.get("resultStatus")

            // Only resultStatus "9000" counts as success, showing a toast and triggering a
            // refresh. Any other value shows the failure toast.
            if (resultStatus == "9000") {
                CustomToast.showToast("支付成功！")
                mBinding?.srlInquiryOrder?.autoRefresh()
            } else {
                CustomToast.showToast("支付失败！")
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun selectOrderStatusEvent(event: SelectOrderStatusEvent) {
        // Type "status" changes the status filter. Any other type is treated as the patient
        // filter, and event.status carries the patient id.
        if (event.type == "status") {
            status = event.status
            mBinding.tvOrderStatus.text = event.name
        } else {
            waitId = event.status
            mBinding.tvWaitName.text = event.name
        }
        // Any filter change restarts from page 1 with an empty list.
        page = 1
        if (myInquiry.size > 0)
            myInquiry.clear()
        inquiryAdapter.notifyDataSetChanged()
        getInquiry()
    }

    @SuppressLint("CheckResult")
    private fun getWaitPersons() {
        val map = ArrayMap<String, String>()
        // Page and size are both sent as "0" for the patient list.
        map["page"] = 0.toString()
        map["size"] = 0.toString()
        viewModel.getWaitPersons(map)
    }

    @SuppressLint("CheckResult")
    private fun getInquiry() {
        // Every order list request sends these four keys with the current paging and filter state.
        val map = ArrayMap<String, String>()
        map["page"] = page.toString()
        map["size"] = size.toString()
        map["status"] = status
        map["waitId"] = waitId
        viewModel.getInquiry(map)
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.rl_order_status -> {
                // The popup is built once, on first click. The selected index is applied only at
                // that point.
                if (!::mOrderStatusWindow.isInitialized) {
                    mOrderStatusWindow = OrderSelectPop(this, orderStatusList)
                    mOrderStatusWindow.adapter.setSelected(selected)
                }
                // Drops the popup below the bar, aligned to its start edge, one pixel lower.
                PopupWindowCompat.showAsDropDown(
                    mOrderStatusWindow,
                    mBinding.rlOrderStatus,
                    0,
                    1,
                    Gravity.START
                )
            }
            R.id.rl_all_wait_person -> {
                if (!::mAllPersonWindow.isInitialized) {
                    mAllPersonWindow = OrderSelectPop(this, allWaitPerson)
                    mAllPersonWindow.adapter.setSelected(waitSelected)
                }
                PopupWindowCompat.showAsDropDown(
                    mAllPersonWindow,
                    mBinding.rlAllWaitPerson,
                    0,
                    1,
                    Gravity.START
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the register call in setLayout. Pending messages are removed and
        // the handler is nulled, so a late Alipay thread's sendMessage is skipped.
        eventBus?.unregister(this)
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(null)
            mhandler = null
        }
        // Stops any timers the adapter started for its rows.
        inquiryAdapter.cancelAllTimers()
    }

}
