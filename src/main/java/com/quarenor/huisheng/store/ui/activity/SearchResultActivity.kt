/*
 * Shows search results for drugs and pharmacies as a paged list and as markers on an AMap map, and
 * lets the user add a drug to the shopping cart. initData reads the search text, type and storeId
 * extras and sends one of three presenter requests: in-store drug search, drug search or pharmacy
 * search. Each request is built from page, sort and the login manager's location. The matching
 * view callback clears its backing list on page 1 and appends later pages; the drug and pharmacy
 * callbacks also redraw the markers and fill the bottom panel with the first row. Pull-to-refresh,
 * load-more and the sort tabs change page and sort, then repeat the request that isOnly and type
 * select. Marker clicks recolor markers through markerList and swap the panel, and the activity
 * forwards its lifecycle calls to the MapView.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.DistanceTransformation
import com.quarenor.huisheng.common.utils.ImgArrayUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.dagger.ModuleProvider
import com.quarenor.huisheng.store.dagger.component.DaggerSearchResultComponent
import com.quarenor.huisheng.store.mvp.presenter.interfaces.ISearchResultPresenter
import com.quarenor.huisheng.store.mvp.view.ISearchResultView
import com.quarenor.huisheng.store.ui.adapter.PharmTypeListAdapter
import com.quarenor.huisheng.store.ui.adapter.SearchResultPharmacyHeAdapter
import com.quarenor.huisheng.store.ui.adapter.SearchResultPharmacyInAdapter
import com.quarenor.huisheng.store.ui.adapter.SearchResultZongHeAdapter
import com.quarenor.huisheng.store.ui.adapter.ShaiXuanAdapter
import com.quarenor.huisheng.store.utils.InitData
import com.quarenor.huisheng.store.widget.MyTouchView
import com.quarenor.huisheng.store.widget.SearchSelectView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import javax.inject.Inject

/**
 * 搜索结果
 */
class SearchResultActivity : ApplyBaseActivity(), View.OnClickListener, ISearchResultView {

    /**
     * Set only when the type extra is "2". In that case refresh and load-more call getPharmList
     * with storeId instead of the type-based requests.
     */
    private var isOnly = false//是否只在指定药房内搜索

    /**
     * Filled by the Dagger component in initMvp. Every request method calls it, so injection has
     * to happen before any search is sent.
     */
    @Inject
    lateinit var mSearchResultPresenter: ISearchResultPresenter
    /**
     * Backing list of pharmacy rows. pharmacyHeAdapter is given this same list in initData, and
     * RequestDetaCallBack clears it on page 1 and appends each later page to it.
     */
    private val storeList = ArrayList<FirstListPageBean>()
    /**
     * Shared by pharmTypeListAdapter, zongHeAdapter and both drug callbacks, which clear it on
     * page 1 and append later pages. The adapters show changes only after notifyDataSetChanged.
     * The add-to-cart observers index into this list by the row position they receive.
     */
    var pharmTypeList = ArrayList<PharmTypeBean>() //商品集合
    private var pharmTypeListAdapter: PharmTypeListAdapter? = null
    var zongHeAdapter: SearchResultZongHeAdapter? = null
    var pharmacyHeAdapter: SearchResultPharmacyHeAdapter? = null
    /**
     * True while the map is shown. The inMapLL click toggles it, and lieBiaoBt forces it back to
     * false.
     */
    private var isMap: Boolean = false
    var number: Int = 0
    var mapView: MapView? = null
    private var aMap: AMap? = null
    /**
     * Filter entries built from the newShaiXuanList string array in initView, with the first one
     * marked selected.
     */
    var xuanList: ArrayList<UserBingBean>? = null
    var shaiXuanAdapter: ShaiXuanAdapter? = null
    /**
     * Search type taken from the intent; initData turns "0" into "1". The refresh, load-more, tab
     * and marker handlers pick RequestPharmacyDeta for "1" and RequestDeta for "2", and send
     * nothing from those handlers for any other value.
     */
    var type: String = ""
    private var isRefresh = false
    private var isLoadMore = false
    /**
     * Pharmacy id taken from the intent and sent as the storeId parameter of getPharmList.
     */
    private var storeId: String = ""
    /**
     * Page number starting at 1. Refresh and the sort tabs reset it to 1, and load-more increments
     * it. Every callback treats page 1 as a fresh result set that replaces the list rather than
     * extending it.
     */
    var page: Int = 1
    /**
     * Page size for getPharmList and RequestDeta. RequestPharmacyDeta sends its own fixed size of
     * 30.
     */
    private val size: Int = 20
    /**
     * Markers whose icon has been set red, in click order, so the entry at size - 1 is the current
     * red marker. The drug and pharmacy callbacks clear it together with the map, and the marker
     * code then seeds it with the first marker drawn.
     */
    private var markerList: ArrayList<Marker>? = null
    private var markerOption: MarkerOptions? = null
    /**
     * Reset to 0 by RequestPharmacyDetaCallBack, and set to the marker's period when a drug marker
     * is clicked.
     */
    var position: Int = 0//点击的位置
    /**
     * Sort code sent with RequestDeta and RequestPharmacyDeta. The tabs set it to "5", "3" or "2",
     * xia sets it to "1", and "5" is also the starting value.
     */
    var sort = "5"
    /**
     * Inflates the layout and finds mapView. initView and the lifecycle overrides dereference
     * mapView with !!, so it must be found here first.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_search_result)
        mapView = findViewById(R.id.mapView)
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView!!.onCreate(savedInstanceState)
    }

    /**
     * Builds the Dagger component from the app component and a module made for this activity, then
     * injects mSearchResultPresenter.
     */
    override fun initMvp() {
        super.initMvp()
        DaggerSearchResultComponent.builder()
            .baseAppComponent(ComponentHolder.getAppComponent())
            .searchResultModule(ModuleProvider.instance.provideSearchResultModule(this))
            .build()
            .inject(this)
    }

