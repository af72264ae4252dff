/*
 * Gson TypeToken keeping the ArrayList<ShoppingPharmacyBean> element type at runtime for parsing
 * JSON arrays.
 */
package com.quarenor.huisheng.order.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean

class ShoppingPharmacyTypeToken : TypeToken<ArrayList<ShoppingPharmacyBean>>()
