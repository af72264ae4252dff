/*
 * Runs a shopping-cart screen whose contents come from the server: reading the `list` property
 * posts a load request, rebuilds the response as typed ShoppingPharmacyBean objects, applies the
 * current select-all flag, and swaps the result into shopList and the adapter on the main thread.
 * Adapter callbacks change counts and selection flags in place inside shopList, then redraw the
 * rows, recompute the select-all icon and the rolling total from that same list. Quantity changes
 * are applied locally first and sent to the server afterwards, and are reversed if the request
 * fails. A delete is followed by a full reload, while checkout validates the selection in several
 * steps and hands the chosen items to CommitShoppingOrderActivity as JSON.
 */
package com.quarenor.huisheng.Activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.ShoppingPharmacyAdapter
import com.quarenor.huisheng.Dialog.CartSelectDialog
import com.quarenor.huisheng.Dialog.CollcetDialog
import com.quarenor.huisheng.Dialog.TypePharmDialog
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dialog.DeleteDialog
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.utils.NumberUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.ui.activity.CommitShoppingOrderActivity
import com.quarenor.huisheng.order.utils.InitData
import com.yy.mobile.rollingtextview.CharOrder
import com.yy.mobile.rollingtextview.strategy.Strategy
import kotlinx.android.synthetic.main.fragment_cart_page.*

import java.util.ArrayList
import java.util.HashMap

/**
 * Handles its own button clicks, so every clickable view registered in initView is routed through
 * the single when block in onClick.
 */
class UserShoppingActivity : ApplyBaseActivity(), View.OnClickListener {

    var pharmacyAdapter: ShoppingPharmacyAdapter? = null

    /**
     * Mirrors the select-all icon. It is also reapplied to every freshly loaded list, so it
     * decides the selection state of items after each reload.
     */
    var allStatus = false
    /**
     * True while the bottom bar shows the edit actions (delete and collect) instead of the
     * checkout bar.
     */
    private var editStatus = false
    /**
     * Holds the "form" intent extra when present and stays empty otherwise.
     */
    private var storeNum = ""
    /**
     * Shared cart state, replaced wholesale on every successful load. Adapter callbacks address it
     * as [position] for the store and [inPosition] for the item in that store's
     * shoppingCartCommodityVOs.
     */
    var shopList: ArrayList<ShoppingPharmacyBean>? = null
    /**
     * Created once in initView and reused on every checkout that needs type confirmation, with its
     * callback and data reset each time.
     */
    private var typePharmDialog: TypePharmDialog? = null

