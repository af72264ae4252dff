/*
 * Subclasses Gson's TypeToken so AddressBean's Type can be obtained and reused.
 */
package com.quarenor.huisheng.shop.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.AddressBean

class AddressBeanTypeToken : TypeToken<AddressBean>()
