/*
 * Gson TypeToken used to deserialize JSON into a WxPayBean.
 */
package com.quarenor.huisheng.order.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean

class WxPayBeanTypeToken : TypeToken<WxPayBean>()
