/*
 * Holds one consultation order and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order as constructor arguments, so the two must always change together. The
 * two nested doctor objects sit in the middle of the stream, and the nullable status carries its
 * own presence marker.
 */
package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcel
import android.os.Parcelable

/**
 *问诊
 */
data class InquiryOrderEntityItem(var addId: String, var awaitingTreatment: Int, var awaitingSeconds: Int, var awaitingTime: String, var completionTime: String, var counselId: String, var createTime: String, var discountMoney: String, var doctorId: String, var doctorInfoVO: DoctorInfoVO, var doctorInquiry: DoctorInquiry, var failureReason: String, var failureRemark: String, var id: String, var inquiryId: String, var integral: Int, var integralMoney: String, var isAdd: String, var isDrugList: Int, var isEvaluate: Int, var modeOfPayment: Int, var money: String, var orderNum: String, var orderTime: String?, var paymentTime: String, var reviseTime: String, var status: Int?, var stopTime: String, var stopTimeSeconds: String, var timeLength: Int, var totalMoney: String, var tradeNo: String,var type: Int,var complaints: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addId)
        parcel.writeInt(awaitingTreatment)
        parcel.writeInt(awaitingSeconds)
        parcel.writeString(awaitingTime)
        parcel.writeString(completionTime)
        parcel.writeString(counselId)
        parcel.writeString(createTime)
        parcel.writeString(discountMoney)
        parcel.writeString(doctorId)
        // doctorInfoVO writes inline with no length or flag, so the reader must call its CREATOR
        // at this exact position; doctorInquiry goes as a Parcelable with its class name.
        doctorInfoVO.writeToParcel(parcel, 0)
        parcel.writeParcelable(doctorInquiry, 0)
        parcel.writeString(failureReason)
        parcel.writeString(failureRemark)
        parcel.writeString(id)
        parcel.writeString(inquiryId)
        parcel.writeInt(integral)
        parcel.writeString(integralMoney)
        parcel.writeString(isAdd)
        parcel.writeInt(isDrugList)
        parcel.writeInt(isEvaluate)
        parcel.writeInt(modeOfPayment)
        parcel.writeString(money)
        parcel.writeString(orderNum)
        // orderTime is the only nullable string, so writeString may store null here; the reader
        // takes it without !! so the null survives the round trip.
        parcel.writeString(orderTime)
        parcel.writeString(paymentTime)
        parcel.writeString(reviseTime)
        // A Parcel cannot hold a null Int, so a 1/0 marker goes first. For example, status 3
        // writes 1 then 3, and null writes only 0. The !! is needed because a var property cannot
        // be smart-cast.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(stopTime)
        parcel.writeString(stopTimeSeconds)
        parcel.writeInt(timeLength)
        parcel.writeString(totalMoney)
        parcel.writeString(tradeNo)
        parcel.writeInt(type)
        parcel.writeInt(complaints)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InquiryOrderEntityItem> {
        override fun createFromParcel(parcel: Parcel): InquiryOrderEntityItem {
            // Arguments are positional, so each read must line up with its write. Each !! throws
            // if a non-null string comes back null. The class loader lets readParcelable find
            // DoctorInquiry outside the system loader.
            return InquiryOrderEntityItem(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, DoctorInfoVO.CREATOR.createFromParcel(parcel), parcel.readParcelable<DoctorInquiry>(DoctorInquiry::class.java.classLoader)!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!,if (parcel.readInt() != 0) {
                    // The value is read only when the marker is non-zero, which mirrors the
                    // writer's branch.
                    parcel.readInt()
                } else {
                    null
                }, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!,parcel.readInt(),parcel.readInt())
        }

        /**
         * Android uses this to build typed arrays when it unparcels a list of these items.
         */
        override fun newArray(size: Int): Array<InquiryOrderEntityItem?> {
            return arrayOfNulls(size)
        }
    }
}
