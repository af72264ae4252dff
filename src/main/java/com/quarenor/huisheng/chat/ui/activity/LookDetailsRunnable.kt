/*
 * Fills the detail header of UserPushMessageActivity from pharmacisBean and may open the user info
 * dialog once. It runs after LookDetailsCallback has stored the bean, and each read asserts
 * non-null, so the bean must be set first.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.utils.TImeUtils
import com.quarenor.huisheng.common.utils.MyShare
import com.quarenor.huisheng.common.web.Control.control

class LookDetailsRunnable(val callback: LookDetailsCallback) : Runnable {
    /**
     * The rating appraise is printed with one decimal, e.g. 4.56 shows as "4.6" and 4 as "4.0".
     */
    override fun run() {
        //头像
        Glide.with(callback.activity)
            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
            .load(control.ImgURl + callback.activity.pharmacisBean!!.url)
            .placeholder(R.mipmap.jpg_head)
            .into(callback.activity.findViewById<ImageView>(R.id.heardImg))


        //药师或者药房
        callback.activity.findViewById<TextView>(R.id.titleNameTv).setText(callback.activity.pharmacisBean!!.name)
        //药房名称
        callback.activity.findViewById<TextView>(R.id.PharmacyName).setText(callback.activity.pharmacisBean!!.name)
        //评分
        callback.activity.findViewById<TextView>(R.id.evaluateFraction).setText(
            "" + java.lang.String.format(
                "%.1f", callback.activity.pharmacisBean!!.appraise
            )
        )
        //简介
        if (callback.activity.pharmacisBean!!.remarks != null && callback.activity.pharmacisBean!!.remarks.length != 0) {
            callback.activity.findViewById<TextView>(R.id.neirong).setText(callback.activity.pharmacisBean!!.remarks)
        } else {
            // A null or empty remarks string shows this fixed text instead.
            callback.activity.findViewById<TextView>(R.id.neirong).setText("暂无简介")
        }
        //沟通次数
        if (callback.activity.pharmacisBean!!.communicateNum > 0) {
            // The count gets the 次 suffix, e.g. 12 shows "12次"; zero or a negative count shows
            // "0次".
            callback.activity.findViewById<TextView>(R.id.evaluateNumber)
                .setText(callback.activity.pharmacisBean!!.communicateNum.toString() + "次")
        } else {
            callback.activity.findViewById<TextView>(R.id.evaluateNumber).setText("0次")
        }

        // The dialog opens only while infoShow is true and the name lacks 客服. Today's date is
        // saved through MyShare first, and clearing infoShow makes later runs skip this block.
        if (callback.activity.infoShow && !callback.activity.pharmacisBean!!.name.contains("客服")){
            MyShare.saveOpenInfoDialog(callback.activity, TImeUtils.getTodayTime())
            callback.activity.userInfoDialog!!.showList()
            callback.activity.infoShow = false
        }
    }
}
