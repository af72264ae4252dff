/*
 * Holds four mutable, non-null properties; equality and hashing compare all four.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class HotSearchEntityItem(
    var context: String,
    var id: String,
    var num: Int,
    var type: Int
)
