/*
 * Click listener that opens a TipsDialog asking whether to cancel this order; the dialog's click
 * listener dismisses the dialog, then calls alipayRefundQuest on the held
 * OrderStatusPositionActivity.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.DialogInterface
import android.view.View
import com.quarenor.huisheng.common.dialog.TipsDialog

internal class CancelRefundClickListener(private val activity: OrderStatusPositionActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        TipsDialog.showTipsWithCancel(
            activity, "您确定要取消此订单吗？",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                activity.alipayRefundQuest()
            })
    }
}
