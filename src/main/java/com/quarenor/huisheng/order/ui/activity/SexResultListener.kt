/*
 * Writes the sex chosen in SelectSexDialog back into the activity.
 */
package com.quarenor.huisheng.order.ui.activity

import android.widget.TextView

import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.dialog.SelectSexDialog

class SexResultListener(private val handler: SexClickHandler) :
    SelectSexDialog.ResultData {
    override fun select(data: String) {
        // toInt throws on non-numeric data. Any number updates the bean, but only 1 (男) and 2 (女)
        // relabel the view.
        handler.activity.prescriptionsBean!!.sex = data.toInt()
        when (data) {
            "1" -> handler.activity.findViewById<TextView>(R.id.tv_prescriptions_sex).text = "男"
            "2" -> handler.activity.findViewById<TextView>(R.id.tv_prescriptions_sex).text = "女"
        }
    }
}
