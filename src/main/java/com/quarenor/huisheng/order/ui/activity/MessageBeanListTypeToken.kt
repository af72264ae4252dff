/*
 * Gson TypeToken keeping ArrayList<MessageBean?>? at runtime for JSON list parsing.
 */
package com.quarenor.huisheng.order.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.MessageBean

class MessageBeanListTypeToken : TypeToken<ArrayList<MessageBean?>?>()
