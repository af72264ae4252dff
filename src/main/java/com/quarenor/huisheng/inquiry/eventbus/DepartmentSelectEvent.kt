/*
 * Carries a chosen department's id, name, parent name and classify id.
 */
package com.quarenor.huisheng.inquiry.eventbus

/**
 *    desc   : 筛选科室
 */
class DepartmentSelectEvent {
    var id : String = ""
    var name : String= ""
    var parentName : String= ""

    var classifyId : String= "" //一级分类id
}
