/*
 * Holds a title plus a select-entry list that is filled in place.
 */
package com.quarenor.huisheng.inquiry.entity

/**
 * 填写就诊人信息
 */
class WaitPersonInfoPopEntity {
    var title : String = ""
    val waitPersonInfoSelectEntity = ArrayList<WaitPersonInfoSelectEntity>()
}
