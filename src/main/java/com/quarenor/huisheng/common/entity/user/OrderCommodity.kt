/*
 * One commodity line of an order, holding quantity, prices, spec and owning store.
 */
package com.quarenor.huisheng.common.entity.user

/**
 * Data class, so equality compares every field.
 */
data class OrderCommodity(
    var commodityId: String,
    var createTime: String,
    var id: String,
    var name: String,
    var num: Int,
    var orderId: String,
    var pic: String,
    var price: Double,
    var promotionPrice: Double,
    var spec: String,
    var storeId: String
)
