/*
 * Carries one doctor's inquiry record; @Parcelize generates Parcelable code so it can cross
 * Android components.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DoctorInquiry(
    var createTime: String,
    var diagnosis: String,
    var doctorId: String,
    var id: String,
    var imgUrl: String,
    var imgUrls: List<String>,
    var orderId: String,
    var sickTime: Int,
    var symptoms: String,
    var waitId: String,
    var waitName: String
) : Parcelable
