/*
 * Subclassing TypeToken records PharmacisBean as a runtime Type for Gson.
 */
package com.quarenor.huisheng.chat.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean

class LookDetailsResponseTypeToken : TypeToken<PharmacisBean>()
