/*
 * Hosts the app's four main tabs in one container and keeps them in step with a bottom selector
 * view, while also running location lookup, a version check and the chat login. initData builds
 * the fragments, adds them all in one transaction and shows either the first tab or the "my" tab,
 * then asks for location permission and checks the server version. Each onStart logs into the chat
 * service; on success it registers a message listener and an incoming-call receiver once, and
 * copies unread messages into locally stored JSON lists and notifications. Location and any chosen
 * address go both to the "local_info" preferences and to public companion fields, and getLoad
 * decides whether a fresh fix may overwrite them.
 */
package com.quarenor.huisheng.Activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Bean.MessageBean
import com.quarenor.huisheng.Bean.UserMessageBean
import com.quarenor.huisheng.Fragment.FragmentCartPage
import com.quarenor.huisheng.Fragment.FragmentFirstPage
import com.quarenor.huisheng.Fragment.FragmentMyPage
import com.quarenor.huisheng.Fragment.FragmentShoppingPage
import com.quarenor.huisheng.LocalAppliction
import com.quarenor.huisheng.NewReceiver.CallReceiver
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.DownloadUtils.DownloadManager
import com.quarenor.huisheng.View.fristSelectCartView
import com.quarenor.huisheng.common.base.BaseActivity
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.common.utils.MyNotification
import com.quarenor.huisheng.common.utils.NotificationsCheckUtil
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.EMMultiDeviceListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody

class MainActivity : BaseActivity() {
    private var cartPageF: FragmentCartPage? = null
    private var firstPageF: FragmentFirstPage? = null
    private var shoppingPageF: FragmentShoppingPage? = null
    private var myPageF: FragmentMyPage? = null

