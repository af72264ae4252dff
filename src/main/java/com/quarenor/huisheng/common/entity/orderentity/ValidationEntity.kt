/*
 * Immutable data class pairing an Int distance with a distributionMode string.
 */
package com.quarenor.huisheng.common.entity.orderentity

data class ValidationEntity (
    val distance: Int,
    val distributionMode: String
)
