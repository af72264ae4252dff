/*
 * Mutable holder of a user's profile fields, such as sex, birth date, height, weight and medical
 * history; unset numbers read zero.
 */
package com.quarenor.huisheng.user.entity

class UserInfoBean {
    var id: String? = null
    var userId: String? = null
    var sex: Int = 0
    var sexNumber: String = ""
    var dateOfBirth: String? = null
    var height: Int = 0
    var weight: Int = 0
    var isAllergy: String = ""
    var medicalHistory: String? = null
    var chronicDiseaseKps: String = ""
}
