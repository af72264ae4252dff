/*
 * Sets up the app process. It keeps a static handle to itself and a token accessor backed by
 * MyShare, and it registers ARouter. Only in the main process does it start the EMClient chat SDK
 * with push options, JPush, the Heytap push manager and crash reporting, then build the Dagger app
 * component and tag JPush with an alias. A single message listener turns incoming messages
 * addressed to the logged-in user into system notifications. attachBaseContext runs before
 * onCreate and installs MultiDex and the AGConnect config.
 */
package com.quarenor.huisheng.common.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

import androidx.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.core.RouteRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.agconnect.config.LazyInputStream
import com.quarenor.huisheng.common.dagger.ModuleProvider
import com.quarenor.huisheng.common.dagger.component.DaggerBaseAppComponent
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.common.utils.MyNotification
import com.quarenor.huisheng.common.utils.MyShare
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.push.EMPushConfig
import com.tencent.bugly.crashreport.CrashReport

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import me.weishu.reflection.Reflection

open class BaseApplication : Application(), HasActivityInjector {

    /**
     * This resolves through ComponentHolder.appComponent on first read, so it must not be read
     * before onCreate stores the component.
     */
    val mLoginManager: LoginManager by lazy { ComponentHolder.appComponent.loginManager() }
    companion object{
        /**
         * Set at the start of onCreate. Calling instance() before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext : BaseApplication
        @JvmField
        var registrationID = ""//极光id
        private var Token = ""
        @JvmStatic
        fun instance(): BaseApplication = appContext
        /**
         * Reading always goes to MyShare through getMyToken. The setter only updates the private
         * in-memory Token.
         */
        var token: String
            get() = getMyToken()
            @JvmName("putToken") set(value) {
                Token = value
            }
        @JvmStatic
        fun setToken(value: String) {
            token = value
        }
        /**
         * The lock is the companion object, so concurrent reads of the stored token are
         * serialized.
         */
        @Synchronized
        fun getMyToken(): String {
            return MyShare.getStringToken(instance())
        }
    }


