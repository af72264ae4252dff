/*
 * Holds ten mutable Int fields, orderStatus1 to orderStatus10; their declaration order, with
 * orderStatus10 second, sets constructor and componentN positions.
 */
package com.quarenor.huisheng.common.entity.inquiry

data class PersonalEntity(
    var orderStatus1: Int,
    var orderStatus10: Int,
    var orderStatus2: Int,
    var orderStatus3: Int,
    var orderStatus4: Int,
    var orderStatus5: Int,
    var orderStatus6: Int,
    var orderStatus7: Int,
    var orderStatus8: Int,
    var orderStatus9: Int
)
