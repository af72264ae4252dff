/*
 * Shows the signed-in user's coupons under three tabs and loads each tab's list from the server.
 * initData builds the tabs and the list adapter, then loads the first tab; after that, choosing a
 * tab calls the matching GET method. Each GET method shows progressDialog and posts to its own
 * endpoint with myOkhttpRequest.postRequest. It dismisses the dialog on every outcome. On success
 * it parses the reply into discountList, then on the main looper either gives that list to the
 * adapter with a tab code or shows the empty-state view. All three methods write the same
 * discountList and adapter, so the response that arrives last decides what is shown.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.DiscountCenterListActivity
import com.quarenor.huisheng.Adapter.DiscountListAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import kotlinx.android.synthetic.main.activity_discount_list.*
import java.util.ArrayList
import java.util.HashMap

/**
 * Activity whose layout comes from ApplyBaseActivity's setLayout/initView/initData hooks; it also
 * handles clicks for the back image and the weilingqu view.
 */
class UserDiscountListActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Replaced as a whole by each successful response and read only inside the Runnable posted to
     * the main looper.
     */
    var discountList: ArrayList<DiscountBean>? = null
    var discountListAdapter: DiscountListAdapter? = null
    /**
     * Filled from the launching intent's "type" extra in initData.
     */
    var type: String = ""
    /**
     * Index of the tab selected when the tabs are built; at 0 the first tab starts selected.
     */
    private var postision = 0
    var page = 1
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_discount_list)
    }

    override fun initView() {
        // Turns on the pull-up load-more gesture in addition to pull-to-refresh.
        refreshUpdate.setLoadMore(true)
        refreshUpdate.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                // Both gesture handlers only change page and close their indicator after 3000 ms;
                // neither one calls a GET method.
                page = 1
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        refreshUpdate.finishRefresh()
                    }
                }, 3000)
            }

            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout)
                page++
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        refreshUpdate.finishRefreshLoadMore()
                    }
                }, 3000)


            }
        })


        leftImg.setOnClickListener(this)
        weilingqu.setOnClickListener(this)
    }

    override fun initData() {
        // The launching intent must carry a "type" string extra, because the !! throws a
        // NullPointerException when it is missing.
        type = intent.getStringExtra("type")!!
        titleNameTv.setText("优惠券")
        rightImg.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_more_hei))
        val data = arrayOf("未使用", "已过期", "已使用")
        // Tabs are added before the listener is registered at 80, so selecting tab 0 here starts
        // no request; the call at 109 loads the first list instead.
        for (len in data.indices) {
            if (len == postision) {
                tabTL.addTab(tabTL.newTab().setText(data[len]), true)
            } else {
                tabTL.addTab(tabTL.newTab().setText(data[len]), false)
            }
        }
        tabTL.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // This local type hides the field of the same name, and it must match the labels
                // in data exactly, or no branch runs and the list stays as it was.
                val type = tab.text.toString()
                when (type) {
                    "未使用" -> {
                        GETWeiShiYongList()
                    }
                    "已过期" -> {
                        GETYiGuoQiList()

                    }
                    "已使用" -> {
                        GETYiShiYongList()


                    }
                }
            }

            // Tapping the tab that is already selected does not reload its list.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Screen size in pixels is passed to the adapter, which takes width and height as
        // constructor arguments.
        val wm = this.getSystemService(WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height
        discountListAdapter = DiscountListAdapter(this, width, height)
        dataList.setAdapter(discountListAdapter)
        dataList.setOnItemClickListener { parent, view, position, id -> }
        GETWeiShiYongList()
    }


    /**
     * The back image closes the screen, and weilingqu opens DiscountCenterListActivity on top of
     * it.
     */
    override fun onClick(v: View) {
        if (v.id == com.quarenor.huisheng.inquiry.R.id.leftImg) {
            finish()
        } else if (v.id == R.id.weilingqu) {
            startActivity(Intent(this, DiscountCenterListActivity::class.java))
        }
    }


    /**
     * Loads the first tab's coupons from control.unusedCouponList and shows them with adapter code
     * 1.
     */
    private fun GETWeiShiYongList() {
        val progressDialog = progressDialog
        // progressDialog comes from the base class; the !! throws if it is null, and every
        // callback below dismisses it.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["storeId"] = "查询优惠券列表"
        myOkhttpRequest.postRequest(this, control.unusedCouponList, map, object : myOkhttpRequest.getResultCallBack {
            // The toast is posted through a main-looper Handler so it can be shown whatever thread
            // delivers the failure.
            override fun onFailure(e: String) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@UserDiscountListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@UserDiscountListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                // Because of type erasure this cast is unchecked, so it succeeds whatever the list
                // elements are.
                val data = obj as ArrayList<DiscountBean>
                // Serialising and parsing again with a TypeToken rebuilds each element as a
                // DiscountBean, so discountList holds real DiscountBean objects whatever element
                // type obj carried.
                val json = Gson().toJson(data)
                discountList = Gson().fromJson(json, object : TypeToken<ArrayList<DiscountBean>>() {}.type)
                // View changes run on the main thread; the check reads the discountList field at
                // run time, so it sees whichever response was stored last.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (discountList != null && discountList!!.size > 0) {
                            // The second argument tells the adapter which tab the rows belong to:
                            // 1 here, 2 for expired and 3 for used, following the tab order.
                            discountListAdapter!!.setList(discountList, 1)
                            // Marks the adapter's current data as invalid so that dataList
                            // rebuilds its rows from the new list.
                            discountListAdapter!!.notifyDataSetInvalidated()
                            notherImg.visibility = View.GONE
                            dataList.visibility = View.VISIBLE
                        } else {
                            noContentTv.text = "您的还没有可使用的优惠券～"
                            notherImg.visibility = View.VISIBLE
                            dataList.visibility = View.GONE
                        }
                    }
                })
            }
        })
    }

    /**
     * Same flow as GETWeiShiYongList but against control.expiredCouponList. For example, choosing
     * the second tab posts here and, if the reply has rows, calls setList(list, 2).
     */
    private fun GETYiGuoQiList() {
        val progressDialog = progressDialog
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["storeId"] = "查询优惠券列表"
        myOkhttpRequest.postRequest(this, control.expiredCouponList, map, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@UserDiscountListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@UserDiscountListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                val data = obj as ArrayList<DiscountBean>
                val json = Gson().toJson(data)
                discountList = Gson().fromJson(json, object : TypeToken<ArrayList<DiscountBean>>() {}.type)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (discountList != null && discountList!!.size > 0) {
                            // Code 2 marks the rows as expired coupons for the adapter.
                            discountListAdapter!!.setList(discountList, 2)
                            discountListAdapter!!.notifyDataSetInvalidated()
                            notherImg.visibility = View.GONE
                            dataList.visibility = View.VISIBLE
                        } else {
                            noContentTv.text = "您的还没有已过期的优惠券～"
                            notherImg.visibility = View.VISIBLE
                            dataList.visibility = View.GONE
                        }
                    }
                })
            }
        })
    }

    /**
     * Same flow again for the third tab, using control.usedCouponList and adapter code 3.
     */
    private fun GETYiShiYongList() {
        val progressDialog = progressDialog
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["storeId"] = "查询优惠券列表"
        myOkhttpRequest.postRequest(this, control.usedCouponList, map, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@UserDiscountListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@UserDiscountListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                val progressDialog = progressDialog
                progressDialog!!.dismiss()
                val data = obj as ArrayList<DiscountBean>
                val json = Gson().toJson(data)
                discountList = Gson().fromJson(json, object : TypeToken<ArrayList<DiscountBean>>() {}.type)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (discountList != null && discountList!!.size > 0) {
                            // Code 3 marks the rows as used coupons; an empty reply shows the
                            // third tab's own message at 262.
                            discountListAdapter!!.setList(discountList, 3)
                            discountListAdapter!!.notifyDataSetInvalidated()
                            notherImg.visibility = View.GONE
                            dataList.visibility = View.VISIBLE
                        } else {
                            noContentTv.text = "您的还没有已使用的优惠券～"
                            notherImg.visibility = View.VISIBLE
                            dataList.visibility = View.GONE
                        }
                    }
                })
            }
        })
    }



}
