/*
 * Access-token data holder; expires_in is an Int, and the other fields are strings.
 */
package com.quarenor.huisheng.common.entity

data class WxAccessTOkenEntity(
        var access_token: String,
        var expires_in: Int,
        var openid: String,
        var refresh_token: String,
        var scope: String
)