    /**
     * Handed to activities through activityInjector for Dagger Android injection.
     */
    @Inject
    lateinit var dispatchingAndroidInjector : DispatchingAndroidInjector<Activity>


    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Routes are registered before ARouter.init so the router starts with them.
        RouteRegister.registerAll()
        ARouter.init(this)
        // Finds this process's name by matching its pid. If no entry matches, the name stays empty
        // and the main-process branch is skipped.
        val pID = Process.myPid()
        var processName: String? = ""
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in activityManager.runningAppProcesses) {
            try {
                if (appProcess.pid == pID) {
                    processName = appProcess.processName
                    break
                }
            } catch (e: Exception) {
            }
        }
        // Only the process named exactly like the package, ignoring case, starts the SDKs. Any
        // other process of the app only logs.
        if (processName.equals(packageName, ignoreCase = true)) {  //只在默认进程中初始化
            HeytapPushManager.init(this, true);

            EMClient.getInstance().init(this, initOptions());
            EMClient.getInstance().setDebugMode(false);
            EMClient.getInstance().options.setAutoDownloadThumbnail(true)
            //注册消息监听
            EMClient.getInstance().chatManager().addMessageListener(msgListener);

            //设置为Debug版本
            JPushInterface.setDebugMode(true);
            //初始化
            JPushInterface.init(this);


            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)


            //inject dipendency

            val component = DaggerBaseAppComponent.builder().baseAppModule(ModuleProvider.getInstance().provideAppModule(this)).build()
            ComponentHolder.appComponent = component

            // JPush passes the sequence number back in its alias callback, so 1 and 2 tell the two
            // calls apart. A logged-in user is tagged with their own id.
            if (mLoginManager.mUserData != null) {
                JPushInterface.setAlias(applicationContext, 1,mLoginManager.mUserData!!.id)
            }else{
                JPushInterface.setAlias(applicationContext, 2,"123")
            }
            // The registration ID is read right after JPush init and kept in the companion for
            // other code to use.
            val rId = JPushInterface.getRegistrationID(this)
            BaseApplication.registrationID = rId
        }else{
            Log.e("TAG", "enter the service process!");
        }
    }

    /**
     * Chat SDK options: invitations are not accepted on their own, and attachments go through the
     * server. Thumbnails download, login happens automatically, and delivery and read receipts are
     * requested. Vendor push channels are enabled through EMPushConfig.
     */
    fun initOptions(): EMOptions {
        val options = EMOptions()
        //不自动接受好友邀请
        options.acceptInvitationAlways= false
        options.setAutoTransferMessageAttachments( true )
        options.setAutoDownloadThumbnail( true )
        options.setAutoLogin( true )
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck( true );
        // 设置是否需要发送已读回执
        options.setRequireAck( true )

        val builder1 = EMPushConfig.Builder(this)
        builder1.enableVivoPush()
        builder1.enableHWPush() //启用华为推送
        builder1.enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET") //启用AppKey Oppo推送
        builder1.enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY") // 启用 MiId 和 MiKey 小米推送
        options.setPushConfig(builder1.build())
        return options
    }


    /**
     * For each received message, it reads typeAtt (default "1") and orderId (default "") and
     * passes both to the notification. Nothing is shown unless the message is addressed to the
     * logged-in user's id.
     */
    var msgListener: EMMessageListener = object : EMMessageListener {
        override fun onMessageReceived(message: List<EMMessage>) {
            //收到消息
            Log.e("收到消息0type+++++++", message[0].toString())
            Log.e("收到消息1type-----", message[0].getStringAttribute("typeAtt", ""))


            for (emMessage in message) {
                // 读取消息扩展字段 typeAtt 和 orderId，传给通知
                val type = emMessage.getStringAttribute("typeAtt", "1")
                val orderId = emMessage.getStringAttribute("orderId", "")
                // The JSON maps the package name to an activity class name and is stored on the
                // message as em_apns_ext.
                val ext = JSONObject()
                try {
                    ext.put(
                        "com.quarenor.huisheng",
                        "com.quarenor.huisheng.Activity.OpenAppActivity"
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                emMessage.setAttribute("em_apns_ext", ext)
                // If no user is logged in, the id is null and the comparison fails, so no
                // notification is posted.
                if (emMessage.to == mLoginManager.mUserData?.id ){
                    when(emMessage.type){
                        // Voice and image messages show a fixed label, not their content.
                        EMMessage.Type.VOICE -> {
                            MyNotification().pushNotifaction(
                                applicationContext, "慧生健康", "[语音]", emMessage.from
                                , emMessage.from, type, orderId)
                        }
                        EMMessage.Type.IMAGE -> {
                            MyNotification().pushNotifaction(
                                applicationContext, "慧生健康", "[图片]", emMessage.from
                                , emMessage.from, type, orderId)
                        }
                        EMMessage.Type.TXT ->  {
                            Log.e("收到消息typeAtt-----", emMessage.getStringAttribute("typeAtt", ""))
                            // The cast relies on TXT messages carrying an EMTextMessageBody. The
                            // notification shows the text itself.
                            var txtBody = (emMessage.body as EMTextMessageBody)
                            MyNotification().pushNotifaction(
                                applicationContext, "慧生健康", txtBody.message, emMessage.from
                                , emMessage.from, type, orderId)
                        }
                        // Custom messages notify only for the inquiry_drug_info event. Any other
                        // event is silently dropped, and params is only logged.
                        EMMessage.Type.CUSTOM -> {
                            val body = emMessage.body as EMCustomMessageBody
                            val params = body.params.toString()
                            Log.e("收到消息88-----", params.toString())
                            if (body.event() =="inquiry_drug_info"){//推送药品通知
                                MyNotification().pushNotifaction(
                                    applicationContext, "慧生健康", "[药品]", emMessage.from
                                    , emMessage.from, type, orderId)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // The remaining callbacks only log; they change no state.
        override fun onCmdMessageReceived(message: List<EMMessage>) {
            //收到透传消息
            Log.e("收到透传消息", "------$message")
        }

        override fun onMessageRead(message: List<EMMessage>) {
            //收到消息已读回执
            Log.e("收到已读回执", "------$message")
        }

        override fun onMessageDelivered(message: List<EMMessage>) {
            //收到消息已送达回执
            Log.e("收到已送达回执", "------$message")
        }

        override fun onMessageRecalled(messages: List<EMMessage>) {
            //消息被撤回
            Log.e("消息被撤回", "------$messages")
        }

        override fun onMessageChanged(message: EMMessage, change: Any) {
            //消息状态变动
            Log.e("消息状态变动", "------$message")
        }
    }
    /**
     * 安装 MultiDex，加载华为 AGConnect 配置，并解除隐藏 API 限制
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // afterwards.
        MultiDex.install(this)
        // If the assets file cannot be opened, the IOException is caught and null is returned
        // instead of a stream.
        AGConnectServicesConfig.fromContext(base).overlayWith(object : LazyInputStream(base) {
            override fun get(context: Context): InputStream? {
                return try {
                    context.assets.open("agconnect-services.json")
                } catch (e: IOException) {
                    null
                }
            }
        })
        // Unsealing runs only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            Reflection.unseal(base)
        }
    }




    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector
}
