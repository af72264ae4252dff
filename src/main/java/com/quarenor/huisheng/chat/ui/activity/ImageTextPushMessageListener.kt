/*
 * Receives chat SDK events for ImageTextPushMessageActivity and mirrors them into its message
 * list. Incoming messages from the current doctor become UserMessageBean entries marked "you",
 * filled from message attributes and the body type, then appended on the main thread. After a
 * batch, or when a read receipt arrives, the full list is saved as JSON under the same
 * phone-plus-doctor key the send callback uses. Read receipts flag every stored bean as seen.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ListView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody

class ImageTextPushMessageListener(private val activity: ImageTextPushMessageActivity) : EMMessageListener {
    override fun onMessageReceived(messages: List<EMMessage>) {
        //收到消息


        Log.e("聊天布局,", Gson().toJson(messages[0].getStringAttribute("peopleId", "")));
        Log.e("聊天布局,", Gson().toJson(messages[0].getStringAttribute("typeAtt", "")));

        // Messages from anyone other than activity.doctorId are skipped, so other conversations do
        // not enter this list.
        for (emMessage in messages) {
            if (emMessage.from == activity.doctorId) {
                var conversation = EMClient.getInstance().chatManager().getConversation(emMessage.from);
                // Clears unread state for the doctor's conversation as messages arrive on this
                // screen.
                conversation.markAllMessagesAsRead();
                conversation.markMessageAsRead(emMessage.msgId);
                var chatBean = UserMessageBean();
                chatBean.messageType = "you";
                chatBean.name = activity.doctorName;
                // Missing attributes fall back to defaults; typeAtt defaults to "1".
                chatBean.nameId = emMessage.getStringAttribute("nickName", "");
                chatBean.pic = emMessage.getStringAttribute("pic", "");
                chatBean.pushTypeAtt = emMessage.getStringAttribute("typeAtt", "1");
                Log.e("收到消息typeAtt-----", emMessage.getStringAttribute("typeAtt", "1"));

                when (emMessage.type) {
                    EMMessage.Type.VOICE -> {
                        chatBean.pushType = "vc";
                        val videoBody = emMessage.body as EMVoiceMessageBody
                        chatBean.pushUri = videoBody.localUri.toString()
                        chatBean.pushPath = videoBody.remoteUrl
                        // The voice length is scaled by 1000 into messageValue, so a length of 3
                        // is stored as "3000".
                        chatBean.messageValue = (videoBody.length * 1000).toString()
                    }
                    EMMessage.Type.IMAGE -> {
                        var imgBody = emMessage.body as EMImageMessageBody;
                        chatBean.pushUri = imgBody.localUri.toString();
                        chatBean.pushPath = ""
                        chatBean.remoteUrl = imgBody.remoteUrl
                        chatBean.pushType = "img";
                        chatBean.messageValue = "";
                    }
                    EMMessage.Type.TXT -> {
                        var textBody = emMessage.body as EMTextMessageBody;
                        chatBean.pushType = "text";
                        chatBean.messageValue = textBody.message;
                    }
                    EMMessage.Type.CUSTOM -> {
                        var customBody = emMessage.body as EMCustomMessageBody;
                        // Only custom messages with event inquiry_drug_info get content: the JSON
                        // in the param of the same name is parsed into a PharmTypeBean and shown
                        // as a pharmacy view. Other custom events and other message types leave
                        // pushType unset.
                        if (customBody.event() == "inquiry_drug_info") {
                            var textBody = chatBean;

                            textBody.viewType = "pharm";
                            var value = customBody.params["inquiry_drug_info"];
                            var type = object : TypeToken<PharmTypeBean>() {}.type;
                            textBody.pharmBean = Gson().fromJson<PharmTypeBean>(value, type)
                        }
                    }
                    else -> {}
                }

                // Each bean is posted separately to the main looper, which runs posts in order.
                Handler(Looper.getMainLooper()).post {
                    activity.dataList.add(chatBean);
                    activity.messageAdapter!!.notifyDataSetChanged();
                    activity.findViewById<ListView>(R.id.messageList).setSelection(activity.dataList.size);
                }
            }
        }
        // Posted after the loop, so on the main looper this save runs after every add above, even
        // when no message matched.
        Handler(Looper.getMainLooper()).post {
            LocalFilePreservation.preservationMenu(activity,
                Gson().toJson(activity.dataList), activity.userData.cellphone + activity.doctorId + "药师")
        }
    }

    override fun onCmdMessageReceived(messages: List<EMMessage>) {
        //收到透传消息
        Log.e("收到消息1", "------")
    }

    override fun onMessageRead(messages: List<EMMessage>) {
        //收到已读回执
        Log.e("收到消息2", "------")
        activity.runOnUiThread {
            // Every bean is flagged as seen, not only those matching the receipt, and then the
            // list is refreshed and saved.
            for (messageBean in activity.dataList) {
                messageBean.isLookStatus = true;
            }
            activity.messageAdapter!!.notifyDataSetChanged();
            LocalFilePreservation.preservationMenu(activity,
                Gson().toJson(activity.dataList), activity.userData.cellphone + activity.doctorId + "药师")
        }
    }

    override fun onMessageDelivered(message: List<EMMessage>) {
        //收到已送达回执
        Log.e("收到消息3", "------")
    }

    override fun onMessageRecalled(messages: List<EMMessage>) {
        //消息被撤回
        Log.e("收到消息4", "------")
    }

    override fun onMessageChanged(message: EMMessage, change: Any) {
        Log.e("收到消息5", "------")
    }
}
