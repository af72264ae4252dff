/*
 * Holds one doctor inquiry record as ten mutable, non-null fields, all required since none has a
 * default.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class DoctorInquiryX(
    var createTime: String,
    var diagnosis: String,
    var doctorId: String,
    var id: String,
    var imgUrl: String,
    var orderId: String,
    var sickTime: Int,
    var symptoms: String,
    var waitId: String,
    var waitName: String
)
