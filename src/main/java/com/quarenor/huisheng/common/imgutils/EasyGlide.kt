/*
 * Each loader builds one Glide request from the given context and url and puts the result into the
 * view. The url may be any model Glide accepts.
 */
package com.quarenor.huisheng.common.imgutils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Image loading over Glide. Usable as EasyGlide.loadImage(view, ...) and, inside with(EasyGlide),
 * as view.loadImage(...).
 */
object EasyGlide {
    @JvmStatic
    fun loadImage(view: ImageView, context: Context, url: Any?, placeholder: Int = 0) {
        // The placeholder doubles as the error image; with the default 0, no drawable is shown in
        // either case.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Loads without placeholder or cache of a failed result. */
    @JvmStatic
    fun loadImageNo(view: ImageView, context: Context, url: Any?) {
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadCircleImage(view: ImageView, context: Context, url: Any?, placeholder: Int = 0) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun loadRoundCornerImage(view: ImageView, context: Context, url: Any?, radius: Int, placeholder: Int = 0) {
        // maxOf keeps the radius at least 1, because RoundedCorners rejects 0 or less; radius 0
        // becomes 1, for example. Unlike the other loaders, this one sets no error image.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(maxOf(radius, 1)))).placeholder(placeholder).into(view)
    }

    /**
     * JvmName avoids a clash with the static loadImage, which has the same JVM signature.
     */
    @JvmName("loadImageInto")
    fun ImageView.loadImage(context: Context, url: Any?, placeholder: Int = 0) = loadImage(this, context, url, placeholder)

    @JvmName("loadCircleImageInto")
    fun ImageView.loadCircleImage(context: Context, url: Any?, placeholder: Int = 0) = loadCircleImage(this, context, url, placeholder)
}