    /**
     * The synthetic view properties used throughout, such as dataList, allPrcTv and selectAllImg,
     * are resolved against this layout.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_cart_page)
    }

    override fun initView() {
        typePharmDialog = TypePharmDialog(this)
        // The adapter gets an empty list at first, so it can be attached to dataList before any
        // server data arrives.
        shopList = ArrayList()
        pharmacyAdapter = ShoppingPharmacyAdapter(this@UserShoppingActivity)
        pharmacyAdapter!!.setList(shopList)
        dataList.adapter = pharmacyAdapter
        pharmacyAdapter!!.setObserver(object : ShoppingPharmacyAdapter.onRequest {
            // Changes the count locally before the server call, then sends type "1" for add and
            // "2" for anything else. For example, a count of 3 becomes 4 and is sent as "1"; if
            // that request fails, setShoppingNumber subtracts one again. This method does not
            // check the count against any lower bound.
            override fun resultPosition(type: String, position: Int, inPosition: Int) {
                progressDialog?.show()
                if (type == "add") {
                    shopList!![position].shoppingCartCommodityVOs[inPosition]!!.number =
                        shopList!![position].shoppingCartCommodityVOs[inPosition]!!.number + 1
                    setShoppingNumber(
                        shopList!![position].shoppingCartCommodityVOs[inPosition]!!,
                        shopList!![position].storeId!!, "1"
                    )
                } else {
                    shopList!![position].shoppingCartCommodityVOs[inPosition]!!.number =
                        shopList!![position].shoppingCartCommodityVOs[inPosition]!!.number - 1
                    setShoppingNumber(
                        shopList!![position].shoppingCartCommodityVOs[inPosition]!!,
                        shopList!![position].storeId!!, "2"
                    )
                }
                // The total is recomputed right away from the updated local count, without waiting
                // for the server.
                allPrcTv.text = NumberUtils.setNumberLength(InitData.AllPrc(shopList!!))
                progressDialog?.dismiss()
            }

            // status is the store's current selection state. The store flag and all its items are
            // set to the opposite value, so a tap toggles the whole store at once.
            override fun selectStatus(status: Boolean, position: Int) {
                if (status) {
                    shopList!![position].isSelect = false
                    shopList!![position].shoppingCartCommodityVOs =
                        InitData.setPharmacyAllStatus(
                            shopList!![position].shoppingCartCommodityVOs!!,
                            false
                        )
                } else {
                    shopList!![position].isSelect = true

                    shopList!![position].shoppingCartCommodityVOs = InitData.setPharmacyAllStatus(
                        shopList!![position].shoppingCartCommodityVOs!!,
                        true
                    )
                }
                // After any store change, the select-all flag and icon are recomputed from the
                // whole list rather than simply toggled, so they stay consistent with the rows.
                if (InitData.setShoppingStatus(shopList!!)) {
                    allStatus = true
                    selectAllImg.background =
                        ContextCompat.getDrawable(
                            this@UserShoppingActivity,
                            R.mipmap.icon_selection
                        )
                } else {
                    allStatus = false
                    selectAllImg.background =
                        ContextCompat.getDrawable(
                            this@UserShoppingActivity,
                            R.mipmap.icon_unchecked
                        )
                }
                // Rows must be redrawn because the selection flags were changed in the model
                // objects, not through the adapter.
                pharmacyAdapter!!.notifyDataSetChanged()
                allPrcTv.text = NumberUtils.setNumberLength(InitData.AllPrc(shopList!!))
            }

            // Flips a single item. The store's own flag is then derived from all its items through
            // InitData.setPharmacyStatus, and the select-all flag from all stores, in that order.
            override fun selectInStatus(status: Boolean, position: Int, inPosition: Int) {
                if (status) {
                    shopList!![position].shoppingCartCommodityVOs[inPosition]!!.isSelect = false
                } else {
                    shopList!![position].shoppingCartCommodityVOs[inPosition]!!.isSelect = true
                }
                shopList!![position].isSelect =
                    InitData.setPharmacyStatus(shopList!![position].shoppingCartCommodityVOs!!)
                if (InitData.setShoppingStatus(shopList!!)) {
                    allStatus = true
                    selectAllImg.background =
                        ContextCompat.getDrawable(
                            this@UserShoppingActivity,
                            R.mipmap.icon_selection
                        )
                } else {
                    allStatus = false
                    selectAllImg.background =
                        ContextCompat.getDrawable(
                            this@UserShoppingActivity,
                            R.mipmap.icon_unchecked
                        )
                }
                pharmacyAdapter!!.notifyDataSetChanged()
                allPrcTv.text = NumberUtils.setNumberLength(InitData.AllPrc(shopList!!))
            }

            // A long press offers actions on one item only. Collect wraps that item in a
            // one-element list so it can reuse addCollection, and delete passes the item's id to
            // deletePharm.
            override fun longClick(position: Int, inPosition: Int) {
                val dialog = CartSelectDialog(this@UserShoppingActivity)
                dialog.setResultData(object : CartSelectDialog.ResultData {
                    override fun collect() {
                        dialog.dismissList()
                        val list = ArrayList<PharmTypeBean>()
                        list.add(shopList!![position].shoppingCartCommodityVOs[inPosition]!!)
                        addCollection(list)
                    }

                    override fun delete() {
                        dialog.dismissList()
                        deletePharm(shopList!![position].shoppingCartCommodityVOs[inPosition]!!.id)
                    }
                })
                dialog.showList()
            }
        })

        // The back arrow is hidden by default in the shared layout and is shown for this screen.
        backImg.visibility = View.VISIBLE
        selectAllImg.setOnClickListener(this)
        commitBt.setOnClickListener(this)
        backImg.setOnClickListener(this)
        editTv.setOnClickListener(this)
        deleteBt.setOnClickListener(this)
        collectBt.setOnClickListener(this)
        moreImg.setOnClickListener(this)
        goShopping.setOnClickListener(this)

        // Sets up the rolling animation of the total: each new text set on allPrcTv rolls over 500
        // ms using lowercase character ordering.
        allPrcTv.setAnimationDuration(500L)
        allPrcTv.setCharStrategy(Strategy.NormalAnimation())
        allPrcTv.addCharOrder(CharOrder.Lowercase)
        allPrcTv.animationInterpolator = AccelerateDecelerateInterpolator()
        allPrcTv.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
            }
        })
    }


    /**
     * Reads the optional "form" extra, starts the first load, and wires pull-to-refresh so it
     * reloads the cart as well.
     */
    override fun initData() {
        if (intent.hasExtra("form")) {
            storeNum = intent.getStringExtra("form")
        }
        // Reading the `list` property is what sends the load request. The value itself is Unit and
        // is discarded.
        list
        refreshUpdate.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                list
                // The refresh spinner is closed after a fixed one second, whether or not the
                // request has finished by then.
                Handler().postDelayed({ refreshUpdate.finishRefresh() }, 1000)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Toggles between the checkout bar and the edit bar. The button text switches between
            // edit and done to match the new mode.
            R.id.editTv -> {
                if (editStatus) {
                    editTv.text = "编辑"
                    editStatus = false
                    editLL.visibility = View.GONE
                    commitLL.visibility = View.VISIBLE
                } else {
                    editTv.text = "完成"
                    editStatus = true
                    editLL.visibility = View.VISIBLE
                    commitLL.visibility = View.GONE
                }
            }
            // Result code 101 is set before finishing, the same as on the hardware back key, so
            // the calling screen gets one code for either way of leaving.
            R.id.backImg -> {
                setResult(101)
                finish()
            }
            // Flips the global flag and pushes it down to every store and item through
            // InitData.setAllStatus. shopList is reassigned to the list that call returns.
            R.id.selectAllImg -> {
                progressDialog?.show()
                if (allStatus) {
                    allStatus = false
                    selectAllImg.background =
                        ContextCompat.getDrawable(this@UserShoppingActivity, R.mipmap.icon_unchecked)
                } else {
                    allStatus = true
                    selectAllImg.background =
                        ContextCompat.getDrawable(this@UserShoppingActivity, R.mipmap.icon_selection)
                }
                shopList = InitData.setAllStatus(shopList!!, allStatus)
                pharmacyAdapter!!.notifyDataSetChanged()
                allPrcTv.text = NumberUtils.setNumberLength(InitData.AllPrc(shopList!!))
                progressDialog?.dismiss()
            }
            // Checks run in a fixed order: at least one item must be selected, all selected items
            // must come from one store, and InitData.getShopPharm must return false. Each failing
            // check shows a toast, dismisses the progress dialog and returns.
            R.id.commitBt -> {
                progressDialog?.show()
                if (!InitData.getShoppingSelectStatus(shopList!!)) {
                    Toast.makeText(this@UserShoppingActivity, "请选择一个商品", Toast.LENGTH_SHORT)
                        .show()
                    progressDialog?.dismiss()
                    return
                }
                if (!InitData.getShoppingSelectStatusList(shopList!!)) {
                    Toast.makeText(this@UserShoppingActivity, "不可以同时选择两家店铺", Toast.LENGTH_SHORT)
                        .show()
                    progressDialog?.dismiss()
                    return
                }
                if (InitData.getShopPharm(shopList!!)) {
                    Toast.makeText(
                        this@UserShoppingActivity,
                        "您的部分商品限购数量已用完！",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressDialog?.dismiss()
                    return
                }
                // When InitData.getTypePharmList returns any entries, navigation waits for the
                // dialog's commit callback. That callback serializes the selection at the moment
                // of confirming, not at the moment of the button press.
                val list = InitData.getTypePharmList(shopList!!)
                if (list.size > 0) {
                    typePharmDialog!!.setmResultData(object : TypePharmDialog.ResultData {
                        override fun commit() {
                            val bundle = Bundle()
                            val gson = Gson()
                            // The receiver gets a Bundle under the extra "shopList", and inside it
                            // a JSON string under "pharm" built from InitData.getShoppingPharmcay,
                            // so both keys must match on the other side.
                            val json = gson.toJson(InitData.getShoppingPharmcay(shopList!!))
                            bundle.putString("pharm", json)
                            val intent =
                                Intent(this@UserShoppingActivity, CommitShoppingOrderActivity::class.java)
                            intent.putExtra("shopList", bundle)
                            this@UserShoppingActivity.startActivity(intent)
                        }
                    })
                    typePharmDialog?.setData(list)
                    typePharmDialog?.showList()
                    progressDialog?.dismiss()
                    return
                }
                // This is the path with no type entries to confirm: the same payload is built and
                // the order screen opens immediately.
                val bundle = Bundle()
                val gson = Gson()
                val json = gson.toJson(InitData.getShoppingPharmcay(shopList!!))
                bundle.putString("pharm", json)
                val intent = Intent(this@UserShoppingActivity, CommitShoppingOrderActivity::class.java)
                intent.putExtra("shopList", bundle)
                startActivity(intent)
            }
            // Deleting needs at least one selected item and a confirmation. The ids come from
            // InitData.getSelectAllPharm as one string passed to deletePharm.
            R.id.deleteBt -> {
                if (!InitData.getShoppingSelectStatus(shopList!!)) {
                    Toast.makeText(this@UserShoppingActivity, "请选择一个商品", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                val deleteDialog = DeleteDialog(this@UserShoppingActivity)
                deleteDialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        deleteDialog.dismissList()
                        // The total is refreshed before the request is sent. The reload that
                        // follows a successful delete recomputes it again from the server data.
                        allPrcTv.text =
                            NumberUtils.setNumberLength(InitData.AllPrc(shopList!!))
                        deletePharm(InitData.getSelectAllPharm(shopList!!))
                    }
                })
                deleteDialog.showList()
            }
            // Collecting also needs a selection and a confirmation, then sends every item returned
            // by InitData.getShoppingSelectPharm in a single request.
            R.id.collectBt -> {
                if (!InitData.getShoppingSelectStatus(shopList!!)) {
                    Toast.makeText(this@UserShoppingActivity, "请选择一个商品", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                val collcetDialog = CollcetDialog(this@UserShoppingActivity)
                collcetDialog.setResultData(object : CollcetDialog.ResultData {
                    override fun collect() {
                        collcetDialog.dismissList()
                        addCollection(InitData.getShoppingSelectPharm(shopList!!))
                    }
                })
                collcetDialog.showList()
            }
            // morePopup is not created in this class. It is shown anchored to the tapped view with
            // no offset, or dismissed if it is already showing.
            R.id.moreImg -> {
                if (morePopup!!.isShow) {
                    morePopup!!.dismiss()
                } else {
                    morePopup!!.show(v, 0, 0)
                }
            }
            R.id.goShopping -> {
                // Opens MainActivity with "position" set to 1.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("position", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * A computed property with side effects: every read sends a new load request, so it is read in
     * initData, on refresh, in onStart and after a delete.
     */
    val list: Unit
        get() {
            progressDialog?.show()
            val map = HashMap<String, String>()
            // The load request always carries the fixed parameter appraise=4.
            map["appraise"] = "4"
            myOkhttpRequest.postRequest(
                this@UserShoppingActivity,
                control.listShopping,
                map,
                object : myOkhttpRequest.getResultCallBack {
                    override fun onFailure(e: String) {
                        progressDialog?.dismiss()
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: String) {
                        progressDialog?.dismiss()
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun <T> onResponse(obj: T) {
                        progressDialog?.dismiss()
                        // The cast is unchecked because T is erased, so the elements may not
                        // really be beans. Writing them to JSON and reading them back with a
                        // TypeToken produces real ShoppingPharmacyBean instances that the adapter
                        // and InitData can use.
                        val data = obj as ArrayList<ShoppingPharmacyBean>
                        val json = Gson().toJson(data)
                        val loaded: ArrayList<ShoppingPharmacyBean> = Gson().fromJson(
                            json,
                            object : TypeToken<ArrayList<ShoppingPharmacyBean>>() {}.type
                        )
                        // The current select-all flag is applied to the new list through
                        // InitData.setAllStatus, so selection after a reload follows that flag and
                        // not the selection from before the reload.
                        val newList = InitData.setAllStatus(loaded, allStatus)
                        // shopList and the views are changed only inside this posted block, so
                        // they are touched on the main thread.
                        Handler(Looper.getMainLooper()).post {
                            shopList = newList
                            // An empty result hides the content and the edit button and shows
                            // noDataLL. In this branch the adapter keeps the list it was given
                            // before; only the containers change.
                            if (shopList == null || shopList!!.size <= 0) {
                                youDataLL.visibility = View.GONE
                                editTv.visibility = View.GONE
                                noDataLL.visibility = View.VISIBLE
                            } else {
                                // A non-empty result restores the content views, so a cart that
                                // goes from empty to filled displays again without any other
                                // change.
                                pharmacyAdapter!!.setList(shopList)
                                pharmacyAdapter!!.notifyDataSetInvalidated()
                                allPrcTv.text =
                                    NumberUtils.setNumberLength(InitData.AllPrc(shopList!!))
                                youDataLL.visibility = View.VISIBLE
                                editTv.visibility = View.VISIBLE
                                noDataLL.visibility = View.GONE
                            }
                        }
                    }
                }
            )
        }

    /**
     * Sends the given id string to the delete endpoint. On success it reloads the whole cart
     * instead of removing rows locally, so the server stays the source of the list. The progress
     * dialog shown here is closed by the load that follows.
     */
    fun deletePharm(id: String) {
        progressDialog?.show()
        val map = HashMap<String, String>()
        map["id"] = id
        myOkhttpRequest.postRequest(
            this@UserShoppingActivity,
            control.DeleteShopping,
            map,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    Handler(Looper.getMainLooper()).post {
                        list
                    }
                }
            }
        )
    }

    // 修改购物车商品数量，失败时回退本地数量
    fun setShoppingNumber(bean: PharmTypeBean, storeId: String, type: String) {
        // Every field of the item is sent, together with the store id and type "1" or "2", which
        // match the two branches in resultPosition.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["commodityId"] = bean.commodityId
        map["id"] = bean.id
        map["name"] = bean.name
        map["spec"] = bean.spec
        map["pic"] = bean.pic
        map["type"] = type
        map["storeId"] = storeId
        myOkhttpRequest.postRequest(
            this@UserShoppingActivity,
            control.addShopping,
            map,
            object : myOkhttpRequest.getResultCallBack {
                // Undoes the step resultPosition has already applied: "1" subtracts one and "2"
                // adds one. For example, an add from 2 to 3 that fails brings the count back to 2,
                // after which the rows and the total are refreshed.
                override fun onFailure(e: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        if (type == "1") {
                            bean.number = bean.number - 1
                        } else if (type == "2") {
                            bean.number = bean.number + 1
                        }
                        pharmacyAdapter!!.notifyDataSetChanged()
                        shopList?.let { allPrcTv.text = NumberUtils.setNumberLength(InitData.AllPrc(it)) }
                        Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                // Same rollback as onFailure, so both error paths leave the local count as it was
                // before the tap.
                override fun onError(e: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        if (type == "1") {
                            bean.number = bean.number - 1
                        } else if (type == "2") {
                            bean.number = bean.number + 1
                        }
                        pharmacyAdapter!!.notifyDataSetChanged()
                        shopList?.let { allPrcTv.text = NumberUtils.setNumberLength(InitData.AllPrc(it)) }
                        Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                // On success the local count already matches what was sent, so only the dialog is
                // closed.
                override fun <T> onResponse(obj: T) {
                    progressDialog?.dismiss()
                }
            }
        )
    }

    /**
     * Builds one map per item, with beCollectId set to the commodity id, type fixed to "1" and the
     * price sent in remark. These maps are posted as a single JSON array body. The local shopList
     * here hides the field of the same name.
     */
    fun addCollection(bean: ArrayList<PharmTypeBean>) {
        progressDialog?.show()
        val shopList: ArrayList<HashMap<String, String>> = ArrayList()
        for (item in bean) {
            val item1 = item as PharmTypeBean
            val map = HashMap<String, String>()
            map["beCollectId"] = item1.commodityId
            map["type"] = "1"
            map["name"] = item1.name
            map["pic"] = item1.pic
            map["remark"] = item1.price
            shopList.add(map)
        }
        val map2 = Gson().toJson(shopList)
        myOkhttpRequest.postJsonRequest(
            this@UserShoppingActivity,
            control.CollectionAdds,
            map2,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserShoppingActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserShoppingActivity, "收藏成功", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        )
    }

    /**
     * Reloads the cart each time the screen becomes visible, for example when returning from the
     * order screen, but only when BaseApplication.token is longer than five characters.
     */
    override fun onStart() {
        super.onStart()
        if (BaseApplication.token.length > 5) {
            list
        }
    }

    /**
     * Back sets result 101 and finishes, then the key event is still passed on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101)
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Empties and drops the cart list when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (shopList != null) {
            shopList!!.clear()
            shopList = null
        }
    }
}
