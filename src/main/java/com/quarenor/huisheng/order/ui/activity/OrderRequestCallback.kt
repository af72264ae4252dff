/*
 * Turns each row action of the order adapter, given as a position, into a call on
 * UserOrderListActivity, reading the order from the adapter's list or from activity.list.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import com.google.gson.Gson
import com.quarenor.huisheng.common.dialog.TipsDialog
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.order.ui.adapter.OrderListPharmacyAdapter

class OrderRequestCallback(private val activity: UserOrderListActivity) : OrderListPharmacyAdapter.onRequest {
    override fun payOrder(position: Int) {
        // Payment mode 3 starts the verification-code step with only the order id; any other mode
        // asks for a pay token with the whole order.
        if ((activity.orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean).modeOfPayment == 3) {
            val id = (activity.orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean).id
            activity.douliGetPayVerificationCode(id)
        } else {
            activity.getPayToken(activity.orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean)
        }
    }

    override fun cancelAnOrder(position: Int) { //取消订单
        // Cancelling is requested only after the user confirms in the dialog, while delete and
        // confirm-receipt call the activity at once.
        TipsDialog.showTipsWithCancel(activity, "您确定要取消此订单吗？"
        ) { dialog, which ->
            dialog.dismiss()
            activity.RequestCancelAnOrder(position)
        }
    }

    override fun deleteOrder(position: Int) { //删除订单
        activity.RequestDeleteOrder(position)
    }

    override fun aboutCinfirmReceipt(position: Int) { //确认收货
        activity.RequestAboutCinfirmReceipt(position)
    }

    override fun orderToShopping(position: Int) { //再次购买
        activity.orderToShoppingCart(activity.orderListPharmacyAdapter!!.list[position] as CommitOrderParamentBean)
    }

    override fun orderToPingJia(position: Int) { //评价
        val intent = Intent(activity, OrderEvaluateActivity::class.java)
        val gson = Gson()
        // The evaluation screen receives the order as a JSON string in the "data" extra.
        intent.putExtra("data", gson.toJson(activity.list!![position]))
        activity.startActivity(intent)
    }

    override fun RefundQuest(position: Int) { //申请退款
        activity.alipayRefundQuest(activity.list!![position] as CommitOrderParamentBean)
    }
}
