/*
 * Mutable data class pairing an untyped payload with a type string.
 */
package com.quarenor.huisheng.order.eventbus

data class CommitOrderEvent(var data: Any, var type: String)
