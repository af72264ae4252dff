/*
 * Gson type token used to read an opened notification's extras as a MessageBean.
 */
package com.quarenor.huisheng.NewReceiver

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Bean.MessageBean

class OpenNotificationBeanTypeToken : TypeToken<MessageBean>() {

}
