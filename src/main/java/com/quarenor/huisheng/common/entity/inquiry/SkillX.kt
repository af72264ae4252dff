/*
 * Same four fields as Skill, as a separate parcelable type.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from constructor properties.
 */
@Parcelize
data class SkillX(
    var classifyId: String,
    var createTime: String,
    var disease: String,
    var id: String
): Parcelable
