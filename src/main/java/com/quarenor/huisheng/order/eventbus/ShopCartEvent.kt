/*
 * Mutable holder pairing a child position with its parent position and a checked flag.
 */
package com.quarenor.huisheng.order.eventbus

class ShopCartEvent {
    //父容器的位置
    var parentPosition: Int = 0
    //自己的位置
    var position: Int = 0
    //是否勾选
    var isSelect: Boolean = false
}
