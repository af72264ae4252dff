package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog
import com.quarenor.huisheng.common.entity.HorsemanInfo
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.ui.views.MyListView
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView
import com.quarenor.huisheng.order.ui.adapter.OrderListPharmAdapter
import com.quarenor.huisheng.order.utils.InitData

class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener,
    IOrderStatusPositionView {
    var bean: CommitOrderParamentBean? = null

    lateinit var addressBean: AddressBean

    private var storeDetail: StoreDetail? = null

    private lateinit var horsemanInfo: HorsemanInfo

    override fun getOrderDetailsCallback(data: CommitOrderParamentBean?) {
        progressDialog!!.dismiss()
        bean = data
        //判断是否是处方单
        if (data!!.isPrescriptions != 0) {
            findViewById<RelativeLayout>(R.id.addPrescriptionsLayout).show()
            findViewById<View>(R.id.prescriptionsLayoutView).show()
        } else {
            findViewById<RelativeLayout>(R.id.addPrescriptionsLayout).hide()
            findViewById<View>(R.id.prescriptionsLayoutView).hide()
        }
        // These fields are only assigned here, so the lateinit ones must not be read before this
        // callback runs.
        addressBean = bean!!.orderAddressInfo
        storeDetail = bean!!.userStoreInfo
        horsemanInfo = bean!!.peiSong
        val status = bean!!.status
        setBt(status)
        findViewById<TextView>(R.id.nickName).text = StringBuilder().append(addressBean.name).append("   ")
            .append(addressBean.cellphone).toString()
        findViewById<TextView>(R.id.addressDetails).text = StringBuilder().append(addressBean.cityName)
            .append(addressBean.districtName)
            .append(addressBean.mapName)
            .append(addressBean.mapAddress)
            .append(addressBean.houseNum).toString()
        findViewById<TextView>(R.id.pharmacyTv).text = bean!!.storeName

        val s = InitData.allPharmPrc(bean!!)
        findViewById<TextView>(R.id.invoiceTv).text = "¥ " + s
        findViewById<TextView>(R.id.CouponTv).text = "¥ " + bean!!.expressFee

        // The struck-through fee is the reduction plus the charged fee, so 5 + 3 shows "¥ 8.0". A
        // null part counts as 0.0, and the result is not formatted to two decimals.
        val pharmPrc: Double = (bean?.expressBreaks?.toDouble() ?: 0.0) +
                (bean?.expressFee?.toDouble() ?: 0.0)
        findViewById<TextView>(R.id.tv_expressBreaks).text = "¥ $pharmPrc"

        findViewById<TextView>(R.id.tv_expressBreaks).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // The discount is the goods total minus what was paid plus the delivery reduction. For
        // example, goods 100.00, paid 85.00 and reduction 5.00 give "-¥ 20.00".
        findViewById<TextView>(R.id.DiscountTv).text = "-¥ " + String.format("%.2f", (s.toDouble() - bean!!.amountPaid.toDouble() + bean!!.expressBreaks.toDouble()))

        // Comparing as a float lets both "4" and "4.0" match. Values outside 1 to 4 leave the
        // delivery label as it was.
        val d = bean!!.distributionMode.toFloat()

        if (d == 1f) {
            findViewById<TextView>(R.id.peiSongTv).text = "极速送达"
        } else if (d == 2f) {
            findViewById<TextView>(R.id.peiSongTv).text = "快速送达"
        } else if (d == 3f) {
            findViewById<TextView>(R.id.peiSongTv).text = "普通快递"
        } else if (d == 4f) {
            findViewById<TextView>(R.id.peiSongTv).text = "自提"
        }
        findViewById<TextView>(R.id.allMoney).text = String.format("%.2f", bean!!.amountPaid.toDouble())
        findViewById<TextView>(R.id.bianHaoNo).text = bean!!.orderNum
        // Payment modes 1 and 2 get their own labels, and every other value falls to the last
        // label. A socialSecurity value of 1 adds medical insurance card settlement.
        if (bean!!.modeOfPayment == 1) {
            if (bean?.socialSecurity == 1) {
                findViewById<TextView>(R.id.payTypeTv).text = "支付宝+医保卡结算"
            } else {
                findViewById<TextView>(R.id.payTypeTv).text = "支付宝"
            }
        } else if (bean!!.modeOfPayment == 2) {
            if (bean?.socialSecurity == 1) {
                findViewById<TextView>(R.id.payTypeTv).text = "微信+医保卡结算"
            } else {
                findViewById<TextView>(R.id.payTypeTv).text = "微信"
            }
        } else {
            if (bean?.socialSecurity == 1) {
                findViewById<TextView>(R.id.payTypeTv).text = "兜礼兑+医保卡结算"
            } else {
                findViewById<TextView>(R.id.payTypeTv).text = "兜礼兑"
            }
        }
        findViewById<TextView>(R.id.createTime).text = bean!!.createTime
        // Both string forms of mode 4 are checked, because a string comparison would not treat
        // "4.0" as equal to "4".
        if (bean!!.distributionMode == "4" || bean!!.distributionMode == "4.0") {
            findViewById<LinearLayout>(R.id.quhuomaLL).visibility = View.GONE
            findViewById<TextView>(R.id.quhuoma).text = "" + bean!!.pickupCode
        }
        // A null or empty remark shows "无".
        if (bean!!.remarks != null && bean!!.remarks.length != 0) {
            findViewById<TextView>(R.id.remake).text = bean!!.remarks
        } else {
            findViewById<TextView>(R.id.remake).text = "无"
        }
        val pharmAdapter = OrderListPharmAdapter(this, bean!!.orderCommodityList)
        pharmAdapter.status = bean!!.status
        pharmAdapter.setObserver {
            val intent: Intent
            // Orders with status "8" or "9" open the status icon page. All other orders open the
            // icon page with status 0. Both receive the whole order as JSON under "data".
            if (bean!!.status == "8" || bean!!.status == "9") {
                intent = Intent(
                    this@OrderStatusPositionActivity,
                    OrderIconStatusActivity::class.java
                )
                intent.putExtra("data", Gson().toJson(bean))
                startActivity(intent)
            } else {
                intent = Intent(this@OrderStatusPositionActivity, OrderIconActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("status", 0)
                startActivity(intent)
            }
        }
        findViewById<MyListView>(R.id.pharmList).adapter = pharmAdapter
        findViewById<MyListView>(R.id.pharmList).setOnItemClickListener(object : MyListView.MyOnItemClickListener {


            override fun onItemClick(parent: ViewGroup, view: View, position: Int, o: Any) {
                // The checks run in order: commodity status 2, then 3, then a shop status other
                // than "2". Each stops before any navigation.
                if ((bean!!.orderCommodityList!![position] as PharmTypeBean).commodityStatus == 2) {
                    Toast.makeText(this@OrderStatusPositionActivity, "该商品已失效!", Toast.LENGTH_SHORT).show()
                    return
                }
                if ((bean!!.orderCommodityList!![position] as PharmTypeBean).commodityStatus == 3) {
                    Toast.makeText(this@OrderStatusPositionActivity, "该商品已下架!", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    if ((bean!!.orderCommodityList!![position] as PharmTypeBean).shopStatus != "2") {
                        Toast.makeText(
                            this@OrderStatusPositionActivity,
                            "该店铺不存在!",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        PharmcayFrozenDialog(this@OrderStatusPositionActivity).showList()
                        return
                    }
                } catch (e: Exception) {
                    PharmcayFrozenDialog(this@OrderStatusPositionActivity).showList()
                    Toast.makeText(this@OrderStatusPositionActivity, "该店铺不存在!", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // Mall stores open the shopping details page, others the pharmacy details page
                val postcard = if ((bean!!.storeName).contains("商城")) {
                    ARouter.getInstance().build("/shop/details")
                } else {
                    ARouter.getInstance().build("/store/pharmacy/details")
                }
                // The commodity id goes in the "storeId" extra, and the order's store id goes in
                // "pharmacyId".
                postcard.withString(
                    "storeId",
                    (bean!!.orderCommodityList!![position] as PharmTypeBean).commodityId
                )
                    .withString("pharmacyId", bean!!.storeId).withString("type", "open").navigation()
            }
        })
    }

}
