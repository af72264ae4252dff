package com.quarenor.huisheng.inquiry.eventbus

/**
 * 关闭订单 更新本地一条数据
 */
class UpdateOrderItemEvent {
    //更新某一天的 第2张(10-未付款 ，20-已付款)
    //跟新一条数据 ，某一天的 第3张(补充资料)
    var position: Int = -1

    /**
     * Sent together with position, which starts at -1 and so matches no list index.
     */
    var orderId: String = ""

}