    /**
     * Tab fragments by selector index: 0 first page, 1 shopping, 2 cart, 3 my page; addFragment
     * and setFragment index into this list directly, so the add order in initData has to match the
     * selector's positions.
     */
    private val mFragments = ArrayList<Fragment>()
    var mLocationClient //声明AMapLocationClient类对象
            : AMapLocationClient? = null
    private var newPosition = 0
    /**
     * Index of the tab that is currently shown; setFragment hides this one before showing the new
     * one.
     */
    private var oldPosition = 0
    /**
     * Only ever flipped from true to false, on the first location callback.
     */
    private var onely = true
    /**
     * Chat history list of whichever sender initPharmcaistList loaded last; the login scan and the
     * message listener both read, append to and save it, so it must be reloaded before each use
     * for a new sender.
     */
    var beanArrayList: ArrayList<UserMessageBean>? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_main)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        (findViewById<View>(R.id.positionSelectView) as fristSelectCartView).setOnclick(object : fristSelectCartView.resultPosition {
            // The order matters: setFragment still needs the previous index in oldPosition to hide
            // it, and only afterwards is it moved to the new tab.
            override fun position(position: Int) {
                newPosition = position
                setFragment(position)
                oldPosition = position
            }

            // Keeps the hidden-tab index in sync without running a fragment transaction.
            override fun newPosition(position: Int) {
                oldPosition = position
            }

        })
    }

    /**
     * 判断是否开启了通知权限
     */
    private fun isNotificationEnable(context: Context): Boolean {
        // Checks with the activity itself rather than the passed context.
        return NotificationsCheckUtil.areNotificationsEnabled(this)
    }

    /**
     * When "my", the activity opens on the my page; onStart applies this once and then clears it.
     */
    var type = ""
    override fun initData() {
        // A missing extra falls back to the default first tab.
        type = intent.getStringExtra("type") ?: ""
        firstPageF = FragmentFirstPage().getInstance()
        shoppingPageF = FragmentShoppingPage().getInstance()
        cartPageF = FragmentCartPage().getInstance()
        myPageF = FragmentMyPage().getInstance()
        // Add order gives the indices 0 to 3 that the selector positions map to.
        mFragments.add(firstPageF!!)
        mFragments.add(shoppingPageF!!)
        mFragments.add(cartPageF!!)
        mFragments.add(myPageF!!)

        if (type == "my") {
            (findViewById<View>(R.id.positionSelectView) as fristSelectCartView).setPosition(3)
        } else {
            (findViewById<View>(R.id.positionSelectView) as fristSelectCartView).setPosition(0)
        }

        // Only informs the user; no settings screen or permission request follows.
        if (!isNotificationEnable(this)) {
            Toast.makeText(this, "无通知权限", Toast.LENGTH_SHORT).show()
        }
        // Fragments are added before the location request and version check so the tabs exist
        // whatever those calls do.
        addFragment()
        quanxian(this)
        checkVersion()
    }

    /**
     * 检查版本更新，服务器版本比当前版本新时下载安装包
     */
    private fun checkVersion() {
        // The response is treated as a map holding "versionName" and "downloadUrl".
        myOkhttpRequest.postRequest(this, control.querySysVersion, object : myOkhttpRequest.getResultCallBack {
            override fun <T> onResponse(obj: T) {
                val version = obj as Map<*, *>
                if (isNewer(version["versionName"].toString(), LocalAppliction.versionApp)) {
                    // The download is posted to the main looper, so it runs on the UI thread
                    // whatever thread delivers the response.
                    Handler(Looper.getMainLooper()).post {
                        DownloadManager().download(version["downloadUrl"].toString(), this@MainActivity)
                    }
                }
            }
        })
    }

    /**
     * 版本号逐段比较，如 1.10 比 1.9 新
     */
    private fun isNewer(version: String, current: String): Boolean {
        // Segments that are not numbers count as 0, so "1.10" against "1.9" gives [1,10] against
        // [1,9] and returns true.
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            // The first differing segment decides; a missing segment counts as 0, so "1.0" against
            // "1" is equal.
            if (a.getOrElse(i) { 0 } != b.getOrElse(i) { 0 }) return a.getOrElse(i) { 0 } > b.getOrElse(i) { 0 }
        }
        // Equal versions are not newer, so no download starts.
        return false
    }

    /**
     * 登录环信
     */
    private fun loginHuanXin() {
        // Login runs only when user data exists and the cellphone is non-empty, and uses the user
        // id as both user name and password.
        val mUserData = mLoginManager.getMUserData()
        if (mUserData != null) {
            if (!mUserData.cellphone.isNullOrEmpty()) {
                EMClient.getInstance().login(mUserData.id, mUserData.id, object : EMCallBack {
                    override fun onSuccess() {
                        // Groups and conversations are loaded from the local store before
                        // allConversations is read, so the unread scan sees them.
                        EMClient.getInstance().groupManager().loadAllGroups()
                        EMClient.getInstance().chatManager().loadAllConversations()
                        Log.d("main", "登录聊天服务器成功！")
                        // listenHuanXin is guarded by a flag, so logging in again on each onStart
                        // does not register the listener or receiver twice.
                        listenHuanXin()
                        loginHuan = true
                        try {
                            val conversations: MutableMap<String, EMConversation> =
                                EMClient.getInstance().chatManager().allConversations
                            Log.e("conversations", conversations.size.toString() + "")
                            val iterator1 = conversations.keys.iterator()
                            while (iterator1.hasNext()) {
                                val key = iterator1.next()
                                val conversation: EMConversation? = conversations[key]
                                if (conversation != null) {
                                    val unreadMessageCount = conversation.unreadMsgCount
                                    Log.e("未读数量", "$unreadMessageCount")
                                    // Only conversations with unread messages produce a
                                    // message-centre entry, a saved list and a notification.
                                    if (unreadMessageCount > 0) {
                                        val messageList: List<EMMessage> = conversation.allMessages
                                        // The newest message (last in allMessages) is recorded
                                        // with the whole unread count, so the message-centre
                                        // running total grows by that count.
                                        SaveMessageList(
                                            messageList[messageList.size - 1],
                                            unreadMessageCount
                                        )
                                        // Loads beanArrayList for the first message's sender; it
                                        // is then written back unchanged under the same key.
                                        initPharmcaistList(messageList[0])
                                        val mUserData = mLoginManager.getMUserData()

                                        //将数据放到本地
                                        LocalFilePreservation.preservationMenu(
                                            this@MainActivity,
                                            Gson().toJson(beanArrayList),
                                            mUserData!!.cellphone + messageList[0].from + "药师"
                                        )
                                        // 在主线程弹出通知
                                        val message = messageList[0]
                                        // The first message is captured before posting, and the
                                        // notification is shown on the main looper with the unread
                                        // count in its text.
                                        Handler(Looper.getMainLooper()).post(object : Runnable {
                                            override fun run() {
                                                MyNotification().pushNotifaction(
                                                    this@MainActivity,
                                                    "慧生健康",
                                                    "您收到" + unreadMessageCount + "条新的回复信息!",
                                                    message.from,
                                                    message.getStringAttribute("pharmacistId", ""),
                                                    message.getStringAttribute("typeAtt", "1"),
                                                    message.getStringAttribute("orderId", "")
                                                )
                                            }
                                        })
                                        // Marking everything read keeps the next onStart from
                                        // reporting the same messages again.
                                        conversation.markAllMessagesAsRead()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure stops the scan of the remaining conversations; it is
                            // only printed.
                            e.printStackTrace()
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        Log.d("main", "登录聊天服务器失败！" + message)
                        // 登录页已登录环信(200)：同一用户也要注册消息监听和来电广播
                        if (code == 200 && EMClient.getInstance().currentUser == mUserData.id) listenHuanXin()
                    }

                    override fun onProgress(progress: Int, status: String) {

                    }
                })
            }
        }
    }

    /**
     * Set once registration happens; onDestroy checks it because unregisterReceiver throws for a
     * receiver that was never registered.
     */
    private var huanXinListened = false
    private var callRecv: CallReceiver? = null

    /**
     * 注册消息监听和来电广播，每个页面只注册一次
     */
    private fun listenHuanXin() {
        // Second and later calls return at once, so one activity instance holds one listener and
        // one receiver.
        if (huanXinListened) return
        huanXinListened = true
        EMClient.getInstance().chatManager().addMessageListener(msgListener)
        val callManager = EMClient.getInstance().callManager()
        // The receiver listens on the incoming-call broadcast action that the call manager
        // reports.
        val action: String = callManager.getIncomingCallBroadcastAction()
        val filter = IntentFilter(action)
        callRecv = CallReceiver()
        registerReceiver(callRecv, filter)
    }

    /**
     * Reads the stored JSON chat list under the key cellphone + sender + "药师", the same key every
     * save in this activity uses.
     */
    internal fun initPharmcaistList(messages: EMMessage) {
        val mUserData = mLoginManager.getMUserData()
        val contactData = LocalFilePreservation.findMenu(
            this,
            mUserData!!.cellphone + messages.from + "药师"
        )
        beanArrayList = Gson().fromJson<ArrayList<UserMessageBean>>(
            contactData,
            object : TypeToken<ArrayList<UserMessageBean?>?>() {}.type
        )
        // When nothing usable is stored, parsing gives null and an empty list is used, so later
        // adds never find a null list.
        if (beanArrayList == null) beanArrayList = ArrayList()
    }

    /**
     * Appends one message-centre entry for a pharmacist message and stores the whole list under
     * cellphone + "message".
     */
    internal fun SaveMessageList(messages: EMMessage, number: Int) {
        var messageBeanArrayList: ArrayList<MessageBean>? = null
        // A read or parse failure is only logged; the list then starts empty.
        try {
            val mUserData = mLoginManager.getMUserData()
            val contactDataMessage: String = LocalFilePreservation.findMenu(
                this,
                mUserData!!.cellphone + "message"
            )
            messageBeanArrayList = Gson().fromJson<ArrayList<MessageBean>>(
                contactDataMessage,
                object : TypeToken<ArrayList<MessageBean?>?>() {}.type
            )
        } catch (p: Exception) {
            Log.e("本地消息中心消息", "初始化错误")
        }
        if (messageBeanArrayList == null || messageBeanArrayList.size == 0) {
            messageBeanArrayList = ArrayList()
        }
        var index = 0
        // pushNewNumber is a running total: if the last stored entry holds 3 and number is 2, the
        // new entry gets 5.
        if (messageBeanArrayList.size > 0) {
            val bean = messageBeanArrayList[messageBeanArrayList.size - 1]
            index = bean.pushNewNumber
        }
        // The body's string form is wrapped in braces and parsed as a UserMessageBean, and its
        // messageValue becomes msgInfo.
        val chatText = "{" + messages.body.toString() + "}"
        val messageBean = Gson().fromJson<UserMessageBean>(
            chatText,
            object : TypeToken<UserMessageBean?>() {}.type
        )
        val bean = MessageBean()
        bean.type = "pharmacist"
        bean.code = messages.from
        bean.orderNo = messages.getStringAttribute("pharmacistId", "")
        bean.pushName = messages.getStringAttribute("pharmacistName", "")
        bean.pushTime = messages.getStringAttribute("pushTime", "")
        bean.pushType = "text"
        bean.msgInfo = messageBean.messageValue
        bean.pushNewNumber = index + number
        messageBeanArrayList.add(bean)
        // 将数据保存的本地
        val mUserData = mLoginManager.getMUserData()

        // The whole list is written back, replacing what was stored under that key.
        LocalFilePreservation.preservationMenu(
            this,
            Gson().toJson(messageBeanArrayList),
            mUserData!!.cellphone + "message"
        )
    }

    /**
     * Turns incoming chat messages into stored chat entries, a message-centre entry and a
     * notification.
     */
    var msgListener: EMMessageListener = object : EMMessageListener {
        // Read fresh on every access so it follows the current login.
        val user: UserBean?
            get() = mLoginManager.getMUserData()

        override fun onMessageReceived(messages: MutableList<EMMessage?>) {
            Log.e("收到消息0", "------" + messages[0]?.getStringAttribute("pharmacistId", "") + "---" + pharmacistId + messages[0]?.getStringAttribute("pharmacistName", "") + messages.toString())
            // Loads the first sender's list even when the batch is then skipped.
            initPharmcaistList(messages[0]!!)
            // The whole batch is ignored when its first message comes from
            // mLoginManager.pharmacistId.
            if (messages[0]?.from != mLoginManager.pharmacistId) {
                val mUserData = mLoginManager.getMUserData()
                for (i in messages.indices) {
                    // Each message reloads the list for its own sender, and after the message the
                    // list is saved back under that sender's key, so a batch from several senders
                    // keeps separate histories.
                    initPharmcaistList(messages[i]!!)
                    // Messages from the user's own chat id are not added, though the list is still
                    // saved.
                    if (messages[i]?.from != user?.huanxinId) {
                        val bean = UserMessageBean()
                        bean.messageType = "you"
                        bean.pharmacist_id = messages[i]?.from
                        bean.name = messages[i]?.getStringAttribute("nickName", "")
                        bean.nameId = messages[i]?.getStringAttribute("nickName", "")
                        bean.pic = messages[i]?.getStringAttribute("pic", "")
                        bean.pushTypeAtt = messages[i]?.getStringAttribute("typeAtt", "1")
                        // Each message type sets pushType ("vc", "img", "text") and its own
                        // fields; other types leave the bean with only the common fields.
                        when (messages[i]?.type) {
                            EMMessage.Type.VOICE -> {
                                bean.pushType = "vc"
                                val messageBody: EMVoiceMessageBody = messages[i]?.body as EMVoiceMessageBody
                                bean.pushUri = messageBody.localUri.toString()
                                bean.pushPath = messageBody.remoteUrl
                                // The stored value is the body length times 1000, so a length of 3
                                // becomes "3000".
                                bean.messageValue = (messageBody.length * 1000).toString()
                            }
                            EMMessage.Type.IMAGE -> {
                                val messageBody: EMImageMessageBody = messages[i]?.body as EMImageMessageBody
                                bean.pushUri = messageBody.localUri.toString()
                                bean.pushPath = ""
                                // Images keep the local uri and remote url, with an empty path and
                                // message value.
                                bean.setRemoteUrl(messageBody.getRemoteUrl())
                                bean.pushType="img"
                                bean.messageValue=""
                            }

                            EMMessage.Type.TXT -> {
                                val messageBody: EMTextMessageBody = messages[i]?.body as EMTextMessageBody
                                bean.pushType = "text"
                                bean.messageValue = messageBody.message
                            }
                            EMMessage.Type.CUSTOM -> {
                                val messageBody: EMCustomMessageBody = messages[i]?.body as EMCustomMessageBody
                                // Only the "inquiry_drug_info" event adds an extra "pharm" entry,
                                // placed before the main bean, with its PharmTypeBean parsed from
                                // the event's JSON param.
                                if (messageBody.event() == "inquiry_drug_info") {
                                    val bean1 = UserMessageBean()
                                    bean1.viewType = "pharm"
                                    bean1.pushTypeAtt = messages[i]?.getStringAttribute("typeAtt", "1")
                                    val data = messageBody.params["inquiry_drug_info"] as String?
                                    val pharmType = object : TypeToken<PharmTypeBean>() {}.type
                                    bean1.setPharmBean(Gson().fromJson(data, pharmType))
                                    beanArrayList?.add(bean1)
                                }
                            }
                            else -> {

                            }
                        }
                        // The main bean is added for every message not sent by the user, custom
                        // ones included.
                        beanArrayList?.add(bean)
                    }

                    //将数据放到本地
                    LocalFilePreservation.preservationMenu(
                        this@MainActivity,
                        Gson().toJson(beanArrayList),
                        mUserData?.cellphone.toString() + messages[i]?.from + "药师"
                    )
                }
            }
            // Only the first message of a batch reaches the message centre, with a count of 1
            // whatever the batch size.
            if (messages[0]?.from != mLoginManager.pharmacistId) {
                SaveMessageList(messages[0]!!, 1);
                Log.e("本地消息", "弹出通知")
                // The notification text is the first message body's string form.
                MyNotification().pushNotifaction(
                    this@MainActivity,
                    "慧生健康",
                    messages[0]!!.body.toString(),
                    messages[0]?.from,
                    messages[0]!!.from,
                    messages[0]?.getStringAttribute("typeAtt", "1"),
                    messages[0]?.getStringAttribute("orderId", "")
                )
            }
        }


        // The remaining callbacks only log.
        override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
            Log.e("收到消息1", "------")
        }

        override fun onMessageRead(messages: MutableList<EMMessage>) {
            Log.e("收到消息2", "------")
        }

        override fun onMessageDelivered(message: MutableList<EMMessage>) {
            Log.e("收到消息3", "------")
        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>) {
            Log.e("收到消息4", "------")
        }

        override fun onMessageChanged(message: EMMessage, change: Any) {
            Log.e("收到消息5", "------")
        }
    }
    /**
     * Logs contact and group events from other devices and does nothing else.
     */
    var deviceListener: EMMultiDeviceListener = object : EMMultiDeviceListener {
        override fun onContactEvent(event: Int, target: String, ext: String) {
            Log.e("onContactEvent", event.toString() + target + ext)
        }

        override fun onGroupEvent(event: Int, target: String, usernames: MutableList<String>) {
            Log.e("onGroupEvent", target + Gson().toJson(usernames))
        }
    }

    /**
     * Starts a location fix only when coarse location is granted and getLoad still allows one;
     * otherwise requests the permission under request code 1, handled in
     * onRequestPermissionsResult.
     */
    fun quanxian(context: Activity?) {
        //Android 6.0版本之前直接执行定位功能
        //Android 6.0及以上需付出动态权限申请
        try {
            // Runtime permission checks exist only from Android 6.0 (M) on; earlier versions go
            // straight to locating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断是否有定位权限
                if (ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    //请求定位权限
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION),
                        1
                    )
                } else {
                    //如果有权限，进行定位
                    if (getLoad) {
                        // getLoad is false once a fix or a chosen address has been stored, so no
                        // new fix is started.
                        getAddress()
                        mLocationClient!!.startLocation()
                    }
                }
            } else {
                //如果有权限，进行定位
                if (getLoad) {
                    getAddress()
                    mLocationClient!!.startLocation()
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException from the permission or location calls only shows a toast.
            Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True arms the back-out prompt: the next key press shows a toast instead of acting.
     */
    private var exil = true
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The selector is moved to the "position" extra, 0 when absent, only if the layout is
        // present.
        if (findViewById<View?>(R.id.positionSelectView) != null) {
            (findViewById<View>(R.id.positionSelectView) as fristSelectCartView).setPosition(
                intent.getIntExtra("position", 0)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 20 with result 10 delivers a POI from the "PoiItem" entry of the "data" bundle.
        if (requestCode == 20 && resultCode == 10) {
            // Clearing getLoad keeps a later location callback from overwriting the chosen place.
            getLoad = false
            val bundle = data!!.getBundleExtra("data")
            val poiItem = bundle!!.getParcelable<PoiItem>("PoiItem")
            lat = poiItem!!.latLonPoint!!.latitude
            lon = poiItem.latLonPoint!!.longitude
            // apply writes asynchronously; the companion fields are updated right after for
            // immediate readers.
            getSharedPreferences("local_info", MODE_PRIVATE)
                .edit()
                .putString("lat", poiItem.latLonPoint!!.latitude.toString() + "")
                .putString("lon", poiItem.latLonPoint!!.longitude.toString() + "")
                .putString("city", poiItem.cityName)
                .putString("aoiName", poiItem.adName)
                .putString("adCode", poiItem.adCode)
                .apply()
            city = poiItem.cityName
            adcode = poiItem.adCode
            name = poiItem.title
        }
        // Result 11 delivers a saved address as JSON in the "data" extra.
        if (requestCode == 20 && resultCode == 11) {
            getLoad = false
            val stringExtra = data!!.getStringExtra("data")
            val bean = Gson().fromJson<AddressBean>(
                stringExtra,
                object : TypeToken<AddressBean?>() {}.type
            )
            // Missing coordinates fall back to fixed values so lat and lon are always numbers.
            lat = if (bean.latitude != null) bean.latitude!!.toDouble() else 31.18110000
            lon = if (bean.longitude != null) bean.longitude!!.toDouble() else 123.18000000
            getSharedPreferences("local_info", MODE_PRIVATE)
                .edit()
                .putString("lat", bean.latitude.toString() + "")
                .putString("lon", bean.longitude.toString() + "")
                .putString("city", bean.cityName)
                .putString("aoiName", bean.detailAddress)
                .putString("adCode", bean.districtId)
                .apply()
            city = bean.cityName!!
            adcode = bean.districtId.toString() + ""
            // The name falls back to "上海市" when the address has no detail text.
            name = bean.detailAddress ?: "上海市"
        }
        Log.e("定位地方:", "lat:$lat---lon$lon")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only a granted request code 1 starts locating, and only when LOCATIONSTATUS allows
            // it.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //如果有权限，进行定位
                if (LOCATIONSTATUS) {
                    getAddress()
                    mLocationClient!!.startLocation()
                }
            }

            else -> {}
        }
    }

    private fun getAddress() {
        // The progress dialog stays up until the first location callback dismisses it.
        progressDialog!!.show()
        // Each call creates a new client, and setUpMap configures it before startLocation is
        // called.
        mLocationClient = AMapLocationClient(getApplicationContext())
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // Location stops on the first callback, so each startLocation yields one fix
                // despite the 30-second interval.
                mLocationClient!!.stopLocation()
                // Only the first fix after getLoad was set is stored; later ones are dropped.
                if (getLoad) {
                    getLoad = false
                    lat = aMapLocation!!.latitude
                    lon = aMapLocation.longitude
                    // commit writes synchronously, unlike the apply used for picked addresses.
                    getSharedPreferences("local_info", MODE_PRIVATE).edit()
                        .putString("lat", aMapLocation.latitude.toString() + "")
                        .putString("lon", aMapLocation.longitude.toString() + "")
                        .putString("city", aMapLocation.city).putString("aoiName", aMapLocation.aoiName)
                        .putString("adCode", aMapLocation.adCode)
                        .commit()
                    city = aMapLocation.city
                    name = aMapLocation.aoiName
                    adcode = aMapLocation.adCode
                }
                if (onely) {
                    onely = false
                }
                // Dismissed whether or not the fix was stored.
                progressDialog!!.dismiss()
            }
        })
        setUpMap(mLocationClient!!)
    }

    /**
     * All four tabs are added in one transaction and the unused ones are hidden, so switching tabs
     * never recreates them.
     */
    fun addFragment() {
        val fragmentManager = supportFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction = fragmentTransaction.add(R.id.fl, mFragments[0])
        fragmentTransaction = fragmentTransaction.add(R.id.fl, mFragments[1])
        fragmentTransaction = fragmentTransaction.add(R.id.fl, mFragments[2])
        fragmentTransaction = fragmentTransaction.add(R.id.fl, mFragments[3])

        // The "my" intent type shows index 3; anything else shows the first page.
        if (type == "my") {
            fragmentTransaction.hide(mFragments[1])
            fragmentTransaction.hide(mFragments[2])
            fragmentTransaction.show(mFragments[3])
            fragmentTransaction.hide(mFragments[0])
        } else {
            fragmentTransaction.hide(mFragments[1])
            fragmentTransaction.hide(mFragments[2])
            fragmentTransaction.hide(mFragments[3])
            fragmentTransaction.show(mFragments[0])
        }
        fragmentTransaction.commit()
    }

    /**
     * High-accuracy mode with address lookup, active Wi-Fi scanning and mock locations disabled.
     */
    private fun setUpMap(mLocationClient: AMapLocationClient) {
        val mLocationOption =
            AMapLocationClientOption()
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        mLocationOption.setNeedAddress(true)
        mLocationOption.setOnceLocation(false)
        mLocationOption.setWifiActiveScan(true)
        mLocationOption.setMockEnable(false)
        // Continuous updates every 30000 ms, though the listener stops after the first.
        mLocationOption.setInterval(30000L)
        mLocationClient.setLocationOption(mLocationOption)
    }

    override fun onStart() {
        super.onStart()
        // Applies the "my" type once; clearing it keeps later onStart calls from forcing the my
        // page again.
        if (type == "my") {
            (findViewById<View>(R.id.positionSelectView) as fristSelectCartView).setPosition(3)
            setFragment(3)
            type = ""
        }
        Log.e("onStart", "onStart")
        // Runs on every start; its success path reruns the unread scan.
        loginHuanXin()
    }

    /**
     * Hides the tab at oldPosition and shows the requested one: with oldPosition 0 and position 2,
     * tab 0 is hidden and tab 2 shown in one commit.
     */
    private fun setFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.hide(mFragments[oldPosition]).show(mFragments[position]).commit()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen rearms the back-out prompt.
        exil = true
        try {
            // Any exception here is swallowed, including the one from !! when no location client
            // was created.
            mLocationClient!!.stopLocation()
        } catch (p: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient != null) {
            // The client is released and cleared so nothing uses it after destroy.
            mLocationClient!!.onDestroy() //销毁定位客户端。
            mLocationClient = null
        }
        // The message listener and call receiver from listenHuanXin are released with this screen.
        if (huanXinListened) {
            EMClient.getInstance().chatManager().removeMessageListener(msgListener)
            unregisterReceiver(callRecv)
        }
        // Logs out of the chat service each time this activity is destroyed.
        EMClient.getInstance().logout(true)
    }

    /**
     * Applies to every key, not only back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (exil) {
            exil = false
            Toast.makeText(this, "再点击一次退出应用", Toast.LENGTH_SHORT).show()
            // The first press is consumed by the prompt; the press after it goes to the default
            // handling.
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Shared location and chat state kept on the class, so it outlives this instance and is
     * visible to other code.
     */
    companion object {
        var lat = 0.0
        var lon = 0.0
        @JvmField
        var city = ""
        @JvmField
        var name = ""
        @JvmField
        var adcode = "310114"
        /**
         * True while a location fix may still be stored; cleared by the first stored fix or by a
         * picked address.
         */
        @JvmField
        var getLoad = true
        private const val LOCATION_CODE = 1
        @JvmField
        var pharmacistId = ""
        private const val REQUEST_PERMISSION_CODE = 2
        /**
         * Set to true after a successful chat login.
         */
        @JvmField
        var loginHuan = false
    }
}
