/*
 * Holds one order record as a flat data class that nests a DoctorInfoVOX and a DoctorInquiryX;
 * amounts and times are kept as strings, while flags, counts and codes are ints.
 */
package com.quarenor.huisheng.common.entity.inquiry

/**
 * Every property is a non-null var with no default, so callers must pass all of them; generated
 * equals and copy cover every field, nested objects included.
 */
data class DoctorOrderX(
    var addId: String,
    var awaitingTreatment: Int,
    var complaints: Int,
    var completionTime: String,
    var counselId: String,
    var createTime: String,
    var discountMoney: String,
    var doctorId: String,
    var doctorInfoVO: DoctorInfoVOX,
    var doctorInquiry: DoctorInquiryX,
    var failureReason: String,
    var id: String,
    var inquiryId: String,
    var integral: Int,
    var integralMoney: String,
    var isAdd: String,
    var isDrugList: Int,
    var isEvaluate: Int,
    var modeOfPayment: Int,
    var money: String,
    var orderNum: String,
    var orderTime: String,
    var paymentTime: String,
    var reviseTime: String,
    var status: Int,
    var stopTime: String,
    var stopTimeSeconds: Int,
    var timeLength: Int,
    var totalMoney: String,
    var tradeNo: String,
    var type: Int
)
