/*
 * Shows one pharmacy store's page: its header details, its pharmacists, a column of product
 * categories, and a paged, sortable product list for the selected category, along with cart,
 * favourite and coupon actions. initData reads the store id and fires the detail, pharmacist and
 * category requests through the injected presenter, which answers in the four *CallBack methods.
 * The category reply then starts the first product page. Sort buttons, category taps, refresh and
 * load-more all share the page, sort, paixu and userPosition fields and funnel into getPharmList.
 * Favourite, cart and coupon calls go straight through myOkhttpRequest with OnSuccessCallback,
 * which hops back to the main thread before touching views.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.dialog.HuoDongDialog
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.utils.DistanceTransformation
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.dagger.ModuleProvider
import com.quarenor.huisheng.store.dagger.component.DaggerPharmacyPageComponent
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyPagePresenter
import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView
import com.quarenor.huisheng.store.ui.adapter.PharmLargeTypeListAdapter
import com.quarenor.huisheng.store.ui.adapter.PharmTypeListAdapter
import com.quarenor.huisheng.store.ui.adapter.PharmacyListAdapter
import com.quarenor.huisheng.store.utils.InitData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zyao89.view.zloading.ZLoadingDialog
import kotlinx.android.synthetic.main.store_activity_pharmacy_page.*
import org.json.JSONArray
import org.json.JSONException

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

// 药店详情
class PharmacyPageActivity : ApplyBaseActivity(), View.OnClickListener, IPharmacyPageView {

    // 药店信息
    var bean: PharmacyBean? = null
    /**
     * Created in initView over pharmTypeList; getPharmListCallBack toggles its stop-load flag and
     * notifies it after each page arrives.
     */
    private lateinit var pharmTypeListAdapter: PharmTypeListAdapter
    /**
     * Backing list shared with pharmTypeListAdapter: it is cleared when page 1 arrives and
     * appended to for later pages, so it holds every page loaded so far for the current category.
     */
    private var pharmTypeList = arrayListOf<PharmTypeBean>()
    private lateinit var pharmacyListAdapter: PharmacyListAdapter
    /**
     * Replaced wholesale by getPharmcisListCallBack; the pharmacist counter reads its size as the
     * denominator.
     */
    private var pharmacisBeanList: ArrayList<PharmacisBean>? = null
    private var pharmLargeTypeListAdapter : PharmLargeTypeListAdapter? = null
    /**
     * Categories for this store; userPosition indexes into it, and exactly one entry has
     * clickStatus true after a tap. It stays empty until getPharmTypeListCallBack fills it, so the
     * sort handlers check the index first.
     */
    private var pharmLargeTypeList : ArrayList<PharmTypeBean.PharmLargeTypeBean>? = null
    private val Commit = 101
    /**
     * Total item count shown on the cart badge; getShoppingList recomputes it and onActivityResult
     * can zero it.
     */
    var number: Int = 0
    /**
     * Coupons from getYouhuiList; the coupon dialog's row position is used directly as an index
     * into this list.
     */
    var discountList: ArrayList<DiscountBean>? = null
    private var isRefresh: Boolean = false
    private var isLoadMore: Boolean = false
    /**
     * Price-sort toggle: false means the next price tap sends sort "2", true means it sends "1".
     * Every other sort choice resets it to false.
     */
    private var paixu = false
    /**
     * Sort code sent as-is to the product request; "5" is the default used on load and on a
     * category change from the main column.
     */
    private var sort = "5"
    /**
     * One-based page number: reset to 1 on every new query, incremented only by load-more.
     */
    private var page = 1
    /**
     * Sent as the request size; getPharmListCallBack compares against the literal 20, so the two
     * must change together.
     */
    private var size = 20
    private var PharmacyId = ""
    /**
     * Scroll offset at which the floating category bar appeared; typeLists taps scroll back to it
     * so the new list starts at the top of the section.
     */
    private var firstItem = 0
    /**
     * Index of the selected category, starting at 0; a tap on the already selected index is
     * ignored.
     */
    private var userPosition = 0
    /**
     * Filled by the Dagger component built in initMvp; every product, detail, pharmacist and
     * category request goes through it.
     */
    @Inject
    lateinit var mPharmcyPagePresenter: IPharmacyPagePresenter
    var dongDialog: HuoDongDialog? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_pharmacy_page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).reset().init() //重置框架
        ImmersionBar.with(this).titleBar(ll_head).init()
    }

    override fun initMvp() {
        super.initMvp()
        DaggerPharmacyPageComponent.builder().baseAppComponent(ComponentHolder.getAppComponent())
            .pharmacyPageModule(
                ModuleProvider.getInstance()
                    .providePharmacyPageModule(this)
            ).build()
            .inject(this)
    }

    override fun initView() {

        // Only the "add" operation is handled. It merges the product into PharmList, posts it to
        // the server cart and updates dataList. This relies on both lists having been created in
        // initData.
        pharmTypeListAdapter = PharmTypeListAdapter(this,pharmTypeList)
        // 购物车
        pharmTypeListAdapter.setObserver(object : PharmTypeListAdapter.setObserver {
            override fun addRm(operation: String?, position: Int) {
                if (operation == "add"){
                    val bean = pharmTypeList[position]
                    PharmList = InitData.setPharmTypeBeanList(bean, PharmList!!)
                    // 请求服务器端添加
                    addShopping(bean)
                    dataList = InitData.initPharmParam(dataList!!, bean)
                }
            }
        })
        detailsList.adapter = pharmTypeListAdapter
        // Main category column: switching category resets the sort to the default "5" with paixu
        // false, clears the product list immediately and requests page 1 of the new category.
        typeList.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Re-tapping the current category would refetch and reset the sort, so it returns
                // early.
                if (userPosition == position){
                    return
                }
                userPosition = position
                val size = pharmLargeTypeList!!.size
                for (i in 0 until size){
                    pharmLargeTypeList!![i].clickStatus = i == position
                }
                typeName.text = pharmLargeTypeListAdapter!!.list[position].name
                typeNames.text = pharmLargeTypeListAdapter!!.list[position].name
                pharmLargeTypeListAdapter!!.notifyDataSetChanged()
                //初始化数据
                page = 1
                pharmTypeListAdapter.setStopLoad(true)
                pharmTypeList.clear()
                zongheTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                zongheTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                volumeTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                volumeTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                paixu = false
                sort = "5"
                picTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                picTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                shang.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                shangs.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                xia.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                xias.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                // Read after userPosition is updated, so the request uses the newly tapped
                // category.
                getPharmList(PharmacyId, pharmLargeTypeList!![userPosition].id)
            }
        })

        // Floating copy of the category column shown while scrolled. Unlike the main column, it
        // keeps the current sort, scrolls the page back to firstItem and clears load-more's
        // no-more flag. Old products are cleared when page 1 arrives in getPharmListCallBack.
        typeLists.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (userPosition == position){
                    return
                }
                userPosition = position
                val size = pharmLargeTypeList!!.size
                for (i in 0 until size){
                    pharmLargeTypeList!![i].clickStatus = i == position
                }
                scrollableLL.scrollTo(0, firstItem)
                typeName.text = pharmLargeTypeListAdapter!!.list[position].name
                typeNames.text = pharmLargeTypeListAdapter!!.list[position].name
                pharmLargeTypeListAdapter!!.notifyDataSetChanged()
                //初始化数据
                pharmTypeListAdapter.setStopLoad(true)
                page = 1
                srl_details_list.setNoMoreData(false)
                getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
            }
        })
        //关闭下拉刷新
        srl_details_list.setEnableRefresh(false)
        // Refresh is disabled just above, so this only runs if refresh is turned on again
        // elsewhere; it reloads page 1 of the selected category.
        srl_details_list.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                //下拉刷新
                isRefresh = true
                getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
            }
        })
        // Load-more bumps page before fetching, so getPharmListCallBack appends rather than
        // replaces; for example, page 1 to page 2.
        srl_details_list.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                //加载
                page++
                isLoadMore = true
                getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
            }
        })

        leftImg.setOnClickListener(this)
        shoppingRL.setOnClickListener(this)
        collectBt.setOnClickListener(this)
        zongheTv.setOnClickListener(this)
        volumeTv.setOnClickListener(this)
        picTv.setOnClickListener(this)
        zongheTvs.setOnClickListener(this)
        volumeTvs.setOnClickListener(this)
        picTvs.setOnClickListener(this)
        SearchTv.setOnClickListener(this)
        pharmacyLL.setOnClickListener(this)
        RightTv.setOnClickListener(this)
        ZheKouLL.setOnClickListener(this)
        manJianLL.setOnClickListener(this)
        upTopBt.setOnClickListener(this)
    }

    override fun initData() {
        dataList = ArrayList()
        pharmacisBeanList = ArrayList()
        pharmLargeTypeList = ArrayList()
        shopList = ArrayList()
        PharmList = ArrayList()
        shoppingPharmacyBean = ShoppingPharmacyBean()
        // The "storeId" extra is required: a missing extra throws here, before any request is
        // made.
        PharmacyId = intent.getStringExtra("storeId")!!
        shoppingPharmacyBean!!.storeId = PharmacyId
        // The cart list starts with one entry for this store, whose name is filled in later by
        // getPharmdetailCallBack.
        shopList!!.add(shoppingPharmacyBean!!)
        // 请求服务器端获取数据
        getPharmdetail(PharmacyId)
        // 获取药师列表
        getPharmcisList(PharmacyId)
        getPharmTypeList(PharmacyId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The floating bar appears once the scroll passes the product section. Its offset is
            // zongLayoutLL.top plus the heights of the pharmacist row and coupon row, each counted
            // only when visible. Example: top 600, pharmacists visible at 300, coupon row gone
            // gives a threshold of 900, which is also stored in firstItem.
            scrollableLL.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val v = if (PharmacistLL.visibility==View.VISIBLE) PharmacistLL.height else 0
                val z = if (lingQqLL.visibility==View.VISIBLE) lingQqLL.height else 0
                //滚动超过 zongLayoutLL 的位置时显示悬浮栏
                if (scrollY >= zongLayoutLL.top + v + z) {
                    firstItem = zongLayoutLL.top + v + z
                    PharmacyListLLs.visibility = View.VISIBLE
                } else {
                    PharmacyListLLs.visibility = View.GONE
                }
            }
        }
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int = wm.defaultDisplay.width
        // Each coupon box is half the screen width minus 80 px wide and 100 px tall; on a 1080 px
        // wide screen that is 460 px.
        val params = LinearLayout.LayoutParams(width / 2 - 80, 100)
        ZheKouLL.layoutParams = params
        params.setMargins(0, 0, 50, 0)
        manJianLL.layoutParams = params

        RightTv.background = ContextCompat.getDrawable(this, R.mipmap.store_hsjk_more)
    }

    /**
     * Reloads the page for a new store id in the same activity instance. Category index and page
     * reset to the start, but sort and paixu keep their current values for the next product
     * request.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PharmacyId = intent.getStringExtra("storeId")!!
        userPosition = 0
        page = 1
        shoppingPharmacyBean!!.storeId = PharmacyId
        shopList!!.add(shoppingPharmacyBean!!)
        // 请求服务器端获取数据
        getPharmdetail(PharmacyId)
        // 获取店铺药师
        getPharmcisList(PharmacyId)
        // 获取药品分类
        getPharmTypeList(PharmacyId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> finish()
            R.id.SearchTv -> {
                ARouter.getInstance().build("/store/search").withString("type", "2").withString("storeId",PharmacyId).navigation()
            }
            R.id.RightTv ->{
                // The same button both opens and closes the popup, depending on whether it is
                // currently shown.
                if (morePopup!!.isShow){
                    morePopup!!.dismiss()
                }else{
                    morePopup!!.show(v,0,0)
                }
            }
            R.id.pharmacyLL -> {
                // The store is handed over as JSON text; before getPharmdetailCallBack has run,
                // bean is null.
                startActivity(Intent(this, PharmacyInfoActivity::class.java).putExtra("data",Gson().toJson(bean)))
            }
            R.id.zongheTvs ,R.id.zongheTv -> {
                zongheTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                zongheTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                volumeTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                volumeTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                paixu = false
                page = 1
                sort = "5"
                picTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                picTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                shang.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                shangs.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                xia.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                xias.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                // Guards the case where categories have not loaded or are empty; no request is
                // made then.
                if (userPosition < pharmLargeTypeList!!.size) {
                    getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
                }
            }
            R.id.volumeTvs ,R.id.volumeTv -> {
                zongheTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                zongheTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                volumeTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                volumeTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                this.paixu = false
                page = 1
                sort = "3"
                picTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                picTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                shang.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                shangs.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                xia.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                xias.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                // An out-of-range category index throws before getPharmList runs, so no request is
                // sent and no progress dialog is shown; the exception is swallowed.
                try {
                    getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
                }catch (e:Exception) { }
            }
            R.id.picTvs , R.id.picTv -> {
                zongheTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                zongheTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                volumeTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                volumeTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.black9))
                picTv.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                picTvs.setTextColor(ContextCompat.getColor(this@PharmacyPageActivity, R.color.shenzi))
                // Alternates the price order: from paixu false it sends "2" and lights the up
                // arrow; the next tap sends "1", lights the down arrow and sets paixu back to
                // false.
                if (paixu) {
                    page = 1
                    paixu = false
                    sort = "1"
                    shang.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                    shangs.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up)
                    xia.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down_pro)
                    xias.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down_pro)
                } else {
                    page = 1
                    sort = "2"
                    shang.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up_pro)
                    shangs.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_up_pro)
                    xia.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                    xias.background = ContextCompat.getDrawable(this@PharmacyPageActivity, R.mipmap.store_hsjk_down)
                    paixu = true
                }
                if (userPosition < pharmLargeTypeList!!.size) {
                    getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
                }
            }
            R.id.shoppingRL -> {
                if (mLoginManager.isLogin) {
                    // Opened with request code 100; onActivityResult acts on result codes 10 and
                    // 101 without checking the request code.
                    ARouter.getInstance().build("/app/shoppingCart").navigation(this,100)
                } else {
                    ARouter.getInstance().build("/userModule/login").navigation()
                }
            }
            R.id.collectBt -> {
                val trim = collectTv.text.toString().trim()
                // The choice rests only on the label text: "已收藏" deletes, and any other text
                // ("收藏", "未收藏") adds.
                if (trim != "已收藏") { // 当前状态为收藏时,执行收藏
                    addCollection(bean)
                } else{
                    this.deleteCollection()
                }
            }
            R.id.upTopBt -> {
                scrollableLL.scrollTo(0, 0)
                PharmacyListLLs.visibility = View.GONE
            }
            R.id.ZheKouLL,R.id.manJianLL -> {
                // A new dialog is built on each tap and kept in dongDialog, so LingQuYouHui can
                // refresh its rows once a claim succeeds.
                dongDialog  = HuoDongDialog(this)
                dongDialog!!.setTitleTv("领取优惠券")
                dongDialog!!.setDialogLayout(discountList,object : HuoDongDialog.LingQuYouHuiQuan{
                    override fun LingQuPosition(position: Int) {
                        //添加优惠券
                        LingQuYouHui(discountList!![position].id,position)
                    }
                })
                dongDialog!!.showList()
            }
        }
    }

    /**
     * Coupons reload on every start. The cart count reloads only when logged in and once the store
     * detail is in; on the first start bean is still null, and getPharmdetailCallBack fetches the
     * cart instead.
     */
    override fun onStart() {
        super.onStart()
        this.getYouhuiList(PharmacyId)
        if (mLoginManager.isLogin){
            if (bean!=null){getShoppingList()}
        }
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        // Pharmacists scroll horizontally, with a counter showing which one is at the left edge.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // 设置布局管理器
        PharmacyList.layoutManager = layoutManager
        pharmacyListAdapter = PharmacyListAdapter(this,pharmacisBeanList)
        PharmacyList.adapter = pharmacyListAdapter
        // The counter starts at the first pharmacist, for example "1/4" for four.
        pharmacist_count.text = "1" + "/" + pharmacisBeanList!!.size

        PharmacyList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // When scrolling changes state, the adapter position of the first attached child
            // becomes the counter; position 2 of 5 shows "3/5". A change is written only when the
            // position differs from positionItem.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.childCount > 0) {
                    try {
                        val currentPosition: Int = (recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                        Log.e("currentPosition",""+currentPosition)
                        if (positionItem != currentPosition){
                            pharmacist_count.text = (currentPosition + 1).toString() + "/" + pharmacisBeanList!!.size
                            positionItem = currentPosition
                        }
                    }catch (e:Exception) {

                    }
                }
            }
        })
    }
    /**
     * Last position written to the pharmacist counter, so repeated scroll events with the same
     * first child skip the update.
     */
    private var positionItem = 0 // 当前position

    /**
     * 获取商品列表
     */
    private fun getPharmList(storeId : String,littleClassifyId : String){
        val dialog: ZLoadingDialog = progressDialog!!
        dialog.show()
        var param = ArrayMap<String,String>()
        // The selected category's id is sent under the key bigClassifyId; the sort code, page and
        // size come from the shared fields.
        param["bigClassifyId"] = littleClassifyId  // 药品页
        param["sort"] = "" + sort
        param["storeId"] = storeId
        param["page"] = page.toString()
        param["size"] = size.toString()
        mPharmcyPagePresenter.getPharmList(param)
    }
    /**
     * 获取药店详情
     */
    private fun getPharmdetail(storeId : String){
        val dialog: ZLoadingDialog = progressDialog!!
        dialog.show()
        var param = ArrayMap<String,String>()
        param["id"] = storeId
        // Latitude and longitude must be non-null in the login manager, or this throws before the
        // request is sent.
        param["latitude"] = mLoginManager.lat!!
        param["longitude"] = mLoginManager.lon!!
        Log.e("tag",mLoginManager.lat + "===" + mLoginManager.lon)
        mPharmcyPagePresenter.getPharmdetail(param)
    }
    /**
     * 获取店铺药师
     */
    private fun getPharmcisList(storeId: String){
        // getPharmcisListCallBack does not dismiss the dialog shown here.
        val dialog: ZLoadingDialog = progressDialog!!
        dialog.show()
        var param = ArrayMap<String,String>()
        param["storeId"] = storeId
        mPharmcyPagePresenter.getPharmcisList(param)
    }
    /**
     * 获取药品分类
     */
    private fun getPharmTypeList(storeId: String){
        val dialog: ZLoadingDialog = progressDialog!!
        dialog.show()
        var param = ArrayMap<String,String>()
        param["storeId"] = storeId
        mPharmcyPagePresenter.getPharmTypeList(param)
    }
    private fun addCollection(bean: PharmacyBean?) {
        val param: MutableMap<String, String> = HashMap()
        // Throws if the store detail has not arrived yet. The store id, name and logo path are
        // sent with type "2".
        param["beCollectId"] = bean!!.id
        param["type"] = "2"
        param["name"] = bean.name
        param["pic"] = bean.logoPath
        myOkhttpRequest.postRequest(this, control.CollectionAdd, param,
            object : OnSuccessCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        collectTv.text = "已收藏"
                        collectIv.setBackgroundResource(R.mipmap.store_hsjk_hecollect)
                    } catch (e: Exception) {
                    }
                }
            })
    }

    private fun isCollection() {
        val param: MutableMap<String, String> = HashMap()
        param["id"] = PharmacyId
        param["type"] = "2"
        myOkhttpRequest.postRequest(this, control.isCollect, param,
            object : OnSuccessCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        // The reply body "empty" or 0 means the store is not collected. Any other
                        // body switches the label to collected.
                        if (data != "empty" && data?.toDoubleOrNull() != 0.0) {
                            collectTv.text = "已收藏"
                            collectIv.setBackgroundResource(R.mipmap.store_hsjk_hecollect)
                        } else {
                            collectTv.text = "未收藏"
                            collectIv.setBackgroundResource(R.mipmap.store_hsjk_collect)
                        }
                    } catch (e: Exception) {
                    }
                }
            })
    }

    /**
     * Removes this store from favourites using the same id and type "2" that isCollection checks,
     * then resets the label and icon once the server answers.
     */
    private fun deleteCollection() {
        val dialog: ZLoadingDialog = progressDialog!!
        dialog.show()
        val param: MutableMap<String, String> = HashMap()
        param["id"] = PharmacyId
        param["type"] = "2"
        myOkhttpRequest.postRequest(this, control.deleteCollect, param,
            object : OnSuccessCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        collectTv.text = "未收藏"
                        collectIv.setBackgroundResource(R.mipmap.store_hsjk_collect)
                    } catch (e: Exception) {
                    }
                }
            })
    }
    private fun addShopping(bean: PharmTypeBean) {
        val param: MutableMap<String, String> = HashMap()
        param["commodityId"] = bean.id
        param["name"] = bean.name
        param["spec"] = bean.spec
        param["pic"] = bean.pic
        param["storeId"] = PharmacyId
        // The badge grows by one, and the cart shakes, only after the server accepts the add.
        myOkhttpRequest.postRequest(this, control.addShopping, param, AddShoppingCallback(this))
    }

    /**
     * The store id is sent under the key "stroeId" exactly as spelled here.
     */
    private fun getYouhuiList(stroeId: String) {
        val param: MutableMap<String, String> = HashMap()
        param["stroeId"] = stroeId
        myOkhttpRequest.postRequest(this, control.shopcouponsGoods, param,
            object : OnSuccessCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        val gson = Gson()
                        val list = ArrayList<DiscountBean>()
                        // The reply must be a JSON array of coupons; only JSONException is caught,
                        // so other parse failures are not handled here.
                        val jsonArray = JSONArray(data)
                        Log.e("优惠", jsonArray.toString())
                        for (i in 0 until jsonArray.length()) {
                            val bean = gson.fromJson(jsonArray[i].toString(), DiscountBean::class.java)
                            //可优惠券
                            list.add(bean)
                        }
                        discountList = list
                        if (list.size!=0){
                            // Picks one coupon for the banner: the highest-money coupon that is
                            // either types 1, or units 1 with types 2. The counter i stops any
                            // later match. Example: a types 2 coupon worth 5 and a types 1 coupon
                            // worth 10 sorts the 10 first, so only the types 1 banner shows.
                            val list1 = list.sortedByDescending { it.money }
                            //优惠判断
                            var i = 0
                            for (bean in list1) {
                                if (bean.types == 1 && i == 0) {
                                    i++
                                    setLayout(bean)
                                }
                                if (bean.units == 1 && bean.types == 2 && i == 0) {
                                    i++
                                    setLayout(bean)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Overloads the base setLayout by parameter type; this one fills the coupon banner. Types 1
     * shows an amount and a threshold, and units 1 with types 2 shows a rate.
     */
    fun setLayout(discountBean: DiscountBean) {
        if (discountBean.types == 1) {
            // Example: money 10.0 and serviceConditions 99.0 produce "¥10" and "满99元可用".
            tagTv.text = "¥" + String.format("%.0f", discountBean.money)
            centerTv.text = "满" + String.format("%.0f", discountBean.serviceConditions) + "元可用"
            if (discountBean.isGet == 0) { // 未领取
                ManStatusTv.text = "领取"
            } else {
                ManStatusTv.text = "已领"
            }
            YouHuiLL.visibility = View.VISIBLE
        } else if (discountBean.units==1 && discountBean.types == 2) {
            // The rate is scaled by ten and shown with one decimal, so money 0.85 shows "8.5".
            ZheTv.text = "" + String.format("%.1f", discountBean.money * 10.0)
            if (discountBean.isGet == 0) { // 未领取
                zheStatusTv.text = "领取"
            } else {
                zheStatusTv.text = "已领"
            }
            ZheKouLL.visibility = View.VISIBLE
        }
    }

    /**
     * The id sent as couponId is the coupon's id, even though the parameter is named commodityId.
     */
    private fun LingQuYouHui(commodityId: String, position: Int) {
        val dialog: ZLoadingDialog = progressDialog!!
        dialog.show()
        val param: MutableMap<String, String> = HashMap()
        param["couponId"] = commodityId
        myOkhttpRequest.postRequest(this, control.addCouponList, param,
            object : OnSuccessCallback() {
                override fun onSuccess(data: String?) {
                    // The coupon is marked as collected in the shared list first, so the banner
                    // and the open dialog show "已领".
                    discountList!![position].isGet = 1
                    dongDialog!!.adapter.notifyDataSetChanged()
                    // Puts the claimed coupon in the banner using the same rules as setLayout. The
                    // banner then shows this coupon even if setLayout had chosen a different one.
                    if (discountList!![position].types == 1) {
                        tagTv.text = "¥" + String.format("%.0f", discountList!![position].money)
                        centerTv.text = "满" + String.format("%.0f", discountList!![position].serviceConditions) + "元可用"
                        ManStatusTv.text = "已领"
                        YouHuiLL.visibility = View.VISIBLE
                    } else if (discountList!![position].units==1 && discountList!![position].types == 2) {
                        ZheTv.text = "" + String.format("%.1f", discountList!![position].money * 10.0)
                        zheStatusTv.text = "已领"
                        ZheKouLL.visibility = View.VISIBLE
                    }
                }
            })
    }

    /** The page's own callbacks take the reply as JSON text on the main thread. */
    private abstract inner class OnSuccessCallback : myOkhttpRequest.getResultCallBack {
        abstract fun onSuccess(data: String?)
        /**
         * Failures take the same path as errors: the progress dialog closes and the message is
         * shown as a toast.
         */
        override fun onFailure(e: String) = onError(e)
        override fun onError(e: String) {
            Handler(Looper.getMainLooper()).post {
                progressDialog?.dismiss()
                Toast.makeText(this@PharmacyPageActivity, e, Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Replies may arrive off the main thread, so both paths post to the main looper before
         * touching views. A String is passed through unchanged; any other object is turned back
         * into JSON text first.
         */
        override fun <T> onResponse(obj: T) {
            Handler(Looper.getMainLooper()).post {
                progressDialog?.dismiss()
                onSuccess(obj as? String ?: Gson().toJson(obj))
            }
        }
    }

    /**
     * Holds this store's cart entry built in initData; onNewIntent adds it again for a new store.
     */
    var shopList: ArrayList<ShoppingPharmacyBean>? = null
    private var shoppingPharmacyBean: ShoppingPharmacyBean? = null
    /**
     * This store's cart products as loaded from the server, without equal duplicates; the add
     * observer merges new products into it.
     */
    private var PharmList: ArrayList<PharmTypeBean>? = null
    /**
     * This store's cart product list from the server reply, also updated by InitData when a
     * product is added.
     */
    private var dataList: ArrayList<PharmTypeBean>? = null

    /**
     * 获取购物车中
     */
    fun getShoppingList() {
        val param: MutableMap<String, String> = HashMap()
        // The request always sends "appraise" with "4" for the cart list.
        param["appraise"] = "4"
        myOkhttpRequest.postRequest(this, control.listShopping, param,
            object : OnSuccessCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        val gson = Gson()
                        val list = ArrayList<ShoppingPharmacyBean>()
                        val jsonArray = JSONArray(data)
                        for (i in 0 until jsonArray.length()) {
                            val bean = gson.fromJson(jsonArray[i].toString(), ShoppingPharmacyBean::class.java)
                            list.add(bean)
                        }
                        // The badge counts items across every store in the cart, not only this
                        // one. Example: quantities 2 and 1 in one store and 3 in another give 6.
                        var num = 0
                        for (d in list) { // 商店
                            val readList = d.shoppingCartCommodityVOs
                            // Throws if a store entry has no product list; only JSONException is
                            // caught below.
                            for (pb in readList!!) { // 药品
                                num += pb!!.number
                            }
                            if (d.storeId == PharmacyId) {
                                dataList = d.shoppingCartCommodityVOs

                                // When this store has no products in the cart, PharmList keeps
                                // what it held before.
                                if (!(dataList!!.isEmpty())){
                                    PharmList!!.clear()
                                    for (d in dataList!!){
                                        // 判断是否存在
                                        if(!(PharmList!!.contains(d))){
                                            PharmList!!.add(d)
                                        }
                                    }
                                }
                            }
                        }
                        number = num
                        numTv.text = "" + number.toString()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 10 closes this page as well. Result code 101, the same value as Commit,
        // zeroes the badge.
        if (resultCode == 10) {
            finish()
        }
        if (resultCode == 101) {
            number = 0
            numTv.text = "" + number.toString()
        }
    }

    override fun getPharmdetailCallBack(data: PharmacyBean?) {
        bean = data
        // bean is forced non-null here, so a null detail reply throws at this line.
        PharmacyName.text = bean!!.name
        volumeNumberTv.text = "月售" + bean!!.sumSales
        shoppingPharmacyBean!!.storeName  = bean!!.name
        collectCount.text = "" + bean!!.collectCount.toString()
        // The notice bar shows only for a non-null, non-empty notice.
        if (bean!!.notice != null) {
            if (bean!!.notice.isNotEmpty()) {
                gongGaoRL.visibility = View.VISIBLE
                gonggao.setText(bean!!.notice)
            } else {
                gongGaoRL.visibility = View.GONE
            }
        } else {
            gongGaoRL.visibility = View.GONE
        }
        // The score is shown with one decimal and also drives the rating bar, for example 4.25
        // gives "4.3" in the text.
        FractionTv.text =  "" + String.format("%.1f",bean!!.appraise)
        FractionRb.rating = bean!!.appraise.toFloat()
        FractionRb.setIndicator(true)
        distanceTv.text = DistanceTransformation.mToKm(bean!!.distance)
        img.scaleType = ImageView.ScaleType.FIT_XY
        // The logo path is appended to control.ImgURl and drawn with corners rounded to a radius
        // of 30.
        Glide.with(this).applyDefaultRequestOptions(
            RequestOptions.bitmapTransform(
                RoundedCorners(30)
            )
        ).load(control.ImgURl + bean!!.logoPath).into(img)
        // Any non-zero socialSecurity shows the tag.
        if (bean!!.socialSecurity != 0){
            tv_socialSecurity.visibility = View.VISIBLE
        }else{
            tv_socialSecurity.visibility = View.GONE
        }
        // Favourite state and cart count need a login, so they are fetched only then, after the
        // detail has set bean.
        if (mLoginManager.isLogin){
            this.isCollection()
            this.getShoppingList()
        }
    }

    override fun getPharmcisListCallBack(data: ArrayList<PharmacisBean>) {
        pharmacisBeanList = data
        // A non-empty list builds the pharmacist carousel and counter; an empty one hides the
        // whole row, which also removes its height from the floating-bar threshold.
        if (data.size != 0){
            initRecyclerView()
            zongLayoutLL.background = ContextCompat.getDrawable(this,R.drawable.top_yuan_r15)
            PharmacistLL.visibility = View.VISIBLE
            return
        }
        PharmacistLL.visibility = View.GONE
    }

    override fun getPharmTypeListCallBack(data: ArrayList<PharmTypeBean.PharmLargeTypeBean>) {
        progressDialog!!.dismiss()
        pharmLargeTypeList = data
        // With no categories the method stops early: no adapter is attached and no products are
        // requested.
        if (pharmLargeTypeList!!.size == 0) return
        pharmLargeTypeList!![0].clickStatus = true
        // The first product request is made here, so the product list depends on the category
        // reply arriving first. userPosition is 0 after initData or onNewIntent, matching the
        // entry marked selected just above.
        getPharmList(PharmacyId,pharmLargeTypeList!![userPosition].id)
        pharmLargeTypeListAdapter = PharmLargeTypeListAdapter(this, pharmLargeTypeList)
        typeList.adapter = pharmLargeTypeListAdapter
        // Both the main and the floating category columns share one adapter, so a selection change
        // redraws both.
        typeLists.adapter = pharmLargeTypeListAdapter
        // The column height is set from a count of 13, through SetListHigh when there are at least
        // 13 categories and SetListHighFixed otherwise.
        if (pharmLargeTypeList!!.size >= 13){
            ListViewCeLiang.SetListHigh(typeList, 13)
        }else{
            ListViewCeLiang.SetListHighFixed(typeList, 13)
        }
        typeName.text = pharmLargeTypeListAdapter!!.list[0].name
        typeNames.text = pharmLargeTypeListAdapter!!.list[0].name


    }

    override fun getPharmListCallBack(data: ArrayList<PharmTypeBean>) {
        progressDialog!!.dismiss()
        // A page shorter than the page size of 20 is treated as the last one. For example, 7 items
        // turn load-more off. An empty page turns it off too.
        if (data.size < 20) {
            srl_details_list.setNoMoreData(true)
        } else {
            srl_details_list.setNoMoreData(false)
        }
        // A first page replaces the list. A synthetic ACTION_CANCEL first ends any touch or nested
        // scroll in progress, then the old items are cleared while the adapter is told to stop
        // loading.
        if (page == 1) {
            //设置触摸 打断嵌套滑动效果
            val motionEvent = MotionEvent
                .obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                )
            detailsList.dispatchTouchEvent(motionEvent)
            pharmTypeListAdapter.notifyDataSetInvalidated()
            pharmTypeList.clear()
            pharmTypeListAdapter.setStopLoad(true)
            pharmTypeListAdapter.notifyDataSetChanged()
        }
        pharmTypeList.addAll(data)
        // Loading resumes only after the new items are in the backing list.
        pharmTypeListAdapter.setStopLoad(false)
        // Ends whichever refresh or load-more gesture triggered this page and clears its flag.
        if (srl_details_list.isRefreshing) {
            srl_details_list.finishRefresh()
            isRefresh = false
        } else if (srl_details_list.isLoading) {
            srl_details_list.finishLoadMore()
            srl_details_list.setNoMoreData(data.size < 20)
            isLoadMore = false
        }
        if (page == 1) {
            pharmTypeListAdapter.notifyDataSetInvalidated()
        } else {
            pharmTypeListAdapter.notifyDataSetChanged()
        }
        // After the list is measured, it is kept at least as tall as the category column so the
        // two columns line up; for example, a 400 px list next to a 900 px column is stretched to
        // 900.
        ListViewCeLiang.SetListHigh(detailsList, 3)
        val params = detailsList.layoutParams
        if (params.height < typeList.height) {
            params.height = typeList.height
            detailsList.layoutParams = params
        }
        zongLayoutLL.background = ContextCompat.getDrawable(this,R.drawable.top_yuan_r15)
    }

}
