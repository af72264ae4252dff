/*
 * Carries one mutable device string; equality and hashing compare that field.
 */
package com.quarenor.huisheng.common.eventbus

data class ExitLoginEvent(
        var device: String
)
