/*
 * Gson type token that carries the nullable PharmTypeBean type for parsing.
 */
package com.quarenor.huisheng.store.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean

class PharmdetailTypeToken : TypeToken<PharmTypeBean?>() {
}
