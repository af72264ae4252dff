/*
 * Gson TypeToken subclass that captures PharmacyBean for deserialization.
 */
package com.quarenor.huisheng.store.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean

class GetPharmacydetailTypeToken : TypeToken<PharmacyBean>()
