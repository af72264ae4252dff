/*
 * Screen that binds a phone number, with a code, to the account data held by the login manager.
 * The code button checks the phone field and asks the presenter for a code. getCodeCallBack then
 * starts a 60 second countdown on that button. The register button sends phone, code, device,
 * openid, head image and unionid. registerUserCallBack saves the token and asks for user info.
 * getUserInfoCallBack logs into the chat server, sets the push alias, saves the user, refreshes,
 * starts location and closes the screen.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.userentity.RegisterEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.dagger.ModuleProvider
import com.quarenor.huisheng.user.dagger.component.DaggerRegisterComponent
import com.quarenor.huisheng.user.mvp.presenter.interfaces.IRegisterPresenter
import com.quarenor.huisheng.user.mvp.view.IRegisterView
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import kotlinx.android.synthetic.main.activity_register.*
import javax.inject.Inject

class RegisterActivity : ApplyBaseActivity(), View.OnClickListener, IRegisterView {
    /**
     * Filled in by initMvp. Every presenter call depends on that having run.
     */
    @Inject
    lateinit var mRegisterPresenter: IRegisterPresenter

    /**
     * At most one countdown runs at a time. It is cancelled before it is replaced and again in
     * onDestroy.
     */
    var timer: CountDownTimer? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_register)
    }

    override fun initMvp() {
        super.initMvp()
        // Builds the component from the app component and a register module bound to this
        // activity. inject then sets mRegisterPresenter.
        DaggerRegisterComponent.builder()
                .baseAppComponent(ComponentHolder.getAppComponent())
                .registerModule(ModuleProvider.getInstance().provideRegisterModule(this))
                .build()
                .inject(this)
    }

    override fun initData() {

    }

    override fun initView() {
        tv_title.text = "绑定"
        iv_left.setOnClickListener(this)
        tv_code.setOnClickListener(this)
        tv_register.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the three views set in initView use this listener, so v is expected to be non-null.
        when (v!!.id) {
            R.id.iv_left -> finish()

            R.id.tv_code -> getCode()
            R.id.tv_register -> register()

        }

    }

    private fun register() {
        // Only checks that the fields are not empty. Format checks, if any, happen after the
        // request.
        if (et_accountEt.text.isNullOrEmpty()) {
            CustomToast.showToast("请输入手机号")
            return
        }
        if (et_code.text.isNullOrEmpty()) {
            CustomToast.showToast("请输入验证码")
            return
        }
        registerUser()

    }

    private fun registerUser() {
        // The dialog is opened here but is not dismissed anywhere in this class.
        showProgressDialog(true)
        val map = ArrayMap<String, String>()
        map["cellphone"] = et_accountEt.text.toString()
        // Without a push registration id, the current time in seconds serves as device id
        map["device"] =
            if (BaseApplication.registrationID.isNullOrEmpty()) (System.currentTimeMillis() / 1000).toString() else BaseApplication.registrationID
        // mUserData must already be loaded, or the !! throws before any request is sent.
        map["openid"] = mLoginManager.mUserData!!.openid
        map["pic"] = mLoginManager.mUserData!!.headimgurl
        map["securityCode"] = et_code.text.toString()
        map["type"] = "1"
        map["unionid"] = mLoginManager.mKeeper.unionid
        mRegisterPresenter.registerUser(map)

    }

    private fun getCode() {
        if (et_accountEt.text.isNullOrEmpty()) {
            CustomToast.showToast("请输入手机号")
            return
        }

        // Shows the dialog before the code request, as registerUser does.
        showProgressDialog(true)
        val map = ArrayMap<String, String>()
        map["Type"] = "wx"
        map["cellphone"] = et_accountEt.text.toString()
        mRegisterPresenter.getCode(map)
    }

    override fun getCodeCallBack(response: String?) {
        CustomToast.showToast("获取验证码成功，请注意查收！")
        tv_code.background = ContextCompat.getDrawable(this, R.drawable.common_shape_gray)
        // The button stays clickable during the countdown. Cancelling stops an old timer from
        // writing to the label alongside the new one.
        timer?.cancel()
        // Counts 60000 ms in 1000 ms steps. Integer division drops the fraction, so 59500 ms left
        // shows as 59 seconds.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_code.text = "还剩" + millisUntilFinished / 1000 + "秒"
            }

            override fun onFinish() {
                tv_code.text = "获取验证码"
                // Restores the blue background that was swapped for gray when the code was sent.
                tv_code.background = ContextCompat.getDrawable(this@RegisterActivity, R.drawable.common_shape_blue)
            }
        }
        timer?.start()
    }

    override fun registerUserCallBack(response: RegisterEntity) {
        // The token is kept on mKeeper before the user info request goes out.
        mLoginManager.mKeeper.token = response.token
        getUserInfo()
    }

    override fun getUserInfoCallBack(response: UserBean?) {
        if (response != null) {//登录环信服务器
            EMClient.getInstance()
                    .login(response.id, response.id, object : EMCallBack {
                        override fun onSuccess() {
                            EMClient.getInstance().groupManager().loadAllGroups()
                            EMClient.getInstance().chatManager().loadAllConversations()
                            Log.d("main", "登录聊天服务器成功！")
                        }

                        override fun onProgress(progress: Int, status: String) {}
                        override fun onError(code: Int, message: String) {
                            Log.d("main", "登录聊天服务器失败！$message")
                        }
                    })
            // Runs right after the async chat login starts, whether or not that login succeeds.
            JPushInterface.setAlias(applicationContext, 1, response.id)

            //将UserBean数据保存在复用的数据包里
            SPUtils.getUserPrefs(applicationContext).edit()
                    .putString("userBean", Gson().toJson(response)).apply()
            mLoginManager.refreshUserData()
            startLocation()

        } else {
            CustomToast.showToast("用户信息不存在")
        }

        // Closes the screen in both branches, so a missing user still ends the bind flow.
        finish()

    }

    private fun getUserInfo() {
        // Sent with an empty map. The presenter supplies whatever else the request needs.
        val map = ArrayMap<String, String>()
        mRegisterPresenter.getUserInfo(map)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so onTick and onFinish stop touching this activity's views after it is
        // destroyed.
        timer?.cancel()
        timer = null
    }
}
