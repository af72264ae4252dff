/*
 * Holds the generic ArrayList<ShoppingPharmacyBean> type, so Gson can parse the cart list.
 */
package com.quarenor.huisheng.store.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean

class ShoppingListTypeToken : TypeToken<ArrayList<ShoppingPharmacyBean>>() {}
