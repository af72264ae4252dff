/*
 * Shows nearby pharmacies or pharmacists on an AMap map, with a detail card for the selected one.
 * The "map" extra picks the mode ("pharmacyMap" or "pharmacistMap") and the "pharmacy" extra holds
 * a JSON list of FirstListPageBean. initData parses the list, fills the card from the first entry,
 * adds a marker for each entry and centres the camera on the first one. Tapping a marker recolours
 * it and reloads the card by matching the marker title. Location fixes reach the map through the
 * LocationSource that setUpMap installs. Reverse geocoding of fixes or long-pressed points adds a
 * POI marker and fills cityAdapter.
 */
package com.quarenor.huisheng.Activity.PositionMode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacistListActivity
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacyListActivity
import com.quarenor.huisheng.Adapter.SearchCityAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.distanceTransformation
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseActivity
import com.quarenor.huisheng.common.dialog.openLocationDialog
import com.quarenor.huisheng.common.entity.commonentity.CityBean
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.order.utils.InitData
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity

import kotlinx.android.synthetic.main.activity_search_map.*

class SearchMapActivity : ApplyBaseActivity(), View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener,
    AMap.OnMapLongClickListener {

    // AMap requires the MapView to receive the activity's create, resume, pause, save and destroy
    // events, and the lifecycle overrides below forward each of them.
    var mapView: MapView? = null
    // Set from mapView in initView; every drawing method dereferences it with !!, so initView has
    // to run before initData or any click.
    private var aMap: AMap? = null
    // Holds the "map" extra. "pharmacyMap" selects the pharmacy card and markers, "pharmacistMap"
    // the pharmacist ones, and "pharmacyMap" also makes getAddressByLatlng return without
    // querying.
    private var status: String = ""

    // Fixes are used only after LocationSource.activate has stored mListener and when errorCode is
    // 0; such a fix updates mapLocation, lat and lon, starts reverse geocoding and is forwarded so
    // the map draws its own location dot.
    var mLocationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            if (mListener != null && location != null) {
                if (location.errorCode == 0) {
                    mapLocation = location
                    lat = location.latitude
                    lon = location.longitude
                    getAddressByLatlng(LatLng(lat, lon))
                    mListener!!.onLocationChanged(location)// 显示系统小蓝点
                } else {
                    Log.e("定位失败", "定位失败," + location.errorCode + ": " + location.errorInfo)
                }
            }
            // Runs for every callback, failed fixes included, so CityCode follows the most recent
            // fix's city code; queryAddress uses it as the search area.
            CityCode = location!!.cityCode
        }
    }
    // Built lazily on the first activate call and then handed to mLocationClient.
    private var mLocationOption: AMapLocationClientOption? = null
    private var mLocationClient: AMapLocationClient? = null
    // Given by the map in LocationSource.activate; while it is null, mLocationListener ignores
    // fixes.
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mapLocation: AMapLocation? = null
    private var lat = 0.0
    private var lon = 0.0
    private var geocodeSearch: GeocodeSearch? = null
    private var CityCode: String? = null
    private var markerOption: MarkerOptions? = null
    private var move = false
    private var pharmacyList: ArrayList<FirstListPageBean>? = null
    private var pharmacistList: ArrayList<PharmacisBean>? = null
    var cityAdapter: SearchCityAdapter? = null
    private var bean: FirstListPageBean? = null
    private var pharmacisBean: PharmacisBean? = null
    // Every tapped marker is appended; after appending, the entry at size-2 is the previously
    // highlighted marker and is switched back to blue. The add-marker methods seed the list with
    // the first marker, so the first tap resets that one.
    private var markerList: ArrayList<Marker>? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_search_map)
        mapView = findViewById(R.id.location_map)
        // The saved state must reach the MapView here, before initView reads its map.
        mapView!!.onCreate(savedInstanceState)
    }

    override fun initView() {
        if (aMap == null) {
            aMap = mapView!!.map
        }
        markerOption = MarkerOptions().draggable(true)
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient!!.setLocationListener(mLocationListener)
        // Installs the LocationSource and map settings; it needs aMap, so it has to follow the
        // assignment above.
        setUpMap()
        geocodeSearch = GeocodeSearch(this)
        // Results of getFromLocationAsyn arrive in onRegeocodeSearched and onGeocodeSearched
        // below.
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        this.leftImg!!.setOnClickListener(this)
        this.pharmacyLL!!.setOnClickListener(this)
        this.pharmacistLL!!.setOnClickListener(this)
        this.dingweiBt!!.setOnClickListener(this)
        this.toPharmacyLL!!.setOnClickListener(this)
    }

    override fun initData() {
        // Gson needs the TypeToken to keep the element type of the list. Both branches below read
        // index 0, so the list is expected to hold at least one entry.
        pharmacyList = Gson().fromJson(
            intent.getStringExtra("pharmacy"),
            object : TypeToken<java.util.ArrayList<FirstListPageBean>>() {}.type
        )
        // The "map" extra must be present; the !! throws if it is missing.
        status = intent.getStringExtra("map")!!
        markerList = ArrayList()
        cityAdapter = SearchCityAdapter(this)

        // The right-hand button text and icon are shared by both modes; only its click target is
        // set per branch.
        RightTv!!.text = "列表"
        rightImg!!.background = ContextCompat.getDrawable(this, R.mipmap.liebiao)
        rightImg!!.visibility = View.VISIBLE

        if ("pharmacyMap" == status) {
            titleNameTv!!.text = "附近共有${pharmacyList!!.size}家药店"
            bean = pharmacyList!![0]
            PharmacyName!!.text = bean!!.name
            // "%.0f" shows the fee without decimals, rounding half up, e.g. 3.6 becomes "4".
            DistributionTv!!.text = "配送费 ${String.format("%.0f", bean!!.standardFee)} 元起"
            SaleNumberTv!!.text = "月售 ${bean!!.sales}"
            timeTv!!.text = "${distanceTransformation.mToKm(bean!!.distance)} 23分钟"
            // The image URL is control.ImgURl followed by the bean's pic path, with corners
            // rounded at radius 24.
            Glide.with(this).applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(24)))
                .load(control.ImgURl + bean!!.pic).into(img!!)
            pharmacyLL!!.visibility = View.VISIBLE
            // Opening the list finishes this activity, so going back does not return to the map.
            RightTv!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@SearchMapActivity, NearbyPharmacyListActivity::class.java))
                    finish()
                }

            })
            // Tap A then B: markerList becomes [first, A], so first turns blue and A red; then
            // [first, A, B], so A turns blue and B red. Tapping A twice gives [first, A, A], which
            // sets A blue and then red. The bean is found by marker title, which addPharmacyMarker
            // sets to the pharmacy name. Returning false keeps the map's default marker-click
            // handling.
            aMap!!.setOnMarkerClickListener { marker ->
                markerList!!.add(marker)
                if (markerList!!.size > 1) {
                    markerList!![markerList!!.size - 2].setIcon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.position_lan)
                    )
                }
                marker.setIcon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position_hong)
                )
                bean = InitData.getPharmacyBean(pharmacyList!!, marker.title)
                PharmacyName!!.text = bean!!.name
                timeTv!!.text = "${distanceTransformation.mToKm(bean!!.distance)} 23分钟"
                Glide.with(this).load(control.ImgURl + bean!!.pic).into(findViewById<ImageView>(R.id.img))
                pharmacyLL!!.visibility = View.VISIBLE

                false
            }
            addPharmacyMarker()
            removeMap(
                LatLng(
                    pharmacyList!![0].latitude.toDouble(),
                    pharmacyList!![0].longitude.toDouble()
                )
            )
        } else if ("pharmacistMap" == status) {
            pharmacistList = InitData.InitPharmacistList(pharmacyList!!)
            // The count in the title comes from the derived pharmacistList, not from the number of
            // pharmacies.
            titleNameTv!!.text = "附近共有${pharmacistList!!.size}个药师"
            pharmacisBean = pharmacistList!![0]
            PharmacistName!!.text = pharmacisBean!!.name
            evaluateNumber!!.text ="${pharmacisBean!!.communicateNum}次"
            evaluateFraction!!.text ="${ String.format("%.1f",pharmacisBean!!.appraise)}"
            pharmacyNameTv!!.text ="${pharmacisBean!!.storeName}"
            // A null or empty remarks value shows the placeholder text instead.
            if (pharmacisBean!!.remarks != null&&pharmacisBean!!.remarks.isNotEmpty()){
                jianjieTv!!.text= "${pharmacisBean!!.remarks}"
            }else{
                jianjieTv!!.text= "暂无简介"

            }


            pharmacistLL!!.visibility = View.VISIBLE
            RightTv!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@SearchMapActivity, NearbyPharmacistListActivity::class.java))
                    finish()
                }

            })
            // Same highlight sequence as in pharmacy mode. The lookup matches the marker title,
            // which addPharmacistMarker sets to the first pharmacist's name of each store, against
            // pharmacyList.
            aMap!!.setOnMarkerClickListener { marker ->
                markerList!!.add(marker)
                if (markerList!!.size > 1) {
                    markerList!![markerList!!.size - 2].setIcon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.position_lan)
                    )
                }
                marker.setIcon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position_hong)
                )
                pharmacisBean = InitData.getPharmacistBean(pharmacyList!!, marker.title)
                PharmacistName!!.text = pharmacisBean!!.name
                evaluateNumber!!.text ="${pharmacisBean!!.communicateNum}次"
                evaluateFraction!!.text ="${ String.format("%.1f",pharmacisBean!!.appraise)}"
                pharmacyNameTv!!.text ="${pharmacisBean!!.storeName}"
                pharmacistLL!!.visibility = View.VISIBLE

                false
            }
            // Markers are drawn before the camera moves, as in pharmacy mode.
            addPharmacistMarker()
            removeMap(
                LatLng(
                    pharmacyList!![0].latitude.toDouble(),
                    pharmacyList!![0].longitude.toDouble()
                )
            )
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.leftImg -> finish()
            // Centres on the coordinates stored in mLoginManager and drops a blue marker there;
            // the lat and lon from the live fix are not used.
            R.id.dingweiBt -> initAMap(LatLng(mLoginManager.lat!!.toDouble(), mLoginManager.lon!!.toDouble()))
            R.id.toPharmacyLL->{
                val intent = Intent(this, PharmacyPageActivity::class.java)
                // Opens the store page of the pharmacist currently shown on the card, keyed by
                // that pharmacist's storeId.
                intent.putExtra("storeId", pharmacisBean!!.storeId)
                startActivity(intent)
            }
            R.id.pharmacistLL -> {

                // Opens the chat route and passes the pharmacist id as both "userId" and "id".
                ARouter.getInstance().build("/chat/pharmacistChat")
                    .withString("userId",pharmacisBean!!.id)
                    .withString("id",pharmacisBean!!.id)
                    .navigation()
            }
            R.id.pharmacyLL -> {
                val intent = Intent(this, PharmacyPageActivity::class.java)
                // In pharmacy mode the card's bean id itself is the storeId.
                intent.putExtra("storeId", bean!!.id)
                startActivity(intent)

            }
            // 选择城市
            2131297266 -> startActivityForResult(Intent(this, PositionActivity::class.java), 10)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 matches the startActivityForResult call in onClick. Any exception, such
        // as missing data, bad JSON or a null lat or lng, is caught and only printed; if it
        // happens after CityCode is assigned, the new code stays but the camera does not move.
        if (requestCode == 10) {
            try {
                val bean = Gson().fromJson<CityBean>(
                    data!!.getStringExtra("city"),
                    object : TypeToken<CityBean>() {}.type
                )
                Log.e("选择返回bean", Gson().toJson(bean))
                // The picked city's id replaces the city code taken from the last location fix.
                CityCode = bean.id.toString()
                initAMap(LatLng(bean.lat!!.toDouble(), bean.lng!!.toDouble()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initAMap(latLng: LatLng) {
        // CameraPosition takes target, zoom, tilt and bearing, so this centres at zoom 17 with no
        // tilt and the map rotated 30 degrees.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 17f, 0F, 30f))
        aMap!!.moveCamera(cameraUpdate)
        // initAMap differs from removeMap only by this extra marker at the target.
        drawMarkers(latLng);
    }

    private fun removeMap(latLng: LatLng) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 17f, 0F, 30f))
        aMap!!.moveCamera(cameraUpdate)
    }

    @SuppressLint("ResourceType")
    fun drawMarkers(latLng: LatLng) {
        // Builds a new MarkerOptions instead of reusing the markerOption field, giving a draggable
        // blue pin at the point.
        val markerOption = MarkerOptions()
            .position(latLng)
            .icon(
                BitmapDescriptorFactory.fromResource(
                    R.mipmap.position_lan
                )
            )
            .draggable(true)
        aMap!!.addMarker(markerOption).showInfoWindow()
    }

    private fun queryAddress(value: String) {
        // Searches by keyword within CityCode; only the first page of up to 10 results is
        // requested.
        val query = PoiSearch.Query(value, "", this.CityCode)
        //keyWord表示搜索字符串，
//第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码
//cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.pageSize = 10// 设置每页最多返回多少条poiitem
        query.pageNum = 1//设置查询页码
        var poiSearch = PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            // Each result set replaces the adapter's data rather than adding to it.
            override fun onPoiSearched(poiResult: PoiResult, i: Int) {
                cityAdapter!!.setPoiResult(poiResult.pois)
                cityAdapter!!.notifyDataSetInvalidated()
            }

            override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {
            }

        })
        poiSearch.searchPOIAsyn();
    }

    override fun onMapLongClick(latLng: LatLng) {
        // Clears every marker, including those in markerList, before reverse geocoding the point;
        // in pharmacy mode getAddressByLatlng returns at once, so a long press only clears the
        // map.
        aMap!!.clear()
        getAddressByLatlng(latLng)
    }

    private fun addPharmacyMarker() {
        // A null or empty list adds nothing and leaves markerList empty.
        if (pharmacyList == null || pharmacyList!!.size == 0) {
            return
        }
        var i = 0
        val len = pharmacyList!!.size
        while (i < len) {
            val marker = MarkerOptions()
            // The first pharmacy's marker is red with its info window open and is seeded into
            // markerList so the first tap can reset it; all others are blue.
            if (i == 0) {
                marker.icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position_hong)
                )
            } else {
                marker.icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position_lan)
                )
            }
            val p = LatLng(
                pharmacyList!![i].latitude.toDouble(),
                pharmacyList!![i].longitude.toDouble()
            )
