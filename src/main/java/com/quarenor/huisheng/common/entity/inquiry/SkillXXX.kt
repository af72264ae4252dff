/*
 * Holds four non-null strings and implements Parcelable, writing and reading them in one fixed
 * order so instances can pass through an Android Parcel.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcel
import android.os.Parcelable

data class SkillXXX(
    var classifyId: String,
    var createTime: String,
    var disease: String,
    var id: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a swap in either method would
     * put values in the wrong fields, and a null read throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classifyId)
        parcel.writeString(createTime)
        parcel.writeString(disease)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android looks up that field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SkillXXX> {
        override fun createFromParcel(parcel: Parcel): SkillXXX {
            return SkillXXX(parcel)
        }

        override fun newArray(size: Int): Array<SkillXXX?> {
            return arrayOfNulls(size)
        }
    }
}
