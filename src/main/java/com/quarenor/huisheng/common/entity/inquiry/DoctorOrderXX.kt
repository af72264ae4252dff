/*
 * Holds one order record as eleven mutable, non-null properties; equals, hashCode, toString and
 * copy cover all eleven.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class DoctorOrderXX(
    var addId: String,
    var counselId: String,
    var doctorId: String,
    var failureReason: String,
    var id: String,
    var inquiryId: String,
    var isAdd: Int,
    var isEvaluate: Int,
    var modeOfPayment: Int,
    var timeLength: Int,
    var type: Int
)