//            定义标记的位置
            marker.title(pharmacyList!![i].name);
            marker.position(p);
            if (i == 0) {
                val first = aMap!!.addMarker(marker)
                first.showInfoWindow()
                markerList!!.add(first)
            } else {
                aMap!!.addMarker(marker)
            }
            i++
        }
    }

    private fun addPharmacistMarker() {
        // The guard checks pharmacistList, but the loop walks pharmacyList, placing each pin at
        // the store's coordinates.
        if (pharmacistList == null || pharmacistList!!.size == 0) {
            return
        }
        var i = 0
        val len = pharmacyList!!.size
        while (i < len) {
            val p = LatLng(
                pharmacyList!![i].latitude.toDouble(),
                pharmacyList!![i].longitude.toDouble()
            )
            val marker = MarkerOptions()
            if (i == 0) {
                marker.icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position_hong)
                )
            } else {
                marker.icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position_lan)
                )
            }
            // Stores with no pharmacists get no marker. For stores [A with 2, B with 0, C with 1],
            // only A and C get pins and A is red; if the first store has none, no red pin is
            // seeded.
            if (pharmacyList!![i].storePharmacists.size > 0) {
//            定义标记的位置
                marker.title(pharmacyList!![i].storePharmacists[0].name);
                marker.position(p);
                if (i == 0) {
                    markerList!!.add(aMap!!.addMarker(marker).apply { showInfoWindow() })
                } else {
                    aMap!!.addMarker(marker)
                }

            }
            i++


        }
    }

    private fun getAddressByLatlng(latLng: LatLng) {
        // Pharmacy mode never reverse geocodes, so fixes and long presses there add no POI
        // markers.
        if ("pharmacyMap" == status) {
            return
        }
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        // Looks up addresses within 500 metres of the point, with the point given in AMap
        // coordinates.
        val query = RegeocodeQuery(latLonPoint, 500F, GeocodeSearch.AMAP)
        //异步查询
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
        // Any other result code, a null result or an empty POI list leaves the map and the adapter
        // unchanged.
        if (i != 1000 || regeocodeResult == null || regeocodeResult.regeocodeAddress == null || regeocodeResult.regeocodeAddress.pois.isNullOrEmpty()) {
            return
        }

        // Only the first POI gets a marker, with its title and snippet; the whole POI list goes to
        // the adapter.
        var data = regeocodeResult.regeocodeAddress.pois[0]
        val marker = MarkerOptions()
        marker.title(data.title).snippet(data.snippet);
        marker.position(LatLng(data.latLonPoint.latitude, data.latLonPoint.longitude));
        aMap!!.addMarker(marker)
        cityAdapter!!.setPoiResult(regeocodeResult.regeocodeAddress.pois as ArrayList<PoiItem?>)
        cityAdapter!!.notifyDataSetInvalidated()
    }

    // Forward geocoding results are only logged.
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {
        Log.e("反编码", Gson().toJson(geocodeResult.geocodeAddressList))
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // The map calls activate once the location layer is enabled below. It stores the listener
        // and configures the client only on the first call. Starting the client happens in
        // onStart, not here, and deactivate does nothing.
        aMap!!.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener) {
                mListener = listener
                if (mLocationOption == null) {
                    //初始化定位参数
                    mLocationOption = AMapLocationClientOption()
                    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                    mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    mLocationOption!!.setNeedAddress(true)
                    // The client returns one fix for each startLocation call rather than streaming
                    // updates.
                    mLocationOption!!.isOnceLocation = true
                    mLocationOption!!.isWifiActiveScan = true
                    mLocationOption!!.isMockEnable = false
                    mLocationOption!!.interval = 10000

                    //设置定位参数
                    mLocationClient!!.setLocationOption(mLocationOption)

                }
            }

            override fun deactivate() {

            }

        })
        // The built-in button is hidden; dingweiBt handles re-centring instead.
        aMap!!.uiSettings.isMyLocationButtonEnabled = false//设置默认定位按钮是否显示
// 构造 MyLocationStyle 对象
        val myLocationStyle = MyLocationStyle()

        myLocationStyle.myLocationType(1)
// 显示定位蓝点
        aMap!!.isMyLocationEnabled = true
// 地图放大级别
        aMap!!.moveCamera(CameraUpdateFactory.zoomBy(6F))
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onStart() {
        super.onStart()

        // With the BaseActivity flag set, a fix is requested only while pharmacyList is still null
        // or empty; without it, the location dialog is shown instead. This runs again every time
        // the activity returns to the foreground.
        if (BaseActivity.LOCATIONSTATUS) {
            if (pharmacyList == null || pharmacyList!!.size == 0) {
                mLocationClient!!.startLocation()
            }

        } else {
            openLocationDialog(this).showDialog()
        }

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
        // The location client is released after the map, on every destroy.
        mLocationClient!!.onDestroy()
    }

}
