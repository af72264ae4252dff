/*
 * Receives the result of a Hyphenate login made for PushMessageCallback. Success loads all groups
 * and conversations into the SDK and logs; error only logs, adding the element of
 * pushMessage.message cast to EMMessage.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.util.Log
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage

class PushLoginCallback(val pushMessage: PushMessageCallback) : EMCallBack {
    override fun onSuccess() {
        EMClient.getInstance().groupManager().loadAllGroups()
        EMClient.getInstance().chatManager().loadAllConversations()
        Log.d("main", "登录聊天服务器成功！")


    }

    override fun onError(code: Int, error: String?) {
        Log.d("main", "登录聊天服务器失败！" + pushMessage.message.element as EMMessage)
    }

    override fun onProgress(progress: Int, status: String?) {

    }
}
