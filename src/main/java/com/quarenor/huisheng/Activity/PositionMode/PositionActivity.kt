/*
 * Shows a city picker that loads a hot-city list and a grouped city list through two POST requests
 * and lets the user pick a city from the grouped list, from search results or as the first hot
 * city. Each response stores its list in a field and sets its own flag, and `initList` builds the
 * adapters only once both flags are true. The `progressDialog` shown in `initData` stays up until
 * both requests succeed or either one fails. Every pick path serializes the chosen `CityBean` with
 * Gson into the "city" extra, sets result code 10 and finishes.
 */
package com.quarenor.huisheng.Activity.PositionMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.CityListAdapter
import com.quarenor.huisheng.Adapter.TagCityListAdapter
import com.quarenor.huisheng.Adapter.inCityListAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.commonentity.CityBean
import com.quarenor.huisheng.common.entity.commonentity.TypeCityBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.utils.InitData

import java.util.ArrayList
import java.util.HashMap

class PositionActivity : ApplyBaseActivity(), View.OnClickListener {
    var cityListAdapter: CityListAdapter? = null
    var tagCityListAdapter: TagCityListAdapter? = null
    var HotList: ArrayList<CityBean>? = null
    var adapter: inCityListAdapter? = null
    var cityList: ArrayList<TypeCityBean>? = null
    /**
     * Set by the hot-city and city-list responses and never reset, so `initList` acts only on the
     * call that finds both true.
     */
    var hot: Boolean = false
    var city: Boolean = false
    /**
     * Last chosen city, written by each pick path before it is serialized or shown.
     */
    var bean: CityBean? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_position)
    }

    override fun initView() {
        (findViewById<View>(R.id.searchEt) as EditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // The text is trimmed of every char at or below a space, so input made only of spaces
            // counts as empty and hides the panel.
            override fun afterTextChanged(editable: Editable) {
                Log.e("----", editable.toString().trim({ it <= ' ' }))
                if (editable.toString().trim({ it <= ' ' }) != "") {
                    var list =
                        InitData.contains(cityList!!, editable.toString().trim({ it <= ' ' }))
                    // With no matches, the search panel keeps the list and visibility it had from
                    // the previous keystroke.
                    if (list.size < 1) {
                        return
                    }
                    // A new adapter is built on every keystroke that has matches, replacing the
                    // one the result-click handler reads items from.
                    adapter = inCityListAdapter(this@PositionActivity)
                    this@PositionActivity.adapter!!.setList(list)
                    (findViewById<View>(R.id.searchCityList) as ListView).adapter = adapter
                    adapter!!.notifyDataSetInvalidated()
                    findViewById<LinearLayout>(R.id.searchLL).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.searchLL).visibility = View.GONE
                }
            }
        })
        (findViewById<View>(R.id.searchEt) as EditText).onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (b) {
                    // The magnifier icon is dark while the search field has focus and switches
                    // back to the plain icon when focus leaves.
                    findViewById<ImageView>(R.id.fangdajing).background =
                        ContextCompat.getDrawable(this@PositionActivity, R.mipmap.icon_search_hei)
                } else {
                    findViewById<ImageView>(R.id.fangdajing).background =
                        ContextCompat.getDrawable(this@PositionActivity, R.mipmap.icon_search)
                }
            }
        (findViewById<View>(R.id.TagList) as ListView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                (findViewById<View>(R.id.AddressList) as ListView).smoothScrollToPositionFromTop(
                    i,
                    0,
                    300
                )
                // The tag's index is used as the AddressList position, so tag order must match the
                // row order of `CityListAdapter`. The 310 ms `setSelection` runs just after the
                // 300 ms smooth scroll and snaps the row to the exact spot.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(object : Runnable {
                    override fun run() {
                        (findViewById<View>(R.id.AddressList) as ListView).setSelection(i)
                    }
                }, 310)
            }
        (findViewById<View>(R.id.searchCityList) as ListView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                bean = this@PositionActivity.adapter!!.getItem(i) as CityBean
                (findViewById<View>(R.id.searchEt) as EditText).setText(bean!!.getName())
                // Hides the result panel that was opened by the text watcher.
                findViewById<LinearLayout>(R.id.searchLL).visibility = View.GONE
                val intent = Intent()
                intent.putExtra("city", Gson().toJson(bean))
                // Result code 10 is shared by all three pick paths, and the caller reads the city
                // from the "city" JSON extra.
                setResult(10, intent)
                finish()
            }
        (findViewById<View>(R.id.backImg) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.startPositionTv) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.startBt) as TextView).setOnClickListener(this)
    }

    override fun initData() {
        // Dismissed either in `initList` after both responses arrive or in `dismissProgress` after
        // a failure.
        var dialog = progressDialog
        dialog!!.show()
        getHotCity()
        getCity_2()
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            com.quarenor.huisheng.chat.R.id.backImg -> finish()
            R.id.startBt -> {
                val intent = Intent()
                // `startBt` returns the first hot city, so it depends on the hot-city response
                // having filled `HotList`.
                bean = HotList!!.get(0)
                intent.putExtra("city", Gson().toJson(bean))
                setResult(10, intent)
                finish()
            }
            R.id.startPositionTv -> {
                // Unlike `startBt`, this only shows the first hot city's name and does not return
                // a result.
                bean = HotList!!.get(0)
                (findViewById<View>(R.id.startPositionTv) as TextView).setText(bean!!.getName())
            }
        }
    }

    private fun initList() {
        // Posting to the main looper keeps adapter and view changes on the UI thread, whichever
        // thread the response callback runs on.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // Builds the lists only once both requests have finished
                if (hot && city) {
                    var dialog = progressDialog
                    // Dismisses the dialog shown in initData once both requests succeed. onFailure
                    // and onError dismiss it if either request fails.
                    dialog!!.dismiss()
                    // The grouped-list adapter gets both lists, and its item callback below
                    // returns the tapped city the same way search and `startBt` do.
                    cityListAdapter =
                        CityListAdapter(this@PositionActivity, cityList, HotList)
                    cityListAdapter!!.setInOnItemClick(object : CityListAdapter.InOnItemClick {
                        override fun inOnItem(bean1: CityBean) {
                            bean = bean1
                            val intent = Intent()
                            intent.putExtra("city", Gson().toJson(bean1))
                            setResult(10, intent)
                            finish()
                        }
                    })
                    (findViewById<View>(R.id.AddressList) as ListView).adapter = cityListAdapter
                    // The tag column is filled from the string array `cityTagList`, and its
                    // indexes drive the scroll in the `TagList` click handler.
                    tagCityListAdapter =
                        TagCityListAdapter(
                            this@PositionActivity,
                            resources.getStringArray(R.array.cityTagList)
                        )
                    (findViewById<View>(R.id.TagList) as ListView).adapter = tagCityListAdapter
                }
            }
        })
    }

    private fun dismissProgress() {
        // The safe call skips the dismiss when there is no dialog, and `runOnUiThread` makes the
        // call from a network callback touch the dialog on the UI thread.
        runOnUiThread { progressDialog?.dismiss() }
    }

    private fun getHotCity() {
        val OkHttpRequest: myOkhttpRequest = myOkhttpRequest
        val map: HashMap<String, String> = HashMap()
        OkHttpRequest.postRequest(
            this@PositionActivity,
            control.HotCity,
            map,
            object : myOkhttpRequest.getResultCallBack {
                override fun <T> onResponse(obj: T) {
                    // Re-encoding the response and parsing it with a TypeToken makes the stored
                    // elements real `CityBean` objects, whatever element type the unchecked cast
                    // let through.
                    val list = obj as ArrayList<CityBean>
                    val gson = Gson().toJson(list)
                    HotList = Gson().fromJson(gson, object : TypeToken<ArrayList<CityBean?>?>() {}.type)
                    // If the city-list request has not finished yet, this `initList` call does
                    // nothing, and the later response builds the lists.
                    hot = true
                    initList()
                }

                // On failure the `hot` flag stays false, so `initList` never builds the lists for
                // this visit.
                override fun onFailure(e: String) {
                    Log.e("请求失败：", e)
                    dismissProgress()
                }

                override fun onError(e: String) {
                    Log.e("请求失败：", e)
                    dismissProgress()
                }
            })
    }

    private fun getCity_2() {
        val OkHttpRequest: myOkhttpRequest = myOkhttpRequest
        val map: HashMap<String, String> = HashMap()
        OkHttpRequest.postRequest(
            this@PositionActivity,
            control.QueryCity,
            map,
            object : myOkhttpRequest.getResultCallBack {
                override fun <T> onResponse(obj: T) {
                    // Uses the same JSON round trip as the hot-city response, this time yielding
                    // `TypeCityBean` groups that search and the grouped adapter both read.
                    val list = obj as ArrayList<TypeCityBean>
                    val gson = Gson().toJson(list)
                    cityList = Gson().fromJson(gson, object : TypeToken<ArrayList<TypeCityBean?>?>() {}.type)
                    // Either response may arrive first, and whichever sets the second flag
                    // triggers the build.
                    city = true
                    initList()
                }

                // A failed city-list request leaves `cityList` null and `city` false, so only the
                // dialog is dismissed.
                override fun onFailure(e: String) {
                    Log.e("请求失败：", e)
                    dismissProgress()
                }

                override fun onError(e: String) {
                    Log.e("请求失败：", e)
                    dismissProgress()
                }
            })
    }
}
