/*
 * Data holder for one subject with nested ChildrenSubjectEntity and Skill lists; equality compares
 * all nine fields.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class SubjectEntityItem(
    var createTime: String,
    var doctorClassifyList: ArrayList<ChildrenSubjectEntity>,
    var id: String,
    var img: String,
    var level: Int,
    var list: List<Skill>,
    var name: String,
    var parentId: String,
    var sort: Int
)
