/*
 * Holds one address record with contact, map, region and coordinate fields, and implements
 * Parcelable so it can be written to and rebuilt from an Android Parcel. writeToParcel writes all
 * seventeen fields in constructor order, and the Parcel constructor reads them back in that same
 * order. CREATOR rebuilds instances through that constructor, so the write list and the read list
 * must always change together.
 */
package com.quarenor.huisheng.common.entity.orderentity

import android.os.Parcel
import android.os.Parcelable

data class AddressBean(
        var houseNum: String?,
        val detailAddress: String?,
        val mapAddress: String?,
        val mapName: String?,
        var name: String?,
        var cellphone: String?,
        var latitude: String?,
        var longitude: String?,
        var districtId: String?,
        var districtName: String?,
        var cityName: String?,
        var provinceName: String?,
        var provinceId: String?,
        var cityId: String?,
        var sex: Int = 0,
        var id: String?,
        var type: Int = 0
) : Parcelable {

    /**
     * Reads the fields by position: the fifteenth and seventeenth reads are ints for sex and type,
     * and the rest are nullable strings. Any mismatch with writeToParcel shifts every later field.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt()
    )

    /**
     * flags is not used; sex and type go out as ints, and every other field as a string that may
     * be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(houseNum)
            writeString(detailAddress)
            writeString(mapAddress)
            writeString(mapName)
            writeString(name)
            writeString(cellphone)
            writeString(latitude)
            writeString(longitude)
            writeString(districtId)
            writeString(districtName)
            writeString(cityName)
            writeString(provinceName)
            writeString(provinceId)
            writeString(cityId)
            writeInt(sex)
            writeString(id)
            writeInt(type)
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBean> = object : Parcelable.Creator<AddressBean> {
            override fun createFromParcel(source: Parcel): AddressBean {
                return AddressBean(source)
            }

            override fun newArray(size: Int): Array<AddressBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
