/*
 * Lets the user pick a category from a grid, then shows a paged list of nearby commodities in that
 * category, with sort tabs and add-to-cart. initData reads the starting name from the intent and
 * calls getType, which loads the categories, checks the entry whose name matches and calls
 * getTypePharm for it. Tapping a grid item or a sort tab resets page to 1 and reloads, while
 * load-more advances page and appends. The grid, sort, page, littleClassifyId and detailsData are
 * shared state read by every request, and all response handling is posted to the main looper
 * before views or adapter data are touched.
 */
package com.quarenor.huisheng.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.LargeTypeListAdapter
import com.quarenor.huisheng.Adapter.TypePharmListAdapter
import com.quarenor.huisheng.Adapter.TypePharmListAdapter.setObserver
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseActivity
import com.quarenor.huisheng.common.dialog.openLocationDialog
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.common.web.myOkhttpRequest.getResultCallBack
import com.quarenor.huisheng.store.ui.activity.SearchActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_type_result.*

class TypeResultActivity : ApplyBaseActivity(), View.OnClickListener {
    // Grid adapter for the categories; getType replaces its list, and the click handler and
    // GetList read it.
    var girdPageAdapter: LargeTypeListAdapter? = null
    // Set true when a load-more gesture starts and cleared when getTypePharm finishes or rolls it
    // back.
    var isLoadMore = false
    // Set true when a refresh starts and cleared when a response ends the refresh.
    var isRefresh = false
    // Count of successful add-to-cart calls shown in numTv; onActivityResult resets it to 0 on
    // result code 101.
    var number = 0
    // Price sort direction flag; picTv flips it on each tap and the other tabs reset it to false.
    private var paixu = false
    var pharmTypeListAdapter: TypePharmListAdapter? = null
    // Index of the selected grid item, first read from the "position" extra and overwritten by
    // each grid tap.
    private var postisions = 0
    // Category name from the intent; getType checks the grid entry whose name equals it.
    var name = ""
    // Sent as the "sort" parameter: "5" for zongheTv (also the default), "3" for volumeTv, "2" or
    // "1" alternating for picTv.
    private var sort = "5"
    // 1-based page number; a value of 1 makes the response replace detailsData instead of
    // appending.
    var page = 1
    private var size = "20"
    // Id of the current category, sent as "bigClassifyId" by getTypePharm.
    var littleClassifyId = ""
    // Rows handed to pharmTypeListAdapter at construction; getTypePharm mutates this list and then
    // notifies the adapter.
    var detailsData = ArrayList<PharmTypeBean>()


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_type_result)
    }

    override fun initView() {
        pharmTypeListAdapter = TypePharmListAdapter(this@TypeResultActivity, detailsData)
        // Only the "add" action acts, adding the row at index i of detailsData to the cart; other
        // action strings are ignored.
        pharmTypeListAdapter!!.setObserver(object : setObserver {
            override fun addRm(s: String?, i: Int) {
                if ("add".equals(s)) {
                    val bean = detailsData[i]
                    addShopping(bean)
                }
            }
        })
        detailsList!!.adapter = pharmTypeListAdapter
        // Pull-to-refresh is disabled, so the refresh listener below only runs if refresh is
        // enabled elsewhere.
        srl_detailsList!!.setEnableRefresh(false)
        srl_detailsList!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Restarting at page 1 makes the response clear detailsData before adding the new
                // rows.
                page = 1
                isRefresh = true
                getTypePharm(littleClassifyId)
            }
        })
        srl_detailsList!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // page is advanced before the request; getTypePharm decrements it again if the
                // request fails while loading.
                page++
                isLoadMore = true
                getTypePharm(littleClassifyId)
            }
        })
        leftImg.setOnClickListener(this)
        searchEv.setOnClickListener(this)
        zongheTv.setOnClickListener(this)
        volumeTv.setOnClickListener(this)
        picTv.setOnClickListener(this)
        shoppingRL.setOnClickListener(this)
        RightTv.setOnClickListener(this)
    }

    override fun initData() {
        postisions = intent.getIntExtra("position", 0)
        // The "name" extra is required; the !! throws if the intent lacks it.
        name = intent.getStringExtra("name")!!
        girdPageAdapter = LargeTypeListAdapter(this@TypeResultActivity)
        typeList!!.adapter = girdPageAdapter
        // A tap checks only the tapped item, restores the default "5" sort and its tab styling,
        // then reloads page 1 for that item.
        typeList.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(view: AdapterView<*>?, view1: View?, i: Int, l: Long) {
                val list = girdPageAdapter!!.list
                for (j in list.indices) {
                    list[j].checkStatus = j == i
                }
                typeName!!.text = list[i].name
                postisions = i
                zongheTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.shenzi))
                volumeTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                paixu = false
                sort = "5"
                picTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                shang!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.store_hsjk_up)
                xia!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.xia_hui)
                // Any exception thrown by the id lookup or the request is caught and dropped,
                // which also skips the grid redraw.
                try {
                    littleClassifyId = girdPageAdapter!!.list[postisions].id
                    page = 1
                    getTypePharm(littleClassifyId)
                    girdPageAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }
        typeName!!.text = name
        // Runs after the grid adapter is set, because the getType callback writes into
        // girdPageAdapter.list.
        getType()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> {
                finish()
            }
            R.id.searchEv -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("type", "1")
                startActivity(intent)
            }
            R.id.zongheTv -> {
                // Each sort tab highlights itself, grays the others, sets sort and calls GetList
                // to reload page 1 of the current category.
                zongheTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.shenzi))
                volumeTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                paixu = false
                sort = "5"
                picTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                shang!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.store_hsjk_up)
                xia!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.xia_hui)
                GetList()
            }
            R.id.volumeTv -> {
                zongheTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                volumeTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.shenzi))
                paixu = false
                sort = "3"
                picTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                shang!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.store_hsjk_up)
                xia!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.xia_hui)
                GetList()
            }
            R.id.picTv -> {
                zongheTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                volumeTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.black9))
                picTv!!.setTextColor(ContextCompat.getColor(this@TypeResultActivity, R.color.shenzi))
                // Example: the first price tap (paixu false) sends "2" and sets paixu true, the
                // second sends "1" and sets it false, and the third sends "2" again; tapping
                // another tab in between resets paixu, so the next price tap gives "2".
                if (paixu) {
                    paixu = false
                    sort = "1"
                    shang!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.store_hsjk_up)
                    xia!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.store_hsjk_down_pro)
                } else {
                    sort = "2"
                    shang!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.shang_lan)
                    xia!!.background = ContextCompat.getDrawable(this@TypeResultActivity, R.mipmap.xia_hui)
                    paixu = true
                }
                GetList()
            }
            R.id.shoppingRL -> {
                val intent = Intent(this@TypeResultActivity, UserShoppingActivity::class.java)
                intent.putExtra("form", "")
                // Request code 100; onActivityResult only looks at the result code.
                startActivityForResult(intent, 100)
            }
            R.id.RightTv -> {
                // Toggles morePopup: hides it if it is showing, otherwise shows it anchored to the
                // tapped view.
                if (morePopup!!.isShow) {
                    morePopup!!.dismiss()
                } else {
                    morePopup!!.show(v, 0, 0)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When the shared location flag is false, the location dialog is shown on every start.
        if (!BaseActivity.Companion.LOCATIONSTATUS) {
            openLocationDialog(this).showDialog()
        }
    }

    // Finds grid items whose name equals the trimmed header text, checks each, and loads page 1
    // for it. With no match nothing loads, and with several matches one request is sent per match.
    // Other items' checkStatus is left as it is.
    private fun GetList() {
        val girdList=girdPageAdapter!!.list
        for (i in girdList.indices) {
            val bean =girdPageAdapter!!.list[i]
            if (bean.name.equals(typeName!!.text.toString().trim())) {
                girdPageAdapter!!.list[i].checkStatus = true
                littleClassifyId = girdPageAdapter!!.list[i].id
                page = 1
                getTypePharm(littleClassifyId)
            }
        }
    }

    private fun getType() {
        // Loads the category grid for the user's district and coordinates; the !! on lat and lon
        // throws if either is null.
        progressDialog!!.show()
        val params = HashMap<String, String>()
        params["districtId"] = mLoginManager.getAdCode().toString()
        params["latitude"] = mLoginManager.getLat()!!
        params["longitude"] = mLoginManager.getLon()!!
        myOkhttpRequest.postRequest(this@TypeResultActivity, control.TypeList, params, object : getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@TypeResultActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                // Because of type erasure the cast checks only ArrayList; the Gson round trip
                // through a TypeToken rebuilds the elements as FirstGirdPageBean objects.
                val list1 = obj as ArrayList<FirstGirdPageBean>
                val json = Gson().toJson(list1)
                var list2 = Gson().fromJson<ArrayList<FirstGirdPageBean>>(json, object : TypeToken<ArrayList<FirstGirdPageBean>>() {
                }.type)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        for (i in list2.indices) {
                            // Each entry whose name equals the intent name is checked and starts a
                            // load using the current page, which is 1 on first entry.
                            if (list2[i].name.equals(name)) {
                                list2[i].checkStatus = true
                                littleClassifyId = list2[i].id
                                getTypePharm(littleClassifyId)
                            }
                        }
                        // The grid list is replaced only after the match loop, then redrawn.
                        girdPageAdapter!!.list = list2
                        girdPageAdapter!!.notifyDataSetChanged()
                    }
                })
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@TypeResultActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        })
    }

    // The parameter shadows the field of the same name; page and sort are read from fields at call
    // time.
    fun getTypePharm(littleClassifyId: String) {
        progressDialog!!.show()
        val params = HashMap<String, String>()
        params["districtId"] = mLoginManager.getAdCode().toString()
        params["latitude"] = mLoginManager.getLat()!!
        params["longitude"] = mLoginManager.getLon()!!
        params["sort"] = "" + sort
        params["bigClassifyId"] = littleClassifyId
        params["page"] = page.toString()
        params["size"] = size
        myOkhttpRequest.postRequest(this@TypeResultActivity, control.NearbyCommodity, params, object : getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@TypeResultActivity, e, Toast.LENGTH_SHORT).show()
                        // Only a load-more in progress is rolled back: page returns to its
                        // previous value so the next load-more retries the same page.
                        if (srl_detailsList!!.isLoading) {
                            page--
                            isLoadMore = false
                            srl_detailsList!!.finishLoadMore()
                        }
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                // The same cast and Gson round trip as in getType, here yielding PharmTypeBean
                // rows.
                val list1 = obj as ArrayList<PharmTypeBean>
                val json = Gson().toJson(list1)
                val list2 = Gson().fromJson<ArrayList<PharmTypeBean>>(json, object : TypeToken<ArrayList<PharmTypeBean>>() {
                }.type)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        // Example: page 1 with 20 rows leaves 20 in detailsData; load-more to page
                        // 2 with 20 more leaves 40.
                        if (page == 1) {
                            detailsData.clear()
                            if (pharmTypeListAdapter != null) {
                                pharmTypeListAdapter!!.notifyDataSetChanged()
                            }
                        }
                        detailsData.addAll(list2)
                        if (detailsData.size > 0) {
                            if (page == 1) {
                                // page 1 invalidates the adapter so the list rebuilds, while later
                                // pages only notify of the appended rows.
                                pharmTypeListAdapter!!.notifyDataSetInvalidated()
                            } else {
                                pharmTypeListAdapter!!.notifyDataSetChanged()
                            }
                            notherImg!!.visibility = View.GONE
                            detailsList!!.visibility = View.VISIBLE
                        } else {
                            // An empty result on page 1 shows the notherImg placeholder and hides
                            // the list.
                            notherImg!!.visibility = View.VISIBLE
                            detailsList!!.visibility = View.GONE
                        }
                        if (srl_detailsList!!.isRefreshing) {
                            isRefresh = false
                            srl_detailsList!!.finishRefresh()
                        }
                        if (srl_detailsList!!.isLoading) {
                            isLoadMore = false
                            srl_detailsList!!.finishLoadMore()
                            // No-more-data is reset to false, so load-more stays available even
                            // after a short page.
                            srl_detailsList!!.setNoMoreData(false)
                        }
                    }
                })
            }

            override fun onError(e: String) {
                // Same rollback as onFailure, for errors reported by the request layer.
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@TypeResultActivity, e, Toast.LENGTH_SHORT).show()
                        if (srl_detailsList!!.isLoading) {
                            page--
                            isLoadMore = false
                            srl_detailsList!!.finishLoadMore()
                        }
                    }
                })
            }
        })
    }

    // Posts the tapped row's id, name, spec, pic and storeId to the cart endpoint; on success the
    // badge count goes up and the cart icon shakes.
    private fun addShopping(bean: PharmTypeBean) {
        Log.e("bean", Gson().toJson(bean))
        var params = HashMap<String, String>()
        params["commodityId"] = bean.id
        params["name"] = bean.name
        params["spec"] = bean.spec
        params["pic"] = bean.pic
        params["storeId"] = bean.storeId
        myOkhttpRequest.postRequest(this@TypeResultActivity, control.addShopping, params, object : getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@TypeResultActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        // Shows the badge, increments number by one per success, and plays a 700
                        // ms shake on shoppingRL.
                        tigLL!!.visibility = View.VISIBLE
                        number++
                        numTv!!.text = "" + number
                        YoYo.with(Techniques.Shake).duration(700L).playOn(shoppingRL)
                    }
                })
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@TypeResultActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 101 from the cart screen resets the badge count to 0.
        if (resultCode == 101) {
            number = 0
            numTv!!.text = "" + number
        }
    }
}
