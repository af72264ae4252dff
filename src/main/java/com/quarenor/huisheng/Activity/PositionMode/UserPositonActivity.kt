/*
 * Lets the user pick a position and hands it back to the calling screen through setResult, using
 * one of three result codes. A location fix from the AMap client, or the coordinates cached in the
 * login manager, is reverse-geocoded. The nearby POIs from that fill one list, and the first of
 * them gets a map marker. Typing in the search box runs a POI keyword search limited to a city
 * code. Tapping a nearby or a searched POI posts its province, city and district names to the
 * server to get their codes, then returns it with result 12; the start-position label returns the
 * current fix with result 10, and a saved address returns with result 11. The fields mapLocation,
 * province, ciytCode and cityData are shared by the location, geocode and click callbacks, so
 * whichever callback ran last decides what a later tap returns.
 */
package com.quarenor.huisheng.Activity.PositionMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.LocationSource.OnLocationChangedListener
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.AddressAdapter
import com.quarenor.huisheng.Adapter.SearchCityAdapter
import com.quarenor.huisheng.Adapter.SearchCityInAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseActivity
import com.quarenor.huisheng.common.dialog.openLocationDialog
import com.quarenor.huisheng.common.entity.commonentity.CityBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.ui.activity.AddressListActivity
import com.quarenor.huisheng.user.ui.activity.LoginActivity

/**
 * Acts as the click listener for every view registered at the end of initView, and as the listener
 * for geocodeSearch, whose reverse-geocode results arrive in onRegeocodeSearched.
 */
class UserPositonActivity : ApplyBaseActivity(), View.OnClickListener, OnGeocodeSearchListener {
    var  cityAdapter:SearchCityAdapter?=null
    var  addressAdapter:AddressAdapter?=null
    private var aMap: AMap? = null
    private var mLocationClient: AMapLocationClient? = null
    private var markerOption: MarkerOptions? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var mListener: OnLocationChangedListener? = null
    var mapView:MapView?=null
    /**
     * Holds the last successful fix. Reverse-geocode results and search-result taps overwrite its
     * province, city, ad code and description, and the start-position click builds one from cached
     * login data while it is still null.
     */
    private var mapLocation:AMapLocation?=null
    var cityInAdapter:SearchCityInAdapter?=null
    /**
     * Set from the adapter's list on a nearby-list tap, but that handler then works on a local
     * variable taken from cityData, which shadows this field.
     */
    var poiItem:PoiItem?=null
    /**
     * Backs the nearby list: each reverse-geocode result replaces it with its POIs, and a tapped
     * row is read from it by position.
     */
    var cityData: ArrayList<PoiItem> = arrayListOf()
    /**
     * City code that limits the keyword search; set from a fix's city code or from the id of a
     * city picked in PositionActivity, whichever came last.
     */
    var  ciytCode=""


    override fun setLayout(savedInstanceState: Bundle?) {
        // The MapView has to receive onCreate with the saved state here, before initView asks it
        // for the map.
        setContentView(R.layout.activity__user_position)
        mapView=findViewById(R.id.mapView)
        mapView!!.onCreate(savedInstanceState)
    }

