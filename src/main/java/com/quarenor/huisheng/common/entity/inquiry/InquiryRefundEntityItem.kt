/*
 * Holds ten mutable, non-null properties, with the times kept as strings; copy() shares the nested
 * DoctorOrderX rather than duplicating it.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class InquiryRefundEntityItem(
    var agreedTime: String,
    var createTime: String,
    var doctorId: String,
    var doctorOrder: DoctorOrderX,
    var id: String,
    var number: String,
    var orderId: String,
    var refundTime: String,
    var refuseReason: String,
    var status: Int
)
