/*
 * One element of DepartmentsEntity; the generated equals and copy cover all eight mutable fields.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class DepartmentsEntityItem(
    var createTime: String,
    var id: String,
    var img: String,
    var level: Int,
    var list: List<Skill>,
    var name: String,
    var parentId: String,
    var sort: Int
)