    override fun initView() {
        if (aMap == null) {
            aMap = mapView!!.getMap()
        }
        // The label starts with the AOI name cached in the login manager; later fixes and
        // reverse-geocode results may replace it.
        findViewById<TextView>(R.id.startPositionTv).text=getMLoginManager().aoiName

        markerOption = MarkerOptions().draggable(true)
        // In this class startLocation is called only by the start button and by setUpMap2, so
        // creating the client and enabling the map's location layer do not by themselves start a
        // fix.
        mLocationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(mLocationListener)
        // Has to run after mLocationClient exists, because the location source's activate hands
        // its option to that client.
        setUpMap() //设置高精度定位
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        cityAdapter= SearchCityAdapter(this,cityData)
        findViewById<ListView>(R.id.housList).adapter=cityAdapter
        findViewById<ListView>(R.id.housList).setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                var poiResult=cityAdapter!!.getPoiResult()
                Log.e("cityInAdapter",""+poiResult.size)
                poiItem=poiResult.get(position);
                // This local shadows the poiItem field, so the rest of the handler and getCode act
                // on the cityData entry at the tapped position.
                var poiItem=cityData.get(position);
                Log.e("poiItem",""+poiItem?.cityName+"cityname"+"position"+position)
                // Only a POI with no province name is touched here. If the fix came from the "gps"
                // provider nothing is copied; otherwise province, city and district are all copied
                // from mapLocation.
                if (poiItem?.provinceName ==null || ""== poiItem.provinceName ){
                    if(mapLocation?.provider=="gps"){

                    }else{
                        if (poiItem != null) {
                            poiItem.provinceName=mapLocation?.province

                        }
                        if (poiItem != null) {
                            poiItem.cityName=mapLocation?.city

                        }
                        if (poiItem != null) {
                            poiItem.adName=mapLocation?.district

                        }
                    }
                }
                Log.e("poiItem",""+poiItem.cityName+"cityname")

                // Province is then set again in every case: from mapLocation when it has one,
                // otherwise from the province kept by the last reverse-geocode result.
                if (mapLocation?.province.isNullOrEmpty()){
                    poiItem!!.provinceName=province
                }else{
                    poiItem!!.provinceName=mapLocation?.province

                }


                // getCode resolves the names to codes on the server and, on success, finishes this
                // screen with result 12.
                getCode(poiItem)

            }

        })
        cityInAdapter= SearchCityInAdapter(this)

        findViewById<ListView>(R.id.searchCityList).adapter=cityInAdapter
        findViewById<ListView>(R.id.searchCityList).setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Copying the chosen POI's province into mapLocation also changes what a later
                // nearby-list tap or the start-position return carries.
                if (mapLocation!=null){
                    val poiItemLast=cityInAdapter!!.getPoiResult()[position]
                    mapLocation?.province=poiItemLast.provinceName
                }
                getCode(cityInAdapter!!.getPoiResult()[position])

            }

        })


        findViewById<EditText>(R.id.cityEt).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty text shows the results panel and the close button and searches
                // again on each keystroke. Empty text hides both.
                if (s.toString().length>0){
                    findViewById<LinearLayout>(R.id.searchLL).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.guanBiRv).visibility=View.VISIBLE
                    // The keyword is the selected city label, with leading and trailing spaces and
                    // control characters removed, followed by the typed text; e.g. label " X " and
                    // typed "Y" give "XY".
                    queryAddress(findViewById<TextView>(R.id.positionTv).text.toString().trim { it <= ' ' }+s.toString())
                    Log.e("地区搜索",findViewById<TextView>(R.id.positionTv).text.toString().trim { it <= ' ' }+s.toString())
                }else{
                    findViewById<TextView>(R.id.guanBiRv).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.searchLL).setVisibility(View.GONE)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
       findViewById<EditText>(R.id.cityEt).setOnFocusChangeListener(object : View.OnFocusChangeListener{
           override fun onFocusChange(v: View?, hasFocus: Boolean) {
               // The magnifier icon switches to a different image while the box has focus and back
               // when it loses it.
               if (hasFocus){
                   findViewById<ImageView>(R.id.fangdajing).background=
                       ContextCompat.getDrawable(this@UserPositonActivity,R.mipmap.icon_search_hei)
               }else{
                   findViewById<ImageView>(R.id.fangdajing).background=ContextCompat.getDrawable(this@UserPositonActivity,R.mipmap.icon_search)
               }
           }

       })
        //键盘事件
        findViewById<EditText>(R.id.cityEt).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only hides the keyboard, since the search has already run while
                // typing; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeInput()
                    return true;
                }
                return false
            }

        })

