/*
 * An order confirmation screen that takes a JSON list of store carts from its launching intent,
 * shows their totals, and lets the user pick a delivery mode, payment method and shipping address
 * before submitting one order entry per store. Requests go through the injected presenter. Results
 * come back as CommitOrderEvent objects over EventBus and are dispatched by their type:
 * "getAddress", "getPostage" or "Pay". Shared state ties the steps together: shopList, the chosen
 * address bean, deliveryType, payType, the postage yunfei and the payBean returned for payment.
 * initView must parse shopList before initData sums it and fires the address and postage requests.
 * Alipay results are handled inside the event handler, while onStart reacts to a stored
 * "paystatus" flag.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.NumberUtils
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerCommitOrderComponent
import com.quarenor.huisheng.order.eventbus.CommitOrderEvent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitOrderPresenter
import com.quarenor.huisheng.order.mvp.view.ICommitOrderView
import com.quarenor.huisheng.order.ui.adapter.OrderPharmacyAdapter
import com.quarenor.huisheng.order.ui.dialog.OrderDeliveryDialog
import com.quarenor.huisheng.order.ui.dialog.UserPayDialog
import com.quarenor.huisheng.order.utils.InitData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yy.mobile.rollingtextview.RollingTextView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommitOrderActivity : ApplyBaseActivity(), View.OnClickListener, ICommitOrderView {
    /**
     * Request code for the address picker; onActivityResult accepts a reply only when it carries
     * this code together with result code 10.
     */
    private val ADDADDRESS = 101
    @Inject
    lateinit var mCommitOrderPresenter: ICommitOrderPresenter
    /**
     * Parsed in initView from the intent; index 0 feeds the item-count label and the postage
     * storeId, so the code expects at least one store.
     */
    private var shopList: ArrayList<ShoppingPharmacyBean>? = null
    /**
     * Shipping address used by createOrder, which refuses to submit while it is null; filled by
     * the "getAddress" event or the address picker.
     */
    var bean: AddressBean? = null
    /**
     * Set by the "Pay" event; onStart serialises it into PayStatusActivity's extra when paystatus
     * is 1 or 2.
     */
    var payBean: PayBean? = null
    private var pharmacyAdapter: OrderPharmacyAdapter? = null
    private var deliveryDialog: OrderDeliveryDialog? = null
    /**
     * Raw result of the address request, copied into bean only when it is non-null.
     */
    private var addressList: AddressBean? = null
    /**
     * Sent as distributionMode both to the postage query and to each order entry; modes 3 and 4
     * set the fee to zero locally without a server query.
     */
    private var deliveryType = "1" //1.极速 2.快速 3.顺丰到付 4.自提
    private var payType = "1" //1.支付宝 2.微信
    /**
     * Replaced by each "getPostage" result and zeroed for modes 3 and 4; createOrder adds it to
     * the first store's amount only.
     */
    private var yunfei = 0.00 //运费
    /**
     * Registers for presenter events first, so results of requests made later by this screen can
     * reach onCommitOrderEvent.
     */
    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        EventBus.getDefault().register(this)
        initMvp()
    }

    /**
     * Builds the Dagger component from this view's module and the app component, then injects
     * mCommitOrderPresenter; every presenter call, including those in initData, needs this to have
     * run first.
     */
    override fun initMvp() {
        DaggerCommitOrderComponent.builder().commitOrderModule(
                ModuleProvider.getInstance()!!
                        .provideCommitOrderModule(this))
                .baseAppComponent(
                        ComponentHolder.getAppComponent()).build().inject(this)
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_commit_order)
    }

    override fun initView() {
        val titleNameTv: TextView = findViewById(R.id.titleNameTv)
        titleNameTv.text = "填写订单"
        val rightImg: ImageView = findViewById(R.id.rightImg)
        rightImg.background = ContextCompat.getDrawable(this, R.mipmap.icon_more_hei)
        // The cart arrives as a JSON string under key "pharm" inside the "shopList" bundle; a
        // missing bundle throws at the !! dereference.
        val bundle: Bundle? = getIntent().getBundleExtra("shopList")
        val data = bundle!!.getString("pharm")
        shopList = Gson().fromJson<ArrayList<ShoppingPharmacyBean>>(
                data,
                object : TypeToken<ArrayList<ShoppingPharmacyBean>>() {}.type
        )
        // Resets the payment flag so that a value left from an earlier payment cannot make onStart
        // jump to the result screen.
        SPUtils.put(applicationContext, "paystatus", 0)
        pharmacyAdapter = OrderPharmacyAdapter(this, shopList!!, false)
        val pharmaList: ListView = findViewById(R.id.pharmaList)
        pharmaList.adapter = pharmacyAdapter
        ListViewCeLiang.SetListHigh(pharmaList, shopList!!.size)
        val ll_left_new: LinearLayout = findViewById(R.id.ll_left_new)
        ll_left_new.setOnClickListener(this)
        val songdaType: RelativeLayout = findViewById(R.id.songdaType)
        songdaType.setOnClickListener(this)
        val commitOrderBt: TextView = findViewById(R.id.commitOrderBt)
        commitOrderBt.setOnClickListener(this)
        val addressBt: LinearLayout = findViewById(R.id.addressBt)
        addressBt.setOnClickListener(this)
        val payTypeTv: TextView = findViewById(R.id.payTypeTv)
        payTypeTv.setOnClickListener(this)
        val addAddressBt: LinearLayout = findViewById(R.id.addAddressBt)
        addAddressBt.setOnClickListener(this)
        val rightImg1: ImageView = findViewById(R.id.rightImg)
        rightImg1.setOnClickListener(this)
    }

    /**
     * Needs shopList and pharmacyAdapter from initView; it shows the goods total, item count and
     * delivery estimate, then starts the address and postage requests.
     */
    override fun initData() {
        deliveryDialog = OrderDeliveryDialog(this)
        pharmacyAdapter!!.observer = object : OrderPharmacyAdapter.onRequest {
            override fun resultPosition(type: String, pos: Int, cntPos: Int) {
                TODO("Not yet implemented")
            }
        }
        // Goods total without postage: stores at 30.0 and 20.0 give 50.0, written to oldPre, whose
        // text modes 3 and 4 later read back as the payable total.
        var temp = 0.00
        for (i in 0 until shopList!!.size) {
            val orderPharmacyBean: ShoppingPharmacyBean = shopList!![i]
            temp += InitData.AllPharmPrc(orderPharmacyBean).toDouble()
        }
        val oldPre: TextView = findViewById(R.id.oldPre)
        oldPre.setText("" + NumberUtils.setNumberLength("" + temp.toString() + ""))

        val gongJiTv: TextView = findViewById(R.id.gongJiTv)
        // Counts only the first store's commodity list, so stores holding 2 and 3 items show
        // "共2件".
        gongJiTv.setText("共" + shopList!![0].shoppingCartCommodityVOs.size + "件")
        val timeTv: TextView = findViewById(R.id.timeTv)
        // 15 * 60000 is 900000 ms, a fifteen-minute offset matching the default mode "1".
        timeTv.setText("即刻下单预计：" + TImeUtils.YuGuTime((15 * 60000).toLong()) + "到达")
        getAddress()
        getPostage()
    }

    /**
     * Routes clicks from the views wired in initView; ids not listed fall through to the empty
     * else branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> finish()
            R.id.songdaType -> {
                // The callback is registered again on every open; the dialog also receives the
                // current mode and the string "1,2,3,4", which matches the four codes handled
                // below.
                deliveryDialog!!.setResultData(object : OrderDeliveryDialog.ResultData {
                    override fun select(id: String) {
                        deliveryType = id
                        // Modes 1 and 2 re-query postage and let the "getPostage" event refresh
                        // the totals, while modes 3 and 4 write the totals here straight from
                        // oldPre with no fee.
                        when (id) {
                            "1" -> {
                                val peisongBt: TextView = findViewById(R.id.peisongBt)
                                peisongBt.setText("极速送达(最快23分钟)")
                                val timeTv: TextView = findViewById(R.id.timeTv)
                                timeTv.setText("即刻下单预计：" + TImeUtils.YuGuTime((15 * 60000).toLong()) + "到达")
                                val timeTv2: TextView = findViewById(R.id.timeTv)
                                timeTv2.setVisibility(View.VISIBLE)
                                getPostage()
                            }

                            "2" -> {
                                val peisongBt2: TextView = findViewById(R.id.peisongBt)
                                peisongBt2.setText("快速送达")
                                val timeTv3: TextView = findViewById(R.id.timeTv)
                                // 60 * 60000 is 3600000 ms, a one-hour offset for mode "2".
                                timeTv3.setText("即刻下单预计：" + TImeUtils.YuGuTime((60 * 60000).toLong()) + "到达")
                                val timeTv4: TextView = findViewById(R.id.timeTv)
                                timeTv4.setVisibility(View.VISIBLE)
                                getPostage()
                            }

                            "3" -> {
                                val peisongBt3: TextView = findViewById(R.id.peisongBt)
                                peisongBt3.setText("顺丰到付" )
                                val xiaojiTv: TextView = findViewById(R.id.xiaojiTv)
                                val oldPre2: TextView = findViewById(R.id.oldPre)
                                // The subtotal is copied from oldPre's text, so with oldPre
                                // showing "50.0" both labels show the formatted goods total alone.
                                xiaojiTv.setText("¥ " + NumberUtils.setNumberLength(oldPre2.getText().toString()))
                                val newPrc: RollingTextView = findViewById(R.id.newPrc)
                                newPrc.setText("" + NumberUtils.setNumberLength(oldPre2.getText().toString()))
                                val timeTv5: TextView = findViewById(R.id.timeTv)
                                timeTv5.text = ""
                                val freightPre: TextView = findViewById(R.id.freightPre)
                                freightPre.text = "0"
                                // Zeroing the fee keeps createOrder from adding a previously
                                // fetched postage to the first store.
                                yunfei = 0.00
                                val timeTv6: TextView = findViewById(R.id.timeTv)
                                timeTv6.setVisibility(View.INVISIBLE)
                            }

                            "4" -> {
                                val peisongBt4: TextView = findViewById(R.id.peisongBt)
                                peisongBt4.setText("自提")
                                val xiaojiTv2: TextView = findViewById(R.id.xiaojiTv)
                                val oldPre3: TextView = findViewById(R.id.oldPre)
                                xiaojiTv2.setText("¥ " + NumberUtils.setNumberLength(oldPre3.getText().toString()))
                                val newPrc2: RollingTextView = findViewById(R.id.newPrc)
                                newPrc2.setText("" + NumberUtils.setNumberLength(oldPre3.getText().toString()))
                                val timeTv7: TextView = findViewById(R.id.timeTv)
                                timeTv7.text = ""
                                val timeTv8: TextView = findViewById(R.id.timeTv)
                                timeTv8.setVisibility(View.INVISIBLE)
                                val freightPre: TextView = findViewById(R.id.freightPre)
                                freightPre.text = "0"
                                yunfei = 0.00
                            }
                        }
                    }
                }, deliveryType, "1,2,3,4")
                deliveryDialog!!.showList()
            }

            // Submission; createOrder checks for an address before anything is sent.
            R.id.commitOrderBt -> {//订单支付
                InitData.getShoppingSelectPharm(shopList!!)
                createOrder()
            }
            // Toggles the base class's popup, anchored on the tapped view.
            R.id.rightImg -> if (getMorePopup()!!.isShow) {
                getMorePopup()!!.dismiss()
            } else {
                getMorePopup()!!.show(v, 0, 0)
            }
            // payType "1" means Alipay and any other choice means WeChat; the same value later
            // picks the branch in the "Pay" event.
            R.id.payTypeTv -> {
                val userPayDialog = UserPayDialog(this, payType)
                userPayDialog.setResultData(object : UserPayDialog.ResultData {
                    override fun select(payTypeId: String) {
                        payType = payTypeId
                        if (payType == "1") {
                            val payTypeTv: TextView = findViewById(R.id.payTypeTv)
                            payTypeTv.setText("支付宝支付")
                        } else {
                            val payTypeTv2: TextView = findViewById(R.id.payTypeTv)
                            payTypeTv2.setText("微信支付")
                        }
                    }
                })
                userPayDialog.showList()
            }
            // Both address views open the address list with type "add" and wait for a result under
            // ADDADDRESS.
            R.id.addAddressBt, R.id.addressBt -> {
                val intent = Intent(this, AddressListActivity::class.java)
                intent.putExtra("type", "add")
                startActivityForResult(intent, ADDADDRESS)
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop unregisters, so a return to this screen registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // A paystatus of 1 shows a success result and 2 a failure; each resets the flag to 0 and
        // closes this screen, and 0 leaves the screen as it is.
        val paystatus = SPUtils.get(applicationContext, "paystatus", 0)
        if (paystatus == 1) {
            val intent = Intent(this@CommitOrderActivity, PayStatusActivity::class.java)
            payBean!!.setPayStatus("success")
            intent.putExtra("data", Gson().toJson(payBean))
            startActivity(intent)
            SPUtils.put(applicationContext, "paystatus", 0)
            finish()
        } else if (paystatus == 2) {
            val intent = Intent(this@CommitOrderActivity, PayStatusActivity::class.java)
            payBean!!.setPayStatus("fail")
            intent.putExtra("data", Gson().toJson(payBean))
            startActivity(intent)
            SPUtils.put(applicationContext, "paystatus", 0)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reply bundle "data" holds the chosen address as JSON under "address"; other request
        // or result codes are ignored.
        if (requestCode == ADDADDRESS && resultCode == 10) {
            val bundle = data!!.getBundleExtra("data")
            bean = Gson().fromJson<AddressBean>(
                    bundle!!.getString("address"),
                    object : TypeToken<AddressBean?>() {
                    }.type
            )
            val nameTv: TextView = findViewById(R.id.nameTv)
            nameTv.text = bean!!.name
            val phoneTv: TextView = findViewById(R.id.phoneTv)
            phoneTv.text = bean!!.cellphone
            val detailsTv: TextView = findViewById(R.id.detailsTv)
            // orEmpty turns missing parts into empty strings, so a null district still yields the
            // remaining parts joined together.
            detailsTv.text = (bean!!.cityName.orEmpty() + bean!!.districtName.orEmpty() + bean!!.houseNum.orEmpty()
                    + bean!!.detailAddress.orEmpty())
            // Address type 1 shows the default tag; any other value hides it.
            if (bean!!.type == 1) {
                val defaultTv: TextView = findViewById(R.id.defaultTv)
                defaultTv.visibility = View.VISIBLE
            } else {
                val defaultTv2: TextView = findViewById(R.id.defaultTv)
                defaultTv2.visibility = View.GONE
            }
            // Once an address exists, the add prompt is swapped for the address card.
            val addAddressBt: LinearLayout = findViewById(R.id.addAddressBt)
            addAddressBt.visibility = View.GONE
            val addressBt: LinearLayout = findViewById(R.id.addressBt)
            addressBt.visibility = View.VISIBLE
        }
    }

    /**
     * One CommitOrderParamentBean is built per store, all with the same address, mode and payment
     * method, and the whole list is sent as one JSON array.
     */
    override fun createOrder() {
        if (bean == null) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show()
            return
        }
        showProgressDialog(true)
        val list: MutableList<CommitOrderParamentBean> = ArrayList<CommitOrderParamentBean>()
        for (i in shopList!!.indices) {
            val commitOrderParamentBean = CommitOrderParamentBean()
            commitOrderParamentBean.addressId = bean!!.id
            // Each store is charged its own goods total, and the first store, whose postage was
            // fetched, the yunfei as well. With stores at 30.0 and 20.0 and a fee of 5.0, the
            // amounts sent are "35.0" and "20.0", as the shown total.
            commitOrderParamentBean.amountPaid = (InitData.AllPharmPrc(shopList!![i]).toDouble() + (if (i == 0) yunfei else 0.0)).toString() + ""
            commitOrderParamentBean.discountAmount = "0"
            commitOrderParamentBean.distributionMode = deliveryType
            commitOrderParamentBean.distributionNo = ""
            // payType holds only "1" or "2", both of which parse as integers.
            commitOrderParamentBean.modeOfPayment = payType.toInt()
            commitOrderParamentBean.storeId = shopList!![i].storeId
            // Items are gathered per store by wrapping that single store in a one-element list.
            commitOrderParamentBean.orderCommodityListVO = InitData.getShoppingSelectPharm(arrayListOf(shopList!![i]))
            list.add(commitOrderParamentBean)
        }
        val orderJson: String = Gson().toJson(list)
        // The presenter's reply arrives as a "Pay" event.
        mCommitOrderPresenter.createOrder(orderJson)
    }

    //获得地址列表
    fun getAddress() {
        // Dismissed in the "getAddress" branch of onCommitOrderEvent.
        getProgressDialog()!!.show()
        val params: ArrayMap<String, String> = ArrayMap<String, String>()
        params.put("appraise", "order")
        mCommitOrderPresenter.getAddress(params)
    }

    //获得邮费
    private fun getPostage() {
        // Postage is asked for the first store only, using the user's coordinates from
        // mLoginManager as strings.
        getProgressDialog()!!.show()
        val params = ArrayMap<String, String>()
        params["distributionMode"] = deliveryType
        params["storeId"] = shopList!![0].storeId
        params["latitude"] = mLoginManager.getLat().toString() + ""
        params["longitude"] = mLoginManager.getLon().toString() + ""
        mCommitOrderPresenter.getPostage(params)
    }

    /**
     * Shows or hides the shared progress dialog from getProgressDialog.
     */
    override fun showProgressDialog(isShow: Boolean) {
        Log.e("TAGa", "showProgressDialog")
        if (isShow) {
            getProgressDialog()!!.show()
        } else {
            getProgressDialog()!!.dismiss()
        }
    }

    /**
     * Receives presenter results on the main thread and dispatches on the string type; unknown
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitOrderEvent(order: CommitOrderEvent) {
        when (order.type) {
            "Pay" -> {
                getProgressDialog()!!.dismiss()
                payBean = order.data as PayBean
                if (payType == "1") {
                    payBean!!.payType = "支付宝支付"
                    val paySign = payBean!!.getPayToken()
                    Log.e("orderInfo", paySign)
                    /**
                     * 完整的符合支付宝参数规范的订单信息
                     */
                    val orderInfo = paySign // 订单信息
                    val alipay = PayTask(this)
                    // payV2 returns the Alipay result map; the code treats resultStatus "9000" as
                    // success and any other value as failure, and both paths open
                    // PayStatusActivity and close this screen.
                    val result: Map<String, String> = alipay.payV2(orderInfo, true)
                    val intent: Intent = Intent(this@CommitOrderActivity, PayStatusActivity::class.java)
                    try {
                        // The map is turned into a JSONObject through Gson so that resultStatus
                        // can be read by key.
                        val `object`: JSONObject = JSONObject(Gson().toJson(result))
                        if (`object`["resultStatus"] == "9000") {
                            CustomToast.showToast("支付成功")
                            payBean!!.setPayStatus("success")
                            intent.putExtra("data", Gson().toJson(payBean))
                        } else {
                            CustomToast.showToast("支付失败")
                            payBean!!.setPayStatus("fail")
                            intent.putExtra("data", Gson().toJson(payBean))
                        }
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                    }
                } else {
                    // For WeChat the payToken string is JSON for a WxPayBean; no result is handled
                    // here, and this screen stays open after the request is sent.
                    payBean!!.payType = "微信支付"
                    val json = payBean!!.payToken
                    Log.e("json", json)
                    openWxPay(json)
                }
            }
            "getAddress" -> {
                getProgressDialog()!!.dismiss()
                addressList = order.data as AddressBean?
                if (addressList == null) {
                    CustomToast.showToast("您还没有添加收货地址")
                    return
                }
                val addAddressBt: LinearLayout = findViewById(R.id.addAddressBt)
                addAddressBt.visibility = View.GONE
                val addressBt: LinearLayout = findViewById(R.id.addressBt)
                addressBt.visibility = View.VISIBLE
                bean = addressList
                val nameTv: TextView = findViewById(R.id.nameTv)
                nameTv.text = bean!!.name
                val phoneTv: TextView = findViewById(R.id.phoneTv)
                phoneTv.text = bean!!.cellphone
                val detailsTv: TextView = findViewById(R.id.detailsTv)
                // Unlike the picker path, this line joins only the city, district and house
                // number.
                detailsTv.text = bean!!.cityName.orEmpty() + bean!!.districtName.orEmpty() + bean!!.houseNum.orEmpty()
            }
            "getPostage" -> {
                getProgressDialog()!!.dismiss()
                val postageBean: QueryExpressFeeEntity = order.data as QueryExpressFeeEntity
                // The server fee replaces any earlier value, so switching back to mode 1 or 2
                // undoes a zero set by mode 3 or 4.
                yunfei = postageBean.expressFee
                // Rebuilt from the carts rather than from oldPre: goods 50.0 plus a fee of 5.0
                // give "55.0", which is passed to setNumberLength for both total labels.
                var temp = 0.00
                for (i in shopList!!.indices) {
                    val orderPharmacyBean: ShoppingPharmacyBean = shopList!![i]
                    temp += InitData.AllPharmPrc(orderPharmacyBean).toDouble()
                }
                val finalTemp = temp
                // Posting to the main looper defers the label updates to a later pass of the main
                // message loop.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        val newPrc: RollingTextView = findViewById(R.id.newPrc)
                        newPrc.setText("" + NumberUtils.setNumberLength("" + (finalTemp + yunfei).toString()))
                        val xiaojiTv: TextView = findViewById(R.id.xiaojiTv)
                        xiaojiTv.setText("¥ " + NumberUtils.setNumberLength("" + (finalTemp + yunfei).toString()))
                        val freightPre: TextView = findViewById(R.id.freightPre)
                        // The fee is shown as the raw double, so a fee of 5.0 reads "¥ 5.0".
                        freightPre.setText("¥ $yunfei")
                    }
                })
            }
            else -> {
            }
        }
    }

    /**
     * Parses the WeChat payment JSON into a WxPayBean, registers the app with the WeChat API,
     * copies the signed fields into a PayReq with the fixed package "Sign=WXPay", and sends the
     * request.
     */
    private fun openWxPay(payBody: String) {
        val wxPayBean: WxPayBean = Gson().fromJson<WxPayBean>(
                payBody,
                object : TypeToken<WxPayBean?>() {}.type
        )
        val msgApi = WXAPIFactory.createWXAPI(this, null)
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
        val request = PayReq()
        request.appId = wxPayBean.getAppid()
        request.partnerId = wxPayBean.getPartnerid()
        request.prepayId = wxPayBean.getPrepayid()
        request.packageValue = "Sign=WXPay"
        request.nonceStr = wxPayBean.getNoncestr()
        request.timeStamp = wxPayBean.getTimestamp()
        request.sign = wxPayBean.getSign()
        msgApi.sendReq(request)
    }

    override fun onStop() {
        // Pairs with the registration check in onStart.
        super.onStop()
        // Presenter events are not delivered again until onStart.
        EventBus.getDefault().unregister(this)
    }

}
