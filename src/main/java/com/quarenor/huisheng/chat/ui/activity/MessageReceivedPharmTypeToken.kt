/*
 * Lets Gson parse the inquiry_drug_info JSON in MsgListener into PharmTypeBean.
 */
package com.quarenor.huisheng.chat.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean

class MessageReceivedPharmTypeToken : TypeToken<PharmTypeBean>() {
}
