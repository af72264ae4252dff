package com.quarenor.huisheng.inquiry.entity

/**
 * Every field starts as an empty string or false, so none is ever null.
 */
class WaitPersonInfoSelectEntity {
    var name : String = ""//名称
    var isInput : Boolean = false //是否为输入框
    var info : String = ""//提示或者结果
    var hint : String = ""//提示
    var inputName : String = ""//输入框模式下获取结果字段
}
