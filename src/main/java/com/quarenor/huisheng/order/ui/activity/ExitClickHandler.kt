/*
 * A tap opens a cancelable warning that page entries won't be kept. Only confirming, through
 * ExitConfirmListener, finishes the activity.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

import com.quarenor.huisheng.common.dialog.TipsDialog

class ExitClickHandler(internal val activity: AddPrescriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TipsDialog.showTipsWithCancel(activity, "返回上一页后，页面信息将不保存，是否确定？", ExitConfirmListener(this))
    }
}
