/*
 * Carries one disease entry tied to a classifyId.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generates Parcelable code, so instances fit in Bundles.
 */
@Parcelize
data class Skill(
    var classifyId: String,
    var createTime: String,
    var disease: String,
    var id: String
): Parcelable
