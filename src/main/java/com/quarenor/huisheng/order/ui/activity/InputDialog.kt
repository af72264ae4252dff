/*
 * Shows a cancel-reason alert: the confirm button closes it and calls the activity's
 * RequestCancelAnOrder, while the negative button only closes it.
 */
package com.quarenor.huisheng.order.ui.activity

import android.app.AlertDialog
import android.widget.EditText

/**
 * Cancel-reason popup for an unpaid order; confirming cancels the order.
 */
class InputDialog(private val activity: OrderStatusPositionActivity) {
    fun showPopupWindow() {
        AlertDialog.Builder(activity).setTitle("取消原因").setView(EditText(activity))
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                activity.RequestCancelAnOrder()
            }.show()
    }
}
