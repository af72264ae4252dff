/*
 * Runs the checkout screen for a shopping-cart order: it reads the chosen stores and items passed
 * in as JSON, lets the user set delivery mode, address, coupon, payment method, the
 * medical-insurance switch and a prescription, keeps a live payable total, then submits the order
 * and starts payment. Server work goes through the injected presenter (address, pickup check,
 * coupons, freight, order creation, image upload), and each answer comes back through an
 * ICommitShoppingOrderView callback that updates the shared price fields and calls setJiaGe to
 * redraw the total. The fields oldPrice, allBenefit, couponPrice, expressBreaks, standardFee and
 * freight feed that total, while deliveryType, skit, bean and the prescription fields decide what
 * createOrder sends. After createOrderCallback starts a payment, the outcome reaches mhandler
 * (Alipay thread), payStatus (events tagged PAYSTATUS) or the password-dialog callbacks, and each
 * of these opens PayStatusActivity and finishes this screen.
 */
package com.quarenor.huisheng.order.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.collection.ArrayMap

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.dialog.DeleteDialog
import com.quarenor.huisheng.common.dialog.PayPassDialog
import com.quarenor.huisheng.common.dialog.PayPassView
import com.quarenor.huisheng.common.entity.commonentity.MessageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountList
import com.quarenor.huisheng.common.entity.orderentity.OrderDiscountBean
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.PrescriptionsBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.entity.orderentity.ValidationEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.common.utils.ToastUtil
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerCommitShoppingOrderComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitShoppingOrderPresenter
import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView
import com.quarenor.huisheng.order.ui.adapter.OrderPharmacyAdapter
import com.quarenor.huisheng.order.ui.dialog.OrderDeliveryDialog
import com.quarenor.huisheng.order.ui.dialog.SelectDiscountDialog
import com.quarenor.huisheng.order.ui.dialog.UserPayDialog
import com.quarenor.huisheng.order.utils.InitData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_commit_shoppoing_order.*

import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the view the presenter reports to, and is itself the click listener for every view wired
 * in initView.
 */
