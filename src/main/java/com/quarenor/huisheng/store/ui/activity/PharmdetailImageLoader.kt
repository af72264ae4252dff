/*
 * Banner image loader that has Glide load any path into the view. The image is centered and the
 * view bounds adjust to keep its aspect ratio.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

class PharmdetailImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER;
        imageView.adjustViewBounds=true
        Glide.with(context)
            .load(path)
            .into(imageView)

    }
}
