/*
 * Wires up the custom layout of a date picker dialog owned by CreateWaitPersonActivity. The picker
 * library calls customLayout with the inflated view. The confirm button hands back the current
 * selection and closes the dialog, while the cancel icon only closes it. All three year, month and
 * day wheels get thin divider lines. The button handlers read activity.timePicker when they are
 * clicked, so that picker must exist by then.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.listener.CustomListener
import com.contrarywind.view.WheelView
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.R

/**
 * Description:时间弹框自定义布局监听处理器
 *
 */
class TimePickerLayoutListener(
    val activity: CreateWaitPersonActivity
) : CustomListener {
    override fun customLayout(v: View?) {
        // Without an inflated view there is nothing to wire.
        if (v == null) return
        val commit = v.findViewById<TextView>(R.id.tv_commit)
        val cancel = v.findViewById<ImageView>(R.id.iv_cancel)
        commit.setOnClickListener {
            // returnData runs before dismiss so the selection is handed back while the picker is
            // still showing.
            activity.timePicker.returnData()
            activity.timePicker.dismiss()
        }
        cancel.setOnClickListener { activity.timePicker.dismiss() }
        val wheelViewYear =
            v.findViewById<WheelView>(R.id.year)
        // Each divider is half a dp converted to pixels and then truncated to an int.
        wheelViewYear
            .setDividerWidth(
                DensityUtils.dip2px(activity, 0.5f).toInt()
            )
        val wheelViewMonth =
            v.findViewById<WheelView>(R.id.month)
        wheelViewMonth
            .setDividerWidth(
                DensityUtils.dip2px(activity, 0.5f).toInt()
            )
        val wheeViewDay =
            v.findViewById<WheelView>(R.id.day)
        wheeViewDay
            .setDividerWidth(
                DensityUtils.dip2px(activity, 0.5f)
                    .toInt()
            )
    }
}