class CommitShoppingOrderActivity : ApplyBaseActivity(),
    View.OnClickListener, ICommitShoppingOrderView {
    private lateinit var deleteDialog: DeleteDialog
    /**
     * Lists the stores and items; initData attaches the observer that turns its plus/minus taps
     * into cart updates.
     */
    lateinit var pharmacyAdapter: OrderPharmacyAdapter
    /**
     * Request code for AddressListActivity; onActivityResult only takes the returned address when
     * the result code is 10.
     */
    private val ADDADDRESS = 101
    /**
     * Address used for delivery; set by getAddressListCallback or by a pick in onActivityResult.
     * queryValidation and createOrder (for any mode other than "4") dereference it, so an address
     * must be loaded before they run.
     */
    private var bean: AddressBean? = null
    private val YOUHUI = 111
    /**
     * Medical-insurance switch state, flipped by switchSh. While true the order is forced to self
     * pickup, items with isSkip are left out of benefit and coupon sums, and socialSecurity is
     * sent as 1.
     */
    private var skit: Boolean = false
    private lateinit var discountDialog: SelectDiscountDialog
    /**
     * Coupon the user picked, or null for none; createOrder adds it to the price composition, and
     * getDiscountListCallback clears it after every coupon refresh.
     */
    var discountBean: DiscountBean? = null
    /**
     * Coupons returned by the last getDiscountList call; the coupon picker only opens when this is
     * non-empty.
     */
    private var discountList: ArrayList<DiscountBean> = ArrayList()
    /**
     * Delivery mode code sent as distributionMode. The code labels "1" express-fast, "2" one-hour,
     * "3" ordinary courier and "4" self pickup; "3" and "4" leave standardFee out of the total.
     */
    var deliveryType = "4"
    /**
     * Modes the server reports as available for the current address, taken from
     * queryValidationCallback and passed to the delivery dialog.
     */
    private var haveDeliveryType = ""
    /**
     * Payment choice: "1" goes to Alipay, "2" to WeChat, "3" to the password dialog in
     * createOrderCallback. Sent to the server as an Int, so it must stay numeric.
     */
    private var payType = "2"
    /**
     * Sum of item promotion savings, the express discount and the coupon, last computed by
     * setJiaGe.
     */
    private var allCoupon = 0.0
    /**
     * Money taken off by the chosen coupon; 0.0 when none is picked.
     */
    private var couponPrice = 0.0
    /**
     * Promotion savings from getAllBenefit; recomputed whenever quantities or the insurance switch
     * change.
     */
    private var allBenefit = 0.0

    //快递费
    private var freight = 0.0

    //快递满减值
    private var expressBreaks = 0.0

    //基础配送费
    private var standardFee = 0.0
    /**
     * Stores with their cart items, parsed from the launching Intent. Almost every calculation and
     * request reads shopList[0], so the list must hold at least one store.
     */
    private lateinit var shopList: ArrayList<ShoppingPharmacyBean>
    private lateinit var deliveryDialog: OrderDeliveryDialog
    /**
     * Sum of getAllPharmPrc over all stores; the price before any discount, shown in oldPre and
     * the base of setJiaGe.
     */
    private var oldPrice = 0.0
    private var skipPrice = 0.0
    private lateinit var eventBus: EventBus
    /**
     * Passed from the launching bundle to the adapter only.
     */
    private var editFlag = false

    /**
     * Request code for AddPrescriptionActivity; the result is only read with RESULT_OK.
     */
    private val ADD_PRESCRIPTION = 102

    /**
     * Prescription mode returned by AddPrescriptionActivity. The code treats 2 (the default) as an
     * uploaded picture held in prescriptionPic and any other value as an electronic
     * prescriptionsBean.
     */
    private var isPrescriptions = 2
    /**
     * Picture reference for the prescription; set from AddPrescriptionActivity or from
     * pushImgCallback, and required by createOrder when a prescription drug is bought in mode 2.
     */
    private var prescriptionPic: String = ""
    private var prescriptionsBean: PrescriptionsBean? = null
    /**
     * True only when initData finds drug types 1, 5 or 7; createOrder then attaches prescription
     * data and, in picture mode, refuses to submit without a picture.
     */
    private var isPrescriptionsDrug:Boolean = false


    //是否自提
    private var finalDelivery = false

    companion object {

        /**
         * EventBus tag that payStatus listens on; any poster must send a Boolean under this tag.
         */
        const val PAYSTATUS = "PAYSTATUS"
    }

    /**
     * Filled by the Dagger component built in initMvp, so it must not be used before initMvp has
     * run.
     */
    @Inject
    lateinit var mCommitShoppingOrderPresenter: ICommitShoppingOrderPresenter

    /**
     * Builds the Dagger component from the app component and this screen's module and injects the
     * presenter; ModuleProvider.getInstance() must be non-null or the !! throws.
     */
    override fun initMvp() {
        val appComponent = ComponentHolder.getAppComponent()
        val instance = ModuleProvider.getInstance()!!
        DaggerCommitShoppingOrderComponent.builder().baseAppComponent(appComponent).commitShoppingOrderModule(
            instance.provideCommitShoppingOrderModule(this)
        ).build().inject(this)
    }

    /**
     * Registers with EventBus so payStatus can receive PAYSTATUS events; onDestroy unregisters, so
     * the two must stay paired.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_commit_shoppoing_order)

        eventBus = EventBus.getDefault()
        eventBus.register(this)
    }

    /**
     * Reads the launch data, picks the initial payment method, builds the adapter and wires all
     * click handlers. It must run before initData, which uses shopList and pharmacyAdapter.
     */
    override fun initView() {
        titleNameTv.text = "填写订单"
        val activity = this@CommitShoppingOrderActivity
        EasyGlide.loadImage(rightImg, activity, R.mipmap.icon_more_hei)

        deleteDialog = DeleteDialog(activity)
        // The Intent must carry a "shopList" bundle whose "pharm" string is a JSON array of
        // ShoppingPharmacyBean; a missing bundle throws here.
        val bundleExtra: Bundle = intent.getBundleExtra("shopList")
        val pharm: String? = bundleExtra.getString("pharm")
        editFlag = bundleExtra.getBoolean("editFlag",false)

        shopList = Gson().fromJson(pharm, object : TypeToken<ArrayList<ShoppingPharmacyBean>>() {}.type)
        // An address string from the caller replaces the text built from the default address in
        // getAddressListCallback.
        if (intent.hasExtra("address")){
            address = intent.getStringExtra("address")
        }
        SPUtils.put(applicationContext, "paystatus", 0)
        // When the stored "douliCardNumber" flag is "1", payment starts as type "3" and the
        // card-number view is shown; otherwise the default "2" stays.
        if (SPUtils.get(BaseApplication.instance(), "douliCardNumber", "0") == "1"){
            payType = "3"
            payTypeTv.text = "兜礼兑"
            dou_li_card_number.show()
        }else{
            dou_li_card_number.hide()
        }
        pharmacyAdapter = OrderPharmacyAdapter(activity, shopList, editFlag)
        pharmaList.adapter = pharmacyAdapter

        ll_left_new.setOnClickListener(this)
        songdaType.setOnClickListener(this)
        commitOrderBt.setOnClickListener(this)
        addressBt.setOnClickListener(this)
        payTypeTv.setOnClickListener(this)
        addAddressBt.setOnClickListener(this)
        xuanzeyouhuiLL.setOnClickListener(this)
        switchSh.setOnClickListener(this)
        rightImg.setOnClickListener(this)

        // Passes the current prescription state and the first store's items so
        // AddPrescriptionActivity can reopen with what was already entered; the answer comes back
        // under ADD_PRESCRIPTION.
        addPrescriptionsLayout.onClick {
            startActivityForResult(
                Intent(
                    this@CommitShoppingOrderActivity,
                    AddPrescriptionActivity::class.java
                )
                    .putExtra("prescriptionsBean", prescriptionsBean)
                    .putExtra("prescriptionPic",prescriptionPic)
                    .putExtra("isPrescriptions",isPrescriptions)
                    .putExtra("shoppingCartCommodityVOs",shopList[0].shoppingCartCommodityVOs)
                , ADD_PRESCRIPTION
            )
        }
    }

    /**
     * Sets up dialogs and quantity handling, computes the opening prices, chooses the starting
     * delivery mode and shows the drug-type notices. The start position is the user's own location
     * until an address is loaded.
     */
    override fun initData() {
        addressLat = mLoginManager.lat.toString()
        addressLon = mLoginManager.lon.toString()
        discountDialog = SelectDiscountDialog(this)
        deliveryDialog = OrderDeliveryDialog(this)



        // Quantity taps change the item's number locally first, then ask the server with type "1"
        // for a plus and "2" for anything else; ShoppingNumberCallback handles the answer.
        pharmacyAdapter.observer = object : OrderPharmacyAdapter.onRequest {
            override fun resultPosition(type: String, position: Int, i: Int) {
                if ("add" == type) {
                    val bean = shopList[position].shoppingCartCommodityVOs[i]
                    bean.number = shopList[position].shoppingCartCommodityVOs[i].number + 1
                    setShoppingNumber(
                        shopList[position].shoppingCartCommodityVOs[i],
                        shopList[position].storeId,
                        "1"
                    )
                } else {
                    val bean = shopList[position].shoppingCartCommodityVOs[i]
                    bean.number = shopList[position].shoppingCartCommodityVOs[i].number - 1
                    setShoppingNumber(
                        shopList[position].shoppingCartCommodityVOs[i],
                        shopList[position].storeId,
                        "2"
                    )
                }
            }
        }

        // Starting payable figure from AllPharmPrc over all stores; setJiaGe later overwrites
        // newPrc with the discounted total.
        var allPrice = 0.0
        for (i in shopList.indices) {
            allPrice += InitData.AllPharmPrc(shopList[i]).toDouble()
        }
        // Reset before summing so a repeat call never adds onto an old value.
        oldPrice = 0.0

        for (i in shopList.indices) {
            oldPrice += InitData.getAllPharmPrc(shopList[i]).toDouble()
        }

        allBenefit = getAllBenefit()

        oldPre.text = String.format("%.2f", oldPrice)
        newPrc.text = String.format("%.2f", allPrice)

        // Stores matching this check are handled as the self-run shop (the songdaType toast says
        // it always ships by courier), so the mode is fixed to "3" with no fee.
        if (shopList[0].storeId.contains("huisheng")) {
            peisongBt.text = "普通快递"
            timeTv.text = ""
            freightPre.text = "0"
            timeTv.visibility = View.INVISIBLE
            deliveryType = "3"

            setJiaGe()
        } else {
            // The insurance row is shown for type 1 and hidden for type 0; other values leave it
            // as laid out.
            if (InitData.isPharmType(shopList[0].shoppingCartCommodityVOs) == 1){
                yiBaoRL.visibility = View.VISIBLE
                yiBaoV.visibility = View.VISIBLE
            }else if (InitData.isPharmType(shopList[0].shoppingCartCommodityVOs) == 0){
                yiBaoRL.visibility = View.GONE
                yiBaoV.visibility = View.GONE
            }
            // Both branches end in self pickup ("4"); the difference is finalDelivery, which makes
            // the delivery-type click show a notice instead of the choice dialog.
            if (InitData.getAppointPharm(shopList)) {
                finalDelivery = true

                deliveryType = "4"
                peisongBt.text = "自提"
                timeTv.text = ""
                timeTv.visibility = View.INVISIBLE
                freightPre.text = "¥0.0"

                setJiaGe()
            } else {
                setPre()
            }
        }
        //处方药页面显示 常规药销藏页面隐藏
        when(InitData.getPharmType(shopList[0].shoppingCartCommodityVOs)){
            //普通药品
            0->{
                // Type 0: ordinary drugs need no notice or prescription; the store row appears
                // only for stores outside the self-run shop.
                tv_remarks.visibility = View.GONE
                addPrescriptionsLayout.hide()
                isPrescriptionsDrug = false
                //普通客仓
                if (!shopList[0].storeId.contains("huisheng")){
                    pharmacyNmeLayout.show()
                    addPrescriptionsLayout.hide()
                    showPharmacyNmeLayout()
                }
            }

            //处方药品
            1->{
                // Type 1: prescription drugs; the notice asks for a prescription from the last
                // three days and pickup in store.
                tv_remarks.text = "·您即将购买的药品里包含处方药，需上传三日内有效处方单；\n·该订单需持三日内有效处方单到店验证提货。\n"
                tv_remarks.visibility = View.VISIBLE
                pharmacyNmeLayout.show()
                addPrescriptionsLayout.show()
                isPrescriptionsDrug = true
                showPharmacyNmeLayout()
            }

            //特殊药品
            2->{
                tv_remarks.text = "·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
                pharmacyNmeLayout.show()
                addPrescriptionsLayout.hide()
                isPrescriptionsDrug = false
                showPharmacyNmeLayout()
            }
            3->{
                tv_remarks.text = "·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
                pharmacyNmeLayout.show()
                addPrescriptionsLayout.show()
                showPharmacyNmeLayout()
            }
            4->{
                tv_remarks.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
                tv_remarks.visibility = View.VISIBLE
                pharmacyNmeLayout.show()
                addPrescriptionsLayout.hide()
                showPharmacyNmeLayout()
            }
            5->{
                tv_remarks.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n" +
                        "·该笔订单仅支持自提。\n"
                tv_remarks.visibility = View.VISIBLE
                pharmacyNmeLayout.show()
                addPrescriptionsLayout.show()
                isPrescriptionsDrug = true
                showPharmacyNmeLayout()
            }
            6->{
                tv_remarks.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
                tv_remarks.visibility = View.VISIBLE
                pharmacyNmeLayout.hide()
                addPrescriptionsLayout.hide()
            }
            7->{
                tv_remarks.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n" +
                        "·该笔订单仅支持自提。\n"
                tv_remarks.visibility = View.VISIBLE
                pharmacyNmeLayout.show()
                addPrescriptionsLayout.show()
                isPrescriptionsDrug = true
                showPharmacyNmeLayout()
            }
        }
        // Item count comes from the first store only.
        gongJiTv.text = "共" + InitData.getCartNumber(shopList[0]) + "件"

    }

    /**
     * Fills the pickup store's name; the address line is written only when cityName is non-blank,
     * as city, district and street joined without separators.
     */
    private fun showPharmacyNmeLayout(){
        PharmacyNmeTv.text = shopList[0].storeName
        if (Utils.notBlank(shopList[0].cityName)){
            PharmacyAddressTv.text = shopList[0].cityName + shopList[0].districtName+shopList[0].address
        }
    }

    /**
     * Reloads the default address unless a result just arrived, and refreshes coupons on every
     * start; the coupon refresh also clears any picked coupon.
     */
    override fun onStart() {
        super.onStart()

        // isResult, set in onActivityResult, skips this reload once and is then cleared; otherwise
        // getAddressListCallback would replace a just-picked address with the default one.
        if (!isResult){
            getAddressList()
        }else{
            isResult = false
        }

        getDiscountList()
    }

    /**
     * Sends the cart change for one item with its store id and type ("1" plus, "2" minus); the
     * progress dialog opened here is for ShoppingNumberCallback to close.
     */
    fun setShoppingNumber(bean: PharmTypeBean, storeId: String, type: String) {
        progressDialog?.show()
        val params = HashMap<String, Any>()
        params["commodityId"] = bean.commodityId
        params["id"] = bean.id
        params["name"] = bean.name
        params["spec"] = bean.spec
        params["pic"] = bean.pic
        params["type"] = type
        params["storeId"] = storeId
        myOkhttpRequest.postRequest(this, control.addShopping, params, ShoppingNumberCallback(this, type, bean))
    }

    /**
     * Recomputes oldPrice and allBenefit after quantities change and refreshes oldPre only; newPrc
     * changes only when setJiaGe runs next.
     */
    internal fun calculateAmount() {
        oldPrice = 0.0

        for (i in shopList.indices) {
            oldPrice += InitData.getAllPharmPrc(shopList[i]).toDouble()
        }
        allBenefit = getAllBenefit()
        oldPre.text = String.format("%.2f", oldPrice)
    }

    /**
     * Adds number × (price − promotionPrice) for each selected item that has a promotion price and
     * is not an insurance item skipped by the switch. Example: 2 items at 10.0 with promotion 8.0
     * give 4.0.
     */
    private fun getAllBenefit():Double{
        var allBenefit = 0.0
        for (i in shopList.indices) {
            for (bean in shopList[i].shoppingCartCommodityVOs) {
                // An item with socialSecurity ≠ 0 counts only while isSkip is false; items with
                // socialSecurity 0 always count; promotionPrice 0 means no promotion and adds
                // nothing.
                if (bean.isSelect  && ((bean.socialSecurity != 0 && !bean.isSkip) || bean.socialSecurity == 0 ) && bean.promotionPrice > 0 ){
                    allBenefit += (bean.number.toString()).toDouble()*(bean.price.toDouble() - bean.promotionPrice)

                }
            }
        }
        return allBenefit
    }

    /**
     * Sets self pickup with no fee and redraws the total.
     */
    private fun setPre() {
        peisongBt.text = "自提"
        timeTv.text = ""
        freightPre.text = "¥0.0"
        timeTv.visibility = View.INVISIBLE
        deliveryType = "4"

        setJiaGe()
    }
    // 是否已获取返回结果
    private var isResult = false
    /**
     * Routes all clicks wired in initView; unlisted ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> finish()
            // Flipping the insurance switch always moves the order to self pickup, clears delivery
            // fees, marks or unmarks skipped items, recomputes prices and reloads coupons, whose
            // callback redraws the total.
            R.id.switchSh -> {
                progressDialog!!.show()
                // When leaving a delivery mode, the address buttons are first set from whether the
                // default address has detail text.
                if (deliveryType != "4") {
                    if (addressList?.detailAddress == null) {
                        addAddressBt.visibility = View.VISIBLE
                        addressBt.visibility = View.GONE
                    } else {
                        addAddressBt.visibility = View.GONE
                        addressBt.visibility = View.VISIBLE
                    }
                }

                // Self pickup carries no express discount or freight, so both go to 0.0 before
                // recomputing.
                deliveryType = "4"
                expressBreaks = 0.0
                freight = 0.0

                peisongBt.text = "自提"
                timeTv.text = ""
                timeTv.visibility = View.INVISIBLE
                freightPre.text = "0"

                // Turning the switch on hides both address buttons, since self pickup needs no
                // address; turning it off keeps the buttons set above.
                if (skit) {
                    skit = false
                    EasyGlide.loadImage(switchSh, this, R.mipmap.hsjk_switch)
                } else {
                    addAddressBt.visibility = View.GONE
                    addressBt.visibility = View.GONE

                    skit = true
                    EasyGlide.loadImage(switchSh, this, R.mipmap.hsjk_switch_pro)
                }

                // Each store's items are updated for the new switch state before the sums below
                // read them.
                for (i in shopList.indices) {
                    InitData.sheBaoSkip(shopList[i],skit)
                }

                allBenefit = getAllBenefit()

                oldPrice = 0.0
                for (i in shopList.indices) {
                    oldPrice += InitData.getAllPharmPrc(shopList[i]).toDouble()
                }
                oldPre.text = String.format("%.2f", oldPrice)

                // Coupons are fetched again with the new socialSecurity flag; the callback resets
                // couponPrice and discountBean and calls setJiaGe.
                getDiscountList()
            }
            // The delivery choice is blocked for the self-run shop, for orders fixed to pickup in
            // initData, and while the insurance switch is on; otherwise the dialog opens.
            R.id.songdaType -> {
                if (shopList[0].storeId.contains("huisheng")) {
                    Toast.makeText(this, "自营商城默认快递配送!~", Toast.LENGTH_SHORT).show()
                } else if (finalDelivery) {
                    Toast.makeText(this, "订单含有处方药或者特殊药品，默认自提!~", Toast.LENGTH_SHORT).show()
                } else if (skit) {
                    Toast.makeText(this, "使用医保卡支付，默认自提!~", Toast.LENGTH_SHORT).show()
                } else {
                    showdeliveryDialog()
                }
            }
            R.id.commitOrderBt -> // 提交订单
                createOrder()
            R.id.rightImg -> if (morePopup!!.isShow) {
                morePopup!!.dismiss()
            } else {
                morePopup!!.show(v, 0, 0)
            }
            // The picker opens only when coupons are loaded; its callback sets couponPrice from
            // the chosen coupon, redraws the total and stores the coupon for createOrder.
            R.id.xuanzeyouhuiLL -> {
                if (discountList.size > 0) {
                    discountDialog.setDialogLayout(discountList) { bean ->
                        if (bean.types == 2) {
                            // Type 2 is a rate: saving is eligible amount × (1 − money). Example:
                            // eligible 50.0 and money 0.8 give 10.00.
                            couponPrice = getCanBenefitPrice(bean.linksIdList) * (1 - bean.money)
                            tv_discountList.text =
                                "优惠¥" + String.format("%.2f", couponPrice)
                        } else if (bean.types == 1) {
                            // Type 1 takes money directly as the saving; any other type clears it
                            // and shows the no-coupon text.
                            couponPrice = bean.money
                            tv_discountList.text =
                                "优惠¥" + String.format("%.2f", couponPrice)
                        } else {
                            couponPrice = 0.0
                            tv_discountList.text = "不使用优惠券"
                        }
                        setJiaGe()
                        discountBean = bean
                    }
                    discountDialog.showList()
                }
            }
            // Opens the payment picker with the current choice; the callback stores the new type,
            // which must be non-null, and shows the card-number view only for choices other than
            // "1" and "2".
            R.id.payTypeTv -> {
                //选择支付方式
                val dialog = UserPayDialog(this@CommitShoppingOrderActivity, payType)
                dialog.setResultData(object : UserPayDialog.ResultData {
                    override fun select(payType: String?) {
                        this@CommitShoppingOrderActivity.payType = payType!!

                        if (payType == "1") {
                            //支付宝支付
                            dou_li_card_number.hide()
                            payTypeTv.text = "支付宝支付"
                        } else if (payType == "2") {
                            //微信支付
                            dou_li_card_number.hide()
                            payTypeTv.text = "微信支付"

                        } else {
                            //兜礼兑支付
                            dou_li_card_number.show()
                            payTypeTv.text = "兜礼兑"

                        }
                    }
                })
                dialog.showList()
            }
            // Both address buttons open the address list for a pick returned under ADDADDRESS.
            R.id.addAddressBt, R.id.addressBt -> {
                val intent = Intent(this@CommitShoppingOrderActivity, AddressListActivity::class.java)
                intent.putExtra("type", "add")
                startActivityForResult(intent, ADDADDRESS)
            }

            else -> {
            }
        }
    }

    /**
     * Sums the value of items whose drugId, storeId or bigClassifyId appears in linksIdList, using
     * the promotion price when it is not 0.0. Example: 3 items at price 12.5 with no promotion add
     * 37.5.
     */
    private fun getCanBenefitPrice(linksIdList: ArrayList<String>): Double {
        var allPrice = 0.0
        for (i in shopList.indices) {
            for (bean in shopList[i].shoppingCartCommodityVOs) {
                if (linksIdList.contains(bean.drugId) || linksIdList.contains(bean.storeId) || linksIdList.contains(bean.bigClassifyId)){
                    // While the insurance switch is on, items marked isSkip are left out.
                    if (!skit || (skit && !bean.isSkip)){
                        allPrice += if (bean.promotionPrice == 0.0){
                            bean.number.toDouble()*bean.price.toDouble()
                        }else{
                            bean.number.toDouble()*bean.promotionPrice
                        }
                    }

                }
            }
        }
        return allPrice
    }

    /**
     * Returns true when no cart item matches linksIdList, or when every match is left out by the
     * insurance switch; one counted match makes it false.
     */
    fun isAllSkip(linksIdList: ArrayList<String>):Boolean{
        var flag = true
        for (i in shopList.indices) {
            for (bean in shopList[i].shoppingCartCommodityVOs) {
                if (linksIdList.contains(bean.drugId) || linksIdList.contains(bean.storeId) || linksIdList.contains(bean.bigClassifyId)){
                    if (!skit || (skit && !bean.isSkip)){
                        flag = false
                    }
                }
            }
        }
        return flag
    }

    /**
     * Receives a Boolean under PAYSTATUS on an EventBus worker thread, records an order message
     * and opens PayStatusActivity marked success or fail, then closes this screen. payBean must
     * already be set by createOrderCallback.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = PAYSTATUS)
    fun payStatus(status: Boolean) {
        Log.e("paystatus", "支付状态:$status")
        saveMessage(this@CommitShoppingOrderActivity)
        if (status) {
            val intent = Intent(this@CommitShoppingOrderActivity, PayStatusActivity::class.java)
            payBean!!.payStatus = "success"
            intent.putExtra("data", Gson().toJson(payBean))
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@CommitShoppingOrderActivity, PayStatusActivity::class.java)
            payBean!!.payStatus = "fail"
            intent.putExtra("data", Gson().toJson(payBean))
            startActivity(intent)
            finish()
        }
    }


    /**
     * Appends an order message to the user's stored list, kept in a local file named after the
     * user's phone number plus "message". A read or parse failure is only logged, and the list
     * then starts over empty.
     */
    private fun saveMessage(context: Context) {
        var messageList: ArrayList<MessageBean?>? = null

        val bean = MessageBean()
        try {
            val userBean = mLoginManager.mUserData
            val gson = Gson()
            val messageListJson =
                LocalFilePreservation.findMenu(context, userBean!!.cellphone + "message")
            messageList = gson.fromJson(messageListJson, object : TypeToken<ArrayList<MessageBean?>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (messageList == null || messageList.size == 0) {
            messageList = ArrayList<MessageBean?>()
        }
        bean.pushTime = TImeUtils.getTodayTime()
        // The message records the paid order's id, so payBean must be set.
        bean.orderId = payBean!!.id
        bean.type = "order"
        messageList.add(bean)

        //preservation
        val userBean = mLoginManager.mUserData!!
        val message = Gson().toJson(messageList)
        LocalFilePreservation.preservationMenu(context, message, userBean.cellphone + "message")
    }

    /**
     * Drops pending handler messages and nulls mhandler; the Alipay thread checks for null, so a
     * result arriving after destruction is discarded. Also ends the EventBus registration made in
     * setLayout.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mhandler != null) {
            mhandler!!.removeCallbacksAndMessages(null)
            mhandler = null
        }
        eventBus.unregister(this)
    }


    private var addressLat = ""
    private var addressLon = ""

    /*保存选中地址*/
    private var address = ""

    /**
     * Takes back an address pick or a prescription. isResult is set for any result, so the next
     * onStart skips the default-address reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isResult = true
        // The address comes as JSON under "address" inside a "data" bundle; it becomes the
        // delivery address and its coordinates are used for freight queries.
        if (requestCode == ADDADDRESS && resultCode == 10) {
            val bundle = data!!.getBundleExtra("data")
            bean = Gson().fromJson(
                bundle.getString("address"),
                object : TypeToken<AddressBean>() {}.type
            )


            addressLat = bean!!.latitude.toString()
            addressLon = bean!!.longitude.toString()

            nameTv.text = bean!!.name
            phoneTv.text = bean!!.cellphone
            detailsTv.text = bean!!.cityName.orEmpty() + bean!!.districtName.orEmpty() + bean!!.mapName.orEmpty() + bean!!.mapAddress.orEmpty() + bean!!.houseNum.orEmpty()
            if (bean!!.type == 1) {
                defaultTv.visibility = View.VISIBLE
            } else {
                defaultTv.visibility = View.GONE
            }
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.VISIBLE

            // Ordinary stores without fixed pickup check which delivery modes are available for
            // the new address.
            if (!shopList[0].storeId.contains("huisheng") && !InitData.getAppointPharm(shopList)) {

                queryValidation()

            }
        } else if (requestCode == ADD_PRESCRIPTION && resultCode == RESULT_OK){
            // A missing extra counts as mode 2, the picture mode; an empty picture path leaves the
            // previous picture and label unchanged.
            isPrescriptions = data!!.getIntExtra("isPrescriptions", 2)

            if (isPrescriptions == 2){
                val prescriptionPic = data.getStringExtra("prescriptionPic")
                if (!(prescriptionPic.isNullOrEmpty())){
                    //图片处方
                    addPrescriptionsType.text = "已上传处方图片"
                    this.prescriptionPic = prescriptionPic
                }
            }else{
                //开具电子
                val prescriptionsBeans = data.getSerializableExtra("prescriptionsBean")
                if (prescriptionsBeans != null){
                    addPrescriptionsType.text = "开具电子处方"
                    prescriptionsBean = prescriptionsBeans as PrescriptionsBean
                }
            }
        }
    }


    /*选择配送方式*/
    @SuppressLint("SetTextI18n")
    private fun showdeliveryDialog() {

        // Shows the delivery-mode dialog limited by haveDeliveryType. Modes "1" and "2" fetch
        // freight for the address coordinates; "3" and "4" zero all fees and redraw at once; "4"
        // also checks pickup again.
        deliveryDialog.setResultData(object : OrderDeliveryDialog.ResultData {
            override fun select(select: String) {
                deliveryType = select
                when (select) {
                    "1" -> {
                        peisongBt.text = "极速送达"
                        // Estimated arrival is shown as now plus 15 minutes for mode "1" and 60
                        // minutes for mode "2".
                        timeTv.text = "即刻下单预计：" + TImeUtils.YuGuTime(15 * 60 * 1000L) + "到达"
                        timeTv.visibility = View.VISIBLE

                        if (bean?.detailAddress != null) {
                            addAddressBt.visibility = View.GONE
                            addressBt.visibility = View.VISIBLE
                        } else {
                            addAddressBt.visibility = View.VISIBLE
                            addressBt.visibility = View.GONE
                        }

                        pharmacyNmeLayout.hide()
                        // getFreightCallback sets freight, standardFee and expressBreaks and then
                        // redraws the total.
                        getFreight()
                    }
                    "2" -> {
                        peisongBt.text = "1小时送达"
                        timeTv.text = "即刻下单预计：" + TImeUtils.YuGuTime(60 * 60 * 1000L) + "到达"
                        timeTv.visibility = View.VISIBLE

                        //无隐碍填写地址 是 否 则
                        if (bean?.detailAddress != null) {
                            addAddressBt.visibility = View.GONE
                            addressBt.visibility = View.VISIBLE
                        } else {
                            addAddressBt.visibility = View.VISIBLE
                            addressBt.visibility = View.GONE
                        }

                        pharmacyNmeLayout.hide()
                        getFreight()

                    }
                    "3" -> {
                        peisongBt.text = "普通快递"
                        timeTv.text = ""
                        freightPre.text = "+¥0.0"
                        tv_standardFee.text = ""
                        // Adds strike-through to the fee label without clearing other paint flags.
                        tv_standardFee.paint.flags = tv_standardFee.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        expressBreaks = 0.0
                        freight = 0.0

                        standardFee = 0.0

                        timeTv.visibility = View.INVISIBLE

                        //无隐碍填写地址 是 否 则
                        if (bean?.detailAddress != null) {
                            addAddressBt.visibility = View.GONE
                            addressBt.visibility = View.VISIBLE
                        } else {
                            addAddressBt.visibility = View.VISIBLE
                            addressBt.visibility = View.GONE
                        }

                        pharmacyNmeLayout.hide()

                        setJiaGe()
                    }
                    "4" -> {
                        peisongBt.text = "自提"
                        timeTv.text = ""
                        timeTv.visibility = View.INVISIBLE
                        freightPre.text = "+¥0.0"
                        tv_standardFee.text = ""
                        tv_standardFee.paint.flags = tv_standardFee.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG


                        pharmacyNmeLayout.show()

                        expressBreaks = 0.0
                        freight = 0.0

                        standardFee = 0.0

                        setJiaGe()

                        // Calls queryValidation, which needs a loaded address in bean.
                        queryValidation()
                    }
                }
            }
        }, deliveryType, haveDeliveryType)
        deliveryDialog.showList()
    }

    /* app 总优惠 + 快配运费 */
    private fun setJiaGe() {

        // Total saving is promotions plus express discount plus coupon. Example: oldPrice 100,
        // allBenefit 10, expressBreaks 5, coupon 20 give a saving of 35.
        allCoupon = allBenefit + expressBreaks + couponPrice

        youhuiZongTv.text = "-¥" + String.format("%.2f", allCoupon)

        // Modes "3" and "4" pay no delivery fee; other modes add standardFee. With the figures
        // above and standardFee 8, mode "1" gives 73.00 and mode "4" gives 65.00.
        var amount:Double = if (deliveryType == "3" || deliveryType == "4"){
            oldPrice - allCoupon
        }else{
            oldPrice - allCoupon + standardFee
        }

        // A saving larger than the price is clamped to 0.0, so a 120 coupon on 100 shows 0.00.
        if (amount < 0){
            amount = 0.0
        }
        // Rounds half-up to two places via the Double's string form; createOrderCallback later
        // parses this text to decide whether to pay.
        newPrc.text = BigDecimal(amount.toString().trim())
            .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        xiaojiTv.text = "¥ ${newPrc.text.toString().trim()}"


    }


    /**
     * Runs on the main thread and receives the Alipay result JSON posted by the payment thread; it
     * records a message, shows a toast and opens PayStatusActivity with success or fail.
     */
    private var mhandler: Handler? = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            val intent = Intent(this@CommitShoppingOrderActivity, PayStatusActivity::class.java)
            try {
                // Any parse or cast failure goes to the empty catch, so no result screen opens for
                // that message.
                val jsonStr = msg.obj as String
                val jsonPay = JSONObject(jsonStr)
                saveMessage(this@CommitShoppingOrderActivity)
                // Only resultStatus "9000" is taken as success; every other value is reported as
                // failure.
                if (jsonPay.get("resultStatus") == "9000") {
                    Toast.makeText(
                        this@CommitShoppingOrderActivity,
                        "支付成功！",
                        Toast.LENGTH_LONG
                    ).show()

                    payBean!!.payStatus = "success"
                    intent.putExtra("data", Gson().toJson(payBean))
                } else {
                    Toast.makeText(
                        this@CommitShoppingOrderActivity,
                        "支付失败！",
                        Toast.LENGTH_LONG
                    ).show()
                    payBean!!.payStatus = "fail"
                    intent.putExtra("data", Gson().toJson(payBean))
                }
                startActivity(intent)
                finish()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 压缩图片
     */
    private fun yaSuo(file: File? = null) {
        // Compresses the picture at imgPath with Luban, leaving small files as they are by the
        // ignoreBy threshold; on success the compressed file is uploaded via pushImg, on error the
        // dialog closes and a toast asks to retry.
        Luban.with(this)
            .load(imgPath)
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    progressDialog!!.show()
                }

                override fun onSuccess(file: File) {
                    Log.e("压缩后的地址", file.path)

                    pushImg(file.path)
                }

                override fun onError(e: Throwable) {
                    progressDialog!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    CustomToast.showToast("图片处理失败，请重试")
                    e.printStackTrace()
                }
            }).launch()
    }

    /**
     * Order returned by createOrderCallback; every payment result path reads and updates it with
     * !!, so it must be set before any payment outcome arrives.
     */
    var payBean: PayBean? = null

    @SuppressLint("SetTextI18n")
    private fun pushImg(filePath: String) {

        // The presenter uploads the file and answers in pushImgCallback, which closes the dialog.
        progressDialog!!.show()
        mCommitShoppingOrderPresenter.pushImg(filePath)
    }

    private fun createOrder() {
        // Delivery modes other than "4" need an address with detail text, and a prescription drug
        // in picture mode needs a picture; either gap stops here with a toast.
        if ((bean == null || bean!!.detailAddress == null) && deliveryType != "4") {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show()
            return
        }
        if (isPrescriptionsDrug && isPrescriptions == 2){
            if (!(Utils.notBlank(prescriptionPic))){
                ToastUtil.showToast("处方单信息不能为空")
                return
            }
        }
        progressDialog!!.show()
        val commitOrderParamentBeanList: MutableList<CommitOrderParamentBean?> =
            ArrayList<CommitOrderParamentBean?>()
        val priceCompositionVOList: ArrayList<CommitOrderParamentBean.PrcListBean> =
            ArrayList<CommitOrderParamentBean.PrcListBean>()

        //优惠券

        if (discountBean != null){
            // A chosen coupon becomes one price-composition entry with the fixed sign and
            // isSubtract values, shared by every store's order.
            val prcListBean = CommitOrderParamentBean.PrcListBean()
            prcListBean.signId = discountBean!!.id
            prcListBean.sign = "6"
            prcListBean.isSubtract = 2
            priceCompositionVOList.add(prcListBean)
        }

        // Builds one order per store; all of them carry the same price composition and the
        // selected items of all stores from getShoppingSelectPharm.
        for (i in shopList.indices) {
            val bean =
                CommitOrderParamentBean()

            // Self pickup sends no address id; other modes need bean, checked above.
            if (deliveryType != "4") {
                bean.addressId = this.bean!!.id
            }

            // Amount for each store is its AllPharmPrc plus the single freight figure, so with two
            // stores freight is counted on both.
            bean.amountPaid = (InitData.AllPharmPrc(shopList[i]).toDouble() + freight).toString()
            bean.discountAmount = "0"
            bean.distributionMode = deliveryType
            bean.distributionNo = ""
            // Remarks are always taken from the first store.
            bean.remarks = shopList[0].remarks
            bean.modeOfPayment = payType.toInt()
            bean.storeId = shopList[i].storeId

            if (skit) {
                //医保
                bean.socialSecurity = 1
            } else {
                //非医保
                bean.socialSecurity = 0
            }
            if (isPrescriptionsDrug) {
                if (isPrescriptions == 2) {
                    bean.prescriptionPic = prescriptionPic
                } else {
                    bean.prescriptions = prescriptionsBean
                }
                bean.isPrescriptions = isPrescriptions
            }


            bean.orderPriceCompositionVO = priceCompositionVOList
            bean.orderCommodityListVO = InitData.getShoppingSelectPharm(shopList)


            commitOrderParamentBeanList.add(bean)
        }


        // The presenter sends the whole list as one JSON array and answers in createOrderCallback.
        val json = Gson().toJson(commitOrderParamentBeanList)

        mCommitShoppingOrderPresenter.createOrder(json)
    }


    //获取常用地址
    override fun getAddressListCallback(data: AddressBean) {
        // Receives the default address; a missing detailAddress shows the add-address button and,
        // outside self pickup, a toast. Fills the contact and address text and refreshes the
        // pickup check for ordinary stores.
        progressDialog!!.dismiss()

        addressList = data

        if (deliveryType == "4") {
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.GONE
        } else {
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.VISIBLE
        }

        // The server answer becomes the delivery address even when it has no detail text, so
        // createOrder then stops with its address toast.
        bean = addressList!!
        if (addressList?.detailAddress == null) {
            if (deliveryType != "4") {
                Toast.makeText(this, "您还没有添加收货地址", Toast.LENGTH_SHORT).show()
            }

            addAddressBt.visibility = View.VISIBLE
            addressBt.visibility = View.GONE
        } else {
            nameTv.text = bean?.name
            phoneTv.text = bean!!.cellphone
            addressLat = bean?.latitude.toString()
            addressLon = bean?.longitude.toString()

            // The address string passed in the launching Intent, when present, is shown instead of
            // the built one.
            if (address.isNullOrEmpty()) {
                detailsTv.text =
                    bean!!.cityName.orEmpty() + bean!!.districtName.orEmpty() + bean!!.mapName.orEmpty() + bean!!.mapAddress.orEmpty() + bean!!.houseNum.orEmpty()
            } else {
                detailsTv.text = address
            }


            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.VISIBLE
        }

        /*查询是否可以自提*/
        if (!shopList[0].storeId.contains("huisheng") && !InitData.getAppointPharm(shopList)) {

                // Needs bean.id, which was set just above.
                queryValidation()

        }

        // This final block sets the button state, replacing what the branches above chose: pickup
        // hides both buttons, any other mode shows the change-address button.
        if (deliveryType == "4") {
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.GONE
        } else {
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.VISIBLE
        }
    }

    //查询订单是否可以自提
    override fun queryValidationCallback(data: ValidationEntity) {
        // Stores the modes the server allows, warns in pickup mode when the distance passes 10000
        // (the toast calls this over 10 km), and outside pickup reopens the delivery dialog with
        // the new allowed modes.
        progressDialog!!.dismiss()
        val distance = data.distance
        haveDeliveryType = data.distributionMode



        if (distance > 10000 && deliveryType == "4") {
            CustomToast.showToast("当前收货地址具体商家超过10公里！")
        }

        if (deliveryType != "4") {
            showdeliveryDialog()
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.VISIBLE
        } else {
            addAddressBt.visibility = View.GONE
            addressBt.visibility = View.GONE
        }
    }

    //创建订单
    override fun createOrderCallback(data: PayBean) {
        // Keeps the order and starts payment by payType when the shown total parses above zero; a
        // total of 0.00 skips payment and opens the success screen at once.
        progressDialog!!.dismiss()
        payBean = data
        if (newPrc.text.toString().toDouble() > 0) {
            if (payType == "1") {

                val orderInfo: String? = payBean!!.payToken
                payBean!!.payType="支付宝支付"

                //支付宝支付
                if (orderInfo == null) {
                    // A missing pay token stops payment with a toast and leaves the screen open.
                    CustomToast.showToast("发起支付失败")
                    return
                }
                // 调用支付接口，获取支付结果
                val payRunnable = Runnable { // 构造PayTask 对象
                    val alipay =
                        PayTask(this@CommitShoppingOrderActivity) // 调用支付接口，获取支付结果
                    // payV2 blocks until the user finishes, which is why it runs on a separate
                    // thread; the result map goes to mhandler as JSON.
                    val result: Map<String, String> = alipay.payV2(orderInfo, true)
                    Log.e("支付结果:", Gson().toJson(result))
                    val msg = Message()
                    msg.what = 1
                    msg.obj = Gson().toJson(result)
                    // mhandler is null after onDestroy, so a result coming later is dropped.
                    if (mhandler != null) {
                        mhandler!!.sendMessage(msg)
                    }
                }

                // 必须异步调用
                val payThread = Thread(payRunnable)
                payThread.start()
            } else if (payType == "2") {
                val payToken: String? = payBean!!.payToken
                payBean!!.payType="微信支付"
                // The pay token is parsed as WxPayBean JSON and copied field by field into a
                // PayReq; this branch opens no result screen itself.
                val msg: WxPayBean =
                    Gson().fromJson(payToken, object : TypeToken<WxPayBean>() {}.type)
                val api = WXAPIFactory.createWXAPI(this, null)
                api.registerApp("YOUR_WECHAT_APP_ID")
                val request: PayReq = PayReq()
                request.appId = msg.appid
                request.partnerId = msg.partnerid
                request.prepayId = msg.prepayid
                request.packageValue = "Sign=WXPay"
                request.nonceStr = msg.noncestr
                request.timeStamp = msg.timestamp
                request.sign = msg.sign

                api.sendReq(request)
            } else if (payType == "3") {
                payBean!!.payType="兜礼兑"
                // Payment type "3" asks for a password, then charges via douliIntegralConsumption.
                payDialog()
            }

        } else {
            val intent =
                Intent(
                    this@CommitShoppingOrderActivity,
                    PayStatusActivity::class.java
                )
            payBean!!.payStatus = "success"
            intent.putExtra("data", Gson().toJson(payBean))
            startActivity(intent)
            finish()
        }
    }




    /**
     * Stores the uploaded picture reference that createOrder sends in picture mode.
     */
    override fun pushImgCallback(data: String) {
        progressDialog!!.dismiss()
        prescriptionPic = data
    }

    // 弹框
    private fun payDialog(){
        // A finished password entry sends it to the server; closing the dialog counts as a failed
        // payment; the forget action only closes the dialog.
        val dialog = PayPassDialog(this)
        dialog.getPayViewPass().setPayClickListener(object : PayPassView.OnPayClickListener{
            override fun onPassFinish(password: String?) {
                dialog.dismiss()
                //兜礼兑兑换
                douliIntegralConsumption(password!!)
            }

            override fun onPayClose() {
                dialog.dismiss()
                val intent =
                    Intent(
                        this@CommitShoppingOrderActivity,
                        PayStatusActivity::class.java
                    )
                payBean!!.payStatus = "fail"
                intent.putExtra("data", Gson().toJson(payBean))
                startActivity(intent)
                finish()
            }

            override fun onPayForget() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Posts the order id and password as JSON; success and failure both open PayStatusActivity,
     * and failure also shows the server's message.
     */
    private fun douliIntegralConsumption(douliCode: String) {
        val params = ArrayMap<String, Any>()
        params["orderId"] = payBean!!.id
        params["douliCode"] = douliCode

        HttpUtil.execute(mServiceApi.douliIntegralConsumptionOrder(HttpUtil.toRequestBody(Gson().toJson(params))),object : RxSubscriber<String>(){
            override fun OnSuccess(data: String?) {
                val intent =
                    Intent(
                        this@CommitShoppingOrderActivity,
                        PayStatusActivity::class.java
                    )
                payBean!!.payStatus = "success"
                intent.putExtra("data", Gson().toJson(payBean))
                startActivity(intent)
                finish()
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                val intent =
                    Intent(
                        this@CommitShoppingOrderActivity,
                        PayStatusActivity::class.java
                    )
                payBean!!.payStatus = "fail"
                intent.putExtra("data", Gson().toJson(payBean))
                startActivity(intent)
                finish()
                CustomToast.showToast(errMsg)
            }
        })
    }




    /**
     * The presenter answers in getAddressListCallback, which closes the dialog.
     */
    private fun getAddressList() {
        progressDialog!!.show()
        val params = ArrayMap<String, String>()
        params["appraise"] = "order"
        mCommitShoppingOrderPresenter.getAddressList(params)
    }

    /**
     * Asks which delivery modes the chosen address allows for the first store; the answer arrives
     * in queryValidationCallback.
     */
    private fun queryValidation() {
        progressDialog!!.show()
        val params = ArrayMap<String, String>()
        params["addressId"] = bean!!.id
        params["storeId"] = shopList[0].storeId
        mCommitShoppingOrderPresenter.queryValidation(params)
    }

    /**
     * Last default address from the server, checked by the insurance switch to choose which
     * address button to show.
     */
    private var addressList: AddressBean? = null
    /**
     * Asks for usable coupons for the first store's items with the insurance flag; the answer
     * replaces discountList and resets the picked coupon.
     */
    internal fun getDiscountList() {

        progressDialog!!.show()
        val entity = OrderDiscountBean()
        val entityList = ArrayList<HashMap<String, Any>?>()
        // Each item is sent as commodityId, quantity and the first store's id.
        for (bean in shopList[0].shoppingCartCommodityVOs) {
            val supplier = HashMap<String, Any>()
            supplier["commodityId"] = bean.commodityId
            supplier["num"] = bean.number
            supplier["storeId"] = shopList[0].storeId
            entityList.add(supplier)
        }
        entity.orderCommodityListVO = entityList

        if (skit){
            entity.socialSecurity = "1"
        }else{
            entity.socialSecurity = "0"
        }

        val json = Gson().toJson(entity)

        mCommitShoppingOrderPresenter.getDiscountList(json)
    }


    /**
     * Asks for delivery fees for the current mode at addressLat/addressLon, which hold the user's
     * location until an address is loaded.
     */
    internal fun getFreight() {
        progressDialog!!.show()
        val paramMap: ArrayMap<String, String> = ArrayMap<String, String>()
        paramMap["distributionMode"] = deliveryType
        paramMap["storeId"] = shopList[0].storeId
        paramMap["latitude"] = addressLat
        paramMap["longitude"] = addressLon
        mCommitShoppingOrderPresenter.getFreight(paramMap)
    }

    //邮费
    override fun getFreightCallback(data: QueryExpressFeeEntity) {
        // Sets freight, the express discount and the base fee from the server, then redraws the
        // total; standardFee is added only in modes other than "3" and "4".
        progressDialog!!.dismiss()
        freight = data.expressFee
        for (i in shopList.indices) {
            InitData.AllPharmPrc(shopList[i]).toDouble()
        }
        // Freight is shown rounded to a whole number, while createOrder sends the unrounded value.
        freightPre.text =
            "+¥" + String.format("%.0f", freight)

        tv_standardFee.text = "¥${data.standardFee}"
        tv_standardFee.paint.flags = tv_standardFee.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        expressBreaks = data.expressBreaks
        // With no express discount the struck-through base fee is cleared; with one, the base fee
        // shows struck through and setJiaGe counts the discount as a saving. Example: fee 8 and
        // discount 8 cancel out.
        if (expressBreaks <= 0){
            tv_standardFee.text = ""
        }
        standardFee =  data.standardFee

        setJiaGe()
    }

    //获取可用优惠券
    override fun getDiscountListCallback(data: DiscountList) {
        progressDialog!!.dismiss()

        // The old coupon list is replaced in full, so the picker only offers coupons from this
        // answer.
        discountList.clear()
        discountList.addAll(data)

        // couponPrice and the picked discountBean are cleared after every refresh because the
        // previous pick may no longer be valid for the new quantities or insurance state.
        if (data.size <= 0) {
            tv_discountList.text = "暂无可用优惠券"
        } else {
            tv_discountList.text = "选择可用优惠券"
        }

        couponPrice = 0.0
        discountBean = null
        setJiaGe()
    }
}
