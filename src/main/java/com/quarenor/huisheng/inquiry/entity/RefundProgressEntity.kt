/*
 * Refund progress fields; each is an empty string, except status, which is zero.
 */
package com.quarenor.huisheng.inquiry.entity

/**
 * 退款进度
 */
class RefundProgressEntity {
    var number: String = ""
    var refuseReason: String = ""
    var status: Int = 0
    var agreedTime: String = ""
    var createTime: String = ""
    var refundTime: String = ""
}
