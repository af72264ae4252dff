package com.quarenor.huisheng.common.entity

/**
 * Property names, including the capitalised Token, are kept exactly; renaming breaks name-based
 * mapping.
 */
data class WebToOrderDetailEntity(
        var Token: String ,
        var type: String,
        var orderNum: String,
        var from: String,
        var orderId: String
)
