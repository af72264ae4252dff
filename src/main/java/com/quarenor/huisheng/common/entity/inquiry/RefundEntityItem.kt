/*
 * Holds one refund record: timestamps, refusal reason, integer status and a nested DoctorOrderXX,
 * all mutable.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class RefundEntityItem (
var agreedTime: String, var createTime: String, var doctorId: String, var doctorOrder: DoctorOrderXX, var id: String, var number: String, var orderId: String, var refundTime: String, var refuseReason: String, var status: Int
)
