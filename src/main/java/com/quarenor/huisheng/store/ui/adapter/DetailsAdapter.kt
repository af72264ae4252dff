/*
 * Shows a list of image address strings as rows of rounded-corner pictures in a list widget.
 * getView inflates a row only when no recycled view is passed in, keeps the row's ImageView in a
 * ViewHolder stored as the view's tag, and has Glide load the string at that position into it.
 */
package com.quarenor.huisheng.store.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.store.R

import java.util.ArrayList

class DetailsAdapter( var context: Context) : BaseAdapter() {
    /**
     * Must be set before the widget asks for rows, because getCount, getItem and getView all
     * dereference it with !!.
     */
    var list: ArrayList<String>? = null
    /**
     * Holds only the holder of the row bound most recently; each getView call overwrites it.
     */
    var viewHolder: ViewHolder? = null

    constructor(
        context: Context,
        list: ArrayList<String>?
    ) : this(context){
        this.list = list
    }

    override fun getCount(): Int= list!!.size

    override fun getItem(position: Int): Any= list!!.get(position)

    override fun getItemId(position: Int): Long= position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context)!!.inflate(R.layout.store_item_details_img,null)
            viewHolder = ViewHolder()
            viewHolder!!.img = convertView.findViewById(R.id.img)
            convertView!!.setTag(viewHolder)
        } else {
            // A recycled row already carries the holder set as its tag when it was inflated, so no
            // findViewById lookup is repeated.
            viewHolder = convertView!!.getTag() as ViewHolder?
        }
        // applyDefaultRequestOptions sets defaults on the RequestManager for this context rather
        // than on this request alone; the transform rounds corners by 1 pixel, and ARGB_8888
        // decodes with full color and alpha.
        Glide.with(context)
            .applyDefaultRequestOptions(
                RequestOptions.bitmapTransform(RoundedCorners(1))
            )
            .asBitmap().load(list!!.get(position))
            .format(DecodeFormat.PREFER_ARGB_8888)
            .into(viewHolder!!.img!!)
        return convertView
    }

    inner class ViewHolder{
        var img: ImageView? = null
    }
}
