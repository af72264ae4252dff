/*
 * Renders one row per store in an order: the store name, a notice panel whose text is picked by a
 * code from InitData.getPharmType, a remark field and a nested OrderPharmAdapter list of that
 * store's commodities. Each row view is recycled through a ViewHolder kept in the view tag. Remark
 * edits are written straight back into the matching ShoppingPharmacyBean in list. Callbacks from a
 * nested adapter pass through observer with the store row position added.
 */
package com.quarenor.huisheng.order.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.utils.InitData

@Suppress("unused")
class OrderPharmacyAdapter(var mContext: Context, var list: ArrayList<ShoppingPharmacyBean>,
                           //是否可以编辑商品数
                           var editGoodsNum: Boolean) : BaseAdapter() {
    /**
     * Holds the holder of the row being bound; getView reassigns it on every call before using it.
     */
    var viewHolder: ViewHolder? = null

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(i: Int): Any {
        return list!![i]
    }

    /**
     * The id is the position itself.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var convertView = convertView

        // A new row inflates the layout and looks up its views once, then stores the holder in the
        // tag; a recycled row takes the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pharmacy_order, null)

            viewHolder = ViewHolder()

            viewHolder!!.img = convertView.findViewById(R.id.Img)
            viewHolder!!.pharmacyTv = convertView.findViewById(R.id.pharmacyTv)
            viewHolder!!.remakeEt = convertView.findViewById(R.id.remakeEt)
            viewHolder!!.wenXinLL = convertView.findViewById(R.id.wenXinLL)
            viewHolder!!.typeTv = convertView.findViewById(R.id.typeTv)
            viewHolder!!.invoiceTv = convertView.findViewById(R.id.invoiceTv)
            viewHolder!!.couponTv = convertView.findViewById(R.id.CouponTv)
            viewHolder!!.pharmList = convertView.findViewById(R.id.pharmList)



            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder!!.pharmacyTv!!.text = list!![position].storeName
        // Reset to visible first, because a recycled view may have been hidden by code 0 in an
        // earlier binding.
        viewHolder!!.wenXinLL!!.visibility = View.VISIBLE
        // Code 0 hides the notice panel; codes 1 to 7 each set a fixed notice text in typeTv.
        when (InitData.getPharmType(list!![position].shoppingCartCommodityVOs)) {
            0 -> viewHolder!!.wenXinLL!!.visibility = View.GONE
            1 -> viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含处方药，需上传三天以内有效处方单；"
            2 -> viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；"
            3 -> viewHolder!!.typeTv!!.text = "·该药品为特殊管理处方药，需持本人身份证和三日内有效处方到店验证提货。"
            4 -> viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                    "·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
            5 -> viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                    "·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n" +
                    "·该笔订单仅支持自提。\n"
            6 -> viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                    "·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n" +
                    ""
            7 -> viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                    "·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n" +
                    "·该笔订单仅支持自提。\n" +
                    ""
        }

        (viewHolder!!.remakeEt!!.tag as? TextWatcher)?.let { viewHolder!!.remakeEt!!.removeTextChangedListener(it) }
        // The watcher from the previous binding, kept in the EditText tag, is removed first;
        // otherwise this setText would copy this row's remarks into the bean at the old position.
        viewHolder!!.remakeEt!!.setText(list!![position].remarks)
        // Captures position, so each keystroke updates remarks of this row's bean only.
        val remarkWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                list!![position].remarks = s.toString()
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        viewHolder!!.remakeEt!!.addTextChangedListener(remarkWatcher)
        viewHolder!!.remakeEt!!.tag = remarkWatcher
        // A fresh nested adapter is built on every bind over this store's commodities, with
        // editGoodsNum passed on.
        val pharmAdapter = OrderPharmAdapter(mContext, list!![position].shoppingCartCommodityVOs, editGoodsNum)
        pharmAdapter.setViewStatus(true)
        pharmAdapter.setObserver(object : OrderPharmAdapter.setObserver {
            // Adds this store's position to the nested callback; the call is dropped while
            // observer is null.
            override fun addRm(s: String, i: Int) {
                if (observer != null) {
                    observer!!.resultPosition(s, position, i)
                }
            }
        })
        viewHolder!!.pharmList!!.adapter = pharmAdapter
        // Called after the adapter is set, with the commodity count of this store.
        ListViewCeLiang.SetListHigh(viewHolder!!.pharmList!!, list!![position].shoppingCartCommodityVOs.size)
        return convertView!!
    }


    /**
     * Receives s and i as given by OrderPharmAdapter, plus the store row position.
     */
    interface onRequest {
        fun resultPosition(s: String, position: Int, i: Int)
    }


    inner class ViewHolder {
        var img: ImageView? = null
        var pharmacyTv: TextView? = null
        var invoiceTv: TextView? = null


        var remakeEt: EditText? = null

        var typeTv: TextView? = null

        var wenXinLL: LinearLayout? = null

        var couponTv: TextView? = null

        var pharmList: ListView? = null
    }

    /**
     * Set by the caller; the nested callbacks reach it only while it is non-null.
     */
    var observer: onRequest? = null
}
