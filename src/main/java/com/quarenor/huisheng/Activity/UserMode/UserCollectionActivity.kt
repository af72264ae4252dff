/*
 * Shows the user's saved items in three tabs (goods, pharmacists, pharmacies), pages them from the
 * collection-list endpoint, and deletes single entries. The tab in focus is held in status, a type
 * code that is sent as "type" and also picks which of the three adapters is bound to dataList.
 * Pull-to-refresh and tab changes reset page to 1 and go through getCollectionList, which replaces
 * or appends to resultList and rebinds the adapter with its click callbacks. Load-more bumps page
 * and goes through getUpCollectionList, which only appends and refreshes the adapter already
 * bound. deleteCollection removes a row from the adapter of the tab it was sent from, once the
 * server confirms.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.Toast
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.UserCollectionPharmAdapter
import com.quarenor.huisheng.Adapter.UserCollectionPharmacistAdapter
import com.quarenor.huisheng.Adapter.UserCollectionPharmacyAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CollectionBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import kotlinx.android.synthetic.main.activity_collection_list.*

class UserCollectionActivity : ApplyBaseActivity() , View.OnClickListener{

    // Display width minus 60 px, set in initView and passed to whichever adapter is bound through
    // setWight.
    private var width: Int = 0
    // Type code for the current tab: 1 for goods, 3 for pharmacists, 2 for pharmacies. The codes
    // do not follow tab order, so tab index 1 maps to 3 and index 2 maps to 2.
    private var status: Int = 1
    // Rows shown for the current tab. It is null until the first response, replaced when page is
    // 1, and appended to on later pages.
    private var resultList: ArrayList<CollectionBean>? = null
    private var pharmAdapter: UserCollectionPharmAdapter? = null
    private var pharmacistAdapter: UserCollectionPharmacistAdapter? = null
    private var pharmacyAdapter: UserCollectionPharmacyAdapter? = null
    // Tab index from the "position" intent extra, defaulting to 0 when the extra is absent.
    private var postision: Int = 0
    // 1-based page number sent with each request. Pull-to-refresh and every tab selection set it
    // back to 1.
    private var page = 1
    // Scroll offsets recorded when the list comes to rest. getUpCollectionList restores them after
    // appending a page.
    private var scrolledX: Int = 0
    private var scrolledY: Int = 0

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_collection_list)
    }

    override fun initView() {
        // Load-more stays off until the first getCollectionList response turns it on, so no later
        // page can be requested before page 1 has arrived.
        refreshUpdate.setLoadMore(false)
        refreshUpdate.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                // Resetting to 1 makes getCollectionList replace resultList rather than append to
                // it.
                page = 1
                getCollectionList()
            }

            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout)
                // Bumped before the request so the body asks for the next page. A failed request
                // steps it back.
                page++
                getUpCollectionList()
            }
        })
        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        // For example, on a 1080 px wide display, width becomes 1020.
        width = display.getWidth() - 60
        leftImg.setOnClickListener(this)
    }

    override fun initData() {
        titleNameTv.setText("我的收藏")

        postision = intent.getIntExtra("position", 0)

        // Any index other than 0, 1 or 2 leaves status at its default of 1.
        when (postision) {
            0 -> status = 1
            1 -> status = 3
            2 -> status = 2
        }
        val title = arrayOf("商品", "药师", "药店")
        // The initial tab is selected while it is being added, before the listener below is
        // attached. That selection therefore triggers no fetch; the first load comes from the call
        // at the end of initData.
        for (i in 0..2) {
            if (i == postision) {
                tabTL.addTab(tabTL.newTab().setText(title[i]), true)
            } else {
                tabTL.addTab(tabTL.newTab().setText(title[i]), false)
            }
        }
        tabTL.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Matches on the tab label, so these strings must stay identical to the entries of
                // title above.
                when (tab.text.toString()) {
                    "商品" -> {
                        page = 1
                        status = 1
                    }
                    "药师" -> {
                        page = 1
                        status = 3
                    }
                    "药店" -> {
                        page = 1
                        status = 2
                    }
                }
                // Every new selection reloads page 1 through getCollectionList, which also sets
                // the adapter for the new status on dataList.
                getCollectionList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting the current tab only shows a toast and does not reload.
                Toast.makeText(this@UserCollectionActivity, "复选的" + tab.text, Toast.LENGTH_SHORT).show()
            }
        })

        // The adapters are created once and reused across tab switches. They must exist before the
        // first response, because the response handlers dereference them with !!.
        pharmAdapter = UserCollectionPharmAdapter(this)
        pharmacistAdapter = UserCollectionPharmacistAdapter(this)
        pharmacyAdapter = UserCollectionPharmacyAdapter(this)

        dataList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Offsets are captured only in the idle state, so they reflect where the list
                // settled rather than positions mid-fling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrolledX = dataList.getScrollX()
                    scrolledY = dataList.getScrollY()
                }
            }
        })

        // The first load runs last, after the adapters and listeners are in place.
        getCollectionList()
    }

    // The back arrow is the only view registered with this listener, so any click closes the
    // screen.
    override fun onClick(v: View) {
        finish()
    }

    // Loads one page for the current status. Page 1 replaces the rows and later pages append to
    // them. It then binds the matching adapter to dataList with fresh delete and swipe callbacks,
    // or shows noDataLL when nothing is left.
    private fun getCollectionList() {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["type"] = status
        // The page size is fixed at 30. Size and page go into the JSON as strings, while type goes
        // in as a number.
        map["size"] = "30"
        map["page"] = page.toString() + ""
        val json = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(this, control.CollectionList, json, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                // The toast is posted to the main looper so it shows on the UI thread whichever
                // thread runs the callback.
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserCollectionActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserCollectionActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun <T : Any?> onResponse(`object`: T) {
                progressDialog!!.dismiss()
                // The payload arrives as an untyped T. Serialising it back to JSON and parsing it
                // with a TypeToken gives a typed ArrayList<CollectionBean>.
                val json = Gson().toJson(`object`)
                val newList = Gson().fromJson<ArrayList<CollectionBean>>(json, object : TypeToken<ArrayList<CollectionBean>>() {
                }.type)
                Handler(Looper.getMainLooper()).post {

                    refreshUpdate.finishRefresh()
                    refreshUpdate.finishRefreshLoadMore()
                    // Load-more is turned on after the first response of any outcome and stays on
                    // until getUpCollectionList turns it off.
                    refreshUpdate.setLoadMore(true)

                    // With page 1, resultList becomes the new list. With page 2 and 30 rows
                    // already held, 30 more rows bring the total to 60.
                    if (page > 1) {
                        for (bean in newList) {
                            resultList!!.add(bean)
                        }
                    } else {
                        resultList = newList
                    }
                    // An empty result on page 1 hides the refresh layout and shows noDataLL
                    // instead.
                    if (resultList!= null && resultList!!.size > 0) {
                        when (status) {
                            1 -> {
                                pharmAdapter!!.setList(resultList)
                                pharmAdapter!!.setWight(width)
                                // Delete passes the status as a string, which deleteCollection
                                // sends as the "type" form field.
                                pharmAdapter!!.setOnClick(object : UserCollectionPharmAdapter.SetOnClick {
                                    override fun onClick(id: String, position: Int) {
                                        deleteCollection(id, status.toString() + "", position)
                                    }

                                    // Only the row at position gets openStatus true and every
                                    // other row is reset, so at most one row is open at a time.
                                    override fun move(position: Int) {
                                        for (index in resultList?.indices!!) {
                                            if (index == position) {
                                                resultList!!.get(index).openStatus = true
                                            } else {
                                                resultList!!.get(index).openStatus = false
                                            }
                                        }
                                        pharmAdapter!!.notifyDataSetChanged()
                                    }
                                })
                                // Setting the adapter again swaps the list over to this tab's
                                // adapter after a tab change.
                                dataList.setAdapter(pharmAdapter)
                                pharmAdapter!!.notifyDataSetInvalidated()

                            }
                            2 -> {
                                pharmacyAdapter!!.setList(resultList)
                                pharmacyAdapter!!.setWight(width)
                                pharmacyAdapter!!.setOnClick(object : UserCollectionPharmacyAdapter.SetOnClick {
                                    override fun onClick(id: String, position: Int) {
                                        deleteCollection(id, status.toString() + "", position)
                                    }

                                    override fun move(position: Int) {
                                        for (index in resultList?.indices!!) {
                                            if (index == position) {
                                                resultList!!.get(index).openStatus = true
                                            } else {
                                                resultList!!.get(index).openStatus = false
                                            }
                                        }
                                        pharmacyAdapter!!.notifyDataSetChanged()
                                    }
                                })
                                dataList.setAdapter(pharmacyAdapter)
                                pharmacyAdapter!!.notifyDataSetInvalidated()

                            }
                            3 -> {
                                pharmacistAdapter!!.setList(resultList)
                                pharmacistAdapter!!.setWight(width)
                                pharmacistAdapter!!.setOnClick(object : UserCollectionPharmacistAdapter.SetOnClick {
                                    override fun onClick(id: String, position: Int) {
                                        deleteCollection(id, status.toString() + "", position)
                                    }

                                    override fun move(position: Int) {

                                        for (index in resultList?.indices!!) {
                                            if (index == position) {
                                                resultList!!.get(index).openStatus = true
                                            } else {
                                                resultList!!.get(index).openStatus = false
                                            }
                                        }
                                        pharmacistAdapter!!.notifyDataSetChanged()
                                    }
                                })
                                dataList.setAdapter(pharmacistAdapter)
                                pharmacistAdapter!!.notifyDataSetInvalidated()
                            }
                        }
                        noDataLL.visibility = View.GONE
                        refreshUpdate.visibility = View.VISIBLE
                    } else {
                        noDataLL.visibility = View.VISIBLE
                        refreshUpdate.visibility = View.GONE
                    }
                }
            }
        })
    }

    // Load-more variant of getCollectionList. It sends the same request body, but through
    // postJsonOrderRequest, whose callback also delivers number, the total count on the server. It
    // keeps the adapter and callbacks already bound, and only appends, refreshes and restores the
    // scroll offset.
    private fun getUpCollectionList() {
        progressDialog!!.show()
        val map = HashMap<String, Any>()
        map["type"] = status
        map["size"] = "30"
        map["page"] = page.toString() + ""
        val json = Gson().toJson(map)
        myOkhttpRequest.postJsonOrderRequest(this, control.CollectionList, json, object : myOkhttpRequest.getOrderResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                // Stepping page back means the next load-more asks for the same page again.
                Handler(Looper.getMainLooper()).post { if (page > 1) page--; Toast.makeText(this@UserCollectionActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post { if (page > 1) page--; Toast.makeText(this@UserCollectionActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun <T : Any?> onResponse(`object`: T?, number: String) {
                progressDialog!!.dismiss()
                val json = Gson().toJson(`object`)
                val newList = Gson().fromJson<ArrayList<CollectionBean>>(json, object : TypeToken<ArrayList<CollectionBean>>() {}.type)
                Handler(Looper.getMainLooper()).post {
                    refreshUpdate.finishRefresh()
                    refreshUpdate.finishRefreshLoadMore()
                    // Stop loading more once the adapter already holds the reported total
                    try {
                        when (status) {
                            1 -> if (number.toDouble() == pharmAdapter!!.list.size.toDouble() && page > 1) {
                                refreshUpdate.setLoadMore(false)
                                return@post
                            }
                            2 -> if (number.toDouble() == pharmacyAdapter!!.list.size.toDouble() && page > 1) {
                                refreshUpdate.setLoadMore(false)
                                return@post
                            }
                            3 -> if (number.toDouble() == pharmacistAdapter!!.list.size.toDouble() && page > 1) {
                                refreshUpdate.setLoadMore(false)
                                return@post
                            }
                        }
                    } catch (e: Exception) {
                    }

                    // If no page-1 response has set resultList yet, the !! here throws.
                    if (page > 1) {
                        for (bean in newList) {
                            resultList!!.add(bean)
                        }
                    } else {
                        resultList = newList
                    }
                    if (resultList!= null && resultList!!.size > 0) {
                        when (status) {
                            1 -> {
                                pharmAdapter!!.setList(resultList)
                                pharmAdapter!!.notifyDataSetChanged()
                                // Restores the offsets recorded when the list last went idle.
                                dataList.scrollTo(scrolledX, scrolledY)
                            }
                            2 -> {
                                pharmacyAdapter!!.setList(resultList)
                                pharmacyAdapter!!.notifyDataSetChanged()
                                dataList.scrollTo(scrolledX, scrolledY)
                            }
                            3 -> {
                                pharmacistAdapter!!.setList(resultList)
                                pharmacistAdapter!!.notifyDataSetChanged()
                                dataList.scrollTo(scrolledX, scrolledY)
                            }
                        }
                        noDataLL.visibility = View.GONE
                        refreshUpdate.visibility = View.VISIBLE
                    } else {
                        noDataLL.visibility = View.VISIBLE
                        refreshUpdate.visibility = View.GONE
                    }
                }
            }
        })

    }

    // Deletes one saved entry by id and type. Only after the server confirms does it remove the
    // row at position from the adapter of the tab the delete was sent from.
    fun deleteCollection(id: String, type: String, position: Int) {
        val deleteStatus = status
        val map = HashMap<String, Any>()
        map["id"] = id
        // type is the status string supplied by the adapter click callbacks.
        map["type"] = type
        myOkhttpRequest.postRequest(this, control.deleteCollect, map, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserCollectionActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserCollectionActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun <T : Any?> onResponse(`object`: T) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    // Uses status at the time the delete was sent, so the row is removed from the
                    // adapter of the tab it was deleted from.
                    when(deleteStatus){
                        1 -> {
                            // position is the adapter row index reported by the click callback, so
                            // the row is removed by index and not looked up by id.
                            pharmAdapter!!.list.removeAt(position)
                            // When the last row has been removed, the empty view is shown instead
                            // of refreshing an empty list.
                            if(pharmAdapter!!.list.size > 0){
                                pharmAdapter!!.notifyDataSetChanged()
                            }else{
                                noDataLL.visibility = View.VISIBLE
                                refreshUpdate.visibility = View.GONE
                            }
                        }
                        2 -> {
                            pharmacyAdapter!!.list.removeAt(position)
                            if(pharmacyAdapter!!.list.size > 0){
                                pharmacyAdapter!!.notifyDataSetChanged()
                            }else{
                                noDataLL.visibility = View.VISIBLE
                                refreshUpdate.visibility = View.GONE
                            }
                        }
                        3 ->{
                            pharmacistAdapter!!.list.removeAt(position)
                            if(pharmacistAdapter!!.list.size > 0){
                                pharmacistAdapter!!.notifyDataSetChanged()
                            }else{
                                noDataLL.visibility = View.VISIBLE
                                refreshUpdate.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
    }
}
