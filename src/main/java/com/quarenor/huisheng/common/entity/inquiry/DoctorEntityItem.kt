/*
 * Holds one record of text, integer and list fields as a value type, with nested InterrogationWayX
 * and Skill lists for repeated entries.
 */
package com.quarenor.huisheng.common.entity.inquiry

/**
 * All 34 properties are non-null vars without defaults, so callers must supply every value;
 * equals, hashCode and copy cover all of them, so reassigning a field changes its hash key.
 */
data class DoctorEntityItem(
    var acceptsRate: String,
    var awaitingTreatment: Int,
    var classLevel: String,
    var classLevelUrl: String,
    var classifyId: String,
    var classifyName: String,
    var createTime: String,
    var doctorState: Int,
    var doctorTime: String,
    var favorableRate: String,
    var geadImg: String,
    var honorUrl: String,
    var hospitalId: String,
    var hospitalName: String,
    var huanxinId: String,
    var id: String,
    var identityCard: String,
    var identityCardImg: String,
    var imgUrl: String,
    var interrogationWayList: List<InterrogationWayX>,
    var introduction: String,
    var isCollection: Int,
    var label: String,
    var labelName: List<String>,
    var name: String,
    var reviseTime: String,
    var seeing: String,
    var sex: Int,
    var skill: String,
    var skillList: List<Skill>,
    var status: Int,
    var workState: Int,
    var timeLength: String,
    var workTime: String
)
