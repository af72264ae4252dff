package com.quarenor.huisheng.inquiry.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean

/** Gson type token for [WxPayBean]. */
class OrderDetailActivityWxPayBeanType internal constructor() : TypeToken<WxPayBean>() {
}
