/*
 * Plain value holder of five String fields; type is text here, not Int.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class InterrogationWay(
    var charge: String,
    var createTime: String,
    var doctorId: String,
    var id: String,
    var type: String
)
