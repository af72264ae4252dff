/*
 * Shows a list of nearby pharmacies fetched from the server. initData wires row clicks and sends a
 * POST with the district code and the login manager's coordinates. The response is converted into
 * a typed list, passed to InitData.InitPharmcayKm and, on the main thread, either bound to a new
 * NearbyPharmacyAdapter or replaced by an empty-state view. A row tap opens PharmacyPageActivity
 * with that store's id. The title's right button opens MapActivity with the loaded list as JSON
 * and closes this screen. listPageAdapter stays null until a non-empty response arrives, and both
 * click paths read it.
 */
package com.quarenor.huisheng.Activity.PharmacyMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.MainActivity
import com.quarenor.huisheng.Activity.PositionMode.MapActivity
import com.quarenor.huisheng.Adapter.NearbyPharmacyAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.utils.InitData
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity

class NearbyPharmacyListActivity : ApplyBaseActivity(), View.OnClickListener {
    var listPageAdapter: NearbyPharmacyAdapter? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_nearby_pharmacist)
    }

    override fun initView() {
        findViewById<TextView>(R.id.RightTv).text = "地图"
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.RightTv).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<ListView>(R.id.pharmacistList).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, id ->
                val intent = Intent(
                    this@NearbyPharmacyListActivity,
                    PharmacyPageActivity::class.java
                )
                // Rows are only visible once the adapter has been assigned with the list, so
                // position always indexes the list that the adapter holds.
                val list = listPageAdapter!!.list[position] as FirstListPageBean
                intent.putExtra("storeId", list.id)
                startActivity(intent)
            }
        getPharmcaistList()
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.quarenor.huisheng.common.R.id.RightTv -> {
                val intent =
                    Intent(this, MapActivity::class.java)
                try {
                    // If no list has loaded yet, the !! throws inside this try and the empty catch
                    // swallows it, so the map still opens, just without the "pharmacy" extra.
                    if (listPageAdapter!!.list != null && listPageAdapter!!.list.size != 0) {
                        val gson = Gson()
                        intent.putExtra("pharmacy", gson.toJson(listPageAdapter!!.list))
                    }
                } catch (ex: Exception) {
                }
                // This extra is set on every path, whether or not the pharmacy JSON was attached.
                intent.putExtra("map", "pharmacyMap")
                startActivity(intent)
                // Finishing here means returning from the map does not come back to this list.
                finish()
            }

            com.quarenor.huisheng.inquiry.R.id.leftImg -> finish()
        }
    }

    var pharmacyList: ArrayList<FirstListPageBean>? = null
    private fun getPharmcaistList() {
        val map: MutableMap<String, String> = HashMap()
        map["districtId"] = MainActivity.adcode
        // Both coordinates are force-unwrapped, so the request is never sent if the login manager
        // or either value is null.
        val lat: String = mLoginManager!!.lat!!
        map["latitude"] = lat
        val lon: String = mLoginManager!!.lon!!
        map["longitude"] = lon

        myOkhttpRequest.postRequest(
            this,
            control.PharmacyList,
            map,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    // Posting to the main looper keeps the toast on the UI thread, whichever
                    // thread delivers the callback.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@NearbyPharmacyListActivity, e, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onError(e: String) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@NearbyPharmacyListActivity, e, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun <T : Any?> onResponse(obj: T) {
                    // The cast result is serialized and parsed back with a TypeToken, so the
                    // stored list is declared as FirstListPageBean whatever element type the
                    // callback delivered.
                    val str: String = Gson().toJson(obj as ArrayList<FirstListPageBean>)
                    pharmacyList = Gson().fromJson(
                        str, object : TypeToken<ArrayList<FirstListPageBean>>() {}.type
                    )
                    InitData.InitPharmcayKm(pharmacyList!!)
                    Handler(Looper.getMainLooper()).post {
                        // An empty result shows noDataLL and hides the list, leaving
                        // listPageAdapter unassigned.
                        if (pharmacyList == null || pharmacyList!!.size == 0) {
                            findViewById<LinearLayout>(R.id.noDataLL).visibility = View.VISIBLE
                            findViewById<ListView>(R.id.pharmacistList).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.noDataLL).visibility = View.GONE
                            findViewById<ListView>(R.id.pharmacistList).visibility = View.VISIBLE
                            // Each response builds a fresh adapter instead of updating an existing
                            // one.
                            listPageAdapter = NearbyPharmacyAdapter(this@NearbyPharmacyListActivity)
                            listPageAdapter!!.list = pharmacyList
                            findViewById<ListView>(R.id.pharmacistList).adapter =
                                listPageAdapter
                            // The count comes from the adapter, so three pharmacies give
                            // "附近共有3位药店".
                            findViewById<TextView>(R.id.titleNameTv).text =
                                "附近共有" + listPageAdapter!!.count + "位药店"
                        }
                    }
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
