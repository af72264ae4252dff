/*
 * Binds the time picker's custom layout. The commit text and cancel icon get
 * TimePickerCommitListener and TimePickerCancelListener, which reach the picker through this
 * object's activity. The year, month and day wheels get thin dividers.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.listener.CustomListener
import com.contrarywind.view.WheelView
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.order.R

class TimePickerLayoutListener(internal val activity: AddPrescriptionActivity) :
    CustomListener {
    override fun customLayout(v: View?) {
        // A null view leaves the layout unbound.
        v ?: return
        val commitTv = v.findViewById<TextView>(R.id.tv_commit)
        val cacelTv = v.findViewById<ImageView>(R.id.iv_cancel)
        commitTv.setOnClickListener(TimePickerCommitListener(this))
        cacelTv.setOnClickListener(TimePickerCancelListener(this))
        val year = v.findViewById<WheelView>(R.id.year)
        // DensityUtils.dip2px converts 0.5 dp to pixels, and toInt then truncates the result, so
        // 1.5 px becomes 1.
        year.setDividerWidth(DensityUtils.dip2px(activity, 0.5f).toInt())
        val month = v.findViewById<WheelView>(R.id.month)
        month.setDividerWidth(DensityUtils.dip2px(activity, 0.5f).toInt())
        val day = v.findViewById<WheelView>(R.id.day)
        day.setDividerWidth(DensityUtils.dip2px(activity, 0.5f).toInt())
    }
}
