/*
 * Same six fields as InterrogationWayXX, but without Parcelable support.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class InterrogationWayXXX(
    var charge: String,
    var createTime: String,
    var doctorId: String,
    var id: String,
    var promotion: String,
    var type: Int
)
