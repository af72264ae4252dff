/*
 * Holds one refund entry as plain properties: courier details, times and money are Strings, and
 * flags and statuses are Ints, with every property non-null.
 */
package com.quarenor.huisheng.common.entity.orderentity

/**
 * As a data class, equals and hashCode cover all 23 properties, and all are var, so changing an
 * instance held in a HashSet or used as a map key breaks lookups.
 */
data class RefundDetailEntityItem(
    var agreedTime: String,
    var courierCompany: String,
    var courierNumber: String,
    var courierUrl: String,
    var createTime: String,
    var creator: String,
    var distributionTime: String,
    var id: String,
    var instruction: String,
    var isPlatform: Int,
    var isReturn: Int,
    var money: String,
    var number: String,
    var orderId: String,
    var orderStatus: Int,
    var phone: String,
    var refundReason: String,
    var refundTime: String,
    var refuseReason: String,
    var state: Int,
    var type: Int,
    var url: String,
    var userId: String
)
