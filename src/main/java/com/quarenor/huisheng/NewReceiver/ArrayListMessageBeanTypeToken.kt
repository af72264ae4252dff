/*
 * Gson type token for reading a JSON array as an ArrayList of MessageBean.
 */
package com.quarenor.huisheng.NewReceiver

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Bean.MessageBean

class ArrayListMessageBeanTypeToken : TypeToken<ArrayList<MessageBean>>() {

}
