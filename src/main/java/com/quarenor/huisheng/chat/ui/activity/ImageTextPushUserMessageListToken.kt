/*
 * Carries the ArrayList<UserMessageBean> generic type so Gson can deserialize JSON into that list.
 */
package com.quarenor.huisheng.chat.ui.activity

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.chat.entity.UserMessageBean

class ImageTextPushUserMessageListToken : TypeToken<ArrayList<UserMessageBean>>()
