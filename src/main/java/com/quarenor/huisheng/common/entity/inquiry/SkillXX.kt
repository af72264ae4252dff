/*
 * Mirrors Skill's four fields but is not Parcelable.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class SkillXX(
var classifyId: String, var createTime: String, var disease: String, var id: String
)
