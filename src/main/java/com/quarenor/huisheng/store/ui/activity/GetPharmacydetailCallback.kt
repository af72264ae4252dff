/*
 * Handles the result of the pharmacy detail request for PharmacyDetailsActivity. Every outcome
 * first dismisses the activity's progressDialog, so that dialog must be set before the request
 * starts. Failure and error pass their message to runnables posted on the main looper. A response
 * becomes a PharmacyBean, is stored in pharmacyModel, and is then shown by view updates posted to
 * the main thread.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar

class GetPharmacydetailCallback(val activity: PharmacyDetailsActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(
            GetPharmacydetailFailureRunnable(this,e)
        )
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(
            GetPharmacydetailErrorRunnable(this,e)
        )
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        // Writing the untyped result back to JSON and parsing it with the type token turns
        // whatever object the request layer produced into a PharmacyBean.
        val json = Gson().toJson(obj)
        activity.pharmacyModel = Gson().fromJson<PharmacyBean>(json, GetPharmacydetailTypeToken().type)
        Handler(Looper.getMainLooper()).post{
            // A collectCount of 12 shows as "12人收藏". The score below is formatted to one decimal
            // in the default locale, so an appraise of 3.87 shows as "3.9".
            activity.findViewById<TextView>(R.id.distanceTv).setText(activity.pharmacyModel!!.collectCount.toString()+"人收藏")
            //估分
            activity.findViewById<TextView>(R.id.FractionTv).setText(""+String.format("%.1f",activity.pharmacyModel!!.appraise))
            //评星
            activity.findViewById<SimpleRatingBar>(R.id.FractionRb).rating=activity.pharmacyModel!!.appraise.toFloat()
            //只读
            activity.findViewById<SimpleRatingBar>(R.id.FractionRb).isIndicator=true
            activity.findViewById<ImageView>(R.id.img).scaleType = ImageView.ScaleType.FIT_XY
            // Any nonzero socialSecurity, such as 1, shows the social security label; 0 hides it
            // with GONE, so it takes no space.
            if (activity.pharmacyModel!!.socialSecurity != 0) {
                activity.findViewById<TextView>(R.id.tv_socialSecurity).setVisibility(View.VISIBLE)
            } else {
                activity.findViewById<TextView>(R.id.tv_socialSecurity).setVisibility(View.GONE)
            }
            // The logo URL is control.ImgURl followed by logoPath, drawn with corners rounded by
            // 11 dp converted to pixels for the current screen.
            Glide.with(activity).applyDefaultRequestOptions(
                RequestOptions.bitmapTransform(
                    RoundedCorners(DensityUtils.dip2px(
                        activity,
                        11f).toInt()))).load(control.ImgURl+activity.pharmacyModel!!.logoPath).into(activity.findViewById<ImageView>(R.id.img))
        }

    }
}
