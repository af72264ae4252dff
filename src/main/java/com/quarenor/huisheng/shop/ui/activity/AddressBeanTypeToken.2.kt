package com.quarenor.huisheng.shop.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.AddressBean

/**
 * Subclassing keeps AddressBean as a runtime type that Gson can parse into.
 */
class AddressBeanTypeToken : TypeToken<AddressBean>() {
}
