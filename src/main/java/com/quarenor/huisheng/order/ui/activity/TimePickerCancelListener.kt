/*
 * The time picker's cancel icon dismisses the activity's timePicker without calling returnData,
 * unlike TimePickerCommitListener.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

class TimePickerCancelListener(private val pickerLayout: TimePickerLayoutListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        pickerLayout.activity.timePicker.dismiss()
    }
}
