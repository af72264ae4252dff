/*
 * Carries one mutable success flag; equality and hashing compare that flag.
 */
package com.quarenor.huisheng.common.eventbus

data class RequestResultEvent(
        var success: Boolean
)
