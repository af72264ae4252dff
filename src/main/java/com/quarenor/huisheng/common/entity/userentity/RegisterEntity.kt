package com.quarenor.huisheng.common.entity.userentity

/**
 * Gson maps JSON keys to these field names, so Token stays capitalised.
 */
data class RegisterEntity(
        var Token:String,
        var newUser:Int
)
