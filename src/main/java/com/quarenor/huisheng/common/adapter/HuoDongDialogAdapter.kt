/*
 * Shows a list of DiscountBean coupons as rows in a dialog, one row per list entry. getCount reads
 * the externally assigned list, and getView inflates a row or reuses a recycled one, caching its
 * child views in a ViewHolder kept in the view's tag. Each row then gets a type label, a name, a
 * validity period, an amount or discount figure with its usage condition, and an image chosen by
 * the coupon's claim state.
 */
package com.quarenor.huisheng.common.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarenor.huisheng.common.R
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean
import com.quarenor.huisheng.common.imgutils.EasyGlide
import java.text.NumberFormat

class HuoDongDialogAdapter( var context: Context) : BaseAdapter() {
    /**
     * Holds the holder of the row most recently bound; getView reassigns it on every call before
     * reading from it.
     */
    var viewHolder: ViewHolder? = null
    var mOnClick: onClick? = null
    /**
     * When null, getCount returns zero, so the list never asks getView or getItem for a row; both
     * index it directly.
     */
    var list: ArrayList<DiscountBean>? = null
    override fun getCount(): Int {
        return if (list != null) list!!.size else 0
    }

    override fun getItem(i: Int): Any {
        return list!![i]
    }

    /**
     * The row position doubles as the stable id.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Reuses the passed view when present; otherwise it inflates a new row and looks up each child
     * view once.
     */
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View? {
        var view = view
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.store_item_dialog_huodong, null)
            viewHolder = ViewHolder()
            viewHolder!!.iv_receive = view!!.findViewById(R.id.iv_receive)
            viewHolder!!.jineTv = view.findViewById(R.id.jineTv)
            viewHolder!!.nameTv = view.findViewById(R.id.nameTv)
            viewHolder!!.fuhao = view.findViewById(R.id.fuhao)
            viewHolder!!.zheTv = view.findViewById(R.id.zheTv)
            viewHolder!!.guizeTv = view.findViewById(R.id.guizeTv)
            viewHolder!!.typeTv = view.findViewById(R.id.typeTv)
            viewHolder!!.timeTv = view.findViewById(R.id.timeTv)
            viewHolder!!.beijing = view.findViewById(R.id.beijing)
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups on
            // the else branch.
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        // types 1 selects the amount-off label; any other value gets the discount label.
        if (list!![position].types == 1) {
            viewHolder!!.typeTv.text = "满减券"
        } else {
            viewHolder!!.typeTv.text = "折扣券"
        }
        // A null or empty exclusion list gives the plain suffix; a non-empty one marks the coupon
        // as valid for only some goods.
        if (list!![position].listExcept == null || list!![position].listExcept.size <= 0) {
            viewHolder!!.nameTv.text = list!![position].couponName + "可用"
        } else {
            viewHolder!!.nameTv.text = list!![position].couponName + "下部分商品可用"
        }
        // Cut the trailing 9 characters (time of day) off both dates
        viewHolder!!.timeTv.text = list!![position].startTime.substring(
            0,
            list!![position].startTime.length - 9
        ) + "-" + list!![position].endTime.substring(0, list!![position].endTime.length - 9)
        // units picks the condition suffix (1 for money, 2 for item count) and types picks the
        // figure: 1 shows a whole amount with the currency symbol view, 2 shows a tenfold discount
        // with the discount suffix view.
        if (list!![position].units == 1 && list!![position].types == 1) {
            // Zero decimals, so money 20.0 shows "20".
            viewHolder!!.jineTv.text = String.format("%.0f", list!![position].money)
            viewHolder!!.jineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            viewHolder!!.fuhao.visibility = View.VISIBLE
            viewHolder!!.zheTv.visibility = View.GONE
            // NumberFormat uses the default locale, so 1000 may show as "1,000".
            viewHolder!!.guizeTv.text =
                "满" + NumberFormat.getInstance().format(list!![position].serviceConditions) + "元可用"
        } else if (list!![position].units == 1 && list!![position].types == 2) {
            viewHolder!!.guizeTv.text =
                "满" + NumberFormat.getInstance().format(list!![position].serviceConditions) + "元可用"
            // The fraction is scaled by ten, so money 0.85 shows "8.5".
            viewHolder!!.jineTv.text = "" + String.format("%.1f", list!![position].money * 10)
            viewHolder!!.jineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f);
            viewHolder!!.zheTv.text = "折"
            viewHolder!!.fuhao.visibility = View.GONE
            viewHolder!!.zheTv.visibility = View.VISIBLE
        } else if (list!![position].units == 2 && list!![position].types == 1) {
            viewHolder!!.jineTv.text = String.format("%.0f", list!![position].money)
            viewHolder!!.jineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            viewHolder!!.fuhao.visibility = View.VISIBLE
            viewHolder!!.zheTv.visibility = View.GONE
            viewHolder!!.guizeTv.text =
                "满" + NumberFormat.getInstance().format(list!![position].serviceConditions) + "件可用"
        } else if (list!![position].units == 2 && list!![position].types == 2) {
            viewHolder!!.jineTv.text = "" + String.format("%.1f", list!![position].money * 10)
            viewHolder!!.jineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f);
            viewHolder!!.zheTv.text = "折"
            viewHolder!!.zheTv.visibility = View.VISIBLE
            viewHolder!!.fuhao.visibility = View.GONE
            viewHolder!!.guizeTv.text =
                "满" + NumberFormat.getInstance().format(list!![position].serviceConditions) + "件可用"
        }
        // isGet 0 shows the claim image; any other value shows the already-claimed image.
        if (list!![position].isGet == 0) {
            EasyGlide.loadImage(viewHolder!!.iv_receive,view!!.context, R.mipmap.common_hsjk_home_receive)

        } else {
            EasyGlide.loadImage(viewHolder!!.iv_receive,view!!.context, R.mipmap.common_hsjk_home_received)
        }
        return view
    }

    /**
     * Caches one row's child views so rebinding a recycled row needs no lookups.
     */
    inner class ViewHolder {
        lateinit var beijing: ConstraintLayout
        lateinit var timeTv: TextView
        lateinit var typeTv: TextView
        lateinit var guizeTv: TextView
        lateinit var zheTv: TextView
        lateinit var fuhao: TextView
        lateinit var nameTv: TextView
        lateinit var jineTv: TextView
        lateinit var iv_receive: ImageView

    }

    /**
     * Callback that receives the row position.
     */
    interface onClick {
        fun clickPosition(position: Int)
    }
}
