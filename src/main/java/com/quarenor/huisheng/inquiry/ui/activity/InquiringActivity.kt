/*
 * Runs a live chat between the logged-in user and one doctor through the Hyphenate chat SDK
 * (EMClient). initView reads the doctor and order ids from the launching intent, restores earlier
 * chat history from local storage, and registers msgListener for incoming messages. Every outgoing
 * text, image or custom message goes through pushMessage, which appends a ChatsEntity to chatData
 * and re-saves the whole list only after the SDK reports a successful send. Incoming messages from
 * this doctor are appended the same way on the main thread. onDestroy removes the listener, and
 * cancelInquiry closes the order on the server before finishing.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.ChatMoreFunctionAdapter
import com.quarenor.huisheng.inquiry.adapter.ChatsAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryingBinding
import com.quarenor.huisheng.inquiry.db.entity.ChatsEntity
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import java.io.File
import java.lang.reflect.Type

/**
 * Also serves as the click listener for the back icon, the right-hand title button, the more
 * button and the send button, all handled in onClick.
 */
class InquiringActivity : InquiryBaseActivity(), View.OnClickListener {
    /*
    临时状态
    ***/
    var isShow: Boolean = false

    lateinit var mBinding: ActivityInquiryingBinding

    /**
     * Chat-account id of the doctor: it is the recipient of every outgoing message, and incoming
     * messages are kept only when their sender equals it.
     */
    private var doctorHxId = "'"

    /**
     * Part of the local history key and sent with every message as the pharmacistId attribute.
     */
    private var doctorId = "'"
    private var doctorName = "'"
    /**
     * Sent as the id field when the inquiry is cancelled.
     */
    private var orderId = ""
    /**
     * Backing list shared with chatAdapter; it is changed only inside main-thread posts or
     * initView, and it is serialized whole to local storage after each change.
     */
    val chatData: ArrayList<ChatsEntity> = arrayListOf()
    val chatAdapter: ChatsAdapter = ChatsAdapter(chatData, this)

    val moreAdapter: ChatMoreFunctionAdapter = ChatMoreFunctionAdapter()

