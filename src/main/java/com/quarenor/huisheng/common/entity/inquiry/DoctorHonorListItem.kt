/*
 * One honor record linked to a doctor by doctorId; @Parcelize generates its Parcelable
 * implementation.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DoctorHonorListItem(
    var createTime: String,
    var doctorId: String,
    var id: String,
    var name: String,
    var url: String
) : Parcelable
