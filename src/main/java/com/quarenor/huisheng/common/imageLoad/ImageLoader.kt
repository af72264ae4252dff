package com.quarenor.huisheng.common.imageLoad

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.common.web.Control.control

object ImageLoader {
    /** A round image; a relative path is taken from the image host. */
    @JvmStatic
    fun showCircle(view: ImageView, url: String?) {
        val full = if (url == null || url.startsWith("http")) url else control.ImgURl + url
        Glide.with(view.context).load(full).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
    }
}
