/*
 * Shows one commodity's detail page. initView routes every clickable view to onClick and fades the
 * title bar as the scroll view moves. initData reads the commodity and pharmacy ids from the
 * launching intent and sends the first requests, and onStart reloads the detail and the coupons
 * each time the screen becomes visible. Each server call goes through myOkhttpRequest with a
 * callback object, and most callbacks shown here dismiss progressDialog and post a Runnable to the
 * main looper to update views or show a toast. The flags IsAddShop and IsCommit, the nullable
 * lists and pharmTypeBean are shared between click handlers and callbacks, so several branches of
 * onClick rely on earlier responses having filled them.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.HuoDongDialog
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R
import com.quarenor.huisheng.shop.ui.adapter.DetailsAdapter
import com.quarenor.huisheng.shop.ui.adapter.UserPingJiaListAdapter
import com.quarenor.huisheng.shop.ui.dialog.ShangPinPerentDialog
import com.quarenor.huisheng.shop.utlis.InitData
import kotlinx.android.synthetic.main.shop_activity_shopping_datailes.*
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.shop.ui.dialog.LoadDialog

/**
 * @describe 商品详情的Activity
 *
 */
class ShoppingDetailsActivity : ApplyBaseActivity(), View.OnClickListener {


    /**
     * Request code for the address-list screen; onActivityResult only acts on results that carry
     * this code together with result code 10.
     */
    private val ADDADDRESS = 101

    /**
     * Commodity id. initData and onNewIntent overwrite it from the "storeId" extra, and the
     * detail, coupon, review, collection-check and collection-delete requests all send it.
     */
    private var storeId: String = "fa58a20c17244804bf41db150a720c11" //商品ID
    /**
     * Pharmacy id from the "pharmacyId" extra; it is copied into shoppingPharmacyBean.storeId,
     * which the buy-now order uses to group the item.
     */
    var PharmacyId = "" //药房ID
    var bean: AddressBean? = null    //收货地址
    var imgPic: String = ""          //保存药品图片地址

    var ImgAdapter: DetailsAdapter? = null
    var listAdapter: UserPingJiaListAdapter? = null

    var pharmTypeBean: PharmTypeBean? = null                            //保存药品详情信息 对象
    /**
     * shopList and PharmList are rebuilt on every buy-now tap: PharmList holds only the current
     * commodity, and shopList holds only shoppingPharmacyBean, which wraps it.
     */
    private var shopList: ArrayList<ShoppingPharmacyBean>? = null//购物实体类 对象
    private var shoppingPharmacyBean: ShoppingPharmacyBean? = null//购物实体类 对象
    private var PharmList: ArrayList<PharmTypeBean>? = null     //药品实体类
    /**
     * onClick treats null or empty as "no offer". A successful claim sets isGet to 1 on the entry
     * at the tapped dialog position.
     */
    var discountList: ArrayList<DiscountBean>? = null              //优惠券 实体类
    /**
     * Filled only by GetKefuCallback; the consult button opens a chat with the first entry.
     */
    var pharmacisBeanList: ArrayList<PharmacisBean>? = null    //药剂师列表
    var addressList: AddressBean? = null          //获取用户默认地址 实体类

