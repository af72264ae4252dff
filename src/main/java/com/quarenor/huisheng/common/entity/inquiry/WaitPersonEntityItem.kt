/*
 * Holds one person's profile and health fields as mutable properties, with equality, hashing, copy
 * and toString generated from all nineteen of them.
 */
package com.quarenor.huisheng.common.entity.inquiry

/**
 * No property has a default, so every value must be given; age and height are Strings while sex,
 * certification and weight are Ints.
 */
data class WaitPersonEntityItem(
    var age: String,
    var chronicDiseaseKpis: String,
    var createTime: String,
    var dateOfBirth: String,
    var height: String,
    var id: String,
    var identityCard: String,
    var isAllergy: String,
    var medicalHistory: String,
    var name: String,
    var phone: String,
    var relationship: String,
    var sex: Int,
    var socialSecurityCard: String,
    var specialPopulations: String,
    var majorDisease: String,
    var userId: String,
    var certification: Int,
    var weight: Int
)
