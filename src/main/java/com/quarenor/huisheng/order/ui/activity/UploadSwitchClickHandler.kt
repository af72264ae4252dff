/*
 * A tap on the upload option asks for confirmation, and UploadSwitchConfirmListener performs the
 * switch. Taps made while upload mode is active do nothing.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

import com.quarenor.huisheng.common.dialog.TipsDialog

class UploadSwitchClickHandler(internal val activity: AddPrescriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // 2: the upload mode is already active
        if (activity.isPrescriptions == 2) return
        TipsDialog.showTipsWithCancel(activity, "切换为上传处方单图片，请确认？", UploadSwitchConfirmListener(this))
    }
}
