/*
 * Shows an AMap map in one of three modes picked from the intent: a pharmacy map, a pharmacist
 * map, or a plain map with address search. A JSON list of pharmacies from the "pharmacy" extra
 * drives both list modes. Each marker stores its list index plus one in its period, so a marker
 * tap can find its entry again, refill the info card and redraw every marker with that entry
 * highlighted. In pharmacy mode a tap also plans a walking route from the last location fix. In
 * plain mode, typed text runs a POI search, a long press reverse-geocodes the pressed point, and
 * picking a result returns it to the caller. initView must run before initData, since initData
 * dereferences aMap and mLocationClient, which initView creates.
 */
package com.quarenor.huisheng.Activity.PositionMode

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.services.route.WalkStep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.MainActivity
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacistListActivity
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacyListActivity
import com.quarenor.huisheng.Adapter.SearchCityAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.distanceTransformation
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.openLocationDialog
import com.quarenor.huisheng.common.entity.commonentity.CityBean
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.order.utils.InitData
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity
import com.quarenor.huisheng.user.ui.activity.LoginActivity
import kotlinx.android.synthetic.main.activity_map.*

import java.util.ArrayList

/**
 * Acts as its own listener for map long clicks, geocoding results, view clicks and route results.
 */
class MapActivity : ApplyBaseActivity(), AMap.OnMapLongClickListener,
    GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * Created in setLayout; every lifecycle override below forwards to it.
     */
    var mapView: MapView? = null
    private var markerOption: MarkerOptions? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var mRouteSearch: RouteSearch? = null
    /**
     * Replaced on each successful location fix; searchRouteResult does nothing while it is null.
     */
    private var mStartPoint //起点
            : LatLonPoint? = null

    /**
     * Set to the tapped pharmacy's coordinates before a walking route is requested.
     */
    private var mEndPoint //终点
            : LatLonPoint? = null
    private var mWalkRouteResult: WalkRouteResult? = null
    private var aMap: AMap? = null
    var cityAdapter: SearchCityAdapter? = null
    /**
     * Parsed from the "pharmacy" extra; null or empty selects the plain map mode in initData.
     */
    private var pharmacyList: ArrayList<FirstListPageBean>? = null
    /**
     * Built from pharmacyList only in pharmacist mode; here only its size and first entry are
     * read, while pharmacist markers are still placed from pharmacyList.
     */
    private var pharmacistList: ArrayList<PharmacisBean>? = null
    /**
     * Holds the "map" extra; "pharmacyMap" and "pharmacistMap" pick the list modes, and
     * "pharmacyMap" also turns off reverse geocoding in getAddressByLatlng.
     */
    private var status: String = ""
    /**
     * Each tapped marker is appended here, so the list grows by one per tap.
     */
    private var markerList: ArrayList<Marker>? = null
    /**
     * Index into pharmacyList of the highlighted entry; it starts at 0, so the first entry is
     * highlighted until a marker is tapped.
     */
    private var clickPosition: Int = 0
    /**
     * Pharmacy shown on the card; the pharmacyLL click uses its id.
     */
    private var bean: FirstListPageBean? = null
    /**
     * Pharmacist shown on the card; the toPharmacyLL and pharmacistLL clicks use its ids.
     */
    private var pharmacisBean: PharmacisBean? = null
    private var lat: Double = 0.0
    private var lon: Double = 0.0

    /**
     * Last successful fix, used to fill missing province, city and district on picked POIs.
     */
    private var mapLocation: AMapLocation? = null

    //定位需要的声明
    private var mLocationClient: AMapLocationClient? = null//定位发起端


    /**
     * Fixes are ignored until the map has handed over mListener in LocationSource.activate. An
     * error code of 0 means success: the fix becomes the route start point, is reverse-geocoded,
     * and is passed to mListener so the map draws its location dot.
     */
    var mLocationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation) {

            if (mListener != null && location != null) {
                if (location.errorCode == 0) {
                    Log.e("当前经纬度", "" + location.latitude.toString() + "-----" + location.longitude)
                    mapLocation = location
                    lat = location.latitude
                    lon = location.longitude
                    mStartPoint = LatLonPoint(lat, lon)
                    getAddressByLatlng(LatLng(lat, lon))
                    mListener!!.onLocationChanged(location as Location) // 显示系统小蓝点
                } else {
                    val errText = "定位失败," + location.errorCode + ": " + location.errorInfo
                    Log.e("定位失败", errText)
                }

            }
            // Runs for failed fixes too and before activation, so a later fix replaces a city code
            // chosen through PositionActivity.
            CityCode = location.cityCode
        }
    }
    /**
     * Created lazily in LocationSource.activate, so the client's options are set only once.
     */
    private var mLocationOption: AMapLocationClientOption? = null//定位参数
    /**
     * Supplied by the map in LocationSource.activate; null until then.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var polyline: Polyline? = null

    /**
     * City restriction for POI searches; taken from location fixes or from the id of a chosen
     * city.
     */
    private var CityCode: String? = null
    private var move = false

    /**
     * MapView.onCreate must get the saved state before the map is read in initView.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_map)
        mapView = findViewById(R.id.map)
        mapView!!.onCreate(savedInstanceState)
    }

    /**
     * Builds the map, the route and geocode searchers, and the location client, then wires the
     * click handlers.
     */
    override fun initView() {
        if (aMap == null) {
            aMap = mapView!!.map
        }
        mRouteSearch = RouteSearch(this)
        mRouteSearch!!.setRouteSearchListener(this)
        markerOption = MarkerOptions().draggable(true) //设置Marker可拖动
        //初始化定位
        mLocationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(mLocationListener)

        // Must follow the creation of mLocationClient, because the LocationSource's activate calls
        // setLocationOption on it.
        setUpMap()
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        leftImg.setOnClickListener(this)
        pharmacyLL.setOnClickListener(this)
        pharmacistLL.setOnClickListener(this)
        positionTv.setOnClickListener(this)
        dingweiBt.setOnClickListener(this)
        toPharmacyLL.setOnClickListener(this)
        rightImg.setOnClickListener(this)
    }

    override fun initData() {
        // Gson returns null for a missing extra, which sends initData to the plain map branch.
        val gson = Gson()
        pharmacyList = gson.fromJson(
            intent.getStringExtra("pharmacy"),
            object : TypeToken<java.util.ArrayList<FirstListPageBean?>?>() {}.type
        )
        // Without the extra, status stays empty; a non-empty list then matches neither mode, but
        // location is still started below.
        if (intent.hasExtra("map")) {
            status = intent.getStringExtra("map")
        }
        markerList = ArrayList()
        // Empty trimmed input shows the map and skips searching. Other input hides the map so the
        // result list is visible. The query is the city label followed by the input, e.g.
        // "Hangzhou" and "station" give "Hangzhoustation".
        SearchTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val inputKey = editable.toString().trim { it <= ' ' }
                if (inputKey.length == 0) {
                    mapView!!.visibility = View.VISIBLE
                    return
                } else {
                    mapView!!.visibility = View.GONE
                }
                queryAddress(positionTv.text.toString().trim { it <= ' ' } + inputKey)
            }
        })
        cityAdapter = SearchCityAdapter(this)
        cityList.adapter = cityAdapter
        // Sends the tapped POI back in a Bundle under "PoiItem", wrapped in the "data" extra with
        // result code 3, then closes.
        cityList.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            val poiResult: PoiItem = cityAdapter!!.poiResult!!.get(i)
            // A POI with no province takes province, city and district from the last location fix,
            // when one has arrived.
            if (mapLocation != null && (poiResult.provinceName == null || "" == poiResult.provinceName)) {
                poiResult.setProvinceName(mapLocation!!.province)
                poiResult.setCityName(mapLocation!!.city)
                poiResult.setAdName(mapLocation!!.district)
            }
            val data = Intent()
            val bundle = Bundle()
            bundle.putParcelable("PoiItem", poiResult)
            data.putExtra("data", bundle)
            setResult(3, data)
            finish()
        }

        // With a non-empty list, the title and right button switch to list mode and the first
        // entry fills the card.
        if (pharmacyList != null && pharmacyList!!?.size != 0) {
            positionTv.setText(MainActivity.name)
            RightTv.setText("列表")
            rightImg.background = ContextCompat.getDrawable(this, R.mipmap.liebiao)
            rightImg.visibility = View.VISIBLE
            if ("pharmacyMap" == status) {
                setMePosition()
                cityList.visibility = View.GONE
                searchLL.visibility = View.GONE
                titleNameTv.setText("附近有" + pharmacyList!!?.size + "家药店")
                bean = pharmacyList!!.get(0)
                PharmacyName.setText(bean!!.getName())
                scoreTv.setText(bean!!.getAppraise().toString() + "")
                // "%.0f" rounds the fee to a whole number, e.g. 4.6 is shown as 5.
                DistributionTv.setText(
                    "配送费 " + String.format(
                        "%.0f",
                        bean!!.getExpressFee()
                    ) + " 元起 可自提"
                )
                SaleNumberTv.setText("月售 " + bean!!.getSales())
                timeTv.setText(distanceTransformation.mToKm(bean!!.getDistance()))
                Glide.with(this)
                    .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(24)))
                    .load(control.ImgURl + bean!!.getPic()).into(img)
                // Only the value 1 shows the social security badge; any other value hides it.
                if (bean!!.getSocialSecurity() == 1) {
                    tv_socialSecurity.setVisibility(View.VISIBLE)
                } else {
                    tv_socialSecurity.setVisibility(View.GONE)
                }
                pharmacyLL.setVisibility(View.VISIBLE)
                // These listeners replace the one set in initView, so the right-hand controls open
                // the pharmacy list and close this map.
                RightTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(
                            this@MapActivity,
                            NearbyPharmacyListActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    }
                })
                rightImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(
                            this@MapActivity,
                            NearbyPharmacyListActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    }
                })




                // The tapped marker's period holds index plus one, so period 3 selects
                // pharmacyList[2]. clear() removes every overlay, including an earlier route line,
                // before the markers are redrawn with the new highlight. A new fix is then
                // requested, and a walking route is searched from the current start point; that
                // point is the previous fix, because the location result arrives later. Returning
                // false leaves the map's default marker-click behaviour in place.
                aMap!!.setOnMarkerClickListener(AMap.OnMarkerClickListener { marker ->
                    markerList!!.add(marker)
                    clickPosition = marker.period -1
                    bean = pharmacyList!!.get(clickPosition)
                    PharmacyName.setText(bean!!.getName())
                    scoreTv.setText(bean!!.getAppraise().toString() + "")
                    DistributionTv.setText(
                        "配送费 " + String.format(
                            "%.0f",
                            bean!!.getExpressFee()
                        ) + " 元起 可自提"
                    )
                    SaleNumberTv.setText("月售 " + bean!!.getSales())
                    timeTv.setText(distanceTransformation.mToKm(bean!!.getDistance()))
                    Glide.with(this)
                        .load(control.ImgURl + bean!!.getPic()).into(img)
                    if (bean!!.getSocialSecurity() == 1) {
                        tv_socialSecurity.setVisibility(View.VISIBLE)
                    } else {
                        tv_socialSecurity.setVisibility(View.GONE)
                    }
                    pharmacyLL.setVisibility(View.VISIBLE)

                    aMap!!.clear()
                    addPharmacyMarker()
                    mLocationClient!!.startLocation()
                    mEndPoint = LatLonPoint(bean!!.getLatitude().toDouble(), bean!!.getLongitude().toDouble())
                    searchRouteResult(3, 0)



                    return@OnMarkerClickListener false
                })
                // Draws the first set of markers with entry 0 highlighted and moves the camera to
                // the first pharmacy.
                addPharmacyMarker()
                removeMap(
                    LatLng(
                        pharmacyList!!.get(0)!!.getLatitude().toDouble(),
                        pharmacyList!!.get(0)!!.getLongitude().toDouble()
                    )
                )
            } else if ("pharmacistMap" == status) {
                // Same layout as pharmacy mode, but the card shows a pharmacist and the right-hand
                // controls open the pharmacist list.
                setMePosition()
                pharmacistList = InitData.InitPharmacistList(pharmacyList!!)
                cityList.visibility = View.GONE
                searchLL.visibility = View.GONE
                titleNameTv.setText("附近有" + pharmacistList!!?.size + "个药师")
                pharmacisBean = pharmacistList!!.get(0)
                PharmacistName.setText(pharmacisBean!!.getName())
                evaluateNumber.setText(pharmacisBean!!.getCommunicateNum().toString() + "次")
                evaluateFraction.setText("" + String.format("%.1f", pharmacisBean!!.getAppraise()))
                pharmacyNameTv.setText("" + pharmacisBean!!.getStoreName())
                // A null or empty remark falls back to the "no introduction" text.
                if (pharmacisBean!!.getRemarks() != null && pharmacisBean!!.getRemarks().length != 0) {
                    jianjieTv.setText("" + pharmacisBean!!.getRemarks())
                } else {
                    jianjieTv.setText("暂无简介")
                }

                pharmacistLL.setVisibility(View.VISIBLE)
                RightTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(
                            this@MapActivity,
                            NearbyPharmacistListActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    }
                })
                rightImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(
                            this@MapActivity,
                            NearbyPharmacistListActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    }
                })

                // Maps the marker back to its pharmacy through period minus one and shows that
                // pharmacy's first pharmacist. This works because addPharmacistMarker only adds
                // markers for pharmacies that have at least one pharmacist. No route is planned in
                // this mode.
                aMap!!.setOnMarkerClickListener(AMap.OnMarkerClickListener { marker ->
                    markerList!!.add(marker)
                    clickPosition = marker.period -1
                    Log.e("clickPosition",clickPosition.toString()+"")
                    pharmacisBean = pharmacyList!!.get(clickPosition).getStorePharmacists().get(0)

                    PharmacistName.setText(pharmacisBean!!.getName())
                    evaluateNumber.setText(pharmacisBean!!.getCommunicateNum().toString() + "次")
                    evaluateFraction.setText("" + String.format("%.1f", pharmacisBean!!.getAppraise()))
                    pharmacyNameTv.setText("" + pharmacisBean!!.getStoreName())
                    if (pharmacisBean!!.getRemarks() != null && pharmacisBean!!.getRemarks().length != 0) {
                        jianjieTv.setText("" + pharmacisBean!!.getRemarks())
                    } else {
                        jianjieTv.setText("暂无简介")
                    }

                    pharmacistLL.setVisibility(View.VISIBLE)

                    aMap!!.clear()
                    addPharmacistMarker()
                    return@OnMarkerClickListener false
                })
                // pharmacyList was checked non-empty above; the camera goes to its first entry
                // even when that pharmacy has no pharmacist marker.
                addPharmacistMarker()
                removeMap(
                    LatLng(
                        pharmacyList!!.get(0)!!.getLatitude().toDouble(),
                        pharmacyList!!.get(0)!!.getLongitude().toDouble()
                    )
                )
            }
            // Requests a fix in both list modes once markers are drawn; onStart skips this when a
            // list is present.
            mLocationClient!!.startLocation()
        } else {
            // Plain mode centres on the coordinates kept by mLoginManager and enables long-press
            // reverse geocoding.
            initAMap(LatLng(mLoginManager.lat!!.toDouble(), mLoginManager.lon!!.toDouble()))
            titleNameTv.setText("在线地图")
            positionTv.setText(MainActivity.city)

            aMap!!.setOnMapLongClickListener(this@MapActivity)
            setMePosition()
            mLocationClient!!.startLocation()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> finish()
            // Request code 10 is the one onActivityResult handles.
            R.id.positionTv -> startActivityForResult(
                Intent(
                    this@MapActivity,
                    PositionActivity::class.java
                ), 10
            )

            // Uses the pharmacist's store id, which is only filled in pharmacist mode.
            R.id.toPharmacyLL -> {
                val intent = Intent(this@MapActivity, PharmacyPageActivity::class.java)
                intent.putExtra("storeId", pharmacisBean!!.getStoreId())
                startActivity(intent)
            }

            R.id.pharmacyLL -> {
                val intent = Intent(this@MapActivity, PharmacyPageActivity::class.java)
                intent.putExtra("storeId", bean!!.getId())
                startActivity(intent)
            }

            // Recentres on the coordinates stored in MainActivity and asks for a fresh fix.
            com.quarenor.huisheng.R.id.dingweiBt -> {
                initAMap(LatLng(MainActivity.lat, MainActivity.lon))
                mLocationClient!!.startLocation()
            }

            // Without a login, opens the login screen; otherwise opens the chat route with the
            // pharmacist id as both "userId" and "id".
            R.id.pharmacistLL -> if(!mLoginManager.isLogin){
                startActivity(Intent(this@MapActivity, LoginActivity::class.java))
            }else
                ARouter.getInstance().build("/chat/pharmacistChat")
                    .withString("userId", pharmacisBean!!.getId())
                    .withString("id", pharmacisBean!!.getId())
                    .navigation()
        }
    }

    /**
     * resultCode is not checked. If the picker returns no data or unreadable JSON, the exception
     * is caught and only logged, and the city is left as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            try {
                val bean =
                    Gson().fromJson(data!!.getStringExtra("city"), CityBean::class.java)
                Log.e("选择返回bean", Gson().toJson(bean))
                // From now on, POI searches are restricted to the chosen city's id.
                CityCode = "" + bean.getId()
                positionTv.setText(bean.getName())
                initAMap(LatLng(bean.getLat().toDouble(), bean.getLng().toDouble()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Jumps without animation to zoom 17, tilt 0 and bearing 30 around the given point.
     */
    private fun initAMap(latLng: LatLng) {
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(
                    latLng!!.latitude,
                    latLng!!.longitude
                ), 17f, 0f, 30f
            )
        )
        aMap!!.moveCamera(update)
    }

    /**
     * Performs the same jump as initAMap.
     */
    private fun removeMap(latLng: LatLng) {
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(
                    latLng!!.latitude,
                    latLng!!.longitude
                ), 17f, 0f, 30f
            )
        )
        aMap!!.moveCamera(update)
    }

    /**
     * Adds a draggable marker with the highlighted icon and an empty label, and opens its info
     * window.
     */
    fun drawMarkers(latLng: LatLng) {
        aMap!!.addMarker(
            MarkerOptions().position(
                LatLng(
                    latLng.latitude,
                    latLng.longitude
                )
            ).icon(
                BitmapDescriptorFactory
                    .fromView(getMyBitmap("", true))
            ).draggable(
                true
            )
        ).showInfoWindow() //设置默认显示一个infowinfow
    }

    /**
     * 开始进行poi搜索
     */
    private fun queryAddress(inputKey: String) {
        // Asks for the first page of at most 10 results, restricted to CityCode.
        val query = PoiSearch.Query(inputKey, "", CityCode)
        query.pageSize = 10
        //页码
        query.pageNum = 1
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, i: Int) {
                // 1000 is the search SDK's success code; other codes and null results leave the
                // list unchanged.
                if (i != 1000 || poiResult == null) {
                    return
                }
                cityAdapter!!.setPoiResult(poiResult.getPois())
                cityAdapter!!.notifyDataSetInvalidated()
            }

            override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}
        })
        //异步搜索
        poiSearch.searchPOIAsyn()
    }
    /**
     * Removes every overlay, then reverse-geocodes the pressed point; the result adds a marker at
     * the nearest POI.
     */
    override fun onMapLongClick(latLng: LatLng) {
        aMap!!.clear()
        getAddressByLatlng(latLng)
    }

    /**
     * 在map中添加药店覆盖物
     */
    private fun addPharmacyMarker() {
        // Marks the entry at clickPosition with the highlighted icon. period is set to i + 1 so
        // the marker click handlers can subtract 1 to recover i.
        if (pharmacyList == null || pharmacyList!!.size == 0) {
            return
        }
        for (i in pharmacyList!!.indices) {
            val lat = LatLng(pharmacyList!!.get(i)!!.getLatitude().toDouble(), pharmacyList!!.get(i)!!.getLongitude().toDouble())
            var markerOptions = MarkerOptions()
            if (i == clickPosition){
                markerOptions.icon(
                        BitmapDescriptorFactory.fromView(
                                getMyBitmap( pharmacyList!!.get(i)!!.getName(), true)
                        )
                )
            }else{
                markerOptions.icon(
                        BitmapDescriptorFactory.fromView(
                                getMyBitmap( pharmacyList!!.get(i)!!.getName(), false)
                        )
                )
            }

            markerOptions.period(i+1)

            markerOptions.position(lat)
            aMap!!.addMarker(markerOptions)!!.showInfoWindow()

        }

    }

    /**
     * 在map中添加药师覆盖物
     */
    private fun addPharmacistMarker() {
        // Skips pharmacies without pharmacists but keeps their pharmacyList index in period. For
        // example, if only entries 0 and 2 have pharmacists, the markers get periods 1 and 3.
        if (pharmacistList == null || pharmacistList!!.size == 0) {
            return
        }
        for (i in pharmacyList!!.indices) {
            val lat = LatLng(pharmacyList!!.get(i)!!.getLatitude().toDouble(), pharmacyList!!.get(i)!!.getLongitude().toDouble())
            val markerOptions = MarkerOptions()
            if (clickPosition == i){
                if ( pharmacyList!!.get(i)!!.getStorePharmacists().size > 0){
                    markerOptions.icon(
                            BitmapDescriptorFactory.fromView(
                                    getMyBitmap(pharmacyList!!.get(i)!!.getStorePharmacists().get(0)!!.getName(), true)
                            )
                    )
                }

            }else{
                if ( pharmacyList!!.get(i)!!.getStorePharmacists().size > 0){
                    markerOptions.icon(
                            BitmapDescriptorFactory.fromView(
                                    getMyBitmap( pharmacyList!!.get(i)!!.getStorePharmacists().get(0)!!.getName(), false)
                            )
                    )
                }

            }
            if ( pharmacyList!!.get(i)!!.getStorePharmacists().size > 0){
                Log.e("period",i.toString()+"")
                markerOptions.period(i+1)
                markerOptions.position(lat)
                aMap!!.addMarker(markerOptions)
            }


        }

    }
    /**
     * Returns at once in pharmacy mode. Otherwise it searches within 500 metres of the point in
     * AMap coordinates and reports the result to onRegeocodeSearched.
     */
    private fun getAddressByLatlng(latLng: LatLng?) {
        if ("pharmacyMap" == status) {
            return
        }
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        val latLonPoint = LatLonPoint(latLng!!.latitude, latLng.longitude)
        val query = RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP)
        //异步查询
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    /**
     * On success (1000) with at least one POI, marks the first POI and shows all of them in the
     * search list.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
        val address = regeocodeResult?.getRegeocodeAddress()
        if (i != 1000 || address == null || address.getPois() == null || address.getPois().isEmpty()) {
            return
        }
        val item: PoiItem = address.getPois().get(0)
        val options = MarkerOptions()
        options.title(item.getTitle()).snippet(item.getSnippet())
            .position(LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()))
        aMap!!.addMarker(options)
        cityAdapter!!.setPoiResult(regeocodeResult!!.getRegeocodeAddress().getPois() as ArrayList<PoiItem>)
        cityAdapter!!.notifyDataSetInvalidated()
    }

    /**
     * No forward geocode is started here, so this callback only logs what it gets.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {
        Log.e("反编码", Gson().toJson(geocodeResult!!.getGeocodeAddressList()))
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // The map calls activate once the location layer is enabled in setMePosition. On the first
        // call, the client is set to a single high-accuracy fix with address data, Wi-Fi scanning
        // and no mock locations, so each startLocation gives one fix. deactivate leaves the client
        // running.
        aMap!!.setLocationSource(object : LocationSource {
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
                mListener = onLocationChangedListener
                if (mLocationOption == null) {
                    mLocationOption = AMapLocationClientOption()
                    //设置定位模式为高精度模式
                    mLocationOption!!.locationMode =
                        AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    //设置是否需要显示地址信息
                    mLocationOption!!.isNeedAddress = true
                    //设置是否只定位一次
                    mLocationOption!!.isOnceLocation = true
                    //设置是否强制刷新WIFI
                    mLocationOption!!.isWifiActiveScan = true
                    //设置是否允许模拟位置
                    mLocationOption!!.isMockEnable = false
                    mLocationOption!!.interval = 10000
                    mLocationClient!!.setLocationOption(mLocationOption)

                }
            }

            override fun deactivate() {}
        })

    }

    /**
     * Hides the built-in locate button, makes the accuracy circle use the touming colour, and
     * turns on the location layer, which makes the map call activate.
     */
    private fun setMePosition() {
        val settings: UiSettings = aMap!!.getUiSettings()
        settings.isMyLocationButtonEnabled = false
        //设置定位图标
        //自定义定位蓝点图标
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(
            MyLocationStyle.LOCATION_TYPE_LOCATE
        )
        //自定义精度范围的圆形边框颜色
            .strokeColor(ContextCompat.getColor(this, R.color.touming))
            //自定义精度范围的圆形边框宽度
            .strokeWidth(2f)
            //设置圆形的填充颜色
            .radiusFillColor(ContextCompat.getColor(this, R.color.touming))

        //设置定位蓝点的Style
        aMap!!.myLocationStyle = myLocationStyle

        //设置为false表示关闭定位图层并不可触发定位事件，设置为true表示显示定位图层并可触发定位事件。
        aMap!!.isMyLocationEnabled = true
    }


    /**
     * 设置marker
     *
     * @param text
     */
    private fun getMyBitmap(text: String, yanse: Boolean): View {
        val view = layoutInflater.inflate(R.layout.view_marker, null)
        val textView = view.findViewById<TextView>(R.id.markerTv)
        val markerImg = view.findViewById<ImageView>(R.id.markerImg)
        if (text.length > 10) {
            val name = text.substring(0, 10)
            textView.text = "$name..."
        } else {
            textView.text = text
        }
        if (yanse) {
            markerImg.background = ContextCompat.getDrawable(this, R.mipmap.position_hong)
        } else {
            markerImg.background = ContextCompat.getDrawable(this, R.mipmap.position_lan)
        }
        return view
    }


    /**
     * Does nothing until both points are known. Only routeType 3 starts a query, a walking route
     * with the given mode; the progress dialog is closed in onWalkRouteSearched.
     */
    fun searchRouteResult(routeType: Int, mode: Int) {
        if (mStartPoint == null) {
            return
        }
        if (mEndPoint == null) {
            return
        }
        progressDialog!!.show()
        val fromAndTo =
            RouteSearch.FromAndTo(mStartPoint, mEndPoint)
        if (routeType == 3) {// 步行路径规划
            val query =
                RouteSearch.WalkRouteQuery(fromAndTo, mode)
            mRouteSearch!!.calculateWalkRouteAsyn(query)// 异步路径规划步行模式查询
        }
    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult, i: Int) {
    }

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult, i: Int) {
        val path = driveRouteResult.paths[0]
    }

    /**
     * Closes the dialog whatever the result, and draws a line only on code 1000 with at least one
     * path.
     */
    override fun onWalkRouteSearched(result: WalkRouteResult, errorCode: Int) {
        progressDialog!!.dismiss();
        if (errorCode == 1000) {
            if (result.paths != null) {
                if (result.paths.size > 0) {
                    setLine(result)
                }
            }
        }
    }

    /**
     * Joins the points of every step of the first path, in order, into one polyline of width 15;
     * the next marker tap's clear() removes it.
     */
    private fun setLine(result: WalkRouteResult) {
        mWalkRouteResult = result
        val walkPath = mWalkRouteResult!!.paths[0]
        val lineOptions: MutableList<LatLng> = ArrayList()
        for (walkStep: WalkStep in walkPath.steps) {
            for (latLonPoint: LatLonPoint in walkStep.polyline) {
                lineOptions.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
            }
        }

        polyline = aMap!!.addPolyline(
            PolylineOptions().addAll(lineOptions)
                .width(15f)
                .color(ContextCompat.getColor(this, R.color.qianzi))
        )
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, i: Int) {
    }

    /**
     * When LOCATIONSTATUS is true and there is no pharmacy list, a fix is requested on every
     * start; when it is false, the location prompt dialog is shown instead.
     */
    protected override fun onStart() {
        super.onStart()
        if (LOCATIONSTATUS) {
            if (pharmacyList == null || pharmacyList!!.size == 0)
                mLocationClient!!.startLocation() //启动定位
        } else {
            openLocationDialog(this).showDialog()
        }
    }

    /**
     * The AMap MapView must get the activity's resume, pause, save and destroy calls to manage its
     * rendering and state.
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

    /**
     * Releases the map and the location client together.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
        mLocationClient!!.onDestroy()
    }

}
