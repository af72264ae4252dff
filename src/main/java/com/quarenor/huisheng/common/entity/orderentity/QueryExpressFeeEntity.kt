/*
 * Holds four read-only fee values: three Doubles and an Int named outRange.
 */
package com.quarenor.huisheng.common.entity.orderentity

data class QueryExpressFeeEntity(
        val expressBreaks: Double,
        val expressFee: Double,
        val standardFee: Double,
        val outRange: Int
)
