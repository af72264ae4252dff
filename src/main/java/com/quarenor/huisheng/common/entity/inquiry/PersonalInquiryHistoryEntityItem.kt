/*
 * Holds one history entry as non-null strings for ids, time, image URL and symptoms, plus an Int
 * sickTime.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class PersonalInquiryHistoryEntityItem(
    var createTime: String,
    var doctorId: String,
    var id: String,
    var imgUrl: String,
    var sickTime: Int,
    var symptoms: String,
    var waitId: String
)
