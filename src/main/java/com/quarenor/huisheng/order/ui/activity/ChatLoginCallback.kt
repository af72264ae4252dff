/*
 * Reacts to logging in to the chat server: on success it loads all groups and conversations into
 * the chat client; failure is only logged, and progress is ignored.
 */
package com.quarenor.huisheng.order.ui.activity

import android.util.Log
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

class ChatLoginCallback : EMCallBack {
    override fun onSuccess() {
        EMClient.getInstance().groupManager().loadAllGroups()
        EMClient.getInstance().chatManager().loadAllConversations()
        Log.d("main", "登录聊天服务器成功！")
    }

    override fun onError(code: Int, message: String) {
        Log.d("main", "登录聊天服务器失败！" + message)
    }

    override fun onProgress(progress: Int, status: String) {

    }
}
