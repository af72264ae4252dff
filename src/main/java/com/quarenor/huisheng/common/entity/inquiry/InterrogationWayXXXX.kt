/*
 * Carries a record of charge, creation time, doctor and record ids, promotion text and an Int
 * type, and implements Parcelable so it can be passed between Android components. Writing and
 * reading must keep the same field order: five strings, then the int.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcel
import android.os.Parcelable

data class InterrogationWayXXXX(
    var charge: String,
    var createTime: String,
    var doctorId: String,
    var id: String,
    var promotion: String,
    var type: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(charge)
        parcel.writeString(createTime)
        parcel.writeString(doctorId)
        parcel.writeString(id)
        parcel.writeString(promotion)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterrogationWayXXXX> {
        /**
         * Reads the fields back in the exact order writeToParcel wrote them; the !! makes a null
         * string in the parcel throw instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel): InterrogationWayXXXX {
            return InterrogationWayXXXX(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<InterrogationWayXXXX?> {
            return arrayOfNulls(size)
        }
    }
}
