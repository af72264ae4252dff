/*
 * Holds the generic ArrayList<DiscountBean> type, so Gson can parse the discount list.
 */
package com.quarenor.huisheng.store.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean

class YouhuiTypeToken : TypeToken<ArrayList<DiscountBean>>() {}