// Hidden until getAddressList finds at least one saved address.
findViewById<TextView>(R.id.managerTv).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.SearchTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.backImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.addAddressBt).setOnClickListener(this)
        findViewById<TextView>(R.id.startBt).setOnClickListener(this)
        findViewById<TextView>(R.id.managerTv).setOnClickListener(this)
        findViewById<TextView>(R.id.positionTv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.chengShiLL).setOnClickListener(this)
        findViewById<TextView>(R.id.guanBiRv).setOnClickListener(this)
        findViewById<TextView>(R.id.startPositionTv).setOnClickListener(this)

    }

    override fun initData() {
        addressAdapter=AddressAdapter(this)

        findViewById<ListView>(R.id.AddressList).adapter=addressAdapter

        findViewById<ListView>(R.id.AddressList).onItemClickListener=object:AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The chosen saved address goes back as JSON under "data" with result code 11, and
                // the screen closes.
                val bean1 = addressAdapter!!.getItem(position) as AddressBean
                var intent=Intent()
                intent.putExtra("data", Gson().toJson(bean1))

                setResult(11,intent)
                finish()
            }

        }


    }

    //处理每个控件的点击事件
    override fun onClick(v: View) {
        when (v.id) {
            // This and the add-address button behave the same: the address list for a logged-in
            // user, otherwise the login screen; onStart reloads the saved addresses on return.
            R.id.managerTv->{
                if (getMLoginManager().isLogin){
                    var intent=Intent(this,AddressListActivity::class.java)
                    intent.putExtra("type","putong")
                    startActivity(intent)
                }else{
                    var intent=Intent(this,LoginActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.guanBiRv->{
                // Clearing the text fires onTextChanged with empty text, which hides the results
                // panel.
                findViewById<EditText>(R.id.cityEt).setText("")
                findViewById<TextView>(R.id.guanBiRv).visibility=View.GONE

                closeInput()


                /*关闭键盘事件*/
            }
            R.id.addAddressBt->{
                if (getMLoginManager().isLogin){
                    var intent=Intent(this,AddressListActivity::class.java)
                    intent.putExtra("type","putong")
                    startActivity(intent)
                }else{
                    var intent=Intent(this,LoginActivity::class.java)
                    startActivity(intent)
                }

            }
            R.id.positionTv->{
                // Request code 10; the picked city comes back in onActivityResult.
                startActivityForResult(Intent(this,PositionActivity::class.java),10)
            }
            R.id.backImg->{
                finish()
            }
            R.id.startPositionTv
            ->{
                // An existing fix is returned only when its error code is 0 and its ad code is
                // non-empty; otherwise a toast is shown and the screen stays open.
                if (null != mapLocation) {
                    if (mapLocation!!.errorCode!=0){
                        Toast.makeText(this,"没有获取到当前定位",Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (mapLocation?.adCode.isNullOrEmpty()){
                        Toast.makeText(this,"没有获取到当前定位",Toast.LENGTH_SHORT).show()
                        return
                    }

                } else {
                    // With no fix yet, a location is built from the login manager's cached AOI
                    // name, ad code and coordinates. The cached lat and lon must be non-null
                    // numeric strings, or the conversion throws.
                    mapLocation= AMapLocation("")
                    mapLocation!!.description=getMLoginManager().aoiName
                    mapLocation!!.adCode=getMLoginManager().adCode
                    mapLocation!!.latitude=getMLoginManager().lat!!.toDouble()
                    mapLocation!!.longitude=getMLoginManager().lon!!.toDouble()
                }
                //确认位置后返回位置事件的处理
                val data = Intent()
                val bundle = Bundle()
                // The location goes back under "PoiItem" inside a bundle stored under "data", with
                // result code 10.
                bundle.putParcelable("PoiItem",mapLocation)
                data.putExtra("data",bundle)
                setResult(10,data)
                finish()
            }
            R.id.chengShiLL->{
                startActivityForResult(Intent(this,PositionActivity::class.java),10)
            }

            R.id.startBt->{
                // Shows a locating message and starts a fix; the listener writes to this label
                // only from the second successful fix on.
                findViewById<TextView>(R.id.startPositionTv).text="定位中..."
                mLocationClient!!.startLocation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When the location flag is set, the cached coordinates are reverse-geocoded on every
        // start, with 0.0 for a missing latitude or longitude. Otherwise a dialog about opening
        // location is shown.
        if (BaseActivity.LOCATIONSTATUS){
            //获取定位
           var  lat= getMLoginManager().lat
          var  lon = getMLoginManager().lon
            getAddressByLatlng(LatLng(lat?.toDouble()?:0.0,lon?.toDouble()?:0.0))
        }else{
            openLocationDialog(this).showDialog()
        }
        // Saved addresses load only for a logged-in user, and load again each time this screen
        // starts, e.g. after returning from login.
        if (!getMLoginManager().isLogin ){

            return
        }

        getAddressList()
    }

    /**
     * Makes the first successful fix leave the start label alone; every later fix writes its
     * description there.
     */
    private var isFirst=false
    /**
     * Province name from the latest reverse-geocode result, used on a nearby-list tap when
     * mapLocation has no province.
     */
    var province =""
    /**
     * Acts only after the map has called activate() on the LocationSource, since mListener is null
     * until then. On an error code it switches to device-sensor mode and starts locating again
     * through setUpMap2, once.
     */
    var mLocationListener: AMapLocationListener = AMapLocationListener { amapLocation ->
        mLocationClient!!.stopLocation()
        Log.e("amapLocation",amapLocation.provider)
        if (mListener != null) {
            if (amapLocation.errorCode == 0) {
                mapLocation=amapLocation

                // These are the lat and lon fields declared further down, and they feed the
                // reverse-geocode query that follows.
                lat= amapLocation.latitude
                lon= amapLocation.longitude
                ciytCode =amapLocation.cityCode
                if (!isFirst){
                    isFirst=true
                }else {
                    findViewById<TextView>(R.id.startPositionTv).text=amapLocation.description

                }
                // The reverse-geocode result refreshes the nearby list, adds a marker and fills
                // mapLocation's address fields.
                getAddressByLatlng(LatLng(lat, lon))
                //显示系统小蓝点
                mListener!!.onLocationChanged(amapLocation)
            } else {
                // Device-sensor mode is the last try: a failure there ends the locating.
                if (mLocationOption?.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) setUpMap2(mLocationClient!!)
                // The error is only logged; the user sees no message, and the start label keeps
                // the locating text.
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("定位失败", errText)
            }
        }
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //所选城市的回调
        when (resultCode) {
            // Result code 10 carries the city picked in PositionActivity as CityBean JSON under
            // "city"; data has to be present, or the non-null assertion throws.
            10 -> {
                val gson = Gson()
                val bean1 =
                    gson.fromJson<CityBean>(
                        data!!.getStringExtra("city"),
                        object : TypeToken<CityBean>() {}.type
                    )
                // The city id becomes the code that limits later keyword searches.
                ciytCode ="" + bean1.id.toString()
                findViewById<TextView>(R.id.positionTv).text=bean1.getName()
                // The camera moves to the city's coordinates.
                initAMap(LatLng(bean1.lat.toDouble(), bean1.lng.toDouble()))
            }
        }
    }


    /**
     * 关闭输入法键盘
     */
    private fun closeInput() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token; otherwise nothing happens.
        if (manager.isActive && view != null) {
            if (view.windowToken != null)
                manager.hideSoftInputFromWindow(view.windowToken, 2)
        }
    }

    /**
     * 初始化AMap对象
     * @param locationM
     */
    private fun initAMap(locationM: LatLng) {
        // Centres on the point at zoom 17; moveCamera changes the view at once, without animation.
        var   update = CameraUpdateFactory.newCameraPosition(CameraPosition(locationM,17F,0f,30f))
        aMap!!.moveCamera(update)
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // The first activate call stores the map's listener and gives the client a one-shot,
        // high-accuracy option that asks for an address and rejects mock locations. The option is
        // built only while mLocationOption is null, so a later activate keeps it.
        aMap!!.setLocationSource(object : LocationSource {
            //设置定位监听
            override fun activate(onLocationChangedListener: OnLocationChangedListener) {
                mListener = onLocationChangedListener
                if (mLocationOption == null) {
                    //初始化定位参数
                    mLocationOption = AMapLocationClientOption()
                    //设置定位模式为高精度模式
                    mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    //是否返回地址
                    mLocationOption!!.isNeedAddress = true
                    //单次定位
                    mLocationOption!!.isOnceLocation = true
                    //WiFi可主动的去扫描
                    mLocationOption!!.isWifiActiveScan = true
                    //不允许模拟位置
                    mLocationOption!!.isMockEnable = false
                    //定位频率 毫秒
                    mLocationOption!!.interval = 10000
                    //设置定位参数
                    mLocationClient!!.setLocationOption(mLocationOption)
                }
            }

            override fun deactivate() {}
        })
        //设置定位显示属性
        val settings = aMap!!.uiSettings
        settings.setMyLocationButtonEnabled(true)       //定位按键
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        // Enabling the location layer is what makes the map call activate on the source set above.
        aMap!!.isMyLocationEnabled = true
        // zoomBy zooms in six levels from the current zoom.
        aMap!!.moveCamera(CameraUpdateFactory.zoomBy(6f))
    }

    private fun setUpMap2(locationClient: AMapLocationClient) {
        // Clearing the option lets the new source's activate build the device-sensor option
        // instead of keeping the high-accuracy one.
        mLocationOption=null
        // Same layout as setUpMap, except the option uses only device sensors and allows mock
        // locations.
        aMap!!.setLocationSource(object : LocationSource {
            //设置定位监听
            override fun activate(onLocationChangedListener: OnLocationChangedListener) {
                mListener = onLocationChangedListener
                if (mLocationOption == null) {
                    //初始化定位参数
                    mLocationOption = AMapLocationClientOption()
                    //设置定位模式为仅设备定位模式
                    mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors
                    //是否返回地址
                    mLocationOption!!.isNeedAddress = true
                    //单次定位
                    mLocationOption!!.isOnceLocation = true
                    //WiFi可主动的去扫描
                    mLocationOption!!.isWifiActiveScan = true
                    //允许模拟位置
                    mLocationOption!!.isMockEnable = true
                    //定位频率 毫秒
                    mLocationOption!!.interval = 10000
                    //设置定位参数
                    locationClient.setLocationOption(mLocationOption)
                }
            }

            override fun deactivate() {}
        })
        //设置定位显示属性
        val settings = aMap!!.uiSettings
        settings.setMyLocationButtonEnabled(true)       //定位按键
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        aMap!!.isMyLocationEnabled = true
        aMap!!.moveCamera(CameraUpdateFactory.zoomBy(6f))
        // Unlike setUpMap, this starts locating at once, giving the listener a second attempt.
        // With the mode then set to Device_Sensors, another failure does not come back here.
        locationClient.startLocation();
    }


    private fun getCode(poiItem: PoiItem?) {
        // The progress dialog shown here is dismissed in each of the three callbacks.
        getProgressDialog()!!.show()
        Log.e("getCode",""+poiItem?.cityName+poiItem?.adName+"poiItem"+poiItem?.provinceName)
        val map: MutableMap<String, String> = HashMap()
        // A null POI throws here; from this point it is treated as non-null.
        poiItem!!
        // A province name that contains 市 anywhere loses its last character; e.g. a four-character
        // name ending in it is sent as its first three characters. Other names go unchanged.
        if (poiItem.provinceName !=null&& poiItem.provinceName.contains("市") ){
            map["province"] = poiItem.provinceName.substring(0,  poiItem.provinceName.length-1)
        }else{
            map["province"] =  poiItem.provinceName

        }
        // Missing city and district names are filled from the login manager, which
        // onRegeocodeSearched keeps updated.
        if (poiItem.cityName.isNullOrEmpty()){
            poiItem.cityName=getMLoginManager().city
        }
        if (poiItem.adName.isNullOrEmpty()){
            poiItem.adName=getMLoginManager().district
        }
        map["city"] = poiItem.cityName
        map["district"] = poiItem.adName
        // Posts the three names and expects their codes back.
        myOkhttpRequest.postRequest(this, control.getProvinceCityDistrictAllId, map, object :
            myOkhttpRequest.getResultCallBack {
            override fun onFailure(failure: String) {
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post(Runnable {
                    Toast.makeText(
                        this@UserPositonActivity,
                        failure,
                        Toast.LENGTH_SHORT
                    ).show()
                })
            }

            override fun onError(error: String) {
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post(Runnable {
                    Toast.makeText(
                        this@UserPositonActivity,
                        error,
                        Toast.LENGTH_SHORT
                    ).show()
                })
            }

            override fun <T : Any?> onResponse(response: T) {
                getProgressDialog()!!.dismiss()
                // The response has to be a string of at least three comma-separated codes; e.g.
                // "a,b,c" gives province code a, city code b and ad code c.
                val parts =(response as String).split(",")
                poiItem.provinceCode=parts[0]
                poiItem.cityCode=parts[1]
                poiItem.adCode=parts[2]
                Handler(Looper.getMainLooper()).post(Runnable {
                    // The POI's city becomes the stored city and the label shows its title. The
                    // POI then returns as "PoiItem" in a bundle under "data" with result code 12.
                    getMLoginManager().setCity(poiItem.cityName)
                    findViewById<TextView>(R.id.startPositionTv).text=poiItem.title
                    var data = Intent()
                    var bundle = Bundle()
                    bundle.putParcelable("PoiItem",
                        poiItem as Parcelable?)
                    data.putExtra("data", bundle)
                    setResult(12, data)
                    finish()
                })
            }
        })
    }

    private  fun getAddressList() {
        getProgressDialog()!!.show()
        val map: MutableMap<String, String> = HashMap()
        val url = control.AddressList
        myOkhttpRequest.postRequest(this, url, object :
            myOkhttpRequest.getResultCallBack {
            override fun onFailure(out: String) {
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post(Runnable{
                    Toast.makeText(
                        this@UserPositonActivity,
                        out,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                })
            }

            override fun onError(out: String) {
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post(Runnable{
                    Toast.makeText(
                        this@UserPositonActivity,
                        out,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                })
            }

            override fun <T : Any?> onResponse(response: T) {
                getProgressDialog()!!.dismiss()
                // The untyped list is turned back into JSON and parsed again to get AddressBean
                // objects.
                val addressBeans1: java.util.ArrayList<*> =response as java.util.ArrayList<*>
                val listStr = Gson().toJson(addressBeans1)
                val addList: ArrayList<AddressBean?> =
                    Gson().fromJson<ArrayList<AddressBean?>>(
                        listStr,
                        object : TypeToken<ArrayList<AddressBean?>>() {}.type
                    )
                Handler(Looper.getMainLooper()).post(Runnable{
                // An empty list leaves the add-address button showing and the manage link hidden.
                if (addList == null || addList.size == 0) {

                    return@Runnable
                }
                findViewById<TextView>(R.id.managerTv).setVisibility(View.VISIBLE);
                findViewById<LinearLayout>(R.id.addAddressBt).visibility=View.GONE
                findViewById<ListView>(R.id.AddressList).visibility=View.VISIBLE

                addressAdapter!!.setList(addList)
                addressAdapter!!.notifyDataSetInvalidated()
                // The list height is set for at most three rows; e.g. five addresses give three
                // rows and two give two.
                if (addList.size>3){
                    ListViewCeLiang.SetListHigh(findViewById<ListView>(R.id.AddressList),3)
                }else{
                    ListViewCeLiang.SetListHigh(findViewById<ListView>(R.id.AddressList),addList.size)

                }
                })
            }
        })
    }
    /**
     * Coordinates of the latest successful fix, written by the location listener.
     */
    private var lat=0.0
    private var lon=0.0
    /**
     * Makes the first reverse-geocode result leave the start label alone, whether it came from
     * onStart's cached coordinates or from a fix.
     */
    private var isFirstGps=false
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A failed search (no result, or a code other than 1000) or an address without POIs is skipped.
        if (rCode != 1000 || result?.regeocodeAddress == null || result.regeocodeAddress.pois.isNullOrEmpty()) {
            return
        }

        // The first reverse-geocode result does not touch the startPositionTv label; later results
        // set it to the first AOI's name, when there is one.
        if (!isFirstGps){
            isFirstGps=true
        }else {
            if (null!=findViewById<TextView>(R.id.startPositionTv) ){
                result.regeocodeAddress.aois?.getOrNull(0)?.let { findViewById<TextView>(R.id.startPositionTv).setText(it.aoiName) }

            }
        }
        // District and city go to the login manager, where getCode reads them for POIs missing
        // those names.
        getMLoginManager().district=result.regeocodeAddress!!.district
        getMLoginManager().city=result.regeocodeAddress!!.city
        mapLocation?.adCode=result.regeocodeAddress.adCode
        mapLocation?.city=result.regeocodeAddress.city
        mapLocation?.province=result.regeocodeAddress.province
        province=result.regeocodeAddress.province
        // The first AOI's name, when there is one, becomes mapLocation's description, which the
        // start-position click returns.
        if (mapLocation !=null){
            result.regeocodeAddress.aois?.getOrNull(0)?.let { mapLocation?.description=it.aoiName }
        }
        // A marker is added at the first nearby POI on every result, and earlier markers stay on the map.
        val item = result.regeocodeAddress?.pois!![0] as PoiItem
        val options = MarkerOptions()
        options.title(item.title).snippet(item.snippet)
        options.position(LatLng(item.latLonPoint.latitude,  item.latLonPoint.longitude))

        aMap!!.addMarker(options)
        // The nearby list is replaced, not appended to.
        if(cityData.size>0){
            cityData.clear()
        }
        cityData.addAll(result.regeocodeAddress?.pois!!)
        // Index 3 is read only for the log line and gives null when there are fewer than four
        // POIs.
        var  poiItem=cityData.getOrNull(3)
        Log.e("tag",""+poiItem?.cityName+"tag")
        cityAdapter!!.notifyDataSetInvalidated()
        // The nearby list's height follows the adapter's row count.
        ListViewCeLiang.SetListHigh(findViewById<ListView>(R.id.housList),cityAdapter!!.getCount())
    }

    /**
     * Forward geocoding is not used here, so this callback does nothing.
     */
    override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
    }

    private fun getAddressByLatlng(latlng:LatLng) {
        Log.e("getAddressByLatlng",latlng.latitude.toString())
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        val latLonPoint: LatLonPoint =
            LatLonPoint(latlng.latitude, latlng.longitude)
        // The query is asynchronous; its result reaches onRegeocodeSearched through the listener
        // set in initView.
        val query: RegeocodeQuery =
            RegeocodeQuery(latLonPoint,  500f, "autonavi")
        //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        //异步查询
        geocodeSearch!!.getFromLocationAsyn(query)

    }
    private fun queryAddress(value:String){

        // Keyword search with no category, limited to ciytCode; only the first page of ten results
        // is requested.
        val query =  PoiSearch.Query(value,"",ciytCode);
        query.pageSize = 10;
        query.pageNum = 1;//第一页

        val poiSearch = PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(object :OnPoiSearchListener{
            override fun onPoiItemSearched(p0: PoiItem, p1: Int) {
            }

            override fun onPoiSearched(result: PoiResult?, code: Int) {
                // A failed or empty search leaves the previous results in the list.
                if (code != 1000 || result == null) {
                    return
                }
                // The adapter gets the new results and the list redraws.
                cityInAdapter!!.setPoiResult(result.getPois())
                cityInAdapter!!.notifyDataSetInvalidated()
            }

        });
        poiSearch.searchPOIAsyn();
    }

    override fun onResume() {
        super.onResume()
        // The MapView needs the activity's resume, pause and destroy calls forwarded to it.
        mapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
        // The location client is released together with the map.
        mLocationClient!!.onDestroy()
    }
}
