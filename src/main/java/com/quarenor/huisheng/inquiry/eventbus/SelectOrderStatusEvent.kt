/*
 * Carries an order status, type and name, each empty by default.
 */
package com.quarenor.huisheng.inquiry.eventbus

/**
 *    desc   : 筛选订单状态
 */
class SelectOrderStatusEvent {
    var status : String= ""

    var type : String= ""

    var name : String= ""

}
