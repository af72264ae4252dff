package com.quarenor.huisheng.order.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean

/**
 * Subclassing keeps the WxPayBean generic type at runtime for Gson despite erasure.
 */
class WxPayBeanTypeToken : TypeToken<WxPayBean?>(){}
