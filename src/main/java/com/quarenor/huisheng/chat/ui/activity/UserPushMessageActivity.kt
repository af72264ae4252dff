/*
 * Runs a one-to-one chat between the signed-in user and a pharmacist whose ids come from the
 * launching intent. Saved history for the pair is loaded from local storage into dataList, which
 * backs the message list. Text, emoji, camera or album images, held-to-record voice, a
 * consultation-info card and a drug card all go through pushMessage, which builds and tags a chat
 * message and, only when the send succeeds, appends it, refreshes the list and rewrites the
 * history. Network requests count the visit, load details and read or toggle the collection state.
 * onDestroy saves the history again and removes the listener added in initData.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.chat.ui.adapter.EmojiAdapter
import com.quarenor.huisheng.chat.ui.adapter.ServiceGirdAdapter
import com.quarenor.huisheng.chat.ui.adapter.UserMessageAdapter
import com.quarenor.huisheng.chat.ui.dialog.UserInfoSelectDialog
import com.quarenor.huisheng.chat.utils.AudioRecoderUtils
import com.quarenor.huisheng.chat.utils.TextZhuanBitmapUtils
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.common.utils.SharedPreferencesHelper
import com.quarenor.huisheng.common.web.Control.AppConfig
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.easeui.utils.EaseCommonUtils

import java.io.IOException

/**
 * 用户药师聊天界面
 */
