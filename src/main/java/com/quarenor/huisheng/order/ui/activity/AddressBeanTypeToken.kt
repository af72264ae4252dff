/*
 * Gson TypeToken used to deserialize JSON into a single AddressBean.
 */
package com.quarenor.huisheng.order.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.AddressBean

class AddressBeanTypeToken : TypeToken<AddressBean>()
