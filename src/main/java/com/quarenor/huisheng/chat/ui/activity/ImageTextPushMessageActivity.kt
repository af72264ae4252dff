/*
 * Runs the patient's chat screen for one inquiry order. initView reads the order id, doctor id and
 * doctor name from the launching intent and fetches the order detail. initDataView then shows
 * either a read-only order summary for a finished inquiry or the message input area for an open
 * one. Every outgoing text, emoji, image, voice or custom message goes through pushMessage, which
 * addresses it to doctorId and passes status updates to ImageTextPushMessageCallback. dataList is
 * what the message adapter shows. It is loaded from local storage under a key built from the
 * cellphone and doctorId, and it is saved back under that key in onDestroy.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.chat.ui.adapter.EmojiAdapter
import com.quarenor.huisheng.chat.ui.adapter.ImageTextUserMessageAdapter
import com.quarenor.huisheng.chat.ui.adapter.ServiceGirdAdapter
import com.quarenor.huisheng.chat.utils.AudioRecoderUtils
import com.quarenor.huisheng.chat.utils.TextZhuanBitmapUtils
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.TipsDialog
import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.common.web.Control.AppConfig
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.easeui.utils.EaseCommonUtils
import kotlinx.android.synthetic.main.activity_image_text_push_message.*
import java.io.IOException
import java.util.Date

class ImageTextPushMessageActivity : ApplyBaseActivity(), View.OnClickListener, View.OnTouchListener {
    /**
     * Last recording time reported by the recorder's onUpdate callback; onStop passes it to
     * pushMessage as the voice length.
     */
    private var vcLength = 0
    /**
     * Holds the last text read from the input box; the voice onStop callback also passes it as the
     * value argument of pushMessage.
     */
    private var message = "'"
    /**
     * Says which content the shared emojiList grid shows: "0" nothing, "1" emoji, "2" the function
     * panel; the grid's item click handler branches on it.
     */
    private var type = "0"
    /**
     * "1" shows the text row textLL and "2" shows the press-to-talk button downPushBt; voiceBt
     * toggles it, and opening either panel sets it back to "1".
     */
    private var pushType = "1"
    private var emojiAdapter: EmojiAdapter? = null
    private var serviceAdapter: ServiceGirdAdapter? = null
    private var recoderUtils: AudioRecoderUtils? = null
    /**
     * The first access throws if mLoginManager.mUserData is null, because it uses !!.
     */
    val userData: UserBean by lazy { mLoginManager.mUserData!! }
    /**
     * Assigned to messageAdapter.list in initDataView; onDestroy saves it as JSON for the next
     * visit.
     */
    var dataList = ArrayList<UserMessageBean>()
    var messageAdapter: ImageTextUserMessageAdapter? = null

    /**
     * Recipient of every sent message, the conversation looked up after each send, and part of the
     * local history key.
     */
    var doctorId = "'"
    var doctorName = "'"
    /**
     * Sent as "id" in the order detail and cancel requests and added as the "orderId" attribute on
     * every message.
     */
    private var orderId = ""

    /**
     * Set from the order detail only when no saved history exists; it is then sent to the doctor
     * as a custom message.
     */
    var doctorInquiry: DoctorInquiry? = null

    var inquiryOrderEntityModel: InquiryOrderEntityItem? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_image_text_push_message)
    }

    /**
     * A missing extra leaves the field at its default value.
     */
    override fun initView() {
        if (intent.hasExtra("orderId"))
            orderId = intent.getStringExtra("orderId") ?: ""

        if (intent.hasExtra("doctorId"))
            doctorId = intent.getStringExtra("doctorId") ?: ""
        if (intent.hasExtra("doctorName"))
            doctorName = intent.getStringExtra("doctorName") ?: ""

        //标题
        titleNameTv.text = doctorName
        titleRightTxt.text = "结束问诊"
        leftImg.setOnClickListener(this)
        pushBt.setOnClickListener(this)
        imgBt.setOnClickListener(this)
        imgBt2.setOnClickListener(this)
        voiceBt.setOnClickListener(this)
        downPushBt.setOnTouchListener(this)
        // Swaps the send button and the function button: non-empty text shows pushBt and hides
        // imgBt2, and empty text does the reverse.
        inputMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.toString().isNotEmpty()) {
                    pushBt.visibility = View.VISIBLE
                    imgBt2.visibility = View.GONE
                } else {
                    pushBt.visibility = View.GONE
                    imgBt2.visibility = View.VISIBLE
                }
            }
        })
        // The keyboard send action checks the untrimmed text, so it rejects only an exactly empty
        // string; pushBt trims first.
        inputMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                message = inputMessage.text.toString()
                if ("" == message) {
                    Toast.makeText(
                        this@ImageTextPushMessageActivity,
                        "输入内容不能为空",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    pushMessage(message, "text", "", 0)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Not being logged in opens the login route and finishes the screen, but the method goes
        // on and still calls getOrderDetail.
        if (!mLoginManager.isLogin()) {
            ARouter.getInstance()
                .build("/userModule/login")
                .navigation()
            finish()
        }
        getOrderDetail()
    }

    /**
     * Posts {"id": orderId} as a JSON body. The recorder, the message listener and the message
     * adapter are set up only on success, through initDataView. On failure only a toast is shown,
     * so recoderUtils and messageAdapter stay null.
     */
    private fun getOrderDetail() {
        val map = ArrayMap<String, String>()
        map["id"] = orderId
        val params = HttpUtil.toRequestBody(Gson().toJson(map))
        HttpUtil.execute(mServiceApi.getOrderDetail(params), object : RxSubscriber<InquiryOrderEntityItem>() {
            override fun OnSuccess(data: InquiryOrderEntityItem) {
                inquiryOrderEntityModel = data
                initDataView()
            }

            override fun OnFailure(e: Throwable?, errMsg: String) {
                CustomToast.showToast(errMsg)
            }

        })
    }

    /**
     * A non-null completionTime means the inquiry is finished. day is the day difference from
     * completionTime to now. Example: status 7, finished 2 days ago and not rated shows "7-2 = 5"
     * days left to rate. At day >= 7 and not rated, both rating views are hidden. A finished order
     * with day < 7 and a status other than 7 gets the summary but not endLayout from this code.
     */
    fun initDataView() {
        if (inquiryOrderEntityModel!!.completionTime != null) {
            //已经结束的问诊
            titleRightTxt.hide()
            orderLayout.show()
            pushLayout.hide()
            val currentTimeMillis = System.currentTimeMillis()
            val date1 = Date(currentTimeMillis)
            val date2 = Date(inquiryOrderEntityModel!!.completionTime!!.toLong())
            val day = DateUtils.differentDaysByMillisecond(date2, date1)
            if (inquiryOrderEntityModel!!.status == 7 || day >= 7) {
                //已经结束
                endLayout.show()
                if (inquiryOrderEntityModel!!.isEvaluate == 2) {
                    //已评价
                    evaluateRemainingTime.hide()
                    goEvaluate.hide()
                    reConsultation.show()
                    checkEvaluate.show()
                } else if (day < 7) {
                    //未评价
                    evaluateRemainingTime.show()
                    goEvaluate.show()
                    reConsultation.hide()
                    checkEvaluate.hide()
                    evaluateRemainingTime.text = "评价剩余时间：${7 - day}天"
                } else {
                    evaluateRemainingTime.hide()
                    goEvaluate.hide()
                }
            }
            txtOrderNum.text = "订单编号：${inquiryOrderEntityModel!!.orderNum}"
            txtOrderDoctorName.text = "问诊医生：${inquiryOrderEntityModel!!.doctorInfoVO.name}"
            txtOrderType.text = "问诊方式：图文问诊"
            // Maps the payment code to a label; any code other than 1, 2 or 3 shows an empty
            // label.
            val s = when (inquiryOrderEntityModel!!.modeOfPayment) {
                1 -> "支付宝"
                2 -> "微信"
                3 -> "兜礼兑"
                else -> ""
            }
            txtOrderPayType.text = "支付方式：$s"
            txtOrderMoney.text = "订单金额：${inquiryOrderEntityModel!!.totalMoney}"
            // createTime is read with !! and parsed as a millisecond timestamp, so a null value
            // throws here.
            txtOrderTime.text = "订单时间：${
                DateUtils.timeStamp2Date(
                    inquiryOrderEntityModel!!.createTime!!.toLong(),
                    "yyyy-MM-dd HH:mm"
                )
            }"

        } else {
            //正在进行中的问诊
            orderLayout.hide()
            pushLayout.show()
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels any notification this app posted with id 1.
        notificationManager.cancel(1)
        // Created only here, so onTouch relies on a successful order detail response before
        // recoderUtils!! is used.
        recoderUtils = AudioRecoderUtils(this)
        //录音回调
        recoderUtils!!.setOnAudioStatusUpdateListener(object :
            AudioRecoderUtils.OnAudioStatusUpdateListener {
            override fun onUpdate(db: Double, time: Long) {
                // The Long time is converted through its string form to an Int, so only values
                // within Int range convert.
                vcLength = "$time".toInt()
            }

            override fun onStop(filePath: String, vcFile: Uri) {
                Log.e("filePath开始播放", "${filePath}长度:$vcLength")
                // Sends with type "vc", which falls through to the voice branch of pushMessage and
                // uses vcFile and vcLength.
                pushMessage(message, "vc", filePath, vcLength, vcFile)
            }
        })
        //初始化表情
        emojiAdapter = EmojiAdapter(this)
        // In emoji mode the tapped emoji is turned into styled text and appended to the input. In
        // function mode, position 0 opens the camera and position 1 opens the gallery with request
        // code 20, which onActivityResult handles. Other positions do nothing.
        emojiList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                if (type == "1") {
                    val emojicon = emojiAdapter!!.list[position]
                    val string = TextZhuanBitmapUtils.TvZhuanBt(this, emojicon.emojiText)
                    inputMessage.append(string)
                } else if (type == "2") {
                    when (position) {
                        0 -> startCamera()
                        1 -> {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            startActivityForResult(intent, 20)
                        }
                    }
                }
            }
        //初始化功能键
        serviceAdapter = ServiceGirdAdapter(this)
        serviceAdapter!!.setList(resources.getStringArray(R.array.pushService))
        //获取消息
        EMClient.getInstance().chatManager().addMessageListener(msgListener)
        // Uses the same key that onDestroy writes. When saved history exists it is shown as is;
        // otherwise the order's doctorInquiry is first sent to the doctor as a custom message.
        val myKv: String? =
            LocalFilePreservation.findMenu(this, userData.cellphone + doctorId + "药师")
        val messages = ArrayList<UserMessageBean>()
        if (!myKv.isNullOrEmpty()) {
            val initDataView = Gson().fromJson<ArrayList<UserMessageBean>>(
                myKv,
                object : TypeToken<ArrayList<UserMessageBean>>() {}.type
            )
            messages.addAll(initDataView)
        } else {
            doctorInquiry = inquiryOrderEntityModel!!.doctorInquiry
            val inquiries = Gson().toJson(doctorInquiry)
            pushMessage(inquiries, "doctorInquiry", "", 0)
        }
        // Clearing before refilling keeps a repeated call from doubling the list.
        if (dataList.size > 0) {
            dataList.clear()
        }
        if (messages.size > 0) {
            for (i in messages.indices) {
                dataList.add(messages[i])
            }
        }
        //对话内容 - 主list

        messageAdapter = ImageTextUserMessageAdapter(this)
        // Passes the logged-in user's avatar from mKeeper to the adapter as a string.
        messageAdapter!!.setHeard(mLoginManager.mKeeper.pic.toString())
        messageAdapter!!.setOnClick(object : ImageTextUserMessageAdapter.OnClick {
            override fun settingClick(position: Int) {

            }

            // Plays the item's pushUri with a new MediaPlayer. The player is released when
            // playback completes or when setup throws IOException.
            override fun ItemClick(bean: UserMessageBean) {
                val player = MediaPlayer()
                try {
                    player.setDataSource(this@ImageTextPushMessageActivity, Uri.parse(bean!!.pushUri))
                    player.prepare()
                    player.start()
                    player.setOnCompletionListener { it.release() }
                } catch (e: IOException) {
                    player.release()
                    Log.e("TAG", "prepare() failed" + e.message)
                }
            }

        })
        messageAdapter!!.list = dataList
        messageList.adapter = messageAdapter
    }


    override fun initData() {
        // Opens the confirmation dialog; a confirmed end sends status 7 and closes the screen on
        // success.
        titleRightTxt.onClick { showMsg() }
        // Both the order info text and its label toggle the same orderInfoLayout.
        txtOrderInfo.onClick {
            if (orderInfoLayout.visibility == View.VISIBLE)
                orderInfoLayout.hide()
            else orderInfoLayout.show()
        }
        txtOrderInfoTxt.onClick {
            if (orderInfoLayout.visibility == View.VISIBLE)
                orderInfoLayout.hide()
            else orderInfoLayout.show()
        }

        // Opens the evaluation screen for the current order id.
        goEvaluate.onClick {
            ARouter.getInstance().build("/add/evaluate")
                .withString("id", inquiryOrderEntityModel!!.id)
                .navigation(this, 999)
        }

        // Opens the doctor's info screen by the doctor id taken from the order detail.
        reConsultation.onClick {
            ARouter.getInstance().build("/re/doctor/info")
                .withString("id", inquiryOrderEntityModel!!.doctorInfoVO.id)
                .navigation(this, 999)
        }

        checkEvaluate.onClick {

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Marks this doctor as the active chat partner while the screen exists; onDestroy resets
        // it to "".
        mLoginManager.setPharmacistId(doctorId)
        // Selecting position dataList.size scrolls the list to its last message.
        messageList.setSelection(dataList.size)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> finish()
            R.id.pushBt -> {
                // Trimming every char <= ' ' makes whitespace-only input count as empty.
                message = inputMessage.text.toString().trim { it <= ' ' }
                if ("" == message) {
                    Toast.makeText(
                        this@ImageTextPushMessageActivity,
                        "输入内容不能为空",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                pushMessage(message, "text", "", 0)
            }
            R.id.imgBt -> {
                //Emoji
                hideInput()
                // When the keyboard height is known, the panel is sized to it so it takes the
                // keyboard's place.
                if (AppConfig.KeyHeight > 0) {
                    val linearParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.KeyHeight)
                    emojiList.layoutParams = linearParams
                }
                emojiList.numColumns = 7
                emojiList.adapter = emojiAdapter
                // Tapping the emoji button while the emoji grid is showing closes it. From any
                // other state it switches the shared grid to 7-column emoji mode.
                if (type == "1") {
                    if (emojiList.visibility == View.VISIBLE) {
                        type = "0"
                        emojiList.visibility = View.GONE
                        return
                    }
                }
                type = "1"
                pushType = "1"
                downPushBt.visibility = View.GONE
                textLL.visibility = View.VISIBLE
                emojiList.visibility = View.VISIBLE
            }
            // Same toggle as imgBt, but it loads the function adapter into the shared grid with 4
            // columns and uses type "2".
            R.id.imgBt2 -> {
                hideInput()
                //功能包
                if (AppConfig.KeyHeight > 0) {
                    val linearParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.KeyHeight)
                    emojiList.layoutParams = linearParams
                }
                emojiList.numColumns = 4
                emojiList.adapter = serviceAdapter
                if (type == "2") {
                    if (emojiList.visibility == View.VISIBLE) {
                        type = "0"
                        emojiList.visibility = View.GONE
                        return
                    }
                }
                type = "2"
                pushType = "1"
                downPushBt.visibility = View.GONE
                textLL.visibility = View.VISIBLE
                emojiList.visibility = View.VISIBLE
            }
            // Switches between text input and press-to-talk and records the choice in pushType.
            R.id.voiceBt -> {
                if (pushType == "1") {
                    pushType = "2"
                    textLL.visibility = View.GONE
                    downPushBt.visibility = View.VISIBLE
                } else {
                    pushType = "1"
                    downPushBt.visibility = View.GONE
                    textLL.visibility = View.VISIBLE
                }
            }
        }
    }


    //应用内置询问
    private fun showMsg() {
        val builder = TipsDialog.Builder(this)
        builder.setTitle("")
        builder.setMessage("是否结束此次问诊？")
        builder.setNegativeButton("继续问诊") { dialog, _ -> dialog.dismiss() }
        // The dialog is dismissed right after the request starts; the screen closes only when the
        // request succeeds.
        builder.setPositiveButton("确认") { dialog, which ->
            postCancelInquiry()
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * 取消问诊
     */
    private fun postCancelInquiry() {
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
     * Checks that the microphone can be opened. It builds a 44100 Hz mono AudioRecord, requires
     * the stopped state before starting and the recording state after, then stops it. Any
     * exception or unexpected state returns false. The recorder is released in finally. It is
     * called on every press of the talk button.
     */
    private fun isAudioUse(): Boolean {
        var isUseable = true
        var mRecorder: AudioRecord? = null
        try {
            mRecorder =
                AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100)
            if (mRecorder.recordingState != AudioRecord.RECORDSTATE_STOPPED) {
                isUseable = false
            }
            mRecorder.startRecording()
            if (mRecorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                mRecorder.stop()
                isUseable = false
            }
            mRecorder.stop()
        } catch (e: Exception) {
            Log.e("麦克风权限检测异常", e.toString())
            isUseable = false
        } finally {
            mRecorder!!.release()
        }
        return isUseable
    }

    /**
     * Returns true for every event, so the button keeps receiving the touch stream through to
     * ACTION_UP. A press starts recording only if the microphone check passes, but UP or CANCEL
     * always calls stopRecord and restores the idle colours.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isAudioUse()) {
                    downPushBt.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_green_fillet25)
                    downPushBt.setTextColor(ContextCompat.getColor(this, R.color.white))
                    recoderUtils!!.startRecord()
                } else {
                    Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downPushBt.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.searchBackFB
                    )
                )
                downPushBt.setTextColor(ContextCompat.getColor(this, R.color.black6))
                recoderUtils!!.stopRecord()
            }
        }
        return true
    }

    /**
     * While the panel grid is showing, any key only hides it and returns false without reaching
     * super, so back closes the panel and not the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (emojiList.visibility == View.VISIBLE) {
            emojiList.visibility = View.GONE
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Code 10 is a camera result. On API 29+ the content uri is copied to a file through
            // FileUtils.uriToFileQ; below that, mCameraImagePath is used directly.
            requestCode == 10 && resultCode == Activity.RESULT_OK -> {
                if (Build.VERSION.SDK_INT >= 29) {
                    if (uri != null) {
                        val file = FileUtils.uriToFileQ(this,uri!!)
                        imgPath = file?.absolutePath
                    }
                } else {
                    imgPath = mCameraImagePath
                }
                pushMessage("", "img", imgPath!!, 0)
            }
            // Code 20 is the gallery pick started from the function grid. On API 29+ the picked
            // uri is copied to a file; below that, the MediaStore DATA column of the first cursor
            // row gives the path.
            requestCode == 20 && resultCode == Activity.RESULT_OK -> {
                val originalUri = data!!.data //获取图片的路径：
                if (Build.VERSION.SDK_INT >= 29) {
                    if (originalUri != null) {
                        val file = FileUtils.uriToFileQ(this,originalUri)
                        imgPath = file?.absolutePath
                    }
                } else {
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    //好像是android多媒体数据库的封装接口，具体的看Android文档
                    val cursor = managedQuery(originalUri, proj, null, null, null)
                    //按我个人理解 这个是获得用户选择的图片的索引值
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    //将光标移至开头 ，这个很重要，不小心很容易引起越界
                    cursor.moveToFirst()
                    //最后根据索引值获取图片路径
                    imgPath = cursor.getString(column_index)
                }
                pushMessage("", "img", imgPath!!, 0)
            }
        }
    }

    /**
     * 发送消息
     *
     * @param value    内容
     * @param type     类型（text：发送文字，vc：发送数据）
     * @param filePath 录音路径
     * @param length   录音长度
     */
    private fun pushMessage(value: String, type: String, filePath: String, length: Int, vcFile: Uri? = null) {
        Log.e("消息发送人ID", "------" + Gson().toJson(userData))
        val message: EMMessage
        var uri: Uri? = null
        var path = ""
        if (type == "text") {
            message = EMMessage.createTxtSendMessage(value, doctorId)
        } else if (type == "img") {
            message = EMMessage.createImageSendMessage(filePath, false, doctorId)
        } else if (type == "doctorInquiry") {
            message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val messageBody = EMCustomMessageBody("inquiry_user_info")
            val maps = mutableMapOf<String, String>()
            maps["inquiry_user_info"] = value
            messageBody.params = maps
            message.to = doctorId
            message.addBody(messageBody)
        } else if (type == "pharm") {
            message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val messageBody = EMCustomMessageBody("inquiry_drug_info")
            val maps = mutableMapOf<String, String>()
            maps["inquiry_drug_info"] = value
            messageBody.params = maps
            message.to = doctorId
            message.addBody(messageBody)
        } else {
            message = EMMessage.createVoiceSendMessage(vcFile, length, doctorId)
            val voiceMessageBody = message.body as EMVoiceMessageBody
            uri = voiceMessageBody.localUri
            path = uri.path ?: ""
        }
        // These attributes are set on every message kind; note that peopleId carries
        // userData.name.
        message.setAttribute("peopleId", userData.name)
        message.setAttribute("pharmacistId", doctorId) //药师ID
        message.setAttribute("nickName", userData.nickname)
        message.setAttribute("pic", userData.pic)//t头像
        // Send time in epoch milliseconds, as a string.
        message.setAttribute("pushTime", System.currentTimeMillis().toString() + "")
        message.setAttribute("typeAtt", "2") //typeAtt
        message.setAttribute("orderId", orderId)
        message.setMessageStatusCallback(
            ImageTextPushMessageCallback(this, type, length, uri, path, filePath, value, message)
        )
        // The send is asynchronous; results reach ImageTextPushMessageCallback, set just above.
        EMClient.getInstance().chatManager().sendMessage(message)
        //会话设置属性
        val conversation = EMClient.getInstance().chatManager().getConversation(doctorId)
        // Tags the conversation with doctorId and the message's label after each send.
        conversation.extField = doctorId + "+" + EaseCommonUtils.getMessageDigest(message, this)
    }

    /**
     * Built with this activity when the activity is constructed; it becomes active only once
     * initDataView registers it.
     */
    var msgListener: EMMessageListener = ImageTextPushMessageListener(this)


    /**
     * Clears the active doctor id and saves dataList as JSON under the history key that
     * initDataView reads. Any exception while saving is swallowed, so history may simply not be
     * written. The message listener is removed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoginManager.setPharmacistId("")
        try {
            LocalFilePreservation.preservationMenu(this, Gson().toJson(dataList), userData.cellphone + doctorId + "药师")
        } catch (e: Exception) {
        }
        EMClient.getInstance().chatManager().removeMessageListener(msgListener)
    }
}
