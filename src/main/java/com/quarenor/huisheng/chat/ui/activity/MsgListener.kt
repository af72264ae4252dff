/*
 * Handles Hyphenate chat events for UserPushMessageActivity. onMessageReceived turns each message
 * from the open peer into a UserMessageBean, marks it read, and posts the list append, a refresh
 * and finally a save of the whole list to the main looper, in that order. onMessageRead flags
 * every stored entry as looked at, then refreshes and saves through runOnUiThread. The other
 * callbacks only log.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody

class MsgListener(val activity: UserPushMessageActivity) : EMMessageListener {
    //收到消息
    override fun onMessageReceived(messages: MutableList<EMMessage>) {
        // Logs the peopleId attribute of the first message in the batch, with an empty string as
        // default.
        Log.e("聊天布局,", Gson().toJson(messages[0].getStringAttribute("peopleId", "")))
        for (i in messages.indices) {
            // Only messages from the open peer, UserId, are marked read and reach the on-screen list.
            if (messages[i].from != activity.UserId) {
                continue;
            }
            // The conversation is found by sender, which equals UserId here, so its whole unread
            // count is cleared as well as this one message.
            val conversation = EMClient.getInstance().chatManager().getConversation(messages[i].from)
            // 指定会话消息未读数清零
            conversation.markAllMessagesAsRead()
            // 把一条消息置为已读
            conversation.markMessageAsRead(messages[i].msgId)

            var bean = UserMessageBean()
            bean.setMessageType("you")
            // The name comes from the detail bean loaded by LookDetailsCallback, not from the
            // message, so pharmacisBean must already be set.
            bean.setName(activity.pharmacisBean!!.name)
            bean.setNameId(messages[i].getStringAttribute("nickName", ""))
            bean.setPic(messages[i].getStringAttribute("pic", ""))
            // typeAtt defaults to "1" when the message carries no such attribute.
            bean.setPushTypeAtt(messages[i].getStringAttribute("typeAtt", "1"))
            //判断消息类型
            when (messages[i].type) {
                EMMessage.Type.TXT -> {
                    val txtBody: EMTextMessageBody = messages[i].body as EMTextMessageBody
                    bean.setPushType("text");
                    bean.setMessageValue(txtBody.message)
                }
                EMMessage.Type.VOICE -> {
                    //语音
                    val voiceBody: EMVoiceMessageBody = messages[i].body as EMVoiceMessageBody
                    bean.setPushType("vc")
                    bean.setPushUri(voiceBody.getLocalUri().toString())
                    bean.setPushPath(voiceBody.getRemoteUrl())
                    // The voice length is multiplied by 1000 and stored as text, e.g. a length of
                    // 3 becomes "3000".
                    bean.setMessageValue((voiceBody.length * 1000).toString())
                }
                EMMessage.Type.IMAGE -> {
                    //图片
                    val imgBody: EMImageMessageBody = messages[i].body as EMImageMessageBody
                    bean.setPushUri(imgBody.getLocalUri().toString())
                    // Images keep the remote URL in its own field and leave the push path and
                    // message text empty.
                    bean.setPushPath("")
                    bean.setRemoteUrl(imgBody.remoteUrl)
                    bean.setPushType("img")
                    bean.setMessageValue("")
                }
                EMMessage.Type.CUSTOM -> {
                    val customBody: EMCustomMessageBody = messages[i].body as EMCustomMessageBody
                    // Only the inquiry_drug_info event is handled; any other custom event keeps
                    // just the fields set above, with no push type or view type.
                    if ("inquiry_drug_info" == customBody.event()) {
                        val pharmUserMessageBean = bean
                        pharmUserMessageBean.setViewType("pharm")
                        // custom extension
                        val map = customBody.getParams()
                        // This inner bean is the JSON string from the params map and shadows the
                        // outer message bean; the type token parses it into PharmTypeBean.
                        val bean = map.get("inquiry_drug_info")
                        pharmUserMessageBean.pharmBean =
                            Gson().fromJson(bean, MessageReceivedPharmTypeToken().getType())
                    }
                }
                else -> {}
            }

            // dataList is changed on the main thread. The adapter refresh is posted to the main
            // thread once for each added message.
            Handler(Looper.getMainLooper()).post { activity.dataList.add(bean) }
            Handler(Looper.getMainLooper()).post(MessageReceivedRunnable(this))
        }

        // Posted after the loop, so it runs behind every queued append and saves the full list as
        // JSON under a key built from the cellphone, id_2 and 药师.
        Handler(Looper.getMainLooper()).post {
            LocalFilePreservation.preservationMenu(
                activity,
                Gson().toJson(activity.dataList),
                activity.userData.cellphone + activity.id_2 + "药师"
            )
        }
    }

    //收到cmd消息
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
        Log.e("收到消息1", "------")
    }

    // 收到消息已读回执
    override fun onMessageRead(messages: MutableList<EMMessage>) {
        Log.e("收到消息2", "------")

        // Every entry in dataList is marked looked at, not only the ones named by the receipts.
        activity.runOnUiThread {
            for (bean in activity.dataList) {
                bean.setLookStatus(true)
            }
        }

        // Whether runOnUiThread runs a block at once or queues it, these three blocks keep their
        // order, so the refresh and the save see the updated flags.
        activity.runOnUiThread(MessageReadRunnable(this))

        activity.runOnUiThread {
            LocalFilePreservation.preservationMenu(
                activity,
                Gson().toJson(activity.dataList),
                activity.userData.cellphone + activity.id_2 + "药师"
            )
        }
    }

    // 收到消息送达回执
    override fun onMessageDelivered(message: MutableList<EMMessage>) {
        Log.e("收到消息3", "------")
    }

    //收到消息撤回
    override fun onMessageRecalled(messages: MutableList<EMMessage>) {
        Log.e("收到消息4", "------")
    }

    //收到消息状态变更
    override fun onMessageChanged(message: EMMessage, change: Any) {
        Log.e("收到消息5", "------")
    }
}
