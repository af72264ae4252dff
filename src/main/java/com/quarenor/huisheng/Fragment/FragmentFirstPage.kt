/*
 * Runs a home screen with a banner, a category grid and two tabs: a nearby pharmacy list and a
 * doctor list. It gets the user's position from an AMap location client, or from a place picked in
 * UserPositonActivity, and uses reverse geocoding when a fix has no district code. Each new
 * position is written to the lat/lng/adcode fields, the MainActivity statics, the "local_info"
 * preferences and the header text view. Then the list for the active tab reloads, chosen by
 * isShop. geocodeSearch is created in onActivityCreated and must exist before a location fix
 * reaches getAddressByLatlng. The page field is shared by both list loads, and each tab switch or
 * refresh resets it to 1.
 */
package com.quarenor.huisheng.Fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Activity.MainActivity
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacistListActivity
import com.quarenor.huisheng.Activity.PositionMode.MapActivity
import com.quarenor.huisheng.Activity.PositionMode.UserPositonActivity
import com.quarenor.huisheng.Activity.TypeResultActivity
import com.quarenor.huisheng.Adapter.FirstGirdPageAdapter
import com.quarenor.huisheng.common.adapter.FirstListPageAdapter
import com.quarenor.huisheng.common.base.ApplyBaseFragment
import com.quarenor.huisheng.common.dialog.openLocationDialog
import com.quarenor.huisheng.common.entity.BaseEntity
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.LocationUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity
import com.quarenor.huisheng.store.ui.activity.SearchActivity
import com.youth.banner.loader.ImageLoader

/**
 * Serves as the click listener for the header, shortcut and tab views wired in initView, and as
 * the geocode listener registered in onActivityCreated.
 */