class UserPushMessageActivity : ApplyBaseActivity(), View.OnClickListener, View.OnTouchListener {
    /**
     * Created in initData. onTouch starts and stops it, and its onStop callback sends the recorded
     * file as a voice message.
     */
    private var recoderUtils: AudioRecoderUtils? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_push_message)
    }

    /**
     * Latest recording time reported by the recorder's onUpdate. When recording stops, pushMessage
     * receives it as the voice length.
     */
    private var vcLength = 0
    private var position = 0
    /**
     * Built in initData over dataList. After each successful send, pushMessage assigns the same
     * list again and notifies the adapter.
     */
    var messageAdapter: UserMessageAdapter? = null
    /**
     * Last text read from the input box. The voice path also passes it to pushMessage, but the
     * voice branch there never reads value, so it does not end up in a voice message.
     */
    private var message: String = "'"
    /**
     * Chat-side recipient of every message pushMessage builds. It is filled from the "userId"
     * extra in initView, onStart and onNewIntent.
     */
    var UserId: String = "'"
    /**
     * Pharmacist id from the "id" extra. It keys the detail, visit-count and collection requests,
     * the conversation lookup and the pharmacistId attribute, and together with the user's
     * cellphone it keys the saved history.
     */
    var id_2: String = "'"
    /**
     * Which grid the shared panel shows: "0" for none, "1" for emoji, "2" for service options. The
     * grid's item click listener reads it to decide what a tap does.
     */
    private var type = "0"
    /**
     * "1" shows the text input row and "2" shows the hold-to-talk button. voiceBt flips it, and
     * opening either panel resets it to "1".
     */
    private var pushType = "1"

    override fun initView() {
        // Each extra is read only when present, so a missing key leaves the field's current value.
        // A key that is present but holds null becomes an empty string.
        if (intent.hasExtra("userId")) {
            UserId = intent.getStringExtra("userId") ?: ""
        }
        if (intent.hasExtra("id")) {
            id_2 = intent.getStringExtra("id") ?: ""
        }
        if (intent.hasExtra("pharmacisData")) {
            pharmacisData = intent.getStringExtra("pharmacisData") ?: ""
        }
        findViewById<TextView>(R.id.titleNameTv).text = "某药师"
        findViewById<RelativeLayout>(R.id.titleRL).setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )

        // The detail request is issued here, before the login check at the end of this method.
        lookDetails(id_2)

        userInfoDialog = UserInfoSelectDialog(this)

        // Choosing consultation info in the dialog stores the bean and sends its JSON through the
        // "info" branch of pushMessage.
        userInfoDialog!!.setResultData(object : UserInfoSelectDialog.ResultData {
            override fun data(bean: UserSelectInfoBean) {
                selectInfoBean = bean
                Log.e("bean", Gson().toJson(bean))
                pushMessage(Gson().toJson(bean), "info", "")
            }
        })

        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.pushBt).setOnClickListener(this)
        findViewById<TextView>(R.id.imgBt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.collectBt).setOnClickListener(this)
        findViewById<TextView>(R.id.imgBt2).setOnClickListener(this)
        findViewById<TextView>(R.id.voiceBt).setOnClickListener(this)
        // The hold-to-talk button takes touch events rather than clicks, so recording can span
        // from press to release.
        findViewById<TextView>(R.id.downPushBt).setOnTouchListener(this)

        //有输入内容时显示发送按钮
        findViewById<EditText>(R.id.inputMessage).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The send button and the service-panel button take turns: any text shows send,
                // and an empty box shows the service button.
                if (s.toString().isNotEmpty()) {
                    findViewById<TextView>(R.id.pushBt).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.imgBt2).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.pushBt).visibility = View.GONE
                    findViewById<TextView>(R.id.imgBt2).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        //软键盘发送键
        findViewById<EditText>(R.id.inputMessage).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME send action is consumed. An empty box shows a toast and still
                // returns true; other actions return false for default handling. Unlike the send
                // button, this path compares the text without trimming it.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    message = findViewById<EditText>(R.id.inputMessage).text.toString()
                    if ("" == message) {
                        Toast.makeText(this@UserPushMessageActivity, "输入内容不能为空", Toast.LENGTH_SHORT).show()
                        return true
                    }
                    pushMessage(message, "text", "")
                    return true
                }
                return false
            }
        })

        // Runs after the listeners are set up. When no user is logged in, it opens the login route
        // and finishes this screen.
        if (!mLoginManager.isLogin()) {
            ARouter.getInstance().build("/userModule/login").navigation()
            finish()
        }
    }

    private var emojiAdapter: EmojiAdapter? = null
    private var serviceAdapter: ServiceGirdAdapter? = null
    var infoShow = true
    /**
     * Raw value of the "pharmacisData" extra, read in initView.
     */
    var pharmacisData = ""

    override fun initData() {
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification posted under id 1 when the chat opens.
        manager.cancel(1)

        recoderUtils = AudioRecoderUtils(this)


        // The status listener is attached before any press on the talk button can start a
        // recording.
        recoderUtils!!.setOnAudioStatusUpdateListener(object :
            AudioRecoderUtils.OnAudioStatusUpdateListener {
            /**
             * 录音中
             * @param db 当前声音分贝
             * @param time 录音时间
             */
            override fun onUpdate(db: Double, time: Long) {
                // Each update overwrites the length, so the last value reported before stopping
                // becomes the voice length sent.
                vcLength = ("" + time.toString()).toInt()
            }

            /**
             * 停止录音
             * @param filePath 文件路径
             * @param fileUri 文件Uri
             */
            override fun onStop(filePath: String, fileUri: Uri) {
                Log.e("filePath开始播放", filePath.toString() + "长度:" + vcLength)

                // Type "vc" matches none of pushMessage's named branches and falls to its final
                // else branch, which builds a voice message from fileUri and vcLength.
                pushMessage(message, "vc", filePath, vcLength, fileUri)
            }
        })

        //显示表情
        emojiAdapter = EmojiAdapter(this)
        // One listener serves both grids. With type "1", position i is an emoji whose text becomes
        // a spannable appended to the input box. With type "2", position 0 starts the camera and
        // position 1 opens the image picker with request code 20, and any other position does
        // nothing.
        findViewById<GridView>(R.id.emojiList).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                if (type == "1") {
                    val spannable = TextZhuanBitmapUtils.TvZhuanBt(
                        this,
                        emojiAdapter!!.getList()[i].emojiText
                    )
                    findViewById<EditText>(R.id.inputMessage).append(spannable)
                } else if (type == "2") {
                    when (i) {
                        0 -> {
                            startCamera()
                        }
                        1 -> {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            startActivityForResult(intent, 20)
                        }
                    }
                }
            }

        serviceAdapter = ServiceGirdAdapter(this)
        // Service grid labels come from the pushService string array. The click listener acts only
        // on positions 0 and 1, so their order in the array matters.
        serviceAdapter!!.setList(resources.getStringArray(R.array.pushService))

        //消息监听
        EMClient.getInstance().chatManager().addMessageListener(msgListener)


        // History is stored as JSON under the key cellphone + pharmacist id + "药师"; for example,
        // cellphone "100" and id "7" give "1007药师". pushMessage and onDestroy write under the same
        // key, so all three must stay in step.
        val json: String? = LocalFilePreservation.findMenu(this, userData.cellphone + id_2 + "药师")
        val jsonList = ArrayList<UserMessageBean>()
        if (!json.isNullOrEmpty()) {
            jsonList.addAll(Gson().fromJson(json, MessageListTypeToken().type))
        }
        // dataList is emptied before reloading, so running initData again does not duplicate saved
        // entries.
        if (dataList.size > 0) {
            dataList.clear()
        }
        // A drug passed in the "pharm" extra is sent as a drug card unless "isPush" is false. Like
        // every sent message, the card joins dataList only in the success callback.
        if (intent.hasExtra("pharm")) {
            Log.e("药品？", "是的")
            var isPush = true
            if (intent.hasExtra("isPush")) {
                isPush = intent.getBooleanExtra("isPush", true)
            }
            val string = intent.getStringExtra("pharm")
            val bean = UserMessageBean()
            bean.viewType = "pharm"
            bean.pharmBean =
                Gson().fromJson(string, PharmTypeTypeToken().type)
            if (isPush)
                pushMessage(string!!, "pharm", "")
        }
        if (jsonList.size > 0) {
            for (bean in jsonList)
                dataList.add(bean)
        }

        messageAdapter = UserMessageAdapter(this)
        /**
         * 设置用户头像
         */
        messageAdapter!!.setHeard("${mLoginManager.getMKeeper().pic}")
        // The avatar comes from the login keeper's pic. ItemClick plays an entry's pushUri as
        // voice, and settingClick reopens the consultation-info dialog list.
        messageAdapter!!.setOnClick(object : UserMessageAdapter.OnClick {
            override fun ItemClick(bean: UserMessageBean) {
                try {
                    // A new player is created for each tap. prepare() blocks until the source is
                    // ready, and only IOException is caught.
                    val mPlayer = MediaPlayer()
                    mPlayer.setDataSource(this@UserPushMessageActivity, Uri.parse(bean.pushUri)) // 语音播放地址
                    mPlayer.prepare() //开始缓冲
                    mPlayer.start() //开始播放语音
                    //监听语音是否播放完
                    mPlayer.setOnCompletionListener(MediaCompletionListener)
                } catch (e: IOException) {
                    Log.e("TAG", "prepare() failed" + e.message)
                }
            }

            override fun settingClick(position: Int) {
                userInfoDialog!!.showList()
            }
        })
        // The adapter holds the same dataList instance, so entries added later appear after
        // notifyDataSetChanged.
        messageAdapter!!.list = dataList

        findViewById<ListView>(R.id.messageList).adapter = messageAdapter
        // Each setup counts one visit for the pharmacist and asks whether the user has collected
        // them.
        addNumber(id_2)

        isCollection()
    }

    /**
     *  Activity 发生改变
     *  需要执行的方法
     */
    override fun onNewIntent(intent: Intent?) {
        // Reruns the per-pharmacist requests for the new ids. The history and dataList are not
        // reloaded here.
        super.onNewIntent(intent)
        // The new intent's pharmacist replaces the old one, here and for onStart.
        setIntent(intent)
        if (intent?.hasExtra("userId") == true) UserId = intent.getStringExtra("userId")!!
        if (intent?.hasExtra("id") == true) id_2 = intent.getStringExtra("id")!!
        addNumber(id_2)
        lookDetails(id_2)
        isCollection()
    }


    //消息监听器
    var msgListener: EMMessageListener = MsgListener(this)
    /**
     * Messages shown on screen. The success callback in pushMessage appends to it on the UI
     * thread, and the whole list is serialized to the history file.
     */
    var dataList = ArrayList<UserMessageBean>()
    // 当前用户数据
    val userData: UserBean by lazy {
        // The first read throws if the login manager holds no user data.
        mLoginManager.getMUserData()!!
    }

    /**
     * Reads the ids again each time the screen becomes visible and passes id_2 to
     * mLoginManager.setPharmacistId; onDestroy passes an empty string instead. Selecting position
     * dataList.size scrolls the list to its end.
     */
    override fun onStart() {
        super.onStart()
        if (intent.hasExtra("userId")) {
            UserId = intent.getStringExtra("userId")!!
        }
        if (intent.hasExtra("id")) {
            id_2 = intent.getStringExtra("id")!!
        }
        mLoginManager.setPharmacistId(id_2)
        findViewById<ListView>(R.id.messageList).setSelection(dataList.size)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.leftImg -> {
                finish()
            }
            R.id.pushBt -> {
                // The trim drops leading and trailing characters whose code is at most a space, so
                // a box holding only spaces counts as empty.
                message = findViewById<EditText>(R.id.inputMessage).text.toString().trim { it <= ' ' }
                if ("" == message) {
                    Toast.makeText(this, "输入内容不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                pushMessage(message, "text", "")
            }
            R.id.imgBt -> {
                // Hides the soft keyboard first. The panel is resized only when
                // AppConfig.KeyHeight is positive; otherwise it keeps its current height.
                hideInput()
                if (AppConfig.KeyHeight > 0) {
                    // 面板高度与软键盘一致
                    val linearParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            AppConfig.KeyHeight
                        )
                    findViewById<GridView>(R.id.emojiList).layoutParams =
                        linearParams
                }
                // The grid is shared with the service panel, so its column count and adapter are
                // set again on every tap.
                findViewById<GridView>(R.id.emojiList).numColumns = 7
                findViewById<GridView>(R.id.emojiList).adapter = emojiAdapter
                // Tapping while the emoji panel is showing closes it. Otherwise the emoji panel
                // opens, replacing the service panel if it was up, and the text row replaces the
                // hold-to-talk button.
                if (type == "1" && findViewById<GridView>(R.id.emojiList).visibility == View.VISIBLE) {
                    type = "0"
                    findViewById<GridView>(R.id.emojiList).visibility = View.GONE
                } else {
                    type = "1"
                    pushType = "1"
                    findViewById<TextView>(R.id.downPushBt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.textLL).visibility = View.VISIBLE
                    findViewById<GridView>(R.id.emojiList).visibility = View.VISIBLE
                }
            }
            R.id.imgBt2 -> {
                hideInput()
                if (AppConfig.KeyHeight > 0) {
                    // 面板高度与软键盘一致
                    val linearParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            AppConfig.KeyHeight
                        )
                    findViewById<GridView>(R.id.emojiList).layoutParams =
                        linearParams
                }
                // Four columns with the service adapter. It uses the same open-or-close toggle as
                // the emoji button, keyed on type "2".
                findViewById<GridView>(R.id.emojiList).numColumns = 4
                findViewById<GridView>(R.id.emojiList).adapter = serviceAdapter
                if (type == "2" && findViewById<GridView>(R.id.emojiList).visibility == View.VISIBLE) {
                    type = "0"
                    findViewById<GridView>(R.id.emojiList).visibility = View.GONE
                } else {
                    type = "2"
                    pushType = "1"
                    findViewById<TextView>(R.id.downPushBt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.textLL).visibility = View.VISIBLE
                    findViewById<GridView>(R.id.emojiList).visibility = View.VISIBLE
                }
            }
            R.id.voiceBt -> {
                // Switches between the text row and the hold-to-talk button. The grid panel is
                // left as it is.
                if (pushType == "1") {
                    pushType = "2"
                    findViewById<LinearLayout>(R.id.textLL).visibility = View.GONE
                    findViewById<TextView>(R.id.downPushBt).visibility = View.VISIBLE
                } else {
                    pushType = "1"
                    findViewById<TextView>(R.id.downPushBt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.textLL).visibility = View.VISIBLE
                }
            }
            R.id.collectBt -> {
                // The state is read from the right title text. Exactly "收藏" after trimming means
                // not yet collected, so a tap adds; any other text deletes. addCollection asserts
                // pharmacisBean is non-null, so it must be set before this tap.
                if (findViewById<TextView>(R.id.RightTv).text.toString().trim { it <= ' ' } == "收藏") {
                    addCollection(pharmacisBean)
                } else {
                    deleteCollection()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // On press, recording starts only if the microphone probe passes, and the button switches
        // to its pressed style. On release, the style is restored and the recorder is stopped; its
        // onStop sends the clip. Returning true consumes every event, and move and cancel events
        // do nothing here.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isAudioUse()) {
                    findViewById<TextView>(R.id.downPushBt).background =
                        ContextCompat.getDrawable(this, R.drawable.radius_r26_zise)
                    findViewById<TextView>(R.id.downPushBt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    recoderUtils!!.startRecord()
                } else {
                    Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show()
                }
            }
            MotionEvent.ACTION_UP -> {
                findViewById<TextView>(R.id.downPushBt).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.searchBackFB
                    )
                )
                findViewById<TextView>(R.id.downPushBt).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black6
                    )
                )
                recoderUtils!!.stopRecord()
            }
        }
        return true
    }

    /**
     * 检测是否有使用麦克风的权限
     */
    @SuppressLint("MissingPermission")
    fun isAudioUse(): Boolean {
        // Probes the microphone by opening a 44100 Hz mono recorder and starting it. The mic
        // counts as usable only if the new recorder is in the stopped state and then reports
        // recording after startRecording. Any exception counts as unusable, and the recorder is
        // released in every case.
        var isAvailable = false
        var audioRecord: AudioRecord? = null

        try {
            // 参数分别是 录音源、采样频率、录音通道、采样位数、缓存区大小
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100
            )
            isAvailable = audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED
            audioRecord.startRecording()
            if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop()
                isAvailable = false
            }
            audioRecord.stop()
        } catch (e: Exception) {
            Log.e("麦克风权限检测异常", e.toString())
            isAvailable = false
        } finally {
            audioRecord?.release()
        }
        return isAvailable
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Any key first closes an open panel and returns false without calling super. With no
        // panel open, the key goes to the default handling.
        if (findViewById<GridView>(R.id.emojiList).visibility == View.VISIBLE) {
            findViewById<GridView>(R.id.emojiList).visibility = View.GONE
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //打开照相机
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (getUri() != null) {
                    setImgPath(FileUtils.uriToFileQ(this, getUri()!!)?.absolutePath)
                }
            } else {
                setImgPath(mCameraImagePath)
            }
            pushMessage("", "img", imgPath!!)
        }
        //相册
        if (requestCode == 20 && resultCode == RESULT_OK) {
            val selectedImage = data!!.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (selectedImage != null) {
                    setImgPath(FileUtils.uriToFileQ(this, selectedImage)?.absolutePath)
                }
            } else {
                val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                val c: Cursor =
                    managedQuery(selectedImage, filePathColumns, null, null, null)
                val columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                c.moveToFirst()
                setImgPath(c.getString(columnIndex))
            }
            pushMessage("", "img", imgPath!!)
        }
    }

    /**
     * 发送消息
     * @param value   发送的文本内容
     * @param filPath 图片的本地路径
     * @param size    语音的长度
     * @param type    信息的类型
     * @param vcFile  语音文件
     */
    private fun pushMessage(
        value: String,
        type: String,
        filPath: String?,
        size: Int = 0,
        vcFile: Uri? = null
    ) {
        Log.e("消息发送人ID", "------" + Gson().toJson(userData))
        // type picks the message body. "text", "img", "info" and "pharm" are matched by name, and
        // any other value, "vc" in practice, builds a voice message from vcFile and size.
        var message: EMMessage? = null
        var imgLocalPath: String = ""
        var vcUri_2: Uri? = null
        //创建要发送的信息
        if (type == "text") {
            message = EMMessage.createTxtSendMessage(value, UserId)
        } else if (type == "img") {
            message = EMMessage.createImageSendMessage(filPath, false, UserId)
        } else if (type == "info") {
            // "inquiry_user_info"
            message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            // Custom bodies carry the JSON string in a param whose key equals the event name. The
            // recipient is set by hand because createSendMessage takes none.
            val body =
                EMCustomMessageBody("inquiry_user_info")
            val params: MutableMap<String, String> =
                LinkedHashMap<String, String>()
            params["inquiry_user_info"] = value
            body.params = params
            message.to = UserId
            message.addBody(body)
        } else if (type == "pharm") {
            //"inquiry_drug_info"
            message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val body =
                EMCustomMessageBody("inquiry_drug_info")
            val params: MutableMap<String, String> =
                LinkedHashMap<String, String>()
            params["inquiry_drug_info"] = value
            body.params = params
            message.to = UserId
            message.addBody(body)
        } else {
            message = EMMessage.createVoiceSendMessage(vcFile, size, UserId)
            val body = message.body as EMVoiceMessageBody
            vcUri_2 = body.localUri
            // The voice file's local path; the list entry keeps the length and the Uri.
            imgLocalPath = vcUri_2.path ?: ""
        }
        //添加扩展内容
        message.setAttribute(
            "peopleId",
            userData.name
        )
        // Together with peopleId set just above, every message carries the pharmacist id, the
        // user's nickname, the avatar and the send time in milliseconds, as string attributes.
        message.setAttribute("pharmacistId", id_2)
        message.setAttribute("nickName", userData.nickname)
        message.setAttribute("pic", userData.pic)
        message.setAttribute("pushTime", "" + System.currentTimeMillis().toString())
        // These vals are fixed copies for the callback below to read.
        val finalVcUri = vcUri_2
        val finalImgLocalPath = imgLocalPath
        val finalMessage: EMMessage = message
        // The list, the conversation label and the saved history change only on success. onError
        // only tells the user, and onProgress does nothing.
        message.setMessageStatusCallback(object : EMCallBack {
            // All the work is posted to the UI thread because it changes dataList and views.
            override fun onSuccess() { runOnUiThread {
                //消息保存到消息列表
                if (type == "text") {
                    // Each branch uses a different UserMessageBean constructor. Text stores value
                    // as content; voice stores the length and the voice Uri; image stores the file
                    // path and the decoded bitmap; info and pharm store a marker word plus the
                    // JSON. Every entry is marked "my" and takes its avatar from the "pic"
                    // preference.
                    dataList.add(
                        UserMessageBean(
                            UserId,
                            userData.name,
                            "my",
                            value,
                            "",
                            System.currentTimeMillis().toString(),
                            SharedPreferencesHelper.getInstance(this@UserPushMessageActivity)
                                .getString("pic")
                        )
                    )
                } else if (type == "vc") {
                    dataList.add(
                        UserMessageBean(
                            UserId,
                            userData.name,
                            "my",
                            size.toString(),
                            finalVcUri.toString(),
                            System.currentTimeMillis().toString(),
                            SharedPreferencesHelper.getInstance(this@UserPushMessageActivity)
                                .getString("pic")
                        )
                    )
                } else if (type == "img") {
                    // The preview is decoded from the sent file, a camera photo or an album pick.
                    val bitmap: Bitmap? = BitmapFactory.decodeFile(filPath)
                    // decodeFile returns null for a file it cannot decode, and the entry then
                    // keeps a null bitmap.
                    dataList.add(
                        UserMessageBean(
                            UserId,
                            userData.name,
                            "my",
                            filPath!!,
                            System.currentTimeMillis().toString(),
                            bitmap,
                            SharedPreferencesHelper.getInstance(this@UserPushMessageActivity)
                                .getString("pic")
                        )
                    )
                } else if (type == "info") {
                    dataList.add(
                        UserMessageBean(
                            UserId,
                            userData.name,
                            "my",
                            "info",
                            value,
                            System.currentTimeMillis().toString(),
                            SharedPreferencesHelper.getInstance(this@UserPushMessageActivity)
                                .getString("pic")
                        )
                    )

                } else if (type == "pharm") {
                    dataList.add(
                        UserMessageBean(
                            UserId,
                            userData.name,
                            "my",
                            "pharm",
                            value,
                            System.currentTimeMillis().toString(),
                            SharedPreferencesHelper.getInstance(this@UserPushMessageActivity)
                                .getString("pic")
                        )
                    )

                }
                // Assigning the same list again and then notifying redraws the list with the new
                // entry.
                messageAdapter!!.list = dataList
                messageAdapter!!.notifyDataSetChanged()
                //更新会话表
                EMClient.getInstance().chatManager().onMessageListInit()
                val conversation = EMClient.getInstance().chatManager().getConversation(id_2)
                var lastMessageInfo = ""
                // Picks the label for the conversation list. Text shows the text itself, other
                // types show a bracketed tag, and "pharm" falls into the else branch.
                when (type) {
                    "text" -> {
                        lastMessageInfo = value
                    }
                    "img" -> {
                        lastMessageInfo = "[图片]"
                    }
                    "vc" -> {
                        lastMessageInfo = "[语音]"
                    }
                    "info" -> {
                        lastMessageInfo = "[问诊信息]"
                    }
                    else -> {
                        lastMessageInfo = "[图片]"
                    }
                }
                // Stored as conversation id, "+", then the label. For example, the text "hi" in
                // conversation "abc" gives "abc+hi".
                conversation.setExtField(finalMessage.conversationId() + "+" + (if (type == "img") "[图片]" else lastMessageInfo))
                //保存聊天记录，并通知UI更新界面
                if (this@UserPushMessageActivity.messageAdapter!!.count > 0) {
                    //刷新界面,在主线程执行
                    runOnUiThread {
                        if (this@UserPushMessageActivity.messageAdapter is UserMessageAdapter) {
                            findViewById<ListView>(R.id.messageList).setSelection(dataList.size)
                        } else {
                            this@UserPushMessageActivity.messageAdapter!!.notifyDataSetChanged()
                        }
                    }
                    // Writes the whole dataList as JSON under the same key initData reads.
                    LocalFilePreservation.preservationMenu(
                        this@UserPushMessageActivity,
                        Gson().toJson(dataList),
                        userData.cellphone + id_2 + "药师"
                    )
                }
            } }

            override fun onError(i: Int, s: String?) {
                runOnUiThread { Toast.makeText(this@UserPushMessageActivity, "消息发送失败", Toast.LENGTH_SHORT).show() }
            }
            override fun onProgress(i: Int, s: String?) {}
        })

        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message)
        // This runs right after sendMessage and sets the ext field in the id+label form, when the send
        // made a conversation (none while signed out of chat). A successful send later rewrites it with
        // the label above.
        val conversation = EMClient.getInstance().chatManager().getConversation(id_2)
        conversation?.extField = message.conversationId() + "+" + EaseCommonUtils.getMessageDigest(message, this)

    }


    /**
     * 添加点击次数
     */
    private fun addNumber(id: String) {
        // Posts the pharmacist id to the visit-count endpoint. AddNumberCallback receives the
        // reply along with a reference to this activity.
        val map = HashMap<String, String>()
        map["id"] = id
        myOkhttpRequest.postRequest(
            this,
            control.addPharmacistsNum,
            map,
            AddNumberCallback(this@UserPushMessageActivity)
        )
    }


    /**
     * 获取药师详情
     * @param pharmacistsId 药师id
     */
    private fun lookDetails(pharmacistsId: String) {
        // Posts the pharmacist id to the details endpoint. LookDetailsCallback receives the reply
        // with a reference to this activity.
        val map = HashMap<String, String>()
        map["pharmacistsId"] = pharmacistsId
        myOkhttpRequest.postRequest(
            this,
            control.PharmacistsDetails,
            map,
            LookDetailsCallback(this@UserPushMessageActivity)
        )
    }


    /**
     * 药师详情信息
     */
    var pharmacisBean: PharmacisBean? = null


    /**
     * 收藏药师
     */
    private fun addCollection(bean: PharmacisBean?) {
        //弹框加载提示
        progressDialog!!.show()
        // Shows the progress dialog before posting. The body holds the pharmacist id as
        // "beCollectId", the same type value that isCollection and deleteCollection send, and the
        // name from the non-null-asserted bean.
        val map = HashMap<String, String>()
        map["beCollectId"] = id_2
        // 3:药师
        map["type"] = "3"
        map["name"] = bean!!.name
        myOkhttpRequest.postRequest(
            this,
            control.CollectionAdd,
            map,
            AddCollectionCallback(this@UserPushMessageActivity)
        )
    }

    /**
     * 查询是否收藏
     */
    private fun isCollection() {
        // Sends the pharmacist id under key "id", whereas addCollection sends it as "beCollectId".
        // IsCollectionCallback handles the reply.
        val map = HashMap<String, String>()
        map["id"] = id_2
        // 3:药师
        map["type"] = "3"
        myOkhttpRequest.postRequest(
            this,
            control.isCollect,
            map,
            IsCollectionCallback(this@UserPushMessageActivity)
        )
    }

    /**
     * 删除收藏
     */
    private fun deleteCollection() {
        //弹框加载提示
        progressDialog!!.show()
        // Removes the collection by pharmacist id and type, after showing the progress dialog.
        // DeleteCollectionCallback handles the reply.
        val map = HashMap<String, String>()
        map["id"] = id_2
        // 3:药师
        map["type"] = "3"
        myOkhttpRequest.postRequest(
            this,
            control.deleteCollect,
            map,
            DeleteCollectionCallback(this@UserPushMessageActivity)
        )
    }

    /**
     *  问诊信息
     */
    var selectInfoBean: UserSelectInfoBean? = null
    /**
     * Created in initView. settingClick opens its list, and onDestroy closes it.
     */
    var userInfoDialog: UserInfoSelectDialog? = null

    /**
     * Clears the pharmacist id set in onStart and closes the dialog list. It then saves dataList
     * one last time, ignoring any exception, and removes the listener added in initData so it
     * stops receiving messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoginManager.setPharmacistId("")
        if (userInfoDialog != null) {
            userInfoDialog!!.dismissList()
        }
        try {
            LocalFilePreservation.preservationMenu(
                this@UserPushMessageActivity,
                Gson().toJson(dataList),
                userData.cellphone + id_2 + "药师"
            )
        } catch (e: Exception) {

        }
        EMClient.getInstance().chatManager().removeMessageListener(msgListener)
    }

}
