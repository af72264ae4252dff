/*
 * Parcelable record with promotion and an Int type, but no timeLengths list.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InterrogationWayXX(
        var charge: String,
        var createTime: String,
        var doctorId: String,
        var id: String,
        var promotion: String,
        var type: Int
) : Parcelable
