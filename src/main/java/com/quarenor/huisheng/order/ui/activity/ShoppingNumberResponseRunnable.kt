/*
 * Main-thread step after a successful quantity change: recomputes the total and reloads coupons,
 * and fetches freight only for delivery types "1" and "2".
 */
package com.quarenor.huisheng.order.ui.activity

internal class ShoppingNumberResponseRunnable(private val callback: ShoppingNumberCallback) : Runnable {
    override fun run() {
        callback.activity.calculateAmount() //总价计算
        callback.activity.getDiscountList() //获取优惠券
        if ("1" == callback.activity.deliveryType || "2" == callback.activity.deliveryType) {
            callback.activity.getFreight() //获取运费
        }
    }
}
