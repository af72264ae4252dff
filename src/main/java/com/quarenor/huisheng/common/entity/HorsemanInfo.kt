/*
 * Holds a name, a mobile number and coordinates, with the coordinates kept as strings.
 */
package com.quarenor.huisheng.common.entity

data class HorsemanInfo(
        var latitude: String,
        var longitude: String,
        var mobile: String,
        var name: String
)
