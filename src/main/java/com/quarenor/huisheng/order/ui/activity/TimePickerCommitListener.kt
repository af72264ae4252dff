/*
 * The commit text calls returnData on the activity's timePicker and then dismisses it, whereas
 * TimePickerCancelListener only dismisses.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

class TimePickerCommitListener(private val pickerLayout: TimePickerLayoutListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        pickerLayout.activity.timePicker.apply {
            returnData()
            dismiss()
        }
    }
}
