/*
 * Receives WeChat SDK callbacks and turns them into sign-in and navigation inside the app. onStart
 * builds the IWXAPI and passes the launching intent to handleIntent, which calls back onReq for
 * requests coming from WeChat and onResp for results of calls the app made. A mini-program message
 * carries a token and order id that lead to getUserInfoAndToOrder. A successful auth response runs
 * a chain of requests: getAccessToken, then getWxUserInfo, then wxBind, then getUserInfo. That
 * chain shares state through mLoginManager.mKeeper. Every request is bound to the activity
 * lifecycle through AutoDispose, and each path ends by calling finish.
 */
package com.quarenor.huisheng.common.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PersistableBundle
import android.util.Log
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarenor.huisheng.common.R
import com.quarenor.huisheng.common.base.BaseActivity
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.entity.WebToOrderDetailEntity
import com.quarenor.huisheng.common.entity.WxAccessTOkenEntity
import com.quarenor.huisheng.common.entity.WxUserInfoEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxHelper
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.SPUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.rxjava3.functions.Consumer

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

/**
 * 微信登录回调页面
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler, LifecycleOwner {
    private val TAG = "MicroMsg.WXEntryActivity"
    /**
     * Created in onStart, so it must not be read before the first onStart.
     */
    private lateinit var api: IWXAPI
    /**
     * Recreated on every onStart together with api; its handleMessage feeds an openid and unionid
     * straight into wxBind.
     */
    private lateinit var handler: MyHandler


    override fun setLayout(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContentView(R.layout.activity_wxentry)
        Log.e("TAG", "onCreate")

    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("TAG", "onNewIntent")
    }

    /**
     * Both objects are rebuilt here on each start before the intent is dispatched. handleIntent
     * calls onReq or onResp synchronously on this activity as the handler.
     */
    override fun onStart() {
        super.onStart()
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        handler = MyHandler(this)
        // An exception thrown while reading a malformed intent is only printed, so the activity
        // keeps running instead of crashing.
        try {
            val intent: Intent? = intent
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume", "onResume")
    }


    /**
     * Only show-message requests are handled; any other request type does nothing. Example:
     * messageExt {"token":"t1","orderId":"A9"} stores t1 and calls getUserInfoAndToOrder("A9").
     * With an empty orderId, the token is still stored, then /app/main opens and the activity
     * finishes. If messageExt is null, nothing happens.
     */
    override fun onReq(resp: BaseReq?) {
        Log.e("onReq", resp.toString())
        //微信小程序调起订单详情页面
        if (resp!!.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && resp is ShowMessageFromWX.Req) {
            var showReq: ShowMessageFromWX.Req = resp as ShowMessageFromWX.Req
            var wxMediaMessage: WXMediaMessage = showReq.message
            if (wxMediaMessage.messageExt != null) {
                var payload = wxMediaMessage.messageExt
                var webToOrderDetailEntity: WebToOrderDetailEntity
                try {
                    webToOrderDetailEntity = Gson().fromJson(
                        payload,
                        WebToOrderDetailEntity::class.java
                    )
                    // The token is stored before the orderId check, so both the main-screen path
                    // and the order path keep it.
                    mLoginManager.mKeeper.token = webToOrderDetailEntity.token
                    if (webToOrderDetailEntity.orderId.isNullOrEmpty()) {
                        ARouter.getInstance().build("/app/main").navigation()
                        finish()
                        return
                    }
                } catch (e: Exception) {
                    finish()
                    return
                }
                // Reached only after a successful parse with a non-empty orderId.
                getUserInfoAndToOrder(webToOrderDetailEntity.orderId)
            }

        }
    }

    /**
     * Uses the token stored by onReq to load the user, then signs that user in to the app's
     * services and opens the order screen. The request body is a JSON object holding the push
     * registration id as "device". On success the user is cached in prefs as JSON under
     * "userBean", mLoginManager reloads it and location starts. The activity finishes on success
     * and on failure alike.
     */
    private fun getUserInfoAndToOrder(orderNum: String?) {
        showProgressDialog(true)
        val params = ArrayMap<String, String>()
        params["device"] = BaseApplication.registrationID
        val json = Gson().toJson(params)
        mServiceApi.getUserInfo(HttpUtil.toRequestBody(json))
            .compose(RxHelper.applySchedulers())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            )

            .subscribe(object : RxSubscriber<UserBean?>() {
                override fun OnSuccess(data: UserBean?) {
                    showProgressDialog(false)
                    data?.let { it ->
                        EMClient.getInstance().login(it.id, it.id, object : EMCallBack {
                            override fun onSuccess() {
                                EMClient.getInstance().groupManager().loadAllGroups()
                                EMClient.getInstance().chatManager().loadAllConversations()
                                Log.d("main", "登录聊天服务器成功！")
                            }

                            override fun onProgress(progress: Int, status: String) {

                            }

                            override fun onError(code: Int, message: String) {
                                Log.d("main", "登录聊天服务器失败！$message")
                            }
                        })
                        JPushInterface.setAlias(applicationContext, 1, it.id)
                        SPUtils.getUserPrefs(applicationContext).edit()
                            .putString("userBean", Gson().toJson(it)).apply()
                        mLoginManager.refreshUserData()
                        startLocation()
                        // Opens the order status screen with orderNum and from=wx; a null or empty
                        // orderNum skips only the navigation.
                        orderNum?.let {
                            if (!it.isNullOrEmpty()) {
                                ARouter.getInstance().build("/order/OrderStatus")
                                    .withString("orderNum", orderNum)
                                    .withString("from", "wx")
                                    .navigation()
                            }
                        }


                    }
                    // Runs even when data is null, so an empty body closes the screen with no
                    // sign-in and no navigation.
                    finish()
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                    finish()
                }
            })
    }

    /**
     * Shows a toast for every response, picking the text from errCode. Example: ERR_USER_CANCEL
     * shows errcode_cancel and finishes at once. ERR_OK and unknown codes do not finish here; the
     * type switch below decides that. For an auth success, finishing is left to the request chain
     * started by getAccessToken.
     */
    override fun onResp(resp: BaseResp?) {
        val result: Int
        Log.e("onResp", resp.toString() + "type" + resp!!.type)
        var isNeedFinish = false
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                result = R.string.errcode_success
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                result = R.string.errcode_cancel
                isNeedFinish = true
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                result = R.string.errcode_deny
                isNeedFinish = true
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                result = R.string.errcode_unsupported
                isNeedFinish = true
            }
            else -> result = R.string.errcode_unknown
        }

        CustomToast.showToast(getString(result))
        // When finish has already been called, the type switch still runs. For a cancelled or
        // denied auth response, the null-code check stops the request chain.
        if (isNeedFinish) {
            finish()
        }
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // The cast relies on WeChat pairing COMMAND_SENDAUTH with a SendAuth.Resp.
                val code = (resp as SendAuth.Resp).code
                // 取消或拒绝授权时没有 code
                if (code != null) {
                    getAccessToken(code)
                }
            }
            // Each business and mini-program branch only shows the returned fields in a long toast
            // and then finishes. It does not touch login state.
            ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW -> {
                val launchMiniProgramResp = resp as WXOpenBusinessWebview.Resp
                val businessType =
                    launchMiniProgramResp.businessType //对应的业务标志
                val webRetMsg =
                    launchMiniProgramResp.resultInfo //返回给第三方的信息，格式由双方约定的
                val webRetCode = launchMiniProgramResp.errCode //返回给第三方的错误码
                // Example: businessType 3, resultInfo "ok" and errCode 0 format as three lines:
                // businessType=3, resultInfo=ok and ret=0.
                val stringBuilder = String.format(
                    "businessType=%d\nresultInfo=%s\nret=%d",
                    businessType,
                    webRetMsg,
                    webRetCode
                )
                Toast.makeText(this, stringBuilder, Toast.LENGTH_LONG).show()
                finish()
            }
            ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW -> {
                val launchMiniProgramResp2 = resp as WXOpenBusinessView.Resp
                val stringBuilder2 = String.format(
                    "openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    launchMiniProgramResp2.openId,
                    launchMiniProgramResp2.extMsg,
                    launchMiniProgramResp2.errStr,
                    launchMiniProgramResp2.businessType
                )
                Toast.makeText(this, stringBuilder2, Toast.LENGTH_LONG).show()
                finish()
            }
            ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE -> {
                val subscribeMsgResp = resp as SubscribeMessage.Resp
                val text = String.format(
                    "openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeMsgResp.openId,
                    subscribeMsgResp.templateID,
                    subscribeMsgResp.scene,
                    subscribeMsgResp.action,
                    subscribeMsgResp.reserved
                )
                Toast.makeText(this, text, Toast.LENGTH_LONG).show()
                finish()
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchMiniProgramResp3 = resp as WXLaunchMiniProgram.Resp
                val text3 = String.format(
                    "openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProgramResp3.openId,
                    launchMiniProgramResp3.extMsg,
                    launchMiniProgramResp3.errStr
                )
                Toast.makeText(this, text3, Toast.LENGTH_LONG).show()
                finish()
            }
            else -> finish()
        }
    }

    /**
     * Exchanges the one-time auth code for an access token with the authorization_code grant. The
     * appid sent here must match the one given to createWXAPI in onStart, because WeChat issues
     * the code for that app. A non-null result moves on to getWxUserInfo.
     */
    private fun getAccessToken(code: String) {
        val params = ArrayMap<String, String>()
        params["appid"] = "YOUR_WX_APP_ID"
        params["secret"] = "YOUR_WX_APP_SECRET"
        params["code"] = code
        params["grant_type"] = "authorization_code"

        mServiceApi.getAccessToken(params)
            .compose(RxHelper.applySchedulers())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            )
            .subscribe(object : Consumer<WxAccessTOkenEntity?> {
                @Throws(java.lang.Exception::class)
                override fun accept(data: WxAccessTOkenEntity?) {
                    data?.let {
                        getWxUserInfo(data)
                    }

                }

            }, Consumer<Throwable> { e ->
                // A failed request is told to the user and ends the sign-in, as wxBind's failure does.
                CustomToast.showToast(e.message)
                finish()
            })

    }

    /**
     * Fetches the WeChat profile using the access_token and openid from the token response. The
     * profile fields are copied into mLoginManager.mKeeper and refreshUserData is called before
     * wxBind runs. As a result, the profile is already stored whichever way the bind ends,
     * including the register-screen path.
     */
    private fun getWxUserInfo(data: WxAccessTOkenEntity) {
        val params = ArrayMap<String, String>()
        params["access_token"] = data.access_token
        params["openid"] = data.openid
        mServiceApi.getWxUserInfo(params)
            .compose(RxHelper.applySchedulers())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            )
            .subscribe(object : Consumer<WxUserInfoEntity?> {
                @Throws(java.lang.Exception::class)
                override fun accept(data: WxUserInfoEntity?) {
                    data?.let {
                        mLoginManager.mKeeper.wxCity = data.city
                        mLoginManager.mKeeper.wxNickname = data.nickname
                        mLoginManager.mKeeper.headimgurl = data.headimgurl
                        mLoginManager.mKeeper.openid = data.openid
                        mLoginManager.mKeeper.unionid = data.unionid
                        mLoginManager.refreshUserData()
                        wxBind(data.openid, data.unionid)

                    }

                }

            }, Consumer<Throwable> { e ->
                CustomToast.showToast(e.message)
                finish()
            })
    }

    /**
     * Asks the server to link this WeChat account to an app user. The device id comes from
     * BaseApplication.registrationID, or from JPushInterface when that value is empty. A reply
     * carrying a token signs the user in through getUserInfo; any other reply opens the register
     * screen.
     */
    private fun wxBind(data: String, unionid: String) {
        val params = ArrayMap<String, String>()
        val registrationID: String = if (BaseApplication.registrationID.isEmpty()) {
            JPushInterface.getRegistrationID(this)
        } else {
            BaseApplication.registrationID
        }
        params["device"] = registrationID
        params["openid"] = data
        params["unionid"] = unionid
        showProgressDialog(true)
        mServiceApi.wxBind(params)
            .compose(RxHelper.applySchedulers())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            )
            .subscribe(object : RxSubscriber<UserBean?>() {
                override fun OnSuccess(data: UserBean?) {
                    showProgressDialog(false)
                    // Example: a body with token null or "" opens /userModule/registerActivity and
                    // finishes. A body with token "k7" stores k7 and calls getUserInfo, which must
                    // run after the token is set.
                    if (data == null || data.token.isNullOrEmpty()) {
                        ARouter.getInstance().build("/userModule/registerActivity").navigation()
                        finish()
                        return
                    } else {
                        mLoginManager.mKeeper.token = data.token
                        getUserInfo()
                    }
                }

                // The dialog shown at the start is hidden on failure too, before the toast and
                // finish.
                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                    finish()

                }


            })
    }

    /**
     * Final step of the WeChat sign-in, run only after wxBind has stored the token. It sends an
     * empty JSON object as the body, unlike getUserInfoAndToOrder, which sends "device". The
     * success steps match that method: chat login, push alias, the cached "userBean",
     * refreshUserData and startLocation. No screen is opened before finish.
     */
    private fun getUserInfo() {
        showProgressDialog(true)
        val params = ArrayMap<String, String>()
        val json = Gson().toJson(params)
        mServiceApi.getUserInfo(HttpUtil.toRequestBody(json))
            .compose(RxHelper.applySchedulers())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            )

            .subscribe(object : RxSubscriber<UserBean?>() {
                override fun OnSuccess(data: UserBean?) {
                    showProgressDialog(false)
                    data?.let { it ->
                        EMClient.getInstance().login(it.id, it.id, object : EMCallBack {
                            override fun onSuccess() {
                                EMClient.getInstance().groupManager().loadAllGroups()
                                EMClient.getInstance().chatManager().loadAllConversations()
                                Log.d("main", "登录聊天服务器成功！")
                            }

                            override fun onProgress(progress: Int, status: String) {

                            }

                            override fun onError(code: Int, message: String) {
                                Log.d("main", "登录聊天服务器失败！$message")
                            }
                        })
                        JPushInterface.setAlias(applicationContext, 1, it.id)
                        SPUtils.getUserPrefs(applicationContext).edit()
                            .putString("userBean", Gson().toJson(it)).apply()
                        mLoginManager.refreshUserData()
                        startLocation()

                    }
                    // Closes the activity once the user data is stored, without waiting for the
                    // chat login callback.
                    finish()


                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                    finish()

                }


            })
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread. onStart
     * creates it, so messages are handled on the main thread. handleMessage calls the outer wxBind
     * directly because the class is inner.
     */
    private inner class MyHandler(
        wxEntryActivity: WXEntryActivity
    ) :
        Handler() {
        private val wxEntryActivityWeakReference: WeakReference<WXEntryActivity> =
            WeakReference(wxEntryActivity)

        /**
         * Acts only on what == 1 and reads a JSON string stored under "result" in the message
         * data. getString throws JSONException for a missing key. So the bind needs openid,
         * access_token, refresh_token, scope and unionid all present, even though only openid and
         * unionid are used. Example:
         * {"openid":"o1","access_token":"a","refresh_token":"r","scope":"s","unionid":"u1"} calls
         * wxBind("o1","u1"). A JSONException is only logged, and no bind happens.
         */
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val mpData = msg.data
                try {
                    val jsAccessTokenObject =
                        JSONObject(mpData.getString("result"))
                    val openid = jsAccessTokenObject.getString("openid")
                    jsAccessTokenObject.getString("access_token")
                    jsAccessTokenObject.getString("refresh_token")
                    jsAccessTokenObject.getString("scope")
                    val unionid = jsAccessTokenObject.getString("unionid")
                    wxBind(
                        openid,
                        unionid
                    )
                } catch (e: JSONException) {
                    Log.e("MyHandler", e.message)
                }
            }
        }
    }

}
