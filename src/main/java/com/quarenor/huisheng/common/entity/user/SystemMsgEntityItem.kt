/*
 * One system message, with read flag, type, link id and any related order commodities.
 */
package com.quarenor.huisheng.common.entity.user

data class SystemMsgEntityItem(
    var content: String,
    var createTime: String,
    var id: String,
    var isRead: Int,
    var linkId: String,
    var orderCommodityList: List<OrderCommodity>,
    var title: String,
    var type: Int,
    var userId: String
)
