package com.quarenor.huisheng.common.entity.userentity

import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON keys to these field names; the key of token is the capitalised "Token".
 */
data class RegisterEntity(
        @SerializedName("Token") var token:String,
        var newUser:Int
)
