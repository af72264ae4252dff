/*
 * Captures the nullable AddressBean type so Gson can deserialize into it.
 */
package com.quarenor.huisheng.store.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.AddressBean

internal class ActivityResultAddressTypeToken : TypeToken<AddressBean?>()
