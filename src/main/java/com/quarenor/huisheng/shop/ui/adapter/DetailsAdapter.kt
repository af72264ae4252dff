/*
 * Adapts a list of image source strings into rows that Glide fills with rounded-corner images.
 */
package com.quarenor.huisheng.shop.ui.adapter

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
import com.quarenor.huisheng.shop.R
import java.util.ArrayList

/**
 * JvmOverloads also exposes a context-only constructor. That leaves list null, and it must be set
 * before the adapter is queried.
 */
class DetailsAdapter @JvmOverloads constructor(var context: Context, var list: ArrayList<String>? = null) :
    BaseAdapter() {

    inner class ViewHolder {
        var img: ImageView? = null
    }

    /**
     * Shared across calls and overwritten by each getView, so it only refers to the row currently
     * being bound.
     */
    var viewHolder: ViewHolder? = null

    override fun getCount(): Int {
        // Throws if list is still null, because of the !! dereference.
        return list!!.size
    }

    override fun getItem(position: Int): Any {
        return list!!.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        // A fresh row is inflated and its holder stored in the tag. A recycled row reuses its
        // holder, so findViewById runs only for new rows.
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.shop_item_details_img, null)
            viewHolder = ViewHolder()
            viewHolder!!.img = view.findViewById<ImageView>(R.id.img)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder =
                view.tag as ViewHolder
        }

        // Loads on every bind, replacing any image a recycled row still shows. The string at
        // position is the source, decoded as ARGB_8888 with 1-pixel rounded corners.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(1))).asBitmap().load(list!!.get(position)).format(
            DecodeFormat.PREFER_ARGB_8888
        ).into(viewHolder!!.img!!)

        return view
    }
}
