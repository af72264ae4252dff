/*
 * Handles the result of sending one chat message from UserPushMessageActivity. On success it
 * builds a UserMessageBean for the sender's own bubble, adds it to the activity's list on the main
 * thread, and saves the whole list locally. On failure it shows a toast and logs in to EMClient
 * again, or opens the login route. Voice details arrive through shared Ref holders, so their
 * contents are read when the callback fires, not when it is built.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import kotlin.jvm.internal.Ref

//消息发送回调
class PushMessageCallback(
    val activity: UserPushMessageActivity,
    private val type: String,
    private val length: Int,
    private val voiceLocalUri: Ref.ObjectRef<Uri?>,
    private val vcPath: Ref.ObjectRef<String>,
    private val filePath: String,
    private val value: String,
    val message: Ref.ObjectRef<*>,
) : EMCallBack {
    override fun onSuccess() {//消息发送成功
        Log.e("消息发送成功", "------")
        val emputBean = UserMessageBean()
        // Voice messages show their length as text, for example 5 becomes "5". User-info cards
        // carry the activity's currently selected info bean instead of text. Every other type,
        // pharm included, keeps the sent value.
        if (type == "vc") {
            emputBean.messageValue = "" + length.toString()
        }else if (type != "info"){
            //发送的文字，输入框里可能已是下一条
            emputBean.messageValue = value
        }else {
            emputBean.viewType = "userInfo"
            emputBean.infoBean = activity.selectInfoBean
        }
        emputBean.messageType = "my"
        emputBean.nameId = activity.userData.cellphone
        emputBean.name = "我"
        emputBean.pushType = type
        // Only voice stores both a Uri and a path. A null Uri becomes the text "null" through
        // Kotlin's nullable toString. Other types store the path given at construction.
        if (type == "vc") {
            emputBean.pushUri = voiceLocalUri.element.toString()
            emputBean.pushPath = vcPath.element
        }else {
            emputBean.pushPath  = filePath
        }
        // For pharm, value must be JSON that Gson can read as PharmTypeBean. The raw JSON also
        // stays in messageValue from the branch above.
        if (type == "pharm"){
            emputBean.viewType = "pharm"
            emputBean.pharmBean = Gson().fromJson<PharmTypeBean>(value, PushSuccessPharmTypeToken().type)
        }

        // The three posts run in order on the main looper. So the list is saved only after the new
        // bean is added and PushSuccessRunnable has run.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { activity.dataList.add(emputBean) }
        mainHandler.post(PushSuccessRunnable(this))
        //保存消息信息
        mainHandler.post {
            // The entire list is written again as JSON each time, under a key that joins
            // cellphone, id_2 and a fixed suffix.
            LocalFilePreservation.preservationMenu(activity, Gson().toJson(activity.dataList), activity.userData.cellphone + activity.id_2 + "药师")
        }
    }

    override fun onError(code: Int, error: String) {
        Log.e("消息发送失败", "------" + error +  "+" + code)
        // When still logged in, it retries by logging in again with the user id as both name and
        // password. mUserData must be non-null here, or the !! throws.
        if (activity.mLoginManager.isLogin) {
            Handler(Looper.getMainLooper()).post { Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show() }
            EMClient.getInstance().login(activity.mLoginManager.mUserData!!.id,activity.mLoginManager.mUserData!!.id, PushLoginCallback(this))
        }else{
            // Without a login, nothing is retried and the user is routed to the login page.
            ARouter.getInstance().build("/userModule/login").navigation()
        }
    }

    override fun onProgress(progress: Int, status: String) {
        Log.e("消息发送进度", "------" + status)
    }

}