class FragmentFirstPage : ApplyBaseFragment(), View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The same list object is handed to DoctorAdapter, so getDoctor mutates it in place and then
     * notifies the adapter; both doctor click handlers index into it by adapter position.
     */
    val doctorData = ArrayList<DoctorEntityItem>()
    var doctorAdapter = DoctorAdapter(doctorData, 5)
    var click = false
    /**
     * firstPage is an instance field, so the cached fragment belongs to the instance this is
     * called on. The first call creates a new FragmentFirstPage, and later calls on that same
     * instance return it.
     */
    fun getInstance(): FragmentFirstPage {
        if (firstPage == null) {
            firstPage = FragmentFirstPage()
        }
        return firstPage!!
    }


    private var firstPage: FragmentFirstPage? = null
    var mLocationClient: AMapLocationClient? = null
    private var lastX = 0
    private var lastY = 0
    /**
     * Stays false until getAddress builds the location client. onStart starts locating only while
     * it is false, and the location listener can reset it so that a later getAddress builds a new
     * client.
     */
    private var isFirst = false

    /**
     * True while the pharmacy tab is active. getList, the location listener, onActivityResult and
     * onRegeocodeSearched all read it to choose between getPharmacyList and getDoctor.
     */
    var isShop = true

    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * This file only ever sets page to 1, and load-more is disabled in initView. As a result, each
     * request here asks for the first `size` items, and the doctor callback clears doctorData
     * before adding them.
     */
    var page = 1
    private var size = 20

    lateinit var geocodeSearch: GeocodeSearch

    private var isCopy = false

    private val userData by lazy {
        mLoginManager.mUserData
    }
    lateinit var dialogMap: openLocationDialog
    override fun setLayout(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(R.layout.fragment_first_page, null)
    }

    /**
     * Asks at once for storage, notification policy, camera, both location levels and audio. A
     * full grant does nothing further.
     */
    private fun initPermissions() {
        XXPermissions.with(this@FragmentFirstPage.requireActivity())
                .permission(Permission.Group.STORAGE)
                .permission("android.permission.ACCESS_NOTIFICATION_POLICY")
                .permission(Permission.CAMERA)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, all: Boolean) {}
                    // Both branches open the app's permission settings with the denied list; a
                    // permanent denial also shows a toast first.
                    override fun noPermission(denied: List<String>, never: Boolean) {
                        if (never) {
                            CustomToast.showToast("被永久拒绝授权，请手动授予权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@FragmentFirstPage.requireActivity(), denied)
                        } else {
                            XXPermissions.startPermissionActivity(this@FragmentFirstPage.requireActivity(), denied)
                        }
                    }
                })
    }

    /**
     * Builds an empty pharmacy adapter, wires the list, grid, refresh and doctor-list listeners,
     * and attaches this fragment to every header and tab view. It loads no data itself; initData
     * and the location flow do that.
     */
    override fun initView() {
        initPermissions()
        listPageAdapter = FirstListPageAdapter(activity)
        listPageAdapter?.list = ArrayList()

        view?.findViewById<ListView>(R.id.PharmacyList)?.adapter = listPageAdapter
        // The grid handler reads girdPageAdapter, which this method does not assign, so it must be
        // set before a cell is tapped. The handler passes the tapped position and the item's name
        // to TypeResultActivity.
        view?.findViewById<GridView>(R.id.typeList)?.onItemClickListener =
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        val intent = Intent(getActivity(), TypeResultActivity::class.java)
                        intent.putExtra("position", position)
                        intent.putExtra("name", (girdPageAdapter!!.getItem(position) as FirstGirdPageBean).name)
                        requireActivity().startActivity(intent)
                    }
                }

        view?.findViewById<ListView>(R.id.PharmacyList)?.onItemClickListener =
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        val intent = Intent(getActivity(), PharmacyPageActivity::class.java)
                        // The store id comes from the adapter's current list at the tapped row, so
                        // it matches whatever the last pharmacy load put there.
                        intent.putExtra("storeId", listPageAdapter!!.list[position].id)
                        requireActivity().startActivity(intent)
                    }
                }
        // Only pull-to-refresh is enabled. A refresh resets page to 1 and reruns getList, which
        // refetches the grid and then either relocates or reloads the active tab.
        view?.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)?.setLoadMore(false)
        view?.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)?.setMaterialRefreshListener(
                object : MaterialRefreshListener() {
                    override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                        page = 1
                        getList()
                        // finishRefresh runs right after the requests are sent, so the spinner
                        // stops before any response arrives.
                        materialRefreshLayout.finishRefresh()
                    }
                }
        )

        view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)?.layoutManager = LinearLayoutManager(requireContext())
        // The gap between doctor rows is 1 dp converted to pixels for this screen's density.
        view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)?.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(requireContext(), 1F).toInt()))
        view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)?.adapter = doctorAdapter
        view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)?.setHasFixedSize(true)
        view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)?.setNestedScrollingEnabled(false)

        // A tap on a row and the adapter's toDetail callback do the same thing: they open
        // DoctorDeailActivity with the doctor's id. cancelAttention is left empty, so that action
        // does nothing here.
        doctorAdapter.setOnItemClickListener(object :
                BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(requireContext(), DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }
        })
        doctorAdapter.setMClick(object : DoctorAdapter.DoctorClick {
            override fun toDetail(position: Int) {
                val intent = Intent(requireContext(), DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }

            override fun cancelAttention(position: Int) {
            }

        })
        view?.findViewById<LinearLayout>(R.id.mapView)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.SearchTv)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.positionTv)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.certificateLL)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.messageImg)?.setOnClickListener(this)

        view?.findViewById<TextView>(R.id.tv_inquiry)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.iv_inquiry)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.iv_pharmacist)?.setOnClickListener(this)

        view?.findViewById<LinearLayout>(R.id.ll_shop)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_doctor)?.setOnClickListener(this)

        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
    }

    /**
     * geocodeSearch is lateinit and is created here. Locating starts in onStart, which runs after
     * this, so the GPS path in the location listener finds it ready.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogMap = openLocationDialog(requireContext())
        geocodeSearch = GeocodeSearch(requireContext())
        geocodeSearch.setOnGeocodeSearchListener(this)
    }

    override fun initData() {
        adcode = mLoginManager.adCode!!
        lat = mLoginManager.lat!!.toDouble()
        lng = mLoginManager.lon!!.toDouble()

        view?.findViewById<TextView>(R.id.positionTv)?.getPaint()?.setFakeBoldText(true)
        // A null aoiName also passes this check, so the header's text is set to null in that case.
        if ("" != mLoginManager.aoiName) {
            view?.findViewById<TextView>(R.id.positionTv)?.text = mLoginManager.aoiName
        }
        GetBanner()
        getList()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dispatches every view registered in initView by id. The two tab ids also swap the visible
     * list, and mapView behaves differently depending on isShop.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.SearchTv -> {
                val intent = Intent(getActivity(), SearchActivity::class.java)
                intent.putExtra("type", "0")

                requireActivity().startActivity(intent)
            }
            // Message and certificate share one gate: a logged-out user is routed to the login
            // page, and a logged-in user goes to messages.
            R.id.messageImg, R.id.certificateLL -> if (!mLoginManager.isLogin) {
                ARouter.getInstance()
                        .build("/userModule/login")
                        .navigation()
                return
            } else {
                ARouter.getInstance().build("/userModule/message").navigation()
            }
            //用药指导
            R.id.tv_inquiry -> ARouter.getInstance()
                    .build("/inquiry/home")
                    .navigation()

            R.id.iv_inquiry -> ARouter.getInstance()
                    .build("/inquiry/home")
                    .navigation()
            //药师指导
            R.id.iv_pharmacist -> startActivity(
                    Intent(
                            getActivity(),
                            NearbyPharmacistListActivity::class.java
                    )
            )
            //切换到药店
            R.id.ll_shop -> {
                isShop = true
                // Each !! here throws if the fragment's view is gone, so this branch assumes the
                // layout is attached when the tab is tapped.
                view?.findViewById<TextView>(R.id.tv_more)!!.text = "地图"
                EasyGlide.loadImage(
                        view?.findViewById<ImageView>(R.id.iv_more)!!,
                        requireContext(), R.mipmap.icon_map
                )
                view?.findViewById<TextView>(R.id.tv_pharmacist)?.setTextColor(Color.parseColor("#333333"))
                view?.findViewById<TextView>(R.id.tv_doctor)?.setTextColor(Color.parseColor("#666666"))
                view?.findViewById<View>(R.id.v_pharmacist)!!.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.v_doctor)!!.visibility = View.GONE
                view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)!!.visibility = View.GONE
                view?.findViewById<ListView>(R.id.PharmacyList)!!.visibility = View.VISIBLE
                //切换数据源
                page = 1
                // Switching to pharmacies always refetches page 1 and does not reuse what was last
                // shown.
                getPharmacyList()
            }
            //切换到医生
            R.id.ll_doctor -> {
                isShop = false
                view?.findViewById<TextView>(R.id.tv_more)!!.text = "更多"
                EasyGlide.loadImage(
                        view?.findViewById<ImageView>(R.id.iv_more)!!,
                        requireContext(), R.mipmap.hsjk_doctor_more_home
                )
                view?.findViewById<TextView>(R.id.tv_doctor)?.setTextColor(Color.parseColor("#333333"))
                view?.findViewById<TextView>(R.id.tv_pharmacist)?.setTextColor(Color.parseColor("#666666"))

                view?.findViewById<View>(R.id.v_pharmacist)!!.visibility = View.GONE
                view?.findViewById<View>(R.id.v_doctor)!!.visibility = View.VISIBLE
                view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)!!.visibility = View.VISIBLE
                view?.findViewById<ListView>(R.id.PharmacyList)!!.visibility = View.GONE
                // Entering the doctor tab hides noDataLL. The pharmacy branch leaves noDataLL as
                // it is.
                view?.findViewById<LinearLayout>(R.id.noDataLL)!!.visibility = View.GONE
                page = 1


                getDoctor()

            }
            // In pharmacy mode, the map gets the current pharmacy list as JSON under "pharmacy",
            // but only when that list is non-empty. In doctor mode, the button routes to the
            // doctor area page.
            R.id.mapView -> if (isShop) {
                val intent = Intent(activity, MapActivity::class.java)
                // A serialization failure is swallowed, so the map still opens, just without
                // pharmacy data.
                try {
                    if (listPageAdapter?.list != null && listPageAdapter!!.list.size != 0) {
                        val g = Gson()
                        intent.putExtra("pharmacy", g.toJson(listPageAdapter?.list))
                    }
                } catch (_: Exception) {

                }
                intent.putExtra("map", "pharmacyMap")
                startActivity(intent)
            } else {
                ARouter.getInstance()
                        .build("/inquiry/doctor/area")
                        .navigation()
            }
            // Request code 20 is the one onActivityResult matches for the three place-result
            // codes.
            R.id.positionTv -> startActivityForResult(
                    Intent(
                            getActivity(),
                            UserPositonActivity::class.java
                    ), 20
            )
        }
    }

    /**
     * Posts the banner query with a fixed collection name and module type; the response goes to
     * GetBannerCallback, which receives this fragment.
     */
    fun GetBanner() {
        val requestParams: HashMap<String, String> = hashMapOf()
        requestParams["beCollectId"] = "首页banner"
        requestParams["moduleType"] = "1"
        myOkhttpRequest.postRequest(activity, control.ShoppingBannerList, requestParams, GetBannerCallback(this))
    }

    /**
     * Always refetches the category grid. It then either starts locating or loads the active tab,
     * depending on the stored latitude.
     */
    fun getList() {
        val requestParams: HashMap<String, String> = hashMapOf()

        myOkhttpRequest.postRequest(activity, control.GirdList, requestParams, FirstPageListCallback(this))
        val isHaveAdress =
            mLoginManager.lat == null || mLoginManager.lat.isNullOrEmpty()

        // Example: if mLoginManager.lat is null, "" or exactly "31.1811", getAddress runs and the
        // list loads later from its listener. With "31.2000", the active tab loads immediately.
        if (isHaveAdress || mLoginManager.lat == "31.1811") getAddress() else {
            if (isShop) {
                getPharmacyList()
            } else {
                getDoctor()
            }

        }
    }

    /**
     * Builds a JSON body from selectedDepartmentName, sort, page and size, plus a fixed
     * classLevel. On page 1 the result replaces doctorData; on later pages it is appended.
     */
    private fun getDoctor() {
        val parameter: MutableMap<String, String> = ArrayMap()
        parameter["name"] = selectedDepartmentName
        parameter["classLevel"] = "5"
        parameter["sort"] = sort
        parameter["page"] = page.toString()
        parameter["size"] = size.toString()

        HttpUtil.execute(mServiceApi.getDoctors(HttpUtil.toRequestBody(Gson().toJson(parameter))), object : RxSubscriber<DoctorEntity>() {
            override fun OnSuccess(t: DoctorEntity?) {
                // A null body is ignored, so the current doctor list stays as it was.
                if (null == t) return
                if (page == 1) doctorData.clear()
                doctorData.addAll(t)
                doctorAdapter.notifyDataSetChanged()
                // If the user switched back to pharmacies while this request was in flight, the
                // data is still stored, but the visibility is left alone.
                if (isShop) return
                view?.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor)?.visibility = View.VISIBLE
                view?.findViewById<ListView>(R.id.PharmacyList)?.visibility = View.GONE
            }

            override fun OnFailure(throwable: Throwable?, content: String?) {
                CustomToast.showToast(content)
            }


        })
    }


    /**
     * Reads location from mLoginManager, not from the lat, lng and adcode fields this fragment
     * keeps. PharmacyListCallback fills the list: page 1 replaces it, later pages append.
     */
    fun getPharmacyList() {
        Log.e(
            "getPharmacyList",
            "code==" + mLoginManager.adCode + "lat==" + mLoginManager.lat + "lon=="
                    + mLoginManager.lon
        )
        val requestParams: HashMap<String, String> = hashMapOf()
        requestParams["districtId"] = mLoginManager.adCode.toString()
        requestParams["latitude"] = mLoginManager.lat.toString()
        requestParams["longitude"] = mLoginManager.lon.toString()
        requestParams["page"] = page.toString()
        requestParams["size"] = size.toString()
        myOkhttpRequest.postRequest(activity, control.PharmacyList, requestParams, PharmacyListCallback(this))
    }

    /**
     * Shows the last known place name from MainActivity first. Then, if device location is on and
     * no client has been built yet, it starts a fix.
     */
    override fun onStart() {
        super.onStart()
        view?.findViewById<TextView>(R.id.positionTv)?.text = MainActivity.name
        if (checkLocationPermission()) {
            if (!isFirst) getAddress()
        }
    }

    /**
     * Releases the location client before the fragment is torn down, so no further fixes reach the
     * listener.
     */
    override fun onDestroy() {
        mLocationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * Checks whether the device's location service is on, not whether the app holds a location
     * permission. When the service is off, it shows a newly built openLocationDialog each time.
     */
    private fun checkLocationPermission(): Boolean {
        return if (!LocationUtils.isLocServiceEnable(requireContext())) {
            openLocationDialog(requireContext()).showDialog()
            false
        } else {
            true
        }

    }

    /**
     * The first call builds the client, registers the listener and starts high-accuracy locating.
     * Later calls, with isFirst already true, just restart the existing client.
     */
    private fun getAddress() {
        // The dialog is shown and then dismissed in the same synchronous pass around the start
        // call. The fix itself arrives later, through the listener.
        getProgressDialog()!!.show()
        if (!isFirst) {
            isFirst = true
            mLocationClient?.onDestroy()
            mLocationClient = AMapLocationClient(requireActivity().applicationContext)
            // The client is set up for repeated updates every 30 s, and stopping on each callback
            // turns it into one fix per start.
            mLocationClient?.setLocationListener(AMapLocationListener { aMapLocation ->
                mLocationClient!!.stopLocation()
                adcode = aMapLocation.adCode
                lat = aMapLocation.latitude
                lng = aMapLocation.longitude

                MainActivity.lat = aMapLocation.latitude
                MainActivity.lon = aMapLocation.longitude

                // The fix is stored in "local_info" before any check, including fixes with an
                // empty adcode or a zero latitude.
                requireActivity().getSharedPreferences("local_info", Context.MODE_PRIVATE).edit()
                        .putString("lat", aMapLocation.latitude.toString())
                        .putString("lon", aMapLocation.longitude.toString())
                        .putString("city", aMapLocation.city).putString("aoiName", aMapLocation.aoiName)
                        .putString("adName", aMapLocation.district).putString("adCode", aMapLocation.adCode).apply()
                // An empty AOI name shows the fixed city text "上海市" in the header instead of a
                // blank.
                if (aMapLocation.aoiName == "") {
                    view?.findViewById<TextView>(R.id.positionTv)?.setText("上海市")
                } else {
                    view?.findViewById<TextView>(R.id.positionTv)?.setText(aMapLocation.aoiName)
                }
                MainActivity.city = aMapLocation.city
                MainActivity.name = aMapLocation.aoiName
                MainActivity.adcode = aMapLocation.adCode
                // With no adcode or a zero latitude there are two paths. A GPS fix with a nonzero
                // latitude is sent for reverse geocoding and then falls through to the list load
                // below. Otherwise isFirst is reset and the client restarts in device-sensor mode
                // without loading any list; a failure of that retry, found with isFirst already
                // reset, ends the locating until the next getAddress.
                if ((adcode.isNullOrEmpty()) || lat == 0.0) {
                    if (aMapLocation.provider == "gps" && lat != 0.0) {
                        isFirst = true
                        getAddressByLatlng(LatLng(lat, lng))
                    } else {
                        if (isFirst) setUpMap2(mLocationClient!!)
                        isFirst = false
                        return@AMapLocationListener
                    }
                }
                // On the GPS path, onRegeocodeSearched also reloads the active tab, so that path
                // requests the list twice.
                if (isShop) {
                    getPharmacyList()
                } else {
                    getDoctor()
                }
            })
            setUpMap(mLocationClient!!)
        } else {
            // startLocation reuses the listener and option set on the first call, or setUpMap2's
            // option if the sensor retry replaced it.
            mLocationClient!!.startLocation()
        }
        getProgressDialog()!!.dismiss()
    }

    /**
     * High-accuracy mode combines network and GPS sources, needs an address in the result and
     * allows mock locations. It repeats every 30 s until the listener stops the client.
     */
    private fun setUpMap(mLocationClient: AMapLocationClient) {
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        mLocationOption.setNeedAddress(true)
        mLocationOption.isOnceLocation = false
        mLocationOption.isWifiActiveScan = true
        mLocationOption.isMockEnable = true
        mLocationOption.setInterval(30000)
        mLocationOption.isOnceLocationLatest = true
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
    }

    /**
     * The same as setUpMap except for Device_Sensors mode, which uses the device's own positioning
     * only. The listener uses it as a retry after a fix with no adcode.
     */
    private fun setUpMap2(mLocationClient: AMapLocationClient) {
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors)
        mLocationOption.setNeedAddress(true)
        mLocationOption.isOnceLocation = false
        mLocationOption.isWifiActiveScan = true
        mLocationOption.isMockEnable = true
        mLocationOption.setInterval(30000)
        mLocationOption.isOnceLocationLatest = true
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
    }

    /**
     * The initial district code, which initData overwrites from mLoginManager and each fix or
     * picked place replaces.
     */
    private var adcode = "310114"
    /**
     * Handles a place picked in UserPositonActivity under request 20, and each result code carries
     * a different type. Code 10 brings an AMapLocation in a bundle under "PoiItem", code 11 an
     * AddressBean as a JSON string, and code 12 a PoiItem in a bundle. Every branch updates the
     * local fields, the MainActivity statics, the header and the "local_info" preferences, then
     * reloads the active list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //地址返回
        if (requestCode == 20 && resultCode == 10) {
            MainActivity.getLoad = false
            val b = data!!.getBundleExtra("data")
            val aMapLocation = b!!.getParcelable<AMapLocation>("PoiItem")
            adcode = aMapLocation!!.adCode
            lat = aMapLocation.latitude
            lng = aMapLocation.longitude

            Log.e("addressResult", "lat===>" + lat + "lng===>" + lng)
            Log.e("addressResult", "aMapLocation===>" + aMapLocation.toStr())

            Log.e(
                "addressResult",
                "errcode===>" + aMapLocation.errorCode + "errcode===>" + aMapLocation.errorInfo
            )
            MainActivity.lat = aMapLocation.latitude
            MainActivity.lon = aMapLocation.longitude
            requireActivity().getSharedPreferences("local_info", Context.MODE_PRIVATE).edit()
                    .putString("lat", aMapLocation.latitude.toString())
                    .putString("lon", aMapLocation.longitude.toString())
                    .putString("city", aMapLocation.city)
                    .putString("aoiName", aMapLocation.description)
                    .putString("adCode", aMapLocation.adCode).apply()
            MainActivity.city = aMapLocation.city
            MainActivity.adcode = aMapLocation.adCode
            MainActivity.name = aMapLocation.description
            view?.findViewById<TextView>(R.id.positionTv)?.text = MainActivity.name
            if (isShop) {
                getPharmacyList()
            } else {
                getDoctor()
            }
        }

        if (requestCode == 20 && resultCode == 11) {
            MainActivity.getLoad = false
            val b = data!!.getStringExtra("data")
            var poiItem = Gson().fromJson<AddressBean>(
                    b,
                    object : TypeToken<AddressBean?>() {}.getType(),
            )
            // Code 11 fills any missing district or coordinate with fixed defaults. For example,
            // latitude "31.25" becomes 31.25, while a null latitude becomes 31.1811 for both lat
            // and MainActivity.lat.
            adcode = poiItem.districtId ?: "310114"

            lat = poiItem.latitude?.toDouble() ?: 31.1811
            lng = poiItem.longitude?.toDouble() ?: 123.1800

            MainActivity.lat = poiItem.latitude?.toDouble() ?: 31.1811
            MainActivity.lon = poiItem.longitude?.toDouble() ?: 123.1800
            requireActivity().getSharedPreferences("local_info", Context.MODE_PRIVATE).edit()
                    .putString("lat", poiItem.latitude.toString())
                    .putString("lon", poiItem.longitude.toString())
                    .putString("city", poiItem.cityName)
                    .putString("aoiName", poiItem.detailAddress)
                    .putString("adCode", poiItem.districtId)
                    .apply()
            // City and header name fall back to "上海市" when the address lacks them.
            MainActivity.city = poiItem.cityName ?: "上海市"
            MainActivity.adcode = poiItem.districtId.toString()
            MainActivity.name = poiItem.detailAddress ?: "上海市"
            view?.findViewById<TextView>(R.id.positionTv)?.text = MainActivity.name
            if (isShop) {
                getPharmacyList()
            } else {
                getDoctor()
            }
        }

        if (requestCode == 20 && resultCode == 12) {
            MainActivity.getLoad = false
            val b = data!!.getBundleExtra("data")
            // For code 12, the name stored and shown is the POI title and the coordinates come
            // from its latLonPoint; code 10 uses the location's description instead.
            val aMapLocation = b!!.getParcelable<PoiItem>("PoiItem")
            adcode = aMapLocation!!.adCode
            lat = aMapLocation.latLonPoint.latitude
            lng = aMapLocation.latLonPoint.longitude

            MainActivity.lat = aMapLocation.latLonPoint.latitude
            MainActivity.lon = aMapLocation.latLonPoint.longitude
            requireActivity().getSharedPreferences("local_info", Context.MODE_PRIVATE).edit()
                    .putString("lat", aMapLocation.latLonPoint.latitude.toString())
                    .putString("lon", aMapLocation.latLonPoint.longitude.toString())
                    .putString("city", aMapLocation.cityName)
                    .putString("aoiName", aMapLocation.title)
                    .putString("adCode", aMapLocation.adCode).apply()
            MainActivity.city = aMapLocation.cityName
            MainActivity.adcode = aMapLocation.adCode
            MainActivity.name = aMapLocation.title
            view?.findViewById<TextView>(R.id.positionTv)?.text = MainActivity.name
            if (isShop) {
                getPharmacyList()
            } else {
                getDoctor()
            }

        }
        Log.e("定位地方:", "lat:" + MainActivity.lat + "---lon" + MainActivity.lon)
    }

    /**
     * Receives the result of getAddressByLatlng. The result code p1 is not checked, so a failed
     * search with a null result still writes empty values and reloads the list.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, p1: Int) {
        val formatAdress = regeocodeResult?.regeocodeAddress?.formatAddress
        requireActivity().getSharedPreferences("local_info", Context.MODE_PRIVATE).edit()
                .putString("city", regeocodeResult?.regeocodeAddress?.city)
                .putString(
                        "aoiName",
                        regeocodeResult?.regeocodeAddress?.aois?.getOrNull(0)?.aoiName ?: ""
                )
                .putString("adCode", regeocodeResult?.regeocodeAddress?.adCode)
                .putString("adName", regeocodeResult?.regeocodeAddress?.district).apply()
        // Uses only the first AOI; with none, the header shows "上海市", while MainActivity.name and
        // the stored aoiName become "".
        if ((regeocodeResult?.regeocodeAddress?.aois?.getOrNull(0)?.aoiName ?: "") == "") {
            view?.findViewById<TextView>(R.id.positionTv)?.setText("上海市")
        } else {
            view?.findViewById<TextView>(R.id.positionTv)
                    ?.setText(regeocodeResult?.regeocodeAddress?.aois?.getOrNull(0)?.aoiName ?: "")
        }
        // For a null result, city falls back to "上海" and adcode to "". Neither lat/lng nor the
        // adcode field is updated here.
        MainActivity.city = regeocodeResult?.regeocodeAddress?.city ?: "上海"
        MainActivity.name = regeocodeResult?.regeocodeAddress?.aois?.getOrNull(0)?.aoiName ?: ""
        MainActivity.adcode = regeocodeResult?.regeocodeAddress?.adCode ?: ""
        if (isShop) {
            getPharmacyList()
        } else {
            getDoctor()
        }

        Log.e(
            "onRegeocodeSearched",
            "onRegeocodeSearched==>"
                    + regeocodeResult.toString()
                    + formatAdress
                    + regeocodeResult?.regeocodeAddress?.adCode
                    + regeocodeResult?.regeocodeAddress?.city
                    + (regeocodeResult?.regeocodeAddress?.aois?.getOrNull(0)?.aoiName
                    ?: "") + (regeocodeResult?.regeocodeAddress?.pois?.getOrNull(0)?.adName ?: "")
        )
    }

    /**
     * Only logs; this file only issues reverse queries through getFromLocationAsyn.
     */
    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
        Log.e("onGeocodeSearched", "onGeocodeSearched==>$p0")
    }

    /**
     * Created in initView with an empty list; the row click and the map button read it, and
     * PharmacyListCallback receives this fragment.
     */
    var listPageAdapter: FirstListPageAdapter? = null
    /**
     * Sends an asynchronous reverse-geocode query; the answer comes back through
     * onRegeocodeSearched because onActivityCreated registered this fragment as the listener.
     */
    private fun getAddressByLatlng(latLng: LatLng) {
        Log.e("getAddressByLatlng", "getAddressByLatlng==>${latLng.latitude}")
        val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        // Searches within 500 m of the point and treats the coordinates as AMap's own system.
        val query = RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)

    }

    /**
     * Read by the grid click handler to get the tapped item's name; nothing in this file assigns
     * it.
     */
    var girdPageAdapter: FirstGirdPageAdapter? = null
    /**
     * Wraps the given grid list in a FirstPageListResponseTask with a new FirstPageListCallback
     * for this fragment, and calls run() on it directly.
     */
    fun loadGirdImage(list: ArrayList<FirstGirdPageBean>) = FirstPageListResponseTask(FirstPageListCallback(this), list).run()
    /**
     * Draws each image for the youth banner: the image is stretched to fill the view with FIT_XY,
     * and 20-pixel rounded corners are applied.
     */
    inner class myImageLoder : ImageLoader() {
        override fun displayImage(
            context: Context,
            path: Any,
            imageView: ImageView,
        ) {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // applyDefaultRequestOptions changes the defaults of the RequestManager that
            // Glide.with(context) returns, so later loads through that same manager also get the
            // rounded corners.
            Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(20)))
                    .load(path)
                    .into(imageView)
        }
    }

    /**
     * Sent as "sort" and "name" on every getDoctor call; they are public vars, and this file never
     * changes them from "1" and "".
     */
    var sort = "1"
    var selectedDepartmentName = ""


}
