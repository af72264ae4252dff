/*
 * Adapts a list of ShoppingPharmacyBean to ListView rows, one row per pharmacy. Each row shows the
 * store name and a notice chosen by InitData.getPharmType from the store's items. It also has a
 * remarks field whose edits are written back into the bean, and a nested ListView of the items
 * backed by OrderPharmAdapter. Add/remove events from each nested adapter are forwarded to
 * observer together with the outer row position. The caller therefore reads remarks back from its
 * own list and receives item events through onRequest.
 */
package com.quarenor.huisheng.user.ui.adapter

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
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.utils.InitData

class OrderPharmacyAdapter : BaseAdapter {

    var mContext : Context
    /**
     * Reassigned on every getView call, so it refers only to the holder of the row bound last;
     * each row's own holder lives in its convertView tag.
     */
    var viewHolder : ViewHolder? = null
    var list : ArrayList<ShoppingPharmacyBean>
    /**
     * When null, add/remove events from the nested lists are dropped.
     */
    var observer: onRequest? = null

    constructor(context: Context, list: ArrayList<ShoppingPharmacyBean>){
        this.mContext = context
        this.list = list
    }

    override fun getCount(): Int {
        return list!!.size
    }

    override fun getItem(position: Int): Any {
        return list!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A new row inflates its views once and stores the holder in the tag; a recycled row
        // fetches that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_item_pharmacy_order, null)
            viewHolder = ViewHolder()
            viewHolder!!.img = convertView.findViewById<ImageView>(R.id.Img)
            viewHolder!!.pharmacyTv = convertView.findViewById<TextView>(R.id.pharmacyTv)
            viewHolder!!.remakeEt = convertView.findViewById<EditText>(R.id.remakeEt)
            viewHolder!!.wenXinLL = convertView.findViewById<LinearLayout>(R.id.wenXinLL)
            viewHolder!!.typeTv = convertView.findViewById<TextView>(R.id.typeTv)
            viewHolder!!.CouponTv = convertView.findViewById<TextView>(R.id.CouponTv)
            viewHolder!!.pharmList = convertView.findViewById<ListView>(R.id.pharmList)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder!!.pharmacyTv!!.text = list[position].storeName

        val shoppingCartCommodityVOs = list!![position].shoppingCartCommodityVOs

        // The notice is reset to visible because a recycled row may still be hidden from an
        // earlier type-0 binding.
        viewHolder!!.wenXinLL!!.visibility = View.VISIBLE
        // Type 0 hides the notice. Types 4 and 6 show the same text, and so do types 5 and 7.
        when(InitData.getPharmType(shoppingCartCommodityVOs)){
            0 ->{
                viewHolder!!.wenXinLL!!.visibility = View.GONE
            }
            1 ->{
                viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含处方药，需上传三天以内有效处方单；"
            }
            2 ->{
                viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；"
            }
            3->{
                viewHolder!!.typeTv!!.text = "·该药品为特殊管理处方药，需持本人身份证和三日内有效处方到店验证提货。"
            }
            4->{
                viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
            }
            5->{
                viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
            }
            6->{
                viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
            }
            7->{
                viewHolder!!.typeTv!!.text = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
            }
        }

        // The previous row's watcher must be removed before setText. Otherwise setText would fire
        // it and copy this row's remarks into the row the view showed before. Watchers would also
        // pile up on the reused EditText.
        viewHolder!!.watcher?.let { viewHolder!!.remakeEt!!.removeTextChangedListener(it) }
        viewHolder!!.remakeEt!!.setText(list[position].remarks)
        // The watcher captures this call's position, so every keystroke updates
        // list[position].remarks right away.
        viewHolder!!.watcher = (object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                list[position].remarks = s.toString()
            }

            override fun afterTextChanged(s: Editable) {}

        })
        viewHolder!!.remakeEt!!.addTextChangedListener(viewHolder!!.watcher)

        val data = list[position]
        // A fresh nested adapter is built on every bind. For example, addRm(type, 2) from the
        // items of outer row 1 reaches the observer as resultPosition(type, 1, 2).
        viewHolder!!.pharmList!!.adapter = OrderPharmAdapter(mContext, data.shoppingCartCommodityVOs).also {
            it.viewStatus = true
            it.setObserver(object : OrderPharmAdapter.setObserver{
                override fun addRm(type: String?, index: Int) {
                    if(observer!= null){
                        observer!!.resultPosition(type, position, index)
                    }
                }
            })
        }

        ListViewCeLiang.SetListHigh(viewHolder!!.pharmList!!, list[position].shoppingCartCommodityVOs.size)

        return convertView!!
    }

    inner class ViewHolder{
        var img : ImageView? = null
        var pharmacyTv : TextView? = null
        var remakeEt : EditText? = null
        var wenXinLL : LinearLayout? = null
        var typeTv : TextView? = null
        var CouponTv : TextView? = null
        var pharmList : ListView? = null
        var watcher : TextWatcher? = null

    }

    /**
     * position is the outer pharmacy row and index is the item within that row's nested list.
     */
    interface onRequest{
        fun resultPosition(type : String?, position : Int, index: Int)
    }
}
