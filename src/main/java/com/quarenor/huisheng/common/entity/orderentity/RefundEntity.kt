/*
 * Holds one refund record as a mutable data class whose 23 constructor properties all take part in
 * equals, hashCode, toString and copy.
 */
package com.quarenor.huisheng.common.entity.orderentity

/**
 * Every property is non-null, so each must be supplied; times stay plain strings and flags are Int
 * codes.
 */
data class RefundEntity(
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
        var money: Double,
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
