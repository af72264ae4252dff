/*
 * Holds a doctor's profile (hospital, classification, ratings, work state, consultation ways and
 * skills) as a mutable data class that Android can pass through a Parcel. writeToParcel writes
 * every property in one fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR connects that constructor to Android's unparceling. The two nested object lists
 * are stored as a count followed by their items, while labelName uses the Parcel's own string-list
 * format.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are non-null, so every string the constructor reads is asserted non-null.
 * Equality and hashCode cover every property, including both lists.
 */
data class DoctorInfoVO(
        var acceptsRate: String,
        var awaitingTreatment: Int,
        var classLevel: String,
        var classLevelUrl: String,
        var classifyId: String,
        var classifyName: String,
        var createTime: String,
        var doctorState: Int,
        var doctorTime: String,
        var favorableRate: String,
        var geadImg: String,
        var honorUrl: String,
        var hospitalId: String,
        var hospitalName: String,
        var huanxinId: String,
        var id: String,
        var identityCard: String,
        var identityCardImg: String,
        var imgUrl: String,
        var interrogationWayList: List<InterrogationWayX>,
        var introduction: String,
        var isCollection: Int,
        var label: String,
        var labelName: List<String>,
        var name: String,
        var reviseTime: String,
        var seeing: String,
        var sex: Int,
        var skill: String,
        var skillList: List<SkillXXX>,
        var status: Int,
        var workState: Int,
        var timeLength: String,
        var workTime: String,
        var awaitingSeconds: String //等待接诊时长
) : Parcelable {
    // Lists are read as a size followed by that many items
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList(List(parcel.readInt()) { parcel.readParcelable<InterrogationWayX>(InterrogationWayX::class.java.classLoader)!! }),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            ArrayList(List(parcel.readInt()) { SkillXXX.CREATOR.createFromParcel(parcel) }),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    /**
     * Each write must sit at the same position as its matching read in the Parcel constructor.
     * When adding or moving a property, change both places together, or every later value will be
     * read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acceptsRate)
        parcel.writeInt(awaitingTreatment)
        parcel.writeString(classLevel)
        parcel.writeString(classLevelUrl)
        parcel.writeString(classifyId)
        parcel.writeString(classifyName)
        parcel.writeString(createTime)
        parcel.writeInt(doctorState)
        parcel.writeString(doctorTime)
        parcel.writeString(favorableRate)
        parcel.writeString(geadImg)
        parcel.writeString(honorUrl)
        parcel.writeString(hospitalId)
        parcel.writeString(hospitalName)
        parcel.writeString(huanxinId)
        parcel.writeString(id)
        parcel.writeString(identityCard)
        parcel.writeString(identityCardImg)
        parcel.writeString(imgUrl)
        // The count comes first so the reader knows how many items to rebuild. For example, two
        // ways write 2 and then two entries, and the reader builds a list of two.
        parcel.writeInt(interrogationWayList.size)
        for (way in interrogationWayList) {
            // writeParcelable stores the item's class name before its data, which is why the
            // reader calls readParcelable with InterrogationWayX's class loader.
            parcel.writeParcelable(way, 0)
        }
        parcel.writeString(introduction)
        parcel.writeInt(isCollection)
        parcel.writeString(label)
        // The string list carries its own length, so no separate count is written.
        // createStringArrayList reads it back.
        parcel.writeStringList(labelName)
        parcel.writeString(name)
        parcel.writeString(reviseTime)
        parcel.writeString(seeing)
        parcel.writeInt(sex)
        parcel.writeString(skill)
        parcel.writeInt(skillList.size)
        for (skillItem in skillList) {
            // Each skill is written bare, with no class name, so the reader must call
            // SkillXXX.CREATOR.createFromParcel directly. Changing only one side to
            // writeParcelable would shift the whole stream.
            skillItem.writeToParcel(parcel, 0)
        }
        parcel.writeInt(status)
        parcel.writeInt(workState)
        parcel.writeString(timeLength)
        parcel.writeString(workTime)
        parcel.writeString(awaitingSeconds)
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DoctorInfoVO> {
        override fun createFromParcel(parcel: Parcel): DoctorInfoVO {
            return DoctorInfoVO(parcel)
        }

        override fun newArray(size: Int): Array<DoctorInfoVO?> {
            // The array slots start as null, and the caller fills them.
            return arrayOfNulls(size)
        }
    }


}
