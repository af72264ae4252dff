package com.quarenor.huisheng.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Property names are kept exactly; the JSON key of token is the capitalised "Token".
 */
data class WebToOrderDetailEntity(
        @SerializedName("Token") var token: String ,
        var type: String,
        var orderNum: String,
        var from: String,
        var orderId: String
)
