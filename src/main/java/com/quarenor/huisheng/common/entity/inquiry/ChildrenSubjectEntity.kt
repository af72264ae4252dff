/*
 * A mutable data holder whose eight fields match DepartmentsEntityItem, including a nested Skill
 * list.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class ChildrenSubjectEntity(
    var createTime: String,
    var id: String,
    var img: String,
    var level: Int,
    var list: List<Skill>,
    var name: String,
    var parentId: String,
    var sort: Int
)
