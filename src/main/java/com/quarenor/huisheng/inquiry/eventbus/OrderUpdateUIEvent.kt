/*
 * Carries a TextView and the order status text to put into it.
 */
package com.quarenor.huisheng.inquiry.eventbus

import android.widget.TextView

/**
 * 更新 全部显示区分类别 的订单状态字
 * */
class OrderUpdateUIEvent {
    /**
     * JvmName keeps these property setters from clashing with setTextview and setContent below.
     */
    @set:JvmName("setTextviewValue")
    lateinit public var textview :TextView
    @set:JvmName("setContentValue")
    lateinit public var content :String

    fun setTextview(textview: TextView) {
        this.textview = textview
    }

    fun setContent(content: String) {
        this.content = content
    }
}
