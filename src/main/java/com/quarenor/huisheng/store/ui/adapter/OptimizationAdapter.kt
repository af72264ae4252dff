/*
 * Binds FirstListPageBean items to list rows that show a name, a one-decimal rating, monthly
 * sales, a delivery fee line, a distance, a logo and an optional social-security badge. getView
 * inflates a row only when no recycled view is given and caches its child views in a ViewHolder
 * kept as the view's tag. Each call then rewrites every shown field from the item at that
 * position, so recycled rows never keep the previous item's values. The logo is loaded by Glide
 * from control.ImgURl joined with the item's logoPath.
 */
package com.quarenor.huisheng.store.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.utils.DistanceTransformation
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.store.R

import java.util.ArrayList

class OptimizationAdapter(var context: Context?,var list: ArrayList<FirstListPageBean>?) : BaseAdapter() {
    /**
     * Shared by all getView calls and overwritten by each one, so it only ever refers to the row
     * being bound at that moment.
     */
    var viewHolder: ViewHolder? = null

    /**
     * A null list yields zero rows, so the widget never calls getView; getItem and getView still
     * use !! and depend on the list being set.
     */
    override fun getCount(): Int = if (list == null) 0 else list!!.size

    override fun getItem(position: Int): Any = list!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(context)!!.inflate(R.layout.store_item_adapter_optimization,null)
            viewHolder = ViewHolder()
            viewHolder!!.img = convertView.findViewById(R.id.img)
            viewHolder!!.itemName = convertView.findViewById(R.id.item_name)
            viewHolder!!.PharmacyName = convertView.findViewById(R.id.PharmacyName)
            viewHolder!!.scoreTv = convertView.findViewById(R.id.scoreTv)
            viewHolder!!.SaleNumberTv = convertView.findViewById(R.id.SaleNumberTv)
            viewHolder!!.DistributionTv = convertView.findViewById(R.id.DistributionTv)
            viewHolder!!.timeTv = convertView.findViewById(R.id.timeTv)
            viewHolder!!.backLL = convertView.findViewById(R.id.backLL)
            viewHolder!!.tv_socialSecurity = convertView.findViewById(R.id.tv_socialSecurity)
            convertView!!.setTag(viewHolder)
        } else {
            viewHolder = convertView!!.getTag() as ViewHolder?
        }
        viewHolder!!.PharmacyName.setText(list!!.get(position).name)
        // "%.1f" rounds to one decimal place, so an appraise of 4.56 shows as 4.6, using the
        // device's default locale for the decimal separator.
        viewHolder!!.scoreTv.setText(String.format("%.1f",list!!.get(position).appraise))
        viewHolder!!.SaleNumberTv.setText("月售 "+list!!.get(position).sales)
        // "%.0f" rounds half up to a whole number, so a standardFee of 5.5 gives "配送费 6 元起 可自提".
        viewHolder!!.DistributionTv.setText("配送费 "+String.format("%.0f",list!!.get(position).standardFee)+" 元起 可自提")
        viewHolder!!.timeTv.setText(DistanceTransformation.mToKm(list!!.get(position).distance))
        // FIT_XY stretches the logo to fill the view without keeping its aspect ratio.
        viewHolder!!.img.scaleType = ImageView.ScaleType.FIT_XY
        // RoundedCorners(26) rounds the logo's corners with a radius of 26 pixels.
        Glide.with(context!!)
                .applyDefaultRequestOptions(
                        com.bumptech.glide.request.RequestOptions.bitmapTransform(
                                RoundedCorners(26)
                        )
                ).load(control.ImgURl+(list!!.get(position).logoPath)).into(viewHolder!!.img)
        // Any nonzero socialSecurity shows the badge; both branches are needed because a recycled
        // row would otherwise keep the previous item's visibility.
        if(list!!.get(position).socialSecurity!= 0){
            viewHolder!!.tv_socialSecurity.visibility = View.VISIBLE
        } else {
            viewHolder!!.tv_socialSecurity.visibility = View.GONE
        }
        return convertView!!
    }

    /**
     * Nested rather than inner, so it holds no reference to the adapter; its lateinit fields are
     * all assigned when a row is inflated, before any read.
     */
    class ViewHolder {
        public lateinit var backLL: LinearLayout
        public lateinit var img: ImageView
        public lateinit var itemName: TextView
        public lateinit var PharmacyName: TextView
        public lateinit var scoreTv: TextView
        public lateinit var timeTv: TextView
        public lateinit var SaleNumberTv: TextView
        public lateinit var DistributionTv: TextView
        public lateinit var tv_socialSecurity: TextView
    }
}