    /**
     * Wires up the map, the filter and result lists, the refresh layout and the click handlers.
     * Nothing here sends a request.
     */
    override fun initView() {
        // The map object is fetched only once; later calls reuse the stored aMap.
        if (aMap == null) {
            aMap = mapView!!.map
        }
        markerOption = MarkerOptions().draggable(true)
        markerList = ArrayList()
        removeMap(LatLng(mLoginManager.lat!!.toDouble(), mLoginManager.lon!!.toDouble()))

        xuanList = ArrayList()
        val newShaiXuanList: Array<String> =
            this.resources.getStringArray(R.array.newShaiXuanList)
        for (s in newShaiXuanList
        ) {
            val bean = UserBingBean()
            bean.name = s
            xuanList!!.add(bean)
        }
        // Marks the first filter entry as selected. The newShaiXuanList array must be non-empty,
        // or indexing 0 throws.
        xuanList!![0].isSelect = true
        shaiXuanAdapter = ShaiXuanAdapter(this, xuanList)
        findViewById<ListView>(R.id.shaiList).adapter = shaiXuanAdapter
        // Both lists use rl_notherImg as their empty view.
        findViewById<ListView>(R.id.shaiList).emptyView = this.findViewById(R.id.rl_notherImg)

        pharmTypeListAdapter = PharmTypeListAdapter(this@SearchResultActivity, pharmTypeList)
        // dateList starts on the in-store adapter. initData swaps in zongHeAdapter when the type
        // is "0" or "1".
        findViewById<ListView>(R.id.dateList).adapter = pharmTypeListAdapter
        findViewById<ListView>(R.id.dateList).emptyView = findViewById(R.id.rl_notherImg)

        findViewById<SmartRefreshLayout>(R.id.srl_search_result)
            .setOnRefreshListener(object : OnRefreshListener {
                // A refresh restarts at page 1 and reruns the query for the current mode. It reads
                // the search field with leading and trailing characters up to space trimmed.
                // Because page is 1, the callback then replaces the old rows.
                override fun onRefresh(it: RefreshLayout) {
                    page = 1
                    isRefresh = true
                    if (isOnly) {
                        getPharmList(
                            storeId,
                            findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })

                    } else {
                        if (type == "1") {
                            RequestPharmacyDeta(
                                findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
                        } else if (type == "2") {
                            RequestDeta(
                                findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
                        }
                    }
                }
            })
        findViewById<SmartRefreshLayout>(R.id.srl_search_result)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                // Load-more asks for the next page of the same query. Since page is then above 1,
                // the callback appends the rows instead of replacing them.
                override fun onLoadMore(it: RefreshLayout) {
                    page++
                    isLoadMore = true
                    if (isOnly) {
                        getPharmList(
                            storeId,
                            findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
                    } else {
                        if (type == "1") {
                            RequestPharmacyDeta(
                                findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
                        } else if (type == "2") {
                            RequestDeta(
                                findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
                        }
                    }
                }
            })


        // All these views are routed to onClick below, which dispatches by view id.
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.searchEv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shoppingRL).setOnClickListener(this)
        findViewById<TextView>(R.id.RightTv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.inMapLL).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.dingweiBt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lieBiaoBt).setOnClickListener(this)

        findViewById<TextView>(R.id.searchEv)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                // Swaps the magnifier icon: icon_search_hei while the search field has focus,
                // icon_search otherwise.
                override fun onFocusChange(view: View, b: Boolean) {
                    if (b) {
                        findViewById<ImageView>(R.id.fangdajing).background =
                            ContextCompat.getDrawable(
                                this@SearchResultActivity,
                                R.mipmap.icon_search_hei
                            )
                    } else {
                        findViewById<ImageView>(R.id.fangdajing).background =
                            ContextCompat.getDrawable(
                                this@SearchResultActivity,
                                R.mipmap.icon_search
                            )
                    }
                }
            })
        // ItemClickListener receives taps on the filter entries.
        findViewById<ListView>(R.id.shaiList)
            .onItemClickListener = ItemClickListener(this@SearchResultActivity)

        // A marker click turns the clicked marker red, turns the previously red one blue and fills
        // the bottom panel for the clicked item.
        aMap!!.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Every clicked marker is appended after the first marker drawn red on load, so the
                // entry at size - 2 is the one shown red before; it is redrawn blue before this one
                // turns red. The list is emptied whenever the markers are redrawn.
                markerList!!.add(marker)
                when (type) {
                    "1" -> {
                        // period holds the index the marker was drawn with, so it also serves as
                        // the row index into zongHeAdapter's list.
                        position = marker.period
                        val bean: PharmTypeBean = zongHeAdapter!!.list[position]
                        // Example: after a load markerList is [m0]. Clicking the marker with
                        // period 3 makes it [m0, m3], so m0 at index 0 goes blue and m3 goes red.
                        // Clicking period 5 next gives [m0, m3, m5], and m3 goes blue.
                        if (markerList!!.size > 1) {
                            val beanLast: PharmTypeBean =
                                zongHeAdapter!!.list[(markerList!![markerList!!.size - 2] as Marker).period]
                            markerList!![markerList!!.size - 2].setIcon(
                                BitmapDescriptorFactory.fromView(
                                    getMyBitmap(
                                        beanLast.name,
                                        false
                                    )
                                )
                            )
                        }
                        marker.setIcon(
                            BitmapDescriptorFactory.fromView(
                                getMyBitmap(
                                    bean.name, true
                                )
                            )
                        )
                        // Rebinds the drug panel, including its click targets, to the clicked
                        // item.
                        setYaopinData(bean)
                    }
                    "2" -> {
                        val beanRed =
                            pharmacyHeAdapter!!.list[marker.period]
                        if (markerList!!.size > 1) {
                            val beanBlue =
                                pharmacyHeAdapter!!.list[(markerList!![markerList!!.size - 2] as Marker).period]
                            markerList!![markerList!!.size - 2].setIcon(
                                BitmapDescriptorFactory.fromView(
                                    getMyBitmap(
                                        beanBlue.name,
                                        false
                                    )
                                )
                            )
                        }
                        marker.setIcon(
                            BitmapDescriptorFactory.fromView(
                                getMyBitmap(
                                    beanRed.name, true
                                )
                            )
                        )
                        // The pharmacy for the panel is looked up by the marker's title through
                        // InitData.getPharmacyBean, not by period. setYaodianData needs a non-null
                        // bean, which is asserted with !!.
                        val bean: FirstListPageBean? = InitData.getPharmacyBean(
                            pharmacyHeAdapter!!.list,
                            marker.title
                        )
                        setYaodianData(bean!!)
                    }
                }

                // Returning false leaves the map's own marker-click handling in place after this
                // listener runs.
                return false
            }
        })
        // TouchListener receives touches on the drug panel.
        findViewById<MyTouchView>(R.id.yaoPinLL).setOnMyTouch(TouchListener(this))
    }


    /**
     * Reads the extras and sends the first request. The branch taken here fixes isOnly and type
     * for the rest of the screen's life.
     */
    override fun initData() {
        //获取跳转值
        if (intent.hasExtra("date")) {
            // The date extra is the search text. Every request later reads the query back from
            // this field.
            findViewById<TextView>(R.id.searchEv).text = intent.getStringExtra("date")
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")!!
        }
        if (intent.hasExtra("storeId")) {
            storeId = intent.getStringExtra("storeId")!!
        }
        // Type "2" searches the drugs of one pharmacy. The sort tabs and right button are hidden,
        // and the method returns before the tab listener is set, so the tabs have no handler in
        // this mode.
        if (type == "2") {
            isOnly = true
            findViewById<SearchSelectView>(R.id.tabTL).visibility = View.GONE
            findViewById<TextView>(R.id.RightTv).visibility = View.GONE
            getPharmList(
                storeId,
                findViewById<TextView>(R.id.searchEv).text.trim { it <= ' ' }.toString()
            )
            return
        }

        // The pharmacy adapter shares storeList, so RequestDetaCallBack only needs to change
        // storeList and notify the adapter.
        pharmacyHeAdapter = SearchResultPharmacyHeAdapter(this)
        pharmacyHeAdapter!!.list = storeList
        when (type) {
            "0", "1" -> {
                // Normalises "0" to "1", so later handlers, which test only "1" and "2", treat
                // both the same way.
                type = "1"
                findViewById<SearchSelectView>(R.id.tabTL).position = 0
                // The drug adapter is created once over pharmTypeList and shows distances. Its add
                // button calls addShopping for the row at the given position.
                if (zongHeAdapter == null) {
                    val bpdList = pharmTypeList
                    zongHeAdapter = SearchResultZongHeAdapter(this, bpdList)
                    if (zongHeAdapter != null) {
                        zongHeAdapter!!.setPreviewJuLi(true)
                    }
                    zongHeAdapter!!.setObserver(object : SearchResultZongHeAdapter.setObserver {
                        override fun addRm(flag: String, position: Int) {
                            if ("add" == flag) {
                                val bean = pharmTypeList[position]
                                addShopping(bean)
                            }
                        }
                    })
                    findViewById<ListView>(R.id.dateList).adapter = zongHeAdapter
                }
                RequestPharmacyDeta(
                    findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
            }
            "2" -> {
                findViewById<SearchSelectView>(R.id.tabTL).position = 0
                findViewById<ListView>(R.id.dateList).adapter = pharmacyHeAdapter
                RequestDeta(
                    findViewById<TextView>(R.id.searchEv).text.toString().trim { it <= ' ' })
            }
        }
        // The tab view ends at position 1 whichever branch ran above.
        findViewById<SearchSelectView>(R.id.tabTL).position = 1
        findViewById<SearchSelectView>(R.id.tabTL)
            .setOnclick(object : SearchSelectView.resultPosition {
                override fun shaiXuan() {
                }

                // xia re-sorts with code "1" starting from page 1, and the callback then replaces
                // the list.
                override fun xia() {
                    page = 1
                    sort = "1"
                    if (type == "1") {
                        RequestPharmacyDeta(findViewById<TextView>(R.id.searchEv).text.toString()
                            .trim { it <= ' ' })
                    } else if (type == "2") {
                        RequestDeta(findViewById<TextView>(R.id.searchEv).text.toString()
                            .trim { it <= ' ' })
                    }
                }

                // FirstClick only reveals the filter panel and sends no request.
                override fun FirstClick() {
                    findViewById<LinearLayout>(R.id.shaiXuanLL).visibility =
                        View.VISIBLE
                }

                // Tab 0 switches to list mode and hides the cart and filter panels. Tabs 1 to 3
                // reset to page 1 with sort "5", "3" or "2"; for example, tab 2 sends page 1 with
                // sort "3". Every tab, tab 0 included, then re-sends the current type's request.
                override fun position(position: Int) {
                    when (position) {
                        0 -> {
                            this@SearchResultActivity.onClick(findViewById(R.id.lieBiaoBt))
                            findViewById<RelativeLayout>(R.id.shoppingRL).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.shaiXuanLL).visibility =
                                View.GONE
                        }
                        1 -> {
                            page = 1
                            sort = "5"
                        }
                        2 -> {
                            page = 1
                            sort = "3"
                        }
                        3 -> {
                            page = 1
                            sort = "2"
                        }
                    }
                    if (type == "1") {
                        RequestPharmacyDeta(findViewById<TextView>(R.id.searchEv).text.toString()
                            .trim { it <= ' ' })
                    } else if (type == "2") {
                        RequestDeta(findViewById<TextView>(R.id.searchEv).text.toString()
                            .trim { it <= ' ' })
                    }
                }
            })
    }

    /**
     * Dispatches clicks by view id. The back button and the search field both close this screen,
     * and RightTv does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg, R.id.searchEv -> {
                finish()
            }
            R.id.RightTv -> {
            }
            // Unlike the toggle below, this branch always ends in list mode and never touches the
            // drug or pharmacy panels.
            R.id.lieBiaoBt -> {//切换列表模式
                isMap = false
                findViewById<TextView>(R.id.tv_mode).text = "点击进入地图模式"
                findViewById<TextView>(R.id.tv_mode).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_map,
                    0,
                    0,
                    0
                )
                findViewById<TextView>(R.id.tv_mode)
                    .setCompoundDrawablePadding(DensityUtils.dip2px(this, 10f).toInt())
                findViewById<RelativeLayout>(R.id.mapLL).visibility = View.GONE
                findViewById<LinearLayout>(R.id.inMapLL).visibility = View.VISIBLE
                findViewById<ListView>(R.id.dateList).visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.srl_search_result).visibility =
                    View.VISIBLE
            }
            // Toggles between list and map using isMap. Entering the map shows the drug panel for
            // type "1" or the pharmacy panel for type "2". Leaving it shows the list and the
            // refresh layout again.
            R.id.inMapLL -> {//切换模式

                if (!isMap) {
                    isMap = true
                    findViewById<TextView>(R.id.tv_mode).text = "点击进入列表模式"
                    findViewById<TextView>(R.id.tv_mode).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.liebiao,
                        0,
                        0,
                        0
                    )
                    findViewById<ListView>(R.id.dateList).visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.srl_search_result).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.mapLL).visibility = View.VISIBLE
                    when (type) {
                        "1" -> {
                            findViewById<MyTouchView>(R.id.yaoPinLL).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.yaoDianLL).visibility = View.GONE
                        }
                        "2" -> {
                            findViewById<LinearLayout>(R.id.yaoDianLL).visibility = View.VISIBLE
                            findViewById<MyTouchView>(R.id.yaoPinLL).visibility = View.GONE
                        }
                    }
                } else {
                    isMap = false
                    findViewById<TextView>(R.id.tv_mode).text = "点击进入地图模式"
                    findViewById<TextView>(R.id.tv_mode).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_map,
                        0,
                        0,
                        0
                    )
                    findViewById<TextView>(R.id.tv_mode)
                        .setCompoundDrawablePadding(DensityUtils.dip2px(this, 10f).toInt())
                    findViewById<RelativeLayout>(R.id.mapLL).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.inMapLL).visibility =
                        View.VISIBLE
                    findViewById<ListView>(R.id.dateList).visibility = View.VISIBLE
                    findViewById<SmartRefreshLayout>(R.id.srl_search_result).visibility =
                        View.VISIBLE
                }
                // inMapLL stays visible after either branch, so the toggle button remains
                // reachable.
                findViewById<LinearLayout>(R.id.inMapLL).visibility = View.VISIBLE
            }
            // Recentres the camera through removeMap on the login manager's position; the markers
            // stay as they are.
            R.id.dingweiBt -> {//回到定位位置
                removeMap(
                    LatLng(
                        mLoginManager.lat!!.toDouble(),
                        mLoginManager.lon!!.toDouble()
                    )
                )
            }
            // Opens the shopping cart route with request code 100 and a form extra of
            // "searchResult".
            R.id.shoppingRL -> {
                ARouter.getInstance().build("/app/shoppingCart").withString("form", "searchResult")
                    .navigation(this@SearchResultActivity, 100)
            }
        }
    }

    /**
     * Moves the camera at once, without animation, to latLng with zoom 17, tilt 0 and bearing 30.
     * It is used to centre both on the user and on the first drug result.
     */
    fun removeMap(latLng: LatLng) {
        aMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng,
                    17f,
                    0f,
                    30f
                )
            )
        )
    }

    /**
     * 根据药房查询药品
     */
    private fun getPharmList(storeId: String?, name: String?) {
        // Shows the progress dialog that getPharmListCallBack later dismisses.
        progressDialog!!.show()
        val map: ArrayMap<String, String?> =
            ArrayMap<String, String?>()
        map["name"] = name
        map["storeId"] = storeId
        map["page"] = page.toString()
        map["size"] = size.toString()
        // Sends name, storeId, page and size. The result comes back through getPharmListCallBack.
        mSearchResultPresenter.getPharmList(map as Map<String, String>)
    }

    //获取搜索结果药房
    fun RequestDeta(name: String) {
        // Pharmacy search sends the district code, the user's coordinates, sort, name, page and
        // size 20. The reply arrives in RequestDetaCallBack, which dismisses this dialog.
        progressDialog!!.show()
        val map: ArrayMap<String, String?> =
            ArrayMap<String, String?>()
        map["districtId"] = mLoginManager.adCode.toString()
        map["latitude"] = mLoginManager.lat!!
        map["longitude"] = mLoginManager.lon!!
        map["sort"] = sort
        map["name"] = name
        map["page"] = page.toString()
        map["size"] = size.toString()
        mSearchResultPresenter.RequestDeta(map as Map<String, String>)
    }


    //添加标记地点
    private fun addPharmacyMarker(list: ArrayList<FirstListPageBean>?) {
        // A null or empty list leaves the map unchanged. The callback clears the map beforehand
        // only when there are rows.
        if (list == null || list.size == 0) {
            return
        }
        // Index 0 is drawn red with its info window open and becomes the only entry in markerList.
        // Every other store is drawn blue and not tracked. period(i) stores the list index for the
        // click listener.
        for (i in 0 until list.size) {
            val options = MarkerOptions() //实例化
            if (i == 0) {
                options.icon(
                    BitmapDescriptorFactory.fromView(
                        getMyBitmap(
                            list[i].name,
                            true
                        )
                    )
                )
            } else {
                options.icon(
                    BitmapDescriptorFactory.fromView(
                        getMyBitmap(
                            list[i].name,
                            false
                        )
                    )
                )
            }
            val latLng = LatLng(
                list[i].latitude.toDouble(),
                list[i].longitude.toDouble()
            )
            options.period(i)
            options.position(latLng) //设置坐标
            if (i == 0) {
                val marker = aMap!!.addMarker(options)
                marker.showInfoWindow()
                markerList!!.add(marker)
            } else {
                aMap!!.addMarker(options)
            }
        }
    }

    /**
     * Fills the bottom pharmacy panel from bean and rebinds its image and body to open
     * PharmacyPageActivity for bean.id. Example: appraise 4.56 shows as "4.6", and standardFee 3.2
     * shows as "配送费 3 元起".
     */
    private fun setYaodianData(bean: FirstListPageBean) {
        findViewById<TextView>(R.id.nameTV).text = bean.name
        findViewById<TextView>(R.id.picTv).text = "" + String.format("%.1f", bean.appraise)
        findViewById<TextView>(R.id.numberTV).text = "月售 " + bean.sales
        findViewById<TextView>(R.id.distributionTv).text =
            "配送费 " + String.format("%.0f", bean.standardFee) + " 元起"
        findViewById<TextView>(R.id.timeTv)
            .setText(DistanceTransformation.mToKm(bean.distance))
        findViewById<ImageView>(R.id.pharmImg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intents = Intent(this@SearchResultActivity, PharmacyPageActivity::class.java)
                intents.putExtra("storeId", bean.id)
                startActivity(intents)
            }
        })
        findViewById<LinearLayout>(R.id.backLL).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intents = Intent(this@SearchResultActivity, PharmacyPageActivity::class.java)
                intents.putExtra("storeId", bean.id)
                startActivity(intents)
            }
        })
        val gson = Gson()
        // Logs the nearby drug list as JSON on every call.
        Log.e("推荐的", "" + gson.toJson(bean.nearbyDrug))
        // The horizontal recommendation strip is shown only when nearbyDrug has at least one
        // entry. Otherwise it is hidden, so the previous store's items do not stay on screen.
        if (bean.nearbyDrug != null && bean.nearbyDrug.size > 0) {
            initRecyclerView(this, bean.nearbyDrug)
            findViewById<RecyclerView>(R.id.PushPharmList).visibility = View.VISIBLE
            Log.e("设置布局", "----")
        } else {
            findViewById<RecyclerView>(R.id.PushPharmList).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.pharmImg).scaleType = ImageView.ScaleType.FIT_XY
        // Loads the first image from ImgArrayUtils.InitImgArray(bean.pic) with 30-pixel rounded
        // corners. Indexing 0 requires that array to be non-empty.
        Glide.with(this)
            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .load(
                ImgArrayUtils.InitImgArray(bean.pic)[0]
            )
            .into(findViewById<ImageView>(R.id.pharmImg))
    }

    /**
     * 药店地图模式底部 推荐的商品
     */
    private fun initRecyclerView(
        context: Context,
        pharmList: ArrayList<PharmTypeBean>
    ) {
        // Gives the strip a horizontal LinearLayoutManager and a new SearchResultPharmacyInAdapter
        // for pharmList each time a store is shown.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.PushPharmList).layoutManager = manager
        val adapter = SearchResultPharmacyInAdapter(context, pharmList)
        findViewById<RecyclerView>(R.id.PushPharmList).adapter = adapter
    }

    /**
     * 获取搜索结果
     */
    fun RequestPharmacyDeta(name: String) {
        // Drug search sends the same parameters as RequestDeta except a fixed size of 30. The
        // reply arrives in RequestPharmacyDetaCallBack.
        progressDialog!!.show()
        val map: ArrayMap<String, String?> =
            ArrayMap<String, String?>()
        map["districtId"] = mLoginManager.adCode.toString()
        map["latitude"] = mLoginManager.lat!!
        map["longitude"] = mLoginManager.lon!!
        map["sort"] = sort
        map["name"] = name
        map["size"] = "30"
        map["page"] = page.toString()
        mSearchResultPresenter.RequestPharmacyDeta(map as Map<String, String>)
    }


    private fun addPharmMarker(list: ArrayList<PharmTypeBean>?) {
        // Draws one marker per drug, the first red and the rest blue, with period set to the list
        // index, then centres the camera on the first drug. A null or empty list returns before
        // anything is drawn.
        if (list == null || list.size == 0) {
            return
        }
        for (i in list.indices) {
            val options = MarkerOptions() //实例化
            if (i == 0) {
                if (list.size > 0) {
                    options.icon(
                        BitmapDescriptorFactory.fromView(
                            getMyBitmap(
                                list[i].name,
                                true
                            )
                        )
                    )
                }
            } else {
                if (list.size > 0) {
                    options.icon(
                        BitmapDescriptorFactory.fromView(
                            getMyBitmap(
                                list[i].name,
                                false
                            )
                        )
                    )
                }
            }


            var latStr = list[i].latitude
            var lonStr = list[i].longitude
            if (latStr == null || latStr.isEmpty()) {
                latStr = "0.0"
            }
            if (lonStr == null || lonStr.isEmpty()) {
                lonStr = "0.0"
            }

            val latLng = LatLng(
                latStr.toDouble(),
                lonStr.toDouble()
            )
            options.period(i)
            options.position(latLng) //设置坐标
            // Only the first marker is kept in markerList, as the initially red marker that the
            // click listener will later turn blue.
            val marker = aMap!!.addMarker(options)
            if (i == 0) {
                markerList!!.add(marker)
            }
        }
        // The camera centres on the first item of the list, using 0.0 for an empty coordinate.
        removeMap(
            LatLng(
                list[0].latitude?.toDoubleOrNull() ?: 0.0,
                list[0].longitude?.toDoubleOrNull() ?: 0.0
            )
        )
    }

    /**
     * Fills the drug panel from bean and rebinds its buttons to this bean. bean is asserted
     * non-null.
     */
    fun setYaopinData(bean: PharmTypeBean?) {
        findViewById<TextView>(R.id.nameTVs).text = bean!!.name//商品名
        findViewById<TextView>(R.id.PharmacyName).text = bean.indication//商品简述、适应症
        findViewById<TextView>(R.id.pharmacyBt).text = bean.storeName//药房名称
        findViewById<TextView>(R.id.juLiTv).text =
            DistanceTransformation.mToKm("" + bean.distance.toString())//距离

        // A promotionPrice of exactly 0.0 means no promotion, so only price is shown. Otherwise
        // the promotion price is the main price and the regular price is shown struck through.
        // Example: price 20.0 with promotionPrice 15.0 shows "¥ 15.0" beside a crossed-out "¥
        // 20.0".
        if (bean.promotionPrice == 0.0) {
            findViewById<TextView>(R.id.YuanPicTv).visibility = View.GONE
            findViewById<TextView>(R.id.picTvs).text = "¥ " + bean.price
        } else {
            findViewById<TextView>(R.id.picTvs).text = "¥ " + bean.promotionPrice
            findViewById<TextView>(R.id.YuanPicTv).text = "¥ " + bean.price
            findViewById<TextView>(R.id.YuanPicTv).paint.flags = findViewById<TextView>(R.id.YuanPicTv).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            findViewById<TextView>(R.id.YuanPicTv).visibility = View.VISIBLE
        }
        // The three tags appear for drugType 1, special 1 and any non-zero socialSecurity
        // respectively.
        if (bean.drugType == 1) {
            findViewById<TextView>(R.id.tvs1).visibility = View.VISIBLE//处方药
        } else {
            findViewById<TextView>(R.id.tvs1).visibility = View.GONE//处方药
        }
        if (bean.special == 1) {
            findViewById<TextView>(R.id.tvs2).visibility = View.VISIBLE//特殊药品
        } else {
            findViewById<TextView>(R.id.tvs2).visibility = View.GONE//特殊药品
        }
        if (bean.socialSecurity != 0) {
            findViewById<TextView>(R.id.tvs3).visibility = View.VISIBLE//医保药品
        } else {
            findViewById<TextView>(R.id.tvs3).visibility = View.GONE//医保药品
        }
        findViewById<TextView>(R.id.numberTVs).text = "月售 " + bean.sales
        // These listeners are replaced on each call, so they act on the last bean shown.
        findViewById<LinearLayout>(R.id.addShop)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) { //添加购物车
                    addShopping(bean)
                }
            })
        findViewById<ImageView>(R.id.pharmImgs)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intents = Intent(
                        this@SearchResultActivity,
                        PharmacyDetailsActivity::class.java
                    )
                    // The drug's own id goes in the storeId extra and its store id in pharmacyId;
                    // type "close" is passed as well.
                    intents.putExtra("storeId", bean.id)
                    intents.putExtra("pharmacyId", bean.storeId)
                    intents.putExtra("type", "close")
                    startActivity(intents)
                }
            })
        findViewById<LinearLayout>(R.id.backLLs)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intents = Intent(
                        this@SearchResultActivity,
                        PharmacyDetailsActivity::class.java
                    )
                    intents.putExtra("storeId", bean.id)
                    intents.putExtra("pharmacyId", bean.storeId)
                    intents.putExtra("type", "close")
                    startActivity(intents)
                }
            })
        findViewById<TextView>(R.id.pharmacyBt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intents = Intent(
                        this@SearchResultActivity,
                        PharmacyPageActivity::class.java
                    )
                    // The pharmacy name opens the pharmacy page for the drug's storeId.
                    intents.putExtra("storeId", bean.storeId)
                    startActivity(intents)
                }
            })
        findViewById<ImageView>(R.id.pharmImgs).scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(this@SearchResultActivity)
            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .load(
                ImgArrayUtils.InitImgArray(bean.pic)[0]
            )
            .into(findViewById<ImageView>(R.id.pharmImgs))
    }

    /**
     * Builds the view used as a marker icon. A title longer than 10 characters keeps its first 10
     * characters plus "...", so a 12-character name loses its last two. The pin uses position_hong
     * when yanse is true and position_lan otherwise. A new view is inflated on each call, and
     * callers turn it into an icon with BitmapDescriptorFactory.fromView.
     */
    protected fun getMyBitmap(title: String, yanse: Boolean): View {
        val view = layoutInflater.inflate(R.layout.view_marker, null)
        //设置自定义标记的内容
        val markerTv = view.findViewById<TextView>(R.id.markerTv)
        val markerImg = view.findViewById<ImageView>(R.id.markerImg)
        if (title.length > 10) {
            markerTv.text = title.substring(0, 10) + "..."
        } else {
            markerTv.text = title
        }
        if (yanse) {//如果是红色
            markerImg.background = ContextCompat.getDrawable(
                this@SearchResultActivity,
                R.mipmap.position_hong
            )
        } else {//否则是蓝色
            markerImg.background = ContextCompat.getDrawable(
                this@SearchResultActivity,
                R.mipmap.position_lan
            )
        }
        return view
    }

    /**
     * 添加购物车
     */
    fun addShopping(bean: PharmTypeBean?) {
        // Posts the drug's id, name, spec, pic and storeId to control.addShopping through
        // myOkhttpRequest rather than the presenter; AddShoppingCallback handles the reply. bean
        // is asserted non-null.
        val map: MutableMap<String, String> = HashMap()
        map["commodityId"] = bean!!.id
        map["name"] = bean.name
        map["spec"] = bean.spec
        map["pic"] = bean.pic
        map["storeId"] = bean.storeId
        myOkhttpRequest.postRequest(
            this@SearchResultActivity,
            control.addShopping,
            map,
            AddShoppingCallback(this)
        )
    }

    /**
     * The map view depends on the activity's lifecycle, so resume, pause, save-state and destroy
     * are each forwarded after the superclass call.
     */
    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
    }

    /**
     * In-store result: page 1 replaces pharmTypeList and later pages append. Markers and the
     * bottom panel are not touched; only the list and the refresh layout change.
     */
    override fun getPharmListCallBack(data: ArrayList<PharmTypeBean>) { //根据药房查询药品回调
        progressDialog?.dismiss()
        if (page == 1) {
            pharmTypeList.clear()
            if (pharmTypeListAdapter != null) {
                pharmTypeListAdapter!!.notifyDataSetChanged()
            }
        }
        pharmTypeList.addAll(data)
        // The add-to-cart observer is set again on every result. It looks up the row in
        // pharmTypeList by position.
        pharmTypeListAdapter!!.setObserver(object : PharmTypeListAdapter.setObserver {
            override fun addRm(s: String, position: Int) {
                if ("add" == s) {//添加商品
                    val bean = pharmTypeList[position]
                    addShopping(bean)
                }
            }
        })
        pharmTypeListAdapter!!.notifyDataSetChanged()
        // Ends whichever of refresh or load-more is in progress. setNoMoreData(false) keeps
        // load-more enabled for the next page.
        if (findViewById<SmartRefreshLayout>(R.id.srl_search_result).isRefreshing) {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishRefresh()
            isRefresh = false
        } else if (findViewById<SmartRefreshLayout>(R.id.srl_search_result).isLoading) {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).setNoMoreData(false)
            isLoadMore = false
        }
    }

    /**
     * Drug result: page 1 replaces pharmTypeList, later pages append, and position goes back to 0.
     */
    override fun RequestPharmacyDetaCallBack(data: ArrayList<PharmTypeBean>) { //搜索结果回调
        progressDialog!!.dismiss()
        position = 0
        if (page == 1) {
            pharmTypeList.clear()
            if (zongHeAdapter != null) {
                zongHeAdapter!!.notifyDataSetChanged()
            }
        }
        pharmTypeList.addAll((data as ArrayList<PharmTypeBean>))
        // With rows, the map is cleared and redrawn for the whole accumulated list, so after
        // load-more the first drug is again the red marker and the panel shows it. With no rows,
        // the mode toggle and the list are hidden.
        if (pharmTypeList.size > 0) {
            aMap!!.clear()
            markerList!!.clear()
            findViewById<LinearLayout>(R.id.inMapLL).visibility =
                View.VISIBLE
            addPharmMarker(pharmTypeList)
            setYaopinData(pharmTypeList[0])
            zongHeAdapter!!.notifyDataSetChanged()
            findViewById<ListView>(R.id.dateList).visibility =
                View.VISIBLE
            findViewById<MyTouchView>(R.id.yaoPinLL).visibility = View.VISIBLE

        } else { //没有数据隐藏布局
            findViewById<LinearLayout>(R.id.inMapLL).visibility =
                View.GONE
            findViewById<ListView>(R.id.dateList).visibility = View.GONE
        }

        // Same completion step as in getPharmListCallBack.
        if (findViewById<SmartRefreshLayout>(R.id.srl_search_result).isRefreshing) {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishRefresh()
            isRefresh = false
        } else if (findViewById<SmartRefreshLayout>(R.id.srl_search_result).isLoading) {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).setNoMoreData(false)
            isLoadMore = false
        }
    }


    /**
     * Pharmacy result works like RequestPharmacyDetaCallBack but on storeList: it draws store
     * markers and fills the pharmacy panel from the first store. addPharmacyMarker does not move
     * the camera, unlike addPharmMarker.
     */
    override fun RequestDetaCallBack(data: ArrayList<FirstListPageBean>) {
        progressDialog!!.dismiss()
        if (page == 1) {
            storeList.clear()
            if (pharmacyHeAdapter != null) {
                pharmacyHeAdapter!!.notifyDataSetChanged()
            }
        }
        storeList.addAll(data)
        if (storeList.size > 0) {
            aMap!!.clear()
            markerList!!.clear()
            findViewById<LinearLayout>(R.id.inMapLL).visibility = View.VISIBLE
            pharmacyHeAdapter!!.notifyDataSetChanged()
            addPharmacyMarker(storeList)
            setYaodianData(storeList[0])
            findViewById<LinearLayout>(R.id.yaoDianLL).visibility =
                View.VISIBLE
            findViewById<ListView>(R.id.dateList).visibility =
                View.VISIBLE
        } else { //没有数据隐藏布局
            findViewById<LinearLayout>(R.id.inMapLL).visibility =
                View.GONE
            findViewById<ListView>(R.id.dateList).visibility = View.GONE
        }

        if (findViewById<SmartRefreshLayout>(R.id.srl_search_result).isRefreshing) {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishRefresh()
            isRefresh = false
        } else if (findViewById<SmartRefreshLayout>(R.id.srl_search_result).isLoading) {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).setNoMoreData(false)
            isLoadMore = false
        }
    }

}
