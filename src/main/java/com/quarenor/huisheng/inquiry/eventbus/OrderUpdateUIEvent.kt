package com.quarenor.huisheng.inquiry.eventbus

import android.widget.TextView

/**
 * 更新 全部显示区分类别 的订单状态字
 * */
class OrderUpdateUIEvent {
    /**
     * Both must be assigned before reading, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit public var textview :TextView
    lateinit public var content :String
}