    /**
     * Reading this throws if mUserData is null, so a logged-in user is required; initView reads it
     * first when it builds the history key.
     */
    val userData: UserBean by lazy {
        mLoginManager.mUserData!!
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this@InquiringActivity, R.layout.activity_inquirying)
    }

    override fun initData() {}

    override fun initView() {
        // Sets the title to "in consultation" and shows the right-hand button as "end
        // consultation" in an orange-red colour.
        mBinding.setTitleNameBlack("问诊中")
        mBinding.inquiring.tvRight.text = "结束问诊"
        mBinding.inquiring.tvRight.setTextColor(Color.parseColor("#FFFF8367"))
        mBinding.inquiring.tvRight.visibility = View.VISIBLE

        // Each extra is read only when present, so a missing one leaves the field's initial value,
        // while a present but null extra becomes an empty string.
        if (intent.hasExtra("doctorHxId")) {
            doctorHxId = intent.getStringExtra("doctorHxId") ?: ""
        }
        if (intent.hasExtra("doctorId")) {
            doctorId = intent.getStringExtra("doctorId") ?: ""

        }
        if (intent.hasExtra("doctorName")) {
            doctorName = intent.getStringExtra("doctorName") ?: ""

        }
        orderId = intent.getStringExtra("orderId") ?: ""

        // Registered here and removed in onDestroy, so the SDK delivers messages to this listener
        // only while the activity is alive.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

        // History is stored per user and doctor: cellphone "138" with doctorId "42" gives the key
        // "13842医师", and pushMessage and msgListener save under the same key.
        val chatObject = LocalFilePreservation.findMenu(this, "${userData.cellphone}${doctorId}医师")
        val chatTemp: ArrayList<ChatsEntity> = arrayListOf()

        if (!chatObject.isNullOrEmpty()) {
            // The TypeToken keeps the generic element type, so Gson builds ChatsEntity objects
            // instead of generic maps; an empty or absent record leaves chatTemp empty.
            val listType: Type = object : TypeToken<ArrayList<ChatsEntity>>() {}.type
            chatTemp.addAll(Gson().fromJson(chatObject, listType))
        }
        // Clearing before copying keeps entries from being duplicated if initView runs again on
        // the same instance.
        if (chatData.size > 0) {
            chatData.clear()
        }

        if (chatTemp.size > 0) {
            for (item in chatTemp) {
                chatData.add(item)
            }

        }

        val layoutManager = LinearLayoutManager(this)
        mBinding.rvChat.layoutManager = layoutManager
        // Puts 25dp of spacing, converted to pixels, between chat rows.
        mBinding.rvChat.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils
                                                                                   .dip2px(this@InquiringActivity, 25f).toInt()))
        mBinding.rvChat.adapter = chatAdapter
        chatAdapter.notifyDataSetChanged()

        // The extra functions are shown as a four-column grid.
        mBinding.rvMore.layoutManager = GridLayoutManager(this@InquiringActivity, 4)
        mBinding.rvMore.adapter = moreAdapter
        moreAdapter.setMOnItemClickListener(object : ChatMoreFunctionAdapter.OnItemClickListener {
            override fun OnItemClick(position: Int) {
                // Position 0 opens the camera and position 1 opens the image picker with request
                // code 20; both results come back in onActivityResult, and other positions do
                // nothing.
                when(position) {
                    0->{
                        startCamera()
                    }
                    1->{
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        this@InquiringActivity.startActivityForResult(intent,20)
                    }
                }
            }
        })



        mBinding.etMsg.setOnEditorActionListener(object : TextView.OnEditorActionListener{

            override fun onEditorAction(
                v: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only the keyboard's send action is handled; returning false for other actions
                // leaves their default behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val msgValue = mBinding.etMsg.text.toString()
                    // Only an exactly empty string is rejected, so text made only of spaces is
                    // still sent.
                    if ("" == msgValue) {
                        Toast.makeText(this@InquiringActivity, "输入内容不能为空", Toast.LENGTH_SHORT).show()
                        return true
                    }

                    pushMessage(msgValue, "text", "", 0)

                    return true
                }
                return false
            }

        })


        mBinding.inquiring.ivLeft.setOnClickListener(this)
        mBinding.inquiring.tvRight.setOnClickListener(this)
        mBinding.ivMore.setOnClickListener(this)
        mBinding.tvSend.setOnClickListener(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 is the camera result: on Android Q and later the captured photo's uri is
        // turned into a file, and on older versions the path stored in mCameraImagePath is used.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (uri != null) {
                    val photoFile: File? = FileUtils.uriToFileQ(this, uri!!)
                    imgPath = photoFile?.absolutePath
                }
            }else {
                imgPath = mCameraImagePath
            }
            pushMessage("","img",imgPath!!,0)
        }

        // Request code 20 is the gallery pick: on Q and later the picked uri is turned into a
        // file, and on older versions the file path is read from the MediaStore DATA column of the
        // first matching row.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data!!.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if(uri!=null){
                    var photoFile: File? = FileUtils.uriToFileQ(this, uri!!)
                    imgPath = photoFile?.absolutePath
                }

            } else {
                val actualimagecursor = managedQuery(
                    uri, arrayOf<String>(MediaStore.Images.Media.DATA), null, null, null
                )
                val column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                actualimagecursor.moveToFirst()
                imgPath = actualimagecursor.getString(column_index)
            }

            pushMessage("","img",imgPath!!,0)
        }
    }

    /**
     * Builds one SDK message addressed to doctorHxId: "text" uses value, "img" uses filePath,
     * "info" and "pharm" carry value as a custom payload, and any other type becomes a voice
     * message from vcFile and length. Shared attributes and a status callback are then attached
     * before sending.
     */
    private fun pushMessage(value: String, type: String, filePath: String, length: Int, vcFile: Uri? = null) {
        val message: EMMessage


        when (type) {
            "text" -> {
                message = EMMessage.createTxtSendMessage(value, doctorHxId)
            }
            "img" -> {
                message = EMMessage.createImageSendMessage(filePath, false, doctorHxId)
            }
            "info" -> {
                // A custom message stores value in a parameter whose key is the same as its event
                // name.
                message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                val body = EMCustomMessageBody("inquiry_user_info")
                val params: MutableMap<String, String> = LinkedHashMap<String, String>()
                params["inquiry_user_info"] = value
                body.setParams(params)
                message.setTo(doctorHxId)
                message.addBody(body)
            }
            "pharm" -> {
                message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                val body = EMCustomMessageBody("inquiry_drug_info")
                val params: MutableMap<String, String> = LinkedHashMap<String, String>()
                params["inquiry_drug_info"] = value
                body.setParams(params)
                message.setTo(doctorHxId)
                message.addBody(body)
            }
            else -> {
                // The voice branch is chosen for any type string not matched above.
                message = EMMessage.createVoiceSendMessage(vcFile, length, doctorHxId)
                val body = message.body as EMVoiceMessageBody
                val localUri = body.localUri
                val localPathName = localUri.path

            }
        }
        // These attributes go with every message type, giving the receiver the sender's name,
        // nickname, picture and the send time in milliseconds as a string.
        message.setAttribute("peopleId", userData.name) //发送方
        message.setAttribute("pharmacistId", doctorId) //接收方
        message.setAttribute("nickName", userData.nickname)
        message.setAttribute("pic", userData.pic)
        message.setAttribute("pushTime", "" + System.currentTimeMillis())

//回调
        message.setMessageStatusCallback(object : com.hyphenate.EMCallBack {
            override fun onSuccess() {
                Log.e("消息发送成功", "------")
                // Local entries use type 9 for the user's own text and 8 for the user's own image,
                // and 1 for an info card with empty fields. For "pharm" and voice sends the entity
                // is added without any field set here.
                val entity = ChatsEntity()
                when (type) {
                    "text" -> {
                        entity.type = 9
                        entity.name = "我"
                        entity.message = value
                        entity.headImg =  "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1933440720,2469399825&fm=26&gp=0.jpg"
                    }
                    "img" -> {
                        entity.type = 8
                        entity.name = "我"
                        entity.img = filePath
                    }
                    "info" -> {
                        entity.type = 1
                        entity.name = "我"
                        entity.waitName = ""
                        entity.sickTime = ""
                        entity.symptoms = ""
                        entity.imgs = arrayListOf()
                        entity.timeLength = ""
                    }
                }
                // Adding, refreshing and saving happen together on the main thread, so the adapter
                // sees a consistent list and storage always gets the full list.
                Handler(Looper.getMainLooper()).post {
                    chatData.add(entity)
                    chatAdapter.notifyDataSetChanged()
                    LocalFilePreservation.preservationMenu(
                        this@InquiringActivity, Gson().toJson(chatData), "${userData.cellphone}${doctorId}医师")
                }

            }

            // If the user is still logged in, shows a failure toast and logs in to the chat server
            // again, using the user id as both account and password, then reloads groups and
            // conversations. Otherwise it opens the login screen.
            override fun onError(code: Int, error: String) {
                Log.e("消息发送失败", "------$error+$code")
                if (mLoginManager.isLogin()) {
                    runOnUiThread { Toast.makeText(this@InquiringActivity, "消息发送失败", Toast.LENGTH_SHORT).show() }
                    EMClient.getInstance().login(mLoginManager.mUserData!!.id, mLoginManager.mUserData!!.id,
                                                 object : com.hyphenate.EMCallBack {
                                                     override fun onSuccess() {
                                                         EMClient.getInstance().groupManager().loadAllGroups()
                                                         EMClient.getInstance().chatManager().loadAllConversations()
                                                         Log.d("main", "登录聊天服务器成功！")
                                                     }

                                                     override fun onError(code: Int, error: String?) {
                                                         Log.d("main", "登录聊天服务器失败！$message")
                                                     }

                                                     override fun onProgress(progress: Int, status: String?) {

                                                     }
                                                 })
                } else {
                    ARouter.getInstance().build("/userModule/login").navigation()
                }

            }

            override fun onProgress(percent: Int, progress: String) {
                Log.e("消息发送进度", "------$progress")
            }
        })
//发送消息
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    /**
     * A null view is ignored; unknown ids fall through to the empty branch.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_right -> {
                cancelInquiry()
            }
            R.id.iv_more -> {
                if (!isShow) {
                    isShow = true
                    mBinding.rvMore.visibility = View.VISIBLE
                } else {
                    isShow = false
                    mBinding.rvMore.visibility = View.GONE
                }
            }
            // Runs the same empty-text check as the keyboard send action before sending.
            R.id.tv_send -> {
                val msgValue = mBinding.etMsg.text.toString()
                if ("" == msgValue) {
                    Toast.makeText(this@InquiringActivity, "输入内容不能为空", Toast.LENGTH_SHORT).show()
                    return
                }

                pushMessage(msgValue, "text", "", 0)
            }
            else -> {}
        }

    }

    /**
     * Posts a JSON body of the form {"id": orderId, "status": "7"}. On success the activity
     * closes; on failure the server's message is shown in a toast.
     */
    private fun cancelInquiry() {
        val map = ArrayMap<String, String>()
        map["id"] = orderId
        map["status"] = "7"
        val params = HttpUtil.toRequestBody(Gson().toJson(map))
        HttpUtil.execute(mServiceApi.cancelInquiry(params), object : RxSubscriber<String>() {
            override fun OnSuccess(data: String) {
                finish()
            }

            override fun OnFailure(e: Throwable?, errMsg: String) {
                CustomToast.showToast(errMsg)
            }

        })
    }

    /**
     * The SDK calls these methods from its own thread, so this listener changes chatData only
     * through main-thread posts.
     */
    var msgListener: EMMessageListener = object : EMMessageListener {
        /**
         * 收到新消息回调
         */
        override fun onMessageReceived(messages: List<EMMessage>) {
            Log.e("收到消息0", "" + messages.toString() + "+type=" + messages[0].ext())
            Log.e(
                "聊天布局,",
                "" + Gson().toJson(messages[0].getStringAttribute("peopleId", ""))
            )
            //收到消息
            for (item in messages) {
                // Messages from any sender other than this doctor are skipped, and each kept
                // message is labelled with doctorName.
                if(item.from == doctorHxId){
                    val entity = ChatsEntity()
                    entity.name = doctorName
                    // Received entries use type 5 for images, 2 for text and 3 for voice. Custom
                    // and other message types still add an entry that carries only the name.
                    when (item.type) {


                        //收到图片消息
                        EMMessage.Type.IMAGE -> {

                            val body = item.body as EMImageMessageBody
                            entity.img = body.localUri.toString()
                            entity.remoteUrl = body.remoteUrl
                            entity.type = 5
                        }
                        //收到文字消息
                        EMMessage.Type.TXT -> {
                            val body = item.body as EMTextMessageBody
                            entity.type = 2
                            entity.message = body.message

                        }
                        //扩展消息
                        EMMessage.Type.CUSTOM -> {
                            val body = item.body as EMCustomMessageBody
                            body.event()

                        }
                        EMMessage.Type.VOICE -> {
                            val body = item.body as EMVoiceMessageBody

                            entity.type = 3
                            entity.localUri = body.localUri.toString()
                            entity.remoteUrl = body.remoteUrl
                            // The voice length is multiplied by 1000 and stored as text, so a
                            // length of 3 becomes "3000".
                            entity.length = "${body.length * 1000}"

                        }
                        else->{ }
                    }
                    // Each entity is posted on its own, so the list grows in the order the
                    // messages arrived.
                    Handler(Looper.getMainLooper()).post {
                        chatData.add(entity)
                        chatAdapter.notifyDataSetChanged()
                    }
                }

            }

            // Posted after the per-message posts on the same looper, so the save runs after every
            // entity from this batch has been added.
            Handler(Looper.getMainLooper()).post {
                LocalFilePreservation.preservationMenu(
                    this@InquiringActivity, Gson().toJson(chatData), "${userData.cellphone}${doctorId}医师")
            }

        }

        /**
         * 收到新的CMD消息回调
         */
        override fun onCmdMessageReceived(messages: List<EMMessage>) {
            Log.e("收到消息1", "------")

        }

        /**
         * 收到消息已读的回执
         */
        override fun onMessageRead(messages: List<EMMessage>) {
        }

        /**
         * 收到消息送达的回执
         */
        override fun onMessageDelivered(message: List<EMMessage>) {
            Log.e("收到消息3", "------")

        }

        /**
         * 消息被撤回
         */
        override fun onMessageRecalled(messages: List<EMMessage>) {
            Log.e("收到消息4", "------")

        }

        /**
         * 消息状态变动
         */
        override fun onMessageChanged(message: EMMessage, change: Any) {
            Log.e("收到消息5", "------")

        }
    }

    /**
     * Removing the listener stops the SDK from calling back into this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
}
