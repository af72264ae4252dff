/*
 * A tap on the online prescription option shows a cancelable confirmation, and its confirm step,
 * OnlineSwitchConfirmListener, performs the switch. Taps made while already in that mode are
 * ignored.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

import com.quarenor.huisheng.common.dialog.TipsDialog

class OnlineSwitchClickHandler(internal val activity: AddPrescriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // 1: the online prescription mode is already active
        if (activity.isPrescriptions == 1) return

        TipsDialog.showTipsWithCancel(activity, "切换为线上开具处方单，请确认？", OnlineSwitchConfirmListener(this))
    }
}
