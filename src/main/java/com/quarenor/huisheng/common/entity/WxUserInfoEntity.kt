/*
 * User profile holder; sex is an Int, privilege is a string list, and the other fields are
 * strings.
 */
package com.quarenor.huisheng.common.entity

data class WxUserInfoEntity(
        var city: String,
        var country: String,
        var headimgurl: String,
        var nickname: String,
        var openid: String,
        var privilege: List<String>,
        var province: String,
        var sex: Int,
        var unionid: String
)
