/*
 * Loads an image from src through Glide as a circle-cropped bitmap resized to 40dp square,
 * blocking until done and returning null on any failure.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object ImageUtils {


    fun returnBitMap(context: Context,src:String?): Bitmap? {
        var bit:Bitmap? =null
        bit = try {
            // submit().get() blocks the calling thread, so call this off the main thread; any
            // exception becomes null.
            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).asBitmap()
                .load(src).override(DensityUtils.dip2px(context, 40f).toInt(),DensityUtils.dip2px(context, 40f).toInt()).submit().get()
        } catch (e: Exception) {
            null
        }
        return bit
    }
}
