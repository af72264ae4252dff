/*
 * Handles the outcome of sending one chat message from ImageTextPushMessageActivity. On success it
 * turns the send parameters into a UserMessageBean marked as the user's own. It then posts to the
 * main thread to append the bean to the activity's list, clear the input, refresh the adapter and
 * save the whole list as JSON under a key built from the user's phone and the doctor id. On
 * failure it either logs into the chat server again or routes to the login screen.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EditText
import android.widget.ListView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import android.widget.Toast

/**
 * The constructor values describe the message just sent, and type picks which ones are used:
 * length only for "vc", value only for "pharm".
 */
class ImageTextPushMessageCallback(
    private val activity: ImageTextPushMessageActivity,
    private var type: String,
    private var length: Int,
    private var voiceLocalUri: Uri?,
    private var vcPath: String?,
    private var filePath: String,
    private var value: String,
    private var message: EMMessage?
) : EMCallBack {
    override fun onSuccess() {
        // 消息发送成功，加入列表并刷新界面
        Log.e("消息发送成功", "------")
        var messageData = UserMessageBean()
        var bean = messageData
        when (type) {
            "vc" -> bean.messageValue = "" + length.toString()
            "doctorInquiry" -> {
                bean.viewType = "doctorInquiry"
                bean.doctorInquiry = activity.doctorInquiry
            }
            else -> {
                // Prefers the text of the sent message body; if the body is absent or not text, it
                // falls back to the input field, trimming spaces and control characters either
                // way.
                bean.messageValue = (message?.body as? EMTextMessageBody)?.message?.trim { it <= ' ' }
                    ?: activity.findViewById<EditText>(R.id.inputMessage).text.toString().trim { it <= ' ' };
            }
        }

        //我发  my
        bean.messageType = "my"
        bean.nameId = activity.userData.cellphone
        bean.name = "我"
        bean.pushType = type
        if (type === "vc") {
            bean.pushUri = voiceLocalUri.toString()
            bean.pushPath = vcPath
        } else {
            bean.pushPath = filePath
        }
        // For "pharm", value holds JSON that Gson parses into a PharmTypeBean for the pharmacy
        // card view.
        if (type == "pharm") {
            bean.viewType = "pharm"
            val jsonData = value
            var type = object : TypeToken<PharmTypeBean>() {}.type
            var shopData = Gson().fromJson<PharmTypeBean>(jsonData, type)
            bean.pharmBean = shopData
        }

        // The list, adapter and views are touched only inside this post to the main looper, and
        // the save comes after the add so the stored JSON includes the new bean.
        Handler(Looper.getMainLooper()).post {
            activity.dataList.add(bean);
            activity.findViewById<EditText>(R.id.inputMessage).setText("");
            activity.messageAdapter!!.notifyDataSetChanged();
            activity.findViewById<ListView>(R.id.messageList).setSelection(activity.dataList.size);

            LocalFilePreservation.preservationMenu(activity,
                Gson().toJson(activity.dataList), activity.userData.cellphone + activity.doctorId + "药师")
        }
    }

    override fun onError(code: Int, error: String) {
        //发送失败的操作
        Log.e("消息发送失败", "------" + error + "+" + code)
        // When still logged in, a failed send triggers a fresh chat login that uses the user id as
        // both name and password and reloads groups and conversations on success; otherwise the
        // user is sent to the login route.
        if (activity.mLoginManager.isLogin()) {
            Handler(Looper.getMainLooper()).post { Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show() }
            EMClient.getInstance().login(activity.mLoginManager.mUserData!!.id, activity.mLoginManager.mUserData!!.id, object : EMCallBack {
                // 回调
                override fun onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups()
                    EMClient.getInstance().chatManager().loadAllConversations()
                    Log.d("main", "登录聊天服务器成功！")
                }

                override fun onProgress(progress: Int, status: String?) {

                }

                override fun onError(code: Int, error: String?) {
                    Log.d("main", "登录聊天服务器失败！$code $error")
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(activity, "登录聊天服务器失败！", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } else {
            ARouter.getInstance().build("/userModule/login").navigation()
        }
    }

    override fun onProgress(progress: Int, status: String) {
        //进度
        Log.e("消息发送进度", "------$status")
    }
}
