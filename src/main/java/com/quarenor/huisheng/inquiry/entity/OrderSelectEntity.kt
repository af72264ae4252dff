package com.quarenor.huisheng.inquiry.entity

/**
 * 订单筛选项 type: status 状态 / wait 就诊人
 */
data class OrderSelectEntity(var id: String,
                             var name: String,
                             var type: String)
