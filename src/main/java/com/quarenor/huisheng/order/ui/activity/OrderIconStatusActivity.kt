/*
 * Shows the refund page for one order. initData reads the order from the intent's "data" extra as
 * JSON and fills the product list and placeholder totals. Each onStart then loads the order's
 * refund records, and a main-thread runnable sets up the views by the first record's state. From
 * there, revoking posts state 7 and closes the page, editing hands the order and first record to
 * OrderIconActivity, and logistics entry passes the order and all records on. State 2 also starts
 * a pharmacy lookup that fills the return address, and all three requests share progressDialog and
 * show failures as toasts.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.OrderIconBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.adapter.IconSelectAdapter
import com.quarenor.huisheng.order.utils.InitData
import kotlinx.android.synthetic.main.ordermodule_activity_order_icon_status.*

/**
 * 订单中心--------》订单退款页
 */
class OrderIconStatusActivity : ApplyBaseActivity() , View.OnClickListener {


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.ordermodule_activity_order_icon_status)
    }

    override fun initView() {
        EasyGlide.loadImage(backImg, this!!,
            R.mipmap.iocn_back_bai
        )
        EasyGlide.loadImage(rightImg,
            this!!,
            R.mipmap.icon_more_bai_z
        )
        // Starts the title bar fully transparent over the header, and the scroll listener below
        // raises its alpha as the page scrolls. mutate() gives this view its own drawable state,
        // so the alpha change does not spread to other views that use the same background.
        titleRL.background.mutate().alpha = 0
        // The listener is only installed on API 23 and above, because
        // View.setOnScrollChangeListener does not exist before that. On older devices the bar
        // keeps alpha 0 and the white icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置滑动透明颜色渐变
            scrollView.setOnScrollChangeListener(object :
                View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // Back at the top, the bar becomes transparent again and the white icons
                    // return.
                    if (scrollY == 0) {
                        titleRL.background.mutate().alpha = 0
                        EasyGlide.loadImage(backImg,
                            this@OrderIconStatusActivity,
                            R.mipmap.iocn_back_bai
                        )
                        EasyGlide.loadImage(rightImg,
                            this@OrderIconStatusActivity,
                            R.mipmap.icon_more_bai_z
                        )
                    } else if (scrollY <= 255) {
                        // From 1 to 255 the scroll offset is used directly as the alpha, so
                        // scrollY 128 gives about half opacity, and the icons switch to dark so
                        // they stay visible. Past 255 nothing is set, so the bar keeps whatever
                        // alpha the last in-range event gave it. For example, a jump from 100
                        // straight to 400 leaves alpha at 100.
                        titleRL.background.mutate().alpha = scrollY
                        EasyGlide.loadImage(backImg,
                            this@OrderIconStatusActivity,
                            R.mipmap.icon_back_hei
                        )
                        EasyGlide.loadImage(rightImg,
                            this@OrderIconStatusActivity,
                            R.mipmap.icon_more_hei
                        )
                    }
                }
            })
        }

        // Every clickable view is routed to onClick below, which chooses the action by view id.
        leftImg.setOnClickListener(this)
        rightImg.setOnClickListener(this)
        centerBt.setOnClickListener(this)
        setIconBt.setOnClickListener(this)
        imgBt1.setOnClickListener(this)
        imgBt2.setOnClickListener(this)


    }

    // Order decoded from the launch intent. Every request and every forwarded intent reads it with
    // !!, so initData has to set it before any of them runs.
    private var bean: CommitOrderParamentBean? = null

    private val orderNum: String = ""

    private var adapter: IconSelectAdapter? = null


    override fun initData() {
        // The "data" extra must hold this order as JSON, and the TypeToken tells Gson which type
        // to build.
        val data = intent.getStringExtra("data")
        val gson = Gson()
        val type = object : TypeToken<CommitOrderParamentBean>() {
        }.type
        bean = gson.fromJson<CommitOrderParamentBean>(data, type)

        // Both totals start from the order's own price sum and are overwritten by the refund
        // record's money once getOrderDetails succeeds.
        allPrcTv.text = InitData.AllOrderPharmPrc(bean!!)
        tuiKuanTv.text = InitData.AllOrderPharmPrc(bean!!)
        shenqingshuliang.text = "${InitData.getOrderNumber(bean!!)}"

        adapter = IconSelectAdapter(this)
        adapter!!.setList(bean!!.orderCommodityList)
        pharmList.adapter = adapter
        //计算高度，然后暴力测量整个LIstview
        ListViewCeLiang.SetListHigh(pharmList, adapter!!.count)
    }



    // Refund records for the order, refilled on each successful load. Only index 0 is read, and
    // whether the list is empty decides if the revoke and edit buttons do anything.
    private var orderIconBean: ArrayList<OrderIconBean> = ArrayList()

    override fun onStart() {
        super.onStart()
        // Runs each time the page comes back to the foreground, so returning from the logistics
        // screen reloads the refund state.
        getOrderDetails()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> {
                finish()
            }
            R.id.rightImg -> {
                // morePopup comes from the base activity. The button toggles it, showing it
                // anchored to the button with no offset.
                if (morePopup!!.isShow) {
                    morePopup!!.dismiss()
                } else {
                    morePopup!!.show(v, 0, 0)
                }
            }
            R.id.centerBt -> {
                setCenterBt()
            }
            R.id.setIconBt -> {
                // Does nothing until a refund record is loaded. The edit screen gets the order,
                // the first record and status 1, and this page then closes so that screen replaces
                // it.
                if (orderIconBean.size > 0) {
                    var intent = Intent(this,
                        OrderIconActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean)).putExtra("iconBean", Gson().toJson(orderIconBean[0])).putExtra("status",1)
                    startActivity(intent)
                    finish()
                }
            }
            R.id.imgBt1 -> {
                var intent = Intent(this,OrderInputLogisticsActivity::class.java)
                // Unlike setIconBt, this passes the whole record list as "dataIcon" and keeps this
                // page open, so onStart refreshes it when the user comes back.
                intent.putExtra("data", Gson().toJson(bean)).putExtra("dataIcon", Gson().toJson(orderIconBean))
                startActivity(intent)
            }
            R.id.imgBt2 -> {
                // ACTION_DIAL only opens the dialer with the number filled in. The user places the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:000-00000000"))
                startActivity(intent)
            }

        }
    }

    // Loads the refund records for bean.id. Only element 0 drives the page; an empty response list
    // leaves it as it is.
    private fun getOrderDetails() {
        // Each of the three callbacks dismisses the dialog, so it closes whatever the outcome.
        progressDialog!!.show()
        val params = HashMap<String, String>()
        params["orderId"] = bean!!.id
        myOkhttpRequest.postRequest(this,
            control.QuestIconOrder,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    // Posting to the main looper keeps the toast on the UI thread, whatever thread
                    // the callback runs on.
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                e,
                                Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                e,
                                Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T : Any?> onResponse(obj: T) {
                    progressDialog!!.dismiss()
                    // The callback hands back an untyped object, so it is written back to JSON and
                    // parsed again as a typed list of OrderIconBean.
                    val json = Gson().toJson(obj)
                    // Clearing first means repeated onStart loads replace the records instead of
                    // adding to them. For example, two loads that each return one record still
                    // leave size 1.
                    if (orderIconBean.size > 0) {
                        orderIconBean.clear()
                    }
                    val tempList = Gson().fromJson<ArrayList<OrderIconBean>>(json,
                        object : TypeToken<ArrayList<OrderIconBean>>() {
                        }.type)
                    orderIconBean!!.addAll(tempList)
                    // The list is filled before this post, so the runnable reads the records from
                    // the current response.
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // Each state sets only the views it names. A state outside 1..7, or no
                            // refund record at all, leaves the layout defaults and the placeholder
                            // totals from initData untouched.
                            if (orderIconBean.isEmpty()) return
                            when (orderIconBean[0].state) {
                                1 -> {
                                    statusName.text = "等待商家处理"
                                    // States 1 to 3 show the time remaining, computed from the
                                    // record's createTime with the same 604800000 argument.
                                    huaTv.text = "还剩${
                                        TImeUtils.CalculationSurplusTime(orderIconBean[0].createTime,
                                            604800000)
                                    }"
                                    updataLL.visibility = View.VISIBLE
                                }
                                2 -> {
                                    statusName.text = "商家已同意请填写退货物流"
                                    imgBt1.visibility = View.VISIBLE
                                    // JiHuiLL holds the return address, which getPharmdetail fills
                                    // in after the request below succeeds.
                                    JiHuiLL.visibility = View.VISIBLE
                                    updataLL.visibility = View.GONE
                                    tuiKuanLL.visibility = View.VISIBLE
                                    huaTv.text = "还剩${
                                        TImeUtils.CalculationSurplusTime(orderIconBean[0].createTime,
                                            604800000)
                                    }"
                                    // Only state 2 needs the return address, so only this branch
                                    // fetches the pharmacy for the order's storeId.
                                    getPharmdetail(bean!!.storeId)
                                }
                                3 -> {
                                    // States 3 to 7 all show tuiKuanLL and hide updataLL and
                                    // imgBt1, reversing what states 1 and 2 may have shown.
                                    tuiKuanLL.visibility = View.VISIBLE
                                    updataLL.visibility = View.GONE
                                    JiHuiLL.visibility = View.GONE
                                    imgBt1.visibility = View.GONE
                                    statusName.text = "等待商家确认收货"
                                    huaTv.text = "还剩${
                                        TImeUtils.CalculationSurplusTime(orderIconBean[0].createTime,
                                            604800000)
                                    }"
                                }
                                4 -> {
                                    tuiKuanLL.visibility = View.VISIBLE
                                    updataLL.visibility = View.GONE
                                    imgBt1.visibility = View.GONE
                                    // With no refundTime, the label falls back to today's date
                                    // from TImeUtils instead of staying empty.
                                    if (orderIconBean[0].refundTime == null) {
                                        huaTv.text = "同意退款时间：${TImeUtils.getTodayTime()}"
                                    } else {
                                        huaTv.text =
                                            "同意退款时间：${orderIconBean[0].refundTime}"
                                    }
                                    statusName.text = "退款成功"
                                }
                                5 -> {
                                    tuiKuanLL.visibility = View.VISIBLE
                                    imgBt1.visibility = View.GONE
                                    updataLL.visibility = View.GONE
                                    // States 5 and 7 hide the time line completely instead of
                                    // filling it.
                                    huaTv.visibility = View.GONE
                                    statusName.text = "退款失败"
                                }
                                6 -> {
                                    tuiKuanLL.visibility = View.VISIBLE
                                    imgBt1.visibility = View.GONE
                                    updataLL.visibility = View.GONE
                                    huaTv.text = "拒绝退款时间：${orderIconBean[0].refundTime}"
                                    statusName.text = "商户拒绝退款"
                                }
                                7 -> {
                                    tuiKuanLL.visibility = View.VISIBLE
                                    imgBt1.visibility = View.GONE
                                    updataLL.visibility = View.GONE
                                    huaTv.visibility = View.GONE
                                    statusName.text = "用户撤销"
                                }
                            }

                            // Type 2 shows the WeChat label, and any other value, including
                            // unknown ones, shows the Alipay label.
                            if (orderIconBean[0].type == 2) {
                                tv_type.text = "退款到微信"
                            } else {
                                tv_type.text = "退款到支付宝"
                            }

                            // These replace the initData totals with the record's money, so both
                            // price fields and the amount line show the same value.
                            allPrcTv.text = "${orderIconBean[0].money}"
                            tuiKuanTv.text = "${orderIconBean[0].money}"
                            tuikuanjine.text = "¥ ${orderIconBean[0].money}"
                            tuikuanyuanyin.text = "${orderIconBean[0].refundReason}"
                            // peiSongTv shows the record's createTime as it arrives, without going
                            // through TImeUtils.
                            peiSongTv.text = "${orderIconBean[0].createTime}"
                            tuikuanbianhao.text = "${orderIconBean[0].number}"
                        }
                    })

                }
            })
    }

    // Requests the refund status change to 7, the same value the state 7 branch shows as "用户撤销".
    // It needs orderIconBean to be loaded first: with an empty list nothing is sent.
    private fun setCenterBt() {
        if (orderIconBean.isEmpty()) return
        progressDialog!!.show()
        val params = HashMap<String, String>()
        // Written as a string template so the map keeps String values, like every other parameter
        // here.
        params["orderId"] = "${bean!!.id}"
        params["id"] = orderIconBean[0].id
        // Sent as text, because the request map only carries strings.
        params["state"] = "7"
        myOkhttpRequest.postRequest(this,
            control.orderUpdate,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                e,
                                Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                e,
                                Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T : Any?> onResponse(obj: T) {
                    // Success is only reported as a toast. The page closes without reloading, so
                    // the revoked state is never shown here.
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                "撤销成功！",
                                Toast.LENGTH_SHORT).show()
                            // finish runs inside the posted runnable, after the toast is queued.
                            finish()
                        }
                    })
                }
            })
    }

    /**
     * 获取药店详情
     */
    fun getPharmdetail(id: String) {
        // Called from the state 2 branch with the order's storeId. It also reads the login
        // manager's latitude and longitude with !!, so both must be set before this runs.
        progressDialog!!.show()
        val params = HashMap<String, String>()
        // id is the pharmacy id passed by the caller, not the order id used by the other two
        // requests.
        params["id"] = id
        params["latitude"] = mLoginManager.lat!!
        params["longitude"] = mLoginManager.lon!!
        myOkhttpRequest.postRequest(this,
            control.PharmacyDetail,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                e,
                                Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@OrderIconStatusActivity,
                                e,
                                Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T : Any?> onResponse(obj: T) {
                    progressDialog!!.dismiss()
                    // Same round trip as in getOrderDetails, here decoded as a single
                    // PharmacyBean.
                    val json = Gson().toJson(obj)
                    val pharmacyBean = Gson().fromJson<PharmacyBean>(json,
                        object : TypeToken<PharmacyBean>() {
                        }.type)

                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // The string templates turn each field into text for the view.
                            callNameTv.text =
                                "${pharmacyBean.name}"
                            lianxifangshi.text = "${pharmacyBean.telephone}"
                            // City, district and street are joined with no separator, so "A", "B"
                            // and "C" become "ABC".
                            jihuidizhi.text =
                                "${pharmacyBean.cityName}${pharmacyBean.districtName}${pharmacyBean.address}"
                        }
                    })
                }
            })
    }


}
