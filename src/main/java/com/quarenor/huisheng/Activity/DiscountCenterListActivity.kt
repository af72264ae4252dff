/*
 * Requests a coupon list from control.unusedCouponList and shows it in a pull-to-refresh list.
 * initData attaches a DiscountCenterListAdapter to dataList and makes the first request, and
 * pull-down and load-more both change page and call GetList again. GetList shows progressDialog
 * for the whole request. On success it hands the parsed DiscountBean list to the adapter on the
 * main thread. An empty or missing result hides dataList behind the notherImg placeholder.
 */
package com.quarenor.huisheng.Activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.Adapter.DiscountCenterListAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import kotlinx.android.synthetic.main.activity_discount_center.*

class DiscountCenterListActivity : ApplyBaseActivity(), View.OnClickListener {
    // Page counter: reset to 1 by pull-down and raised by one per load-more, so two load-mores
    // after a refresh leave it at 3.
    var page = 1
    // Last parsed response; stays null until the first successful reply.
    var discountList: ArrayList<DiscountBean>? = null
    var discountListAdapter: DiscountCenterListAdapter? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_discount_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Clears any earlier bar settings first, then a second builder pads ll_bg so the title
        // area sits below the status bar.
        ImmersionBar.with(this).reset().init()
        ImmersionBar.with(this)
            .titleBar(ll_bg)
            .init()
    }

    override fun initView() {
        refreshUpdate.setLoadMore(true)
        refreshUpdate.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                // Pull-down restarts from page 1 and fetches again; the spinner closes after a
                // fixed 3 seconds, not when the response arrives.
                page = 1
                GetList()
                Handler().postDelayed({
                    refreshUpdate.finishRefresh()
                }, 3000)
            }

            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout)
                // Load-more moves the page counter forward and requests the list again. The footer
                // spinner is likewise closed after a fixed 3 seconds.
                page += 1
                GetList()
                Handler().postDelayed({
                    refreshUpdate.finishRefreshLoadMore()
                }, 3000)
            }
        })
        // leftImg is the only view given this listener, so onClick finishes the activity without
        // checking which view was clicked.
        leftImg.setOnClickListener(this)
    }

    override fun initData() {
        backImg.background = ContextCompat.getDrawable(this, R.mipmap.store_hsjk_back)
        discountListAdapter = DiscountCenterListAdapter(this@DiscountCenterListActivity)
        dataList.adapter = discountListAdapter
        GetList()
    }

    override fun onClick(v: View) {
        finish()
    }

    private fun GetList() {
        // Every callback path (failure, error and response) dismisses this dialog again.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["storeId"] = "查询优惠券列表"
        myOkhttpRequest.postRequest(
            this,
            control.unusedCouponList, map,
            object : myOkhttpRequest.getResultCallBack {
                // Both failure kinds only show the message. The toast is posted to the main looper
                // so it runs on the UI thread, whichever thread delivers the callback.
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@DiscountCenterListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@DiscountCenterListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun <T> onResponse(model: T) {
                    progressDialog!!.dismiss()
                    // The cast is unchecked because T is erased, so the elements may not really be
                    // DiscountBean objects. Writing them out with Gson and parsing back through a
                    // TypeToken rebuilds a properly typed ArrayList<DiscountBean>.
                    var pmodel = model as ArrayList<DiscountBean>
                    var carJson = Gson().toJson(pmodel)
                    discountList = Gson().fromJson(carJson,
                        object : TypeToken<ArrayList<DiscountBean>>() {}.type)
                    Handler(Looper.getMainLooper()).post {
                        // A null reply and an empty reply both show notherImg and hide dataList; a
                        // reply with, say, two items fills the adapter and shows dataList instead.
                        if (discountList != null) {
                            if (discountList!!.size > 0) {
                                discountListAdapter!!.setList(discountList)
                                discountListAdapter!!.notifyDataSetInvalidated()
                                notherImg.visibility = View.GONE
                                dataList.visibility = View.VISIBLE
                            } else {
                                notherImg.visibility = View.VISIBLE
                                dataList.visibility = View.GONE
                            }
                        } else {
                            notherImg.visibility = View.VISIBLE
                            dataList.visibility = View.GONE
                        }
                    }
                }
            })
    }
}
