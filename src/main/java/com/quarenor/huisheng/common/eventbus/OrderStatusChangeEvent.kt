/*
 * Carries one read-only order id; data class equality compares that id.
 */
package com.quarenor.huisheng.common.eventbus

data class OrderStatusChangeEvent(
    val orderId: String
)
