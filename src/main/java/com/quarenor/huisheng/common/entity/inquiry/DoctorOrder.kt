/*
 * Holds one doctor order as twelve required, non-null mutable fields; as a data class, equals and
 * hashCode use all twelve.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class DoctorOrder(
    var addId: String,
    var complaints: Int,
    var counselId: String,
    var doctorId: String,
    var failureReason: String,
    var id: String,
    var inquiryId: String,
    var isAdd: Int,
    var modeOfPayment: Int,
    var timeLength: Int,
    var type: Int,
    var waitId: String
)
