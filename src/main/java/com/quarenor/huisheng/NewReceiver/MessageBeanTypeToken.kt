/*
 * Gson type token for reading one JSON object as a MessageBean.
 */
package com.quarenor.huisheng.NewReceiver

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Bean.MessageBean

class MessageBeanTypeToken : TypeToken<MessageBean>() {

}
