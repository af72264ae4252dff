/*
 * initData reads the extras, installs the image adapter and, for a logged-in user, requests the
 * default address and the collected state. onStart shows the progress dialog and requests the
 * commodity detail and its coupons on every start. The public fields and methods are where
 * callback classes put their results: GetPharmacydetailCallback fills pharmacyModel, and
 * GetYouhuiListCallback fills discountList. onClick sorts views by id. Back, the insert dialog and
 * the pharmacy link work without a session, and every other action sends a logged-out user to
 * login first.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.entity.ExplainBookBean
import com.quarenor.huisheng.store.ui.adapter.DetailsAdapter
import com.quarenor.huisheng.store.ui.adapter.SearchResultPharmacyInAdapter
import com.quarenor.huisheng.store.ui.dialog.explainBookDialog
import com.quarenor.huisheng.store.utils.InitData
import kotlinx.android.synthetic.main.store_activity_pharmacy_details.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A medicine's details at one pharmacy. Extras: storeId (the commodity id), pharmacyId, type
 * ("off" when opened from the pharmacy's own page).
 */
class PharmacyDetailsActivity : ApplyBaseActivity(), View.OnClickListener {

    /**
     * Request code for the address picker. onActivityResult acts only on this code paired with
     * result code 10.
     */
    private val ADDADDRESS = 101
    private var storeId: String = ""                 //商品ID
    var PharmacyId: String = ""                      //药房ID
    private var type: String? = null
    /**
     * Gate for the add-to-cart button. It is cleared when an add request is sent, and while it is
     * false, taps only shake the button.
     */
    var IsAddShop = true
    var addressList: AddressBean? = null
    var bean: AddressBean? = null
    var pharmacyModel: PharmacyBean? = null
    var explainBookBean: ExplainBookBean? = null
    var pharmacisBeanList: ArrayList<PharmacisBean>? = null
    var pharmTypeBean: PharmTypeBean? = null
    var PharmTuiJianList: ArrayList<PharmTypeBean>? = null
    var discountList: ArrayList<DiscountBean?>? = null
    /**
     * This same list instance is handed to DetailsAdapter in initData.
     */
    val mImgs: ArrayList<String> = ArrayList()
    var ImgAdapter: DetailsAdapter? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_pharmacy_details)
    }

    override fun initView() {
        // Every listed view goes to onClick, which tells them apart by id.
        for (v in arrayOf(leftImg, collectBt, addressBt, explainBookLL, intoPharmacyBt, ziXunPharmacist, goCart, addCart, rightOffPurchase)) {
            v.setOnClickListener(this)
        }
    }

    override fun initData() {
        // Missing extras become empty strings, so later requests send an empty id instead of
        // failing here.
        storeId = intent.getStringExtra("storeId") ?: ""
        PharmacyId = intent.getStringExtra("pharmacyId") ?: ""
        type = intent.getStringExtra("type")
        ImgAdapter = DetailsAdapter(this, mImgs)
        detailsImgList.adapter = ImgAdapter
        if (mLoginManager.isLogin()) {
            // Both requests need a session, so a logged-out user sees only the prompt in
            // detailsTv.
            postRequest(control.GetDefaultAddress, hashMapOf("appraise" to "order"), AddressListCallback(this))
            postRequest(control.isCollect, hashMapOf("id" to storeId, "type" to "1"), IsCollectionCallback(this))
        } else {
            detailsTv.text = "您还未登录,登录后获取地址信息"
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from another screen, so the detail and
        // coupons are fetched again each time. progressDialog must already exist.
        progressDialog!!.show()
        postRequest(control.PharmDetail, hashMapOf("id" to storeId), PharmdetailCallback(this))
        postRequest(control.couponsavailable, hashMapOf("commodityId" to storeId), GetYouhuiListCallback(this))
    }

    private fun postRequest(url: String, params: Map<String, Any>, cb: myOkhttpRequest.getResultCallBack) {
        myOkhttpRequest.postRequest(this, url, params, cb)
    }

    /** Called once the medicine has named its pharmacy: header, pharmacists and recommendations. */
    fun getPharmacydetail(id: String) {
        // The latitude and longitude from the login manager are sent as text. The "" + prefix does
        // the conversion.
        postRequest(control.PharmacyDetail, hashMapOf("id" to id, "latitude" to "" + mLoginManager.getLat(),
            "longitude" to "" + mLoginManager.getLon()), GetPharmacydetailCallback(this))
        postRequest(control.PharmacistsList, hashMapOf("storeId" to id), PharmacisListCallback(this))
        postRequest(control.queryCommodityRecommendationList, hashMapOf("storeId" to id), RecommendationCallback(this))
    }

    fun getBook(drugId: String) {
        postRequest(control.DetailBook, hashMapOf("drugId" to drugId), GetBookCallback(this))
    }

    fun initRecyclerView(context: Context, list: ArrayList<PharmTypeBean>?) {
        // Recommendations scroll horizontally. Each call replaces both the layout manager and the
        // adapter.
        tuiJianList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tuiJianList.adapter = SearchResultPharmacyInAdapter(context, list)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.leftImg) {
            finish()
            return
        }
        if (v.id == R.id.explainBookLL) {
            val dialog = explainBookDialog(this)
            // explainBookBean stays null until it is assigned, and the dialog receives it as it
            // is.
            dialog.setDialogLayout(explainBookBean)
            dialog.showList()
            return
        }
        if (v.id == R.id.intoPharmacyBt) {
            // Opened from the pharmacy's own page: going back shows that page again.
            if (type == "off") {
                finish()
            } else {
                startActivity(Intent(this, PharmacyPageActivity::class.java).putExtra("storeId", PharmacyId))
            }
            return
        }
        if (!mLoginManager.isLogin()) {
            ARouter.getInstance().build("/userModule/login").navigation()
            return
        }
        when (v.id) {
            R.id.collectBt -> {
                progressDialog!!.show()
                // The label decides the action: "收藏" means the item is not collected yet, so the
                // tap adds it, and any other text removes it. Adding needs pharmTypeBean to be
                // loaded, or the !! throws.
                if (collectTv.text.toString() == "收藏") {
                    postRequest(control.CollectionAdd, hashMapOf("beCollectId" to storeId, "type" to "1", "name" to pharmTypeBean!!.name,
                        "pic" to pharmTypeBean!!.pic, "remark" to pharmTypeBean!!.price), AddCollectionCallback(this))
                } else {
                    postRequest(control.deleteCollect, hashMapOf("id" to storeId, "type" to "1"), DeleteCollectionCallback(this))
                }
            }
            R.id.addressBt -> ARouter.getInstance().build("/order/addressList").withString("type", "add").navigation(this, ADDADDRESS)
            R.id.ziXunPharmacist -> {
                // A null list and an empty list are treated the same way.
                if (pharmacisBeanList == null || pharmacisBeanList!!.size == 0) {
                    Toast.makeText(this, "该药品没有找到相关药师!", Toast.LENGTH_SHORT).show()
                    return
                }
                // The consult history lives in Room, which must not be queried on the main thread.
                GlobalScope.launch(Dispatchers.IO) { checkConsultHistory(this@PharmacyDetailsActivity) }
            }
            R.id.goCart -> ARouter.getInstance().build("/app/shoppingCart").navigation()
            R.id.addCart -> {
                if (!IsAddShop) {
                    // The shake lasts 1000 ms, and ClickAnimatorCallbackFirst runs when it ends.
                    YoYo.with(Techniques.Shake).duration(1000).onEnd(ClickAnimatorCallbackFirst).playOn(addCart)
                    return
                }
                // Nothing happens until the commodity has loaded. The flag is cleared only after
                // that, so a tap before loading does not lock the button.
                val b = pharmTypeBean ?: return
                IsAddShop = false
                progressDialog!!.show()
                postRequest(control.addShopping, hashMapOf("commodityId" to b.id, "name" to b.name, "spec" to b.spec,
                    "pic" to b.pic, "storeId" to b.storeId), AddShoppingCallback(this))
            }
            R.id.rightOffPurchase -> {
                val b = pharmTypeBean ?: return
                // A purchasing value of 0 or less never blocks. Otherwise the purchase is blocked
                // once bugNumber equals it exactly: with purchasing 2, a bugNumber of 2 blocks and
                // a bugNumber of 1 proceeds.
                if (b.purchasing > 0 && b.purchasing == b.bugNumber) {
                    YoYo.with(Techniques.Shake).duration(1000).onEnd(ClickAnimatorCallbackSecond).playOn(rightOffPurchase)
                    Toast.makeText(this, "您的限购数量已用完！", Toast.LENGTH_SHORT).show()
                    return
                }
                // The commodity is marked selected and wrapped in a single-store list.
                // InitData.getPharmcay converts that list, and the result goes as JSON in the
                // shopList bundle with editFlag true.
                b.isSelect = true
                val shop = ShoppingPharmacyBean()
                shop.storeId = PharmacyId
                shop.storeName = b.shopName
                shop.shoppingCartCommodityVOs = arrayListOf(b)
                val bundle = Bundle()
                bundle.putBoolean("editFlag", true)
                bundle.putString("pharm", Gson().toJson(InitData.getPharmcay(arrayListOf(shop))))
                ARouter.getInstance().build("/order/commitOrder").withBundle("shopList", bundle).navigation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 10 from the picker carries an address. The data intent and its data
        // bundle must be present in that case.
        if (requestCode == ADDADDRESS && resultCode == 10) {
            addressList = Gson().fromJson(data!!.getBundleExtra("data")!!.getString("address"), ActivityResultAddressTypeToken().type)
            // run() executes directly on the calling thread instead of being posted.
            AddressListUpdateRunnable(AddressListCallback(this)).run()
        }
    }
}
