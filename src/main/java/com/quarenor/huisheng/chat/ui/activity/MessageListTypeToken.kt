/*
 * Keeps the ArrayList<UserMessageBean> element type, which erasure drops, for Gson parsing.
 */
package com.quarenor.huisheng.chat.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.chat.entity.UserMessageBean

class MessageListTypeToken : TypeToken<ArrayList<UserMessageBean>>()
