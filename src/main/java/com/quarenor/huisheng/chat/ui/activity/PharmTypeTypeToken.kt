/*
 * Subclassing TypeToken records PharmTypeBean as a runtime Type for Gson.
 */
package com.quarenor.huisheng.chat.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean

class PharmTypeTypeToken : TypeToken<PharmTypeBean>()