    var dongDialog: HuoDongDialog? = null               //优惠券Dialog
    /**
     * Blocks repeated add-to-cart taps. It is false from the tap until the request fails or
     * errors, or until 2000 ms after a success.
     */
    var IsAddShop = true                                //判断是否可以添加购物车
    /**
     * Buy-now flag: it is cleared while the order bundle is built and set back to true right after
     * navigation is requested.
     */
    private var IsCommit = true


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.shop_activity_shopping_datailes)

    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // Every view registered here is dispatched by its id in onClick.
        addressBt.setOnClickListener(this)
        intoPharmacyBt.setOnClickListener(this)
        leftImg.setOnClickListener(this)
        collectBt.setOnClickListener(this)
        ziXunPharmacist.setOnClickListener(this)
        goCart.setOnClickListener(this)
        addCart.setOnClickListener(this)
        selectGuiGe.setOnClickListener(this)
        youhuiBt.setOnClickListener(this)
        allPingjiaBt.setOnClickListener(this)
        rightOffPurchase.setOnClickListener(this)
        RightTv.setOnClickListener(this)
        chanpincanshuLL.setOnClickListener(this)


        // mutate gives this view its own drawable state, so changing alpha does not affect other
        // users of the same background resource. Starting at 0 makes the title bar fully
        // transparent at the top.
        var drawable = titleLL.background as Drawable //获取到aLL的Background对象
        drawable = drawable.mutate()
        //设置向上滑动的时候变成透明的
        drawable.alpha = 0
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // bar keeps the alpha 0 set above.
        if (Build.VERSION.SDK_INT >= 23)
            scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                // At scrollY 0 the bar is transparent, the tabs are hidden and the detail-style
                // back and more icons are shown. Between 1 and 509 px the alpha is scrollY / 2
                // (scrollY 300 gives 150) and the white-background icons are used. At 510 px or
                // more nothing is updated, so the bar keeps the last alpha applied, which is at
                // most 254.
                override fun onScrollChange(p0: View?, p1: Int, scrollY: Int, p3: Int, p4: Int) {
                    //滑动到顶部时scrollY为0, 隐藏Tablayout
                    if (scrollY == 0) {
                        (titleLL.background as Drawable).mutate().alpha = 0
                        titleTab.visibility = View.INVISIBLE
                        backImg.background = ContextCompat.getDrawable(
                            this@ShoppingDetailsActivity,
                            R.mipmap.store_hsjk_back_detail
                        )
                        RightTv.background = ContextCompat.getDrawable(
                            this@ShoppingDetailsActivity,
                            R.mipmap.store_hsjk_more_detail
                        )
                    } else if (scrollY < 510) {
                        //设置Background的透明度
                        (titleLL.background as Drawable).mutate().alpha = scrollY / 2
                        //设置Tablayout的显示
                        titleTab.visibility = View.VISIBLE
                        backImg.background =
                            ContextCompat.getDrawable(this@ShoppingDetailsActivity, R.mipmap.back_baidi)
                        RightTv.background =
                            ContextCompat.getDrawable(this@ShoppingDetailsActivity, R.mipmap.more_baidi)
                    }
                }
            })

    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Both extras must be present: the properties are non-null Strings, so a missing extra
        // fails at this assignment.
        storeId = intent.getStringExtra("storeId")
        PharmacyId = intent.getStringExtra("pharmacyId")

        // Adds one tab per entry of R.array.PharmDetalies. onTabSelected matches tab text against
        // three literal labels, so those entries must keep that exact wording.
        for (str in resources.getStringArray(R.array.PharmDetalies)) {
            titleTab.addTab(titleTab.newTab().setText(str))
        }

        titleTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // 商品 jumps to the top and 详情 jumps to the bottom. 评价 scrolls smoothly so the reviews
            // block's bottom edge sits 300 px below the viewport top; for example,
            // pingjiaLL.bottom 1500 gives scrollY 1200. Any other label does nothing. Heights are
            // read at selection time, so they reflect the current layout.
            override fun onTabSelected(tab: TabLayout.Tab) {

                var scollPingjiaHeight = pingjiaLL.bottom
                var scollXiangHeight = xiangqingLL.bottom

                when("${tab.text}") {
                    "商品" -> {
                        scrollView.fullScroll(View.FOCUS_UP)
                    }
                    "评价" -> {
                        scrollView.smoothScrollTo(0, scollPingjiaHeight - 300)
                    }
                    "详情" -> {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }

            }

        })

        ImgAdapter = DetailsAdapter(this)

        shopList = ArrayList()

        PharmList = ArrayList()

        listAdapter = UserPingJiaListAdapter(this)
        pingjiaList.adapter = listAdapter
        ListViewCeLiang.SetListHigh(pingjiaList, 3)

        // Created once and reused. onNewIntent and the buy-now branch dereference it with !!, so
        // it must exist before either runs.
        shoppingPharmacyBean = ShoppingPharmacyBean()

        shoppingPharmacyBean!!.storeId = PharmacyId

        // Reviews load here and again in onNewIntent, while the detail and coupons load in onStart
        // instead.
        getPingJiaList(storeId)


        // Reading the list property sends the default-address request. It and isCollection run
        // only when logged in; otherwise the address line shows a login prompt.
        if (mLoginManager.isLogin) {
            list
            isCollection()
        } else {
            detailsTv.text = "您还未登录,登录后获取地址信息"

        }

    }


    /**
     * Runs each time the activity comes back to the foreground, so the detail and coupon list are
     * fetched again, for example after returning from the cart or order screen.
     */
    override fun onStart() {
        super.onStart()
        getPharmdetail(storeId)
        getYouhuiList(storeId)


    }



    /**
     * Branches that need an account first send the user to the login route and stop. Add-to-cart
     * checks its busy flag before it checks login.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.addressBt -> {
                if (!mLoginManager.isLogin) {
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                ARouter.getInstance().build("/order/addressList").withString("type", "add")
                    .navigation(this, ADDADDRESS)

            }
            // The label text decides the action: 收藏 adds a collection and any other text removes
            // it. The success tasks flip the label, so the label acts as the stored state.
            R.id.collectBt -> {
                if (!mLoginManager.isLogin) {
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }

                // 判断点击的事什么操作  收藏 和 取消收藏
                if (collectTv.text.toString().trim { it <= ' ' } == "收藏") {
                    addCollection(pharmTypeBean)
                } else {
                    deleteCollection()
                }
            }
            R.id.intoPharmacyBt -> {
            }
            R.id.selectGuiGe -> {
            }
            // Each tap builds a new dialog. The claim listener captures the tapped position so the
            // matching entry can be marked once the server accepts the claim.
            R.id.youhuiBt -> {


                if (discountList == null || discountList!!.size == 0) {
                    Toast.makeText(this, "该商品暂无优惠", Toast.LENGTH_SHORT).show()
                    return
                }


                dongDialog = HuoDongDialog(this)
                dongDialog!!.setDialogLayout(discountList, object : HuoDongDialog.LingQuYouHuiQuan {
                    // position indexes discountList as it was when this dialog was built.
                    override fun LingQuPosition(position: Int) {

                        val o = discountList!![position]

                        val id = o.id

                        LingQuYouHui(id, position)

                    }

                })


                dongDialog!!.showList()

            }
            R.id.chanpincanshuLL -> {
                // Passes pharmTypeBean as it is, so the parameters shown come from the most recent
                // detail load.
                val ShangPinDialog = ShangPinPerentDialog(this)
                ShangPinDialog.setDialogLayout(pharmTypeBean)
                ShangPinDialog.showList()
            }
            R.id.leftImg -> {
                finish()
            }
            // Toggles the popup anchored at this view with offsets 0, 0.
            R.id.RightTv -> {
                if (morePopup!!.isShow) {
                    morePopup!!.dismiss()
                } else {
                    morePopup!!.show(v, 0, 0)
                }

            }
            R.id.ziXunPharmacist -> {
                if (!mLoginManager.isLogin) {
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                if (pharmacisBeanList == null || pharmacisBeanList!!.size == 0) {
                    Toast.makeText(this, "该药品没有找到相关药师!", Toast.LENGTH_SHORT).show()
                    return
                }
                // Both userId and id are set to the first pharmacist's id.
                ARouter.getInstance().build("/chat/pharmacistChat")
                    .withString("userId", pharmacisBeanList!!.get(0).id)
                    .withString("id", pharmacisBeanList!![0].id).navigation()
            }
            R.id.allPingjiaBt -> {
                // AllEveluateActivity receives the commodity id as "data" and the spec as "guige";
                // pharmTypeBean must already be loaded.
                val intent = Intent(this, AllEveluateActivity::class.java)
                intent.putExtra("data", storeId)

                intent.putExtra("guige", pharmTypeBean!!.spec)
                startActivity(intent)
            }
            R.id.goCart -> {
                if (!mLoginManager.isLogin) {
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                ARouter.getInstance().build("/app/shoppingCart").navigation()
            }
            // While a previous add is pending, a tap only plays a 1000 ms shake on the button. The
            // flag is cleared before the request is sent, so a second tap during the call just
            // shakes.
            R.id.addCart -> {
                if (!IsAddShop) {
                    YoYo.with(Techniques.Shake).duration(1000).onEnd(OnClickAnimatorCallback3)
                        .playOn(addCart)
                    return
                }

                if (!mLoginManager.isLogin) {
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                IsAddShop = false
                addShopping(pharmTypeBean)
            }
            R.id.rightOffPurchase -> {
                if (!IsCommit) {
                    YoYo.with(Techniques.Shake).duration(1000).onEnd(OnClickAnimatorCallback4)
                        .playOn(rightOffPurchase)
                }
                if (!mLoginManager.isLogin) {
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }

                // 判断限购数量是否已用完

                if (pharmTypeBean!!.purchasing > 0 && pharmTypeBean!!.purchasing == pharmTypeBean!!.bugNumber) {
                    // The limit check applies only when purchasing is positive. For example,
                    // purchasing 3 with bugNumber 3 stops here, while purchasing 0 never does.
                    Toast.makeText(this, "您的限购数量已用完！", Toast.LENGTH_SHORT).show()
                    return
                }

                // The buy-now order always holds a single item. The shared lists and the bean's
                // previous items are emptied, then this commodity is marked selected with quantity
                // 1.
                IsCommit = false

                shopList!!.clear()

                PharmList!!.clear()

                if (shoppingPharmacyBean!!.shoppingCartCommodityVOs != null) {
                    shoppingPharmacyBean!!.shoppingCartCommodityVOs.clear()
                }

                pharmTypeBean!!.isSelect = true
                pharmTypeBean!!.number = 1

                PharmList!!.add(pharmTypeBean!!)


                // Assigns the PharmList instance itself, so from here on it and the bean's list
                // are the same object.
                shoppingPharmacyBean!!.shoppingCartCommodityVOs = PharmList

                shoppingPharmacyBean!!.storeName = pharmTypeBean!!.shopName

                shoppingPharmacyBean!!.storeId = PharmacyId

                shopList!!.add(shoppingPharmacyBean!!)


                // The order screen receives editFlag true and, under "pharm", the cart converted
                // by InitData.getPharmcay and serialized to JSON; both are bundled as "shopList".
                val bundle = Bundle()
                bundle.putBoolean("editFlag", true)
                bundle.putString("pharm", Gson().toJson(InitData.getPharmcay(shopList)))

                ARouter.getInstance().build("/order/commitOrder").withBundle("shopList", bundle)
                    .navigation()

                // Reset right after navigation is requested, since nothing here waits for the
                // order screen.
                IsCommit = true
            }
            else -> {
            }
        }
    }

    /**
     * For a reused instance this replaces both ids, points the cart bean at the new pharmacy and
     * reloads the detail and reviews. Address and collection state reload only when logged in, and
     * coupons are not requested here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        storeId = intent.getStringExtra("storeId")
        PharmacyId = intent.getStringExtra("pharmacyId")

        shoppingPharmacyBean!!.storeId = PharmacyId

        getPharmdetail(storeId)
        getPingJiaList(storeId)

        if (!mLoginManager.isLogin) {

            return

        }

        list
        isCollection()

    }

    /**
     * 后面activity 结果返回值回调事件
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an address picked on the ADDADDRESS screen and returned with result code 10 updates
        // the label; other results are ignored. data and its "data" bundle must be present.
        if (requestCode == ADDADDRESS && resultCode == 10) {

            val bundle = data!!.getBundleExtra("data")
            val address = bundle.getString("address")

            //通过 FromJson 将接收到的json数据 转为 AddressBean实体类
            bean = Gson().fromJson(address, AddressBeanTypeToken().type) as AddressBean?

            //判断 城市名 是否为 null
            if (bean!!.cityName != null) {
                // Null parts become empty strings. For example, an address with no district or
                // house number still prints as city, map name and map address joined together. A
                // null city name shows the add-address prompt instead.
                detailsTv.text =
                    bean!!.cityName.orEmpty() + bean!!.districtName.orEmpty() + bean!!.mapName.orEmpty() + bean!!.mapAddress.orEmpty() + bean!!.houseNum.orEmpty()

            } else {
                detailsTv.text = "暂无收货地址，请去添加"
            }
        }
    }




    /**
     * 获取药品详情
     */
    private fun getPharmdetail(id: String) {

        // Opens the progress dialog; nothing in this method closes it.
        progressDialog!!.show()

        val params = HashMap<String, Any>()
        params["id"] = id

        myOkhttpRequest.postRequest(
            this,
            control.commodityDetail,
            params,
            PharmdetailCallback(this)
        )


    }

    /**
     * 获取药品的优惠劵
     */
    private fun getYouhuiList(id: String) {
        // Unlike the detail request, this one shows no progress dialog.
        val params = HashMap<String, Any>()
        params["commodityId"] = id

        myOkhttpRequest.postRequest(
            this,
            control.couponsavailable,
            params,
            YouhuiListCallback(this)
        )

    }


    /**
     * 获取店铺客服列表
     * @param storeId String
     */
    fun getKefu(storeId: String) {

        // The result lands in pharmacisBeanList through GetKefuCallback, and no progress dialog is
        // shown here.
        val params = HashMap<String, Any>()
        params["storeId"] = storeId

        myOkhttpRequest.postRequest(
            this,
            control.PharmacistsList,
            params,
            GetKefuCallback()
        )

    }

    /**
     * 领取优惠券
     * @param id String
     * @param Position Int
     */
    private fun LingQuYouHui(id: String, Position: Int) {

        // The position travels inside the callback rather than in a field, so each claim updates
        // the entry it came from.
        progressDialog!!.show()

        val params = HashMap<String, Any>()
        params["couponId"] = id

        myOkhttpRequest.postRequest(
            this,
            control.addCouponList,
            params,
            LingQuYouHuiCallback(Position)
        )
    }

    /**
     * 获取默认收货地址
     */
    val list: Unit
        get() {
            // Although it is a property, reading list sends the request and returns Unit; the
            // response goes to ShoppingDetailsListCallback.
            val params = HashMap<String, Any>()
            params["appraise"] = "order"

            myOkhttpRequest.postRequest(
                this,
                control.GetDefaultAddress,
                params,
                ShoppingDetailsListCallback(this)
            )
        }


    /**
     * 添加购物车
     * @param bean  药品实体类
     */
    private fun addShopping(bean: PharmTypeBean?) {

        // bean must be non-null. The cart entry is sent with the commodity id, name, spec and pic,
        // and with the bean's own storeId rather than PharmacyId.
        progressDialog!!.show()

        val params = HashMap<String, Any>()

        params["commodityId"] = bean!!.getId()
        params["name"] = bean.name
        params["spec"] = bean.spec
        params["pic"] = bean.pic
        params["storeId"] = bean.storeId


        myOkhttpRequest.postRequest(
            this,
            control.addShopping,
            params,
            AddShoppingCallback()
        )

    }


    /**
     * 添加收藏
     * @param bean  药品实体类
     */
    private fun addCollection(bean: PharmTypeBean?) {

        // isCollection and deleteCollection send the same type "1"; the price goes in remark.
        progressDialog!!.show()

        val params = HashMap<String, Any>()

        params["beCollectId"] = bean!!.id
        params["type"] = "1"
        params["name"] = bean.getName()
        params["pic"] = bean.pic
        params["remark"] = bean.price

        myOkhttpRequest.postRequest(
            this,
            control.CollectionAdd,
            params,
            AddCollectionCallback()
        )

    }

    /**
     * 返回是否收藏
     */
    private fun isCollection() {

        // Asks the server whether storeId is collected; IsCollectionCallback receives the answer.
        progressDialog!!.show()

        val params = HashMap<String, Any>()

        params["id"] = storeId
        params["type"] = "1"

        myOkhttpRequest.postRequest(
            this,
            control.isCollect,
            params,
            IsCollectionCallback(this)
        )

    }

    /**
     * 删除收藏
     */
    private fun deleteCollection() {
        // Removes by storeId rather than from a bean, so it does not depend on pharmTypeBean.
        progressDialog!!.show()

        val params = HashMap<String, Any>()

        params["id"] = storeId
        params["type"] = "1"

        myOkhttpRequest.postRequest(
            this,
            control.deleteCollect,
            params,
            DeleteCollectionCallback()
        )
    }

    /**
     * Fetches only the first page of 5 reviews. This is the one request here sent as a JSON body
     * via postJsonRequest; the others pass the map to postRequest.
     */
    private fun getPingJiaList(StoreId: String) {
        progressDialog!!.show()

        val params = HashMap<String, Any>()

        params["beEvaluateId"] = StoreId
        params["page"] = 1
        params["size"] = 5
        params["type"] = 1

        myOkhttpRequest.postJsonRequest(
            this,
            control.evaluateCommodityList,
            Gson().toJson(params),
            PingJiaCallback(this)
        )
    }

    /**
     * Every outcome dismisses the progress dialog and posts a task to the main looper. On success,
     * the entry at position is also marked isGet = 1, after the task is posted and on whichever
     * thread runs the callback.
     */
    private inner class LingQuYouHuiCallback(private val position: Int) : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(LingQuYouHuiFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(LingQuYouHuiErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(LingQuYouHuiSuccessTask())
            discountList!![position].isGet = 1

        }

    }

    private inner class LingQuYouHuiFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class LingQuYouHuiErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the coupon dialog after the toast, so reopening it builds a new list from
     * discountList with the updated isGet values.
     */
    private inner class LingQuYouHuiSuccessTask : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity,"领取成功!",Toast.LENGTH_SHORT)
                .show()
            dongDialog!!.dismissList()
        }
    }

    /**
     * 添加收藏
     */
    private inner class AddCollectionCallback : myOkhttpRequest.getResultCallBack {
        /**
         * Failure and error only show a toast and leave the label at 收藏, so the next tap tries
         * again.
         */
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddCollectionFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddCollectionErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddCollectionSuccessTask())
        }
    }

    private inner class AddCollectionFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class AddCollectionErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Switches the icon and label to the collected state; collectBt checks this label text on the
     * next tap.
     */
    private inner class AddCollectionSuccessTask : Runnable {
        override fun run() {
            findViewById<ImageView>(R.id.collectImg).background =
                ContextCompat.getDrawable(this@ShoppingDetailsActivity, R.mipmap.yishoucang)
            findViewById<TextView>(R.id.collectTv).text = "已收藏"
        }
    }
    /**
     * IsAddShop is restored by the posted tasks rather than here, so the reset happens on the main
     * thread.
     */
    private inner class AddShoppingCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddShoppingFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddShoppingErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddShoppingSuccessTask())
        }
    }

    private inner class AddShoppingFailureTask(private val e: String) : Runnable {
        override fun run() {
            // Re-enables add-to-cart at once so the user can retry.
            IsAddShop = true
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class AddShoppingErrorTask(private val e: String) : Runnable {
        override fun run() {
            IsAddShop = true
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows a confirmation for 2000 ms. IsAddShop stays false until it closes, so taps in that
     * window only shake the button.
     */
    private inner class AddShoppingSuccessTask : Runnable {
        override fun run() {
            val dialog = LoadDialog(this@ShoppingDetailsActivity)
            dialog.setTitle("商品加入成功!~",true)
            dialog.showList()
            Handler().postDelayed(Runnable {
                dialog.dismissList()
                IsAddShop = true
            },2000)
        }
    }
    /**
     * 取消收藏
     */
    private inner class DeleteCollectionCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(DeleteCollectionFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(DeleteCollectionErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(DeleteCollectionSuccessTask())
        }
    }

    private inner class DeleteCollectionFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class DeleteCollectionErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class DeleteCollectionSuccessTask : Runnable {
        /**
         * Restores the uncollected icon and the 收藏 label, which makes the next tap an add.
         */
        override fun run() {
            findViewById<ImageView>(R.id.collectImg).background =
                ContextCompat.getDrawable(this@ShoppingDetailsActivity, R.mipmap.shop_hsjk_collection)
            findViewById<TextView>(R.id.collectTv).text = "收藏"
        }
    }

    /**
     * Shows the message as a short toast; e may be null here, unlike in the other task classes.
     */
    inner class GetPharmdetailFailureTask(private val e: String?) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    inner class GetPharmdetailErrorTask(private val e: String?) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class GetKefuCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(GetKefuFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(GetKefuErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            // Round-trips the untyped list through Gson with a TypeToken so that pharmacisBeanList
            // holds PharmacisBean elements. The assignment runs on the callback's thread and
            // dismisses no dialog.
            val arraylist: ArrayList<PharmacisBean?> = obj as java.util.ArrayList<PharmacisBean?>
            val json: String = Gson().toJson(arraylist)
            pharmacisBeanList = Gson().fromJson(
                json,
                object : TypeToken<java.util.ArrayList<PharmacisBean?>?>() {}.type
            )
        }
    }


    /**
     * Like the other failure tasks, this is posted to the main looper before the toast is shown.
     */
    private inner class GetKefuFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class GetKefuErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }
}
