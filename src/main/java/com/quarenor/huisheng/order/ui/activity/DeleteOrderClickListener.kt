/*
 * Click listener that opens a TipsDialog asking whether to delete this order; the dialog's click
 * listener dismisses the dialog, then calls RequestDeleteOrder on the held
 * OrderStatusPositionActivity.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.DialogInterface
import android.view.View
import com.quarenor.huisheng.common.dialog.TipsDialog

internal class DeleteOrderClickListener(private val activity: OrderStatusPositionActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        TipsDialog.showTipsWithCancel(
            activity, "您确定要删除此订单吗？",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                activity.RequestDeleteOrder()
            })
    }
}
