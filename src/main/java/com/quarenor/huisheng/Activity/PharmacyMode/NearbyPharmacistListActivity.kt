/*
 * Shows the pharmacists near the user's position and reloads them each time the screen starts.
 * onStart posts the district and coordinates to the pharmacy-list endpoint. The callback refills
 * pharmacyList off the main thread, then builds the adapter and switches between the list and the
 * empty view on the main looper. A tap on a row stores the pharmacist id and row index, and the
 * next reload scrolls back to that row. The map button sends pharmacyList to MapActivity as JSON
 * and closes this screen.
 */
package com.quarenor.huisheng.Activity.PharmacyMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.MainActivity
import com.quarenor.huisheng.Activity.PositionMode.MapActivity
import com.quarenor.huisheng.Adapter.PharmacistAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.utils.InitData

class NearbyPharmacistListActivity : ApplyBaseActivity(), View.OnClickListener {

    /**
     * The network callback fills this list and the map click reads it, so both see the same
     * instance.
     */
    var pharmacyList = ArrayList<FirstListPageBean>()//附近药店列表，也会传给地图页

    var pharmacistAdapter: PharmacistAdapter? = null
    var pharmacistId = ""//点击获取到的药师　id
    /**
     * Index of the last tapped row, used after each reload to scroll the rebuilt list back to it.
     */
    var positionItem = 0

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_nearby_pharmacist)
    }

    override fun initView() {
        findViewById<TextView>(R.id.RightTv)!!.text = "地图"
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.RightTv)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.rightImg)!!.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        when (view.id) {
            com.quarenor.huisheng.inquiry.R.id.leftImg ->
                finish()
            com.quarenor.huisheng.common.R.id.RightTv, com.quarenor.huisheng.shop.R.id.rightImg -> {
                val intent = Intent(this, MapActivity::class.java)
                try {
                    // pharmacistAdapter stays null until a non-empty response has built it, so the
                    // !! throws before then. The empty catch absorbs that, and MapActivity starts
                    // with only the "map" extra.
                    if (pharmacyList != null && pharmacistAdapter!!.count != 0) {
                        val json = Gson().toJson(pharmacyList)
                        intent.putExtra("pharmacy", json)
                    }
                } catch (e: Exception) {
                }
                // This extra is set on every path, whether or not the pharmacy JSON was attached.
                intent.putExtra("map", "pharmacistMap")
                startActivity(intent)
                finish()
            }
        }
    }


    /**
     * 获取附近药店列表
     */
    private fun getPharmcaistList() {
        val map = HashMap<String, String>()
        map.put("districtId", MainActivity.adcode)
        // Both coordinates are forced non-null, so a missing latitude or longitude throws before
        // any request is sent.
        map.put("latitude", mLoginManager!!.lat!!)
        map.put("longitude", mLoginManager!!.lon!!)
        myOkhttpRequest.postRequest(this, control.PharmacyList, map, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@NearbyPharmacistListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@NearbyPharmacistListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                // Unchecked cast of the generic result. The Gson round trip below rebuilds it as a
                // typed ArrayList<FirstListPageBean>.
                val pharListBean = obj as ArrayList<FirstListPageBean>
                val json = Gson().toJson(pharListBean)
                // Clearing first keeps repeated onStart reloads from appending duplicates to the
                // shared list.
                if (pharmacyList.size > 0) {
                    pharmacyList.clear()
                }
                //经 Gson 重新解析为药店列表
                val data: ArrayList<FirstListPageBean>? = Gson().fromJson(json, object : TypeToken<ArrayList<FirstListPageBean>>() {
                }.type)
                // A null or empty parse leaves pharmacyList empty, which leads to the no-data view
                // below.
                if (data != null && data.size > 0) {
                    for (bean in data) {
                        pharmacyList.add(bean!!)
                    }
                }
                InitData.InitPharmcayKm(pharmacyList)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (pharmacyList != null && pharmacyList.size != 0) {
                            findViewById<LinearLayout>(R.id.noDataLL)!!.visibility = View.GONE
                            findViewById<ListView>(R.id.pharmacistList)!!.visibility = View.VISIBLE
                            // A new adapter is built on every load from
                            // InitData.InitPharmacistList, so the title counts adapter rows rather
                            // than pharmacies.
                            pharmacistAdapter = PharmacistAdapter(this@NearbyPharmacistListActivity, InitData.InitPharmacistList(pharmacyList))
                            pharmacistAdapter!!.setPharmcaristOnclick(pharmcaristOnclick)
                            findViewById<ListView>(R.id.pharmacistList)!!.adapter = pharmacistAdapter
                            // The saved row is restored only if it still exists. For example,
                            // positionItem 5 with 3 rows skips setSelection.
                            if (pharmacistAdapter!!.count > positionItem) {
                                findViewById<ListView>(R.id.pharmacistList)!!.setSelection(positionItem)
                            }
                            findViewById<TextView>(R.id.titleNameTv)!!.text = "附近共有" + pharmacistAdapter!!.count + "位药师"
                        } else {
                            findViewById<LinearLayout>(R.id.noDataLL)!!.visibility = View.VISIBLE
                            findViewById<ListView>(R.id.pharmacistList)!!.visibility = View.GONE
                        }
                    }
                })
            }
        })
    }

    override fun onStart() {
        super.onStart()
        getPharmcaistList()
        // Clears the chosen id on every start, while positionItem is kept for the scroll restore.
        pharmacistId = ""
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 点击位置获得的药师ID
     */
    var pharmcaristOnclick: PharmacistAdapter.PharmcaristOnclick = object : PharmacistAdapter.PharmcaristOnclick {
        override fun onclick(userId: String?, position: Int) {
            // A null userId is ignored, leaving the previous id and position unchanged.
            if (userId != null) {
                pharmacistId = userId
                positionItem = position
            }
        }
    }
}
