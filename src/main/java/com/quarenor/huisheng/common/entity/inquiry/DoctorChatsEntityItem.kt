/*
 * One DoctorChatsEntity element; the generated equals, hashCode and copy use all seven mutable
 * fields.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class DoctorChatsEntityItem(
    var createTime: String,
    var description: String,
    var doctorId: String,
    var id: String,
    var orderId: String,
    var score: Int,
    var userName: String
)
