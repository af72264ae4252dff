/*
 * Parcelable record like InterrogationWay, plus promotion and a timeLengths list, with an Int
 * type.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InterrogationWayX(
    var charge: String,
    var createTime: String,
    var doctorId: String,
    var id: String,
    var promotion: String,
    var timeLengths: List<String>,
    var type: Int
) : Parcelable
