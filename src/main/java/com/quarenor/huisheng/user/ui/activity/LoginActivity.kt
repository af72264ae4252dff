/*
 * Runs the login screen, which offers login by SMS code, login by password, and a WeChat
 * authorization request. initView wires text watchers and click listeners. initData pre-fills the
 * phone number, sets focus listeners and asks for READ_SMS; if that is granted, an SmsObserver
 * copies incoming codes into codeEt. onClick dispatches on view id: passwordTv flips LoginStatus
 * between the two modes, and startLoginBt checks the current mode's fields. The request methods
 * then read the shared account, code and password fields that onClick filled, and post string maps
 * through myOkhttpRequest with callback objects that receive this activity. onDestroy cancels the
 * timer and unregisters the observer.
 */
package com.quarenor.huisheng.user.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.ui.activity.UserWebActivity
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.MD5
import com.quarenor.huisheng.common.utils.PhoneYanZhengUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.utils.SmsObserver
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_login.*

import java.util.regex.Pattern

/**
 * Acts as its own click and focus listener, so one onClick and one onFocusChange serve every
 * registered view and branch on the view id.
 */
class LoginActivity : ApplyBaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * True while the password is shown as plain text; each tap on yanjingImg flips it.
     */
    private var PassKan = false
    /**
     * Stays null unless READ_SMS is granted, which is why onDestroy wraps the unregister in a try.
     */
    private var mObserver: SmsObserver? = null
    /**
     * Trimmed phone number taken from whichever phone field the current mode shows; pullCode,
     * CodeLogin and PasswordLogin read it, so onClick must set it before calling them.
     */
    private var account = ""
    /**
     * Trimmed verification-code text, set in the startLoginBt branch just before CodeLogin sends
     * it.
     */
    private var code = ""
    /**
     * Trimmed password, set only in password mode, before PasswordLogin checks its pattern and
     * hashes it.
     */
    private var password = ""
    /**
     * Public, so code outside this class can change it; this class only reads it, and the codeBt
     * branch returns silently while it is false.
     */
    var pushCode = true
    /**
     * Never assigned in this class; onDestroy cancels it if something else has started one, so it
     * cannot tick into destroyed views.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * True means code-login mode (accountLL and newCodeLL shown); false means password mode
     * (nameLL and passLL shown). The screen starts in code mode.
     */
    private var LoginStatus = true
    /**
     * The synthetic view properties used below resolve against this layout, so it must be set
     * before any of them is touched.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_login)
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // Runs only on edits to codeEt, so the phone length is read as it stands at that moment;
        // text pasted in by the SMS observer also triggers it.
        codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val cr = s.toString()
                // The trim drops leading and trailing characters up to and including space.
                // Example: code "123456" with phone " 13800000000 " gives 6 and 11, so the active
                // button image is shown; a 5-digit code falls back to dengluhui.
                if (cr.length == 6 && accountEt.text.toString().trim { it <= ' ' }.length == 11) {
                    startLoginBt.background = ContextCompat.getDrawable(this@LoginActivity, R.mipmap.denglutu)
                } else {
                    startLoginBt.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.dengluhui)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val cr = s.toString()
                // Unlike the code watcher, this one checks nameET, the phone field of password
                // mode. A password of 6 or more characters plus an 11-character phone enables the
                // look; "abc12" (5) does not.
                if (cr.length > 5 && nameET.text.toString().trim { it <= ' ' }.length == 11) {
                    startLoginBt.background = ContextCompat.getDrawable(this@LoginActivity, R.mipmap.denglutu)
                } else {
                    startLoginBt.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.dengluhui)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by id.
        leftImg.setOnClickListener(this)
        codeBt.setOnClickListener(this)
        AgreementTv.setOnClickListener(this)
        YinSiTv.setOnClickListener(this)
        startLoginBt.setOnClickListener(this)
        passwordTv.setOnClickListener(this)
        forgetTvLL.setOnClickListener(this)
        yanjingImg.setOnClickListener(this)
        yanjingImg.setOnClickListener(this)
        iv_login_wx.setOnClickListener(this)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        AgreementTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        YinSiTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Pre-fills the phone from the stored user data in the base class's mLoginManager. If
        // there is none, the !! throws, the catch swallows it, and the field stays empty.
        try {
            val mUserData = mLoginManager.mUserData
            accountEt.setText(mUserData!!.cellphone)
        } catch (e: Exception) {
        }
        accountEt.onFocusChangeListener = this
        codeEt.onFocusChangeListener = this
        nameET.onFocusChangeListener = this
        passwordEt.onFocusChangeListener = this
        // Request code 20 must match the check in onRequestPermissionsResult. The answer arrives
        // asynchronously, so the SMS observer is not active when initData returns.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_SMS), 20)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_login_wx -> loginWx()
            R.id.leftImg -> finish()
            R.id.forgetTvLL -> startActivity(Intent(this, ForgetPassWordActivity::class.java))
            // The eye icon and the input type change together, so the icon always matches whether
            // the password is masked.
            R.id.yanjingImg -> if (PassKan) {
                PassKan = false
                yanjingImg?.background = ContextCompat.getDrawable(this, R.mipmap.yanjing_hui)
                // The text class combined with the password variation masks the characters again.
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            } else {
                PassKan = true
                yanjingImg?.background = ContextCompat.getDrawable(this, R.mipmap.yanjing_lan)
                // variation without a text class, so the password is shown in plain text
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            // The empty-phone message is shown even while pushCode is false, because the empty
            // check comes before that gate.
            R.id.codeBt -> {
                errorPhoneTv.visibility = View.GONE
                account = accountEt.text.toString().trim { it <= ' ' }
                if (account == "") {
                    errorPhoneTv.visibility = View.VISIBLE
                    errorPhoneTv.text = "请输入手机号"
                    return
                }
                if (!pushCode) {
                    return
                }
                // The code is requested only for a number that PhoneYanZhengUtils accepts;
                // otherwise a message is shown and no request is sent.
                if (PhoneYanZhengUtils.isMobileNO(account)) {
                    pullCode()
                } else {
                    errorPhoneTv.visibility = View.VISIBLE
                    errorPhoneTv.text = "请输入正确的手机号"
                }
            }
            // UserWebActivity receives the page to open through the "url" and "name" extras; the
            // privacy branch below follows the same pattern.
            R.id.AgreementTv -> {
                val intent = Intent(this, UserWebActivity::class.java)
                intent.putExtra("url", "http://www.login-portal.example/userAgreement.html")
                intent.putExtra("name", "用户服务协议")
                startActivity(intent)
            }
            R.id.YinSiTv -> {
                val intent1 = Intent(this, UserWebActivity::class.java)
                intent1.putExtra("url", "http://www.login-portal.example/userPrivacy.html")
                intent1.putExtra("name", "隐私政策")
                startActivity(intent1)
            }
            // Switches between the two modes and shows or hides the matching rows. The phone
            // number is copied into the other mode's field, so the user does not retype it, and
            // the label changes to name the mode that is not active.
            R.id.passwordTv -> {
                if (LoginStatus) {
                    LoginStatus = false
                    accountLL?.visibility = View.GONE
                    newCodeLL?.visibility = View.GONE
                    errorPhoneTvs.visibility = View.GONE
                    errorPhoneTv.visibility = View.GONE
                    nameET.setText(accountEt.text.toString().trim { it <= ' ' })
                    nameLL?.visibility = View.VISIBLE
                    tipsTv.visibility = View.GONE
                    passLL?.visibility = View.VISIBLE
                    passwordTv.text = "验证码登录"
                    forgetTvLL?.visibility = View.VISIBLE
                } else {
                    LoginStatus = true
                    accountLL?.visibility = View.VISIBLE
                    newCodeLL?.visibility = View.VISIBLE
                    accountEt.setText(nameET.text.toString().trim { it <= ' ' })
                    nameLL?.visibility = View.GONE
                    passLL?.visibility = View.GONE
                    errorPhoneTv?.visibility = View.GONE
                    errorPhoneTvs?.visibility = View.GONE
                    tipsTv?.visibility = View.VISIBLE
                    passwordTv.text = "密码登录"
                    forgetTvLL?.visibility = View.GONE
                }
            }
            // Each check returns on the first failure, so only one error shows at a time. The
            // order in code mode is empty phone, empty code, phone format. In password mode it is
            // empty phone, empty password, password rule, phone format.
            R.id.startLoginBt -> {
                errorPhoneTv?.visibility = View.GONE
                // The code is read in both modes, but only code mode uses it.
                code = codeEt.text.toString().trim { it <= ' ' }
                if (LoginStatus) {
                    account = accountEt.text.toString().trim { it <= ' ' }
                    if (account == "") {
                        errorPhoneTv.visibility = View.VISIBLE
                        errorPhoneTv.text = "请输入手机号"
                        return
                    }
                    if (code == "") {
                        errorTipsTv.visibility = View.VISIBLE
                        errorTipsTv.text = "请输入验证码"
                        return
                    }
                    if (PhoneYanZhengUtils.isMobileNO(account)) {
                        // CodeLogin is sent only when Utils.isFastClick() returns true, so a tap
                        // it rejects does nothing and shows no message.
                        if (Utils.isFastClick()) {
                            CodeLogin()
                        }
                    } else {
                        errorPhoneTv.visibility = View.VISIBLE
                        errorPhoneTv.text = "请输入正确的手机号"
                    }
                } else {
                    // Clears the earlier error lines first, so a corrected field no longer shows
                    // its old message.
                    errorPhoneTvs.visibility = View.GONE
                    errorTipsTv.visibility = View.GONE
                    account = nameET.text.toString().trim { it <= ' ' }
                    password = passwordEt.text.toString().trim { it <= ' ' }

                    if (account == "") {
                        errorPhoneTvs.visibility = View.VISIBLE
                        errorPhoneTvs.text = "请输入手机号"
                        return
                    }
                    if (password == "") {
                        errorTipsTv.visibility = View.VISIBLE
                        errorTipsTv.text = "请输入密码"
                        return
                    }
                    if (!PhoneYanZhengUtils.IsPassword(password)) {
                        errorTipsTv.visibility = View.VISIBLE
                        errorTipsTv.text = "密码规则不正确"
                        return
                    }
                    if (PhoneYanZhengUtils.isMobileNO(account)) {
                        PasswordLogin()
                    } else {
                        errorPhoneTvs.visibility = View.VISIBLE
                        errorPhoneTvs.text = "请输入正确的手机号"
                    }
                }
            }
        }
    }

    /**
     * Builds a SendAuth request with the snsapi_userinfo scope and a fixed state string, and hands
     * it to the WeChat API after registering the app id.
     */
    private fun loginWx() {
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxapi.registerApp("YOUR_WX_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxapi.sendReq(req)
        // The activity finishes right after sending, so it does not wait here for the
        // authorization result.
        finish()
    }

    /**
     * When a field gains focus, all four rows are repainted: the focused row gets account_et with
     * a white field, and the others get account_et_no with searchBack. This keeps exactly one row
     * highlighted whatever was focused before.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            when (v.id) {
                R.id.accountEt -> {
                    accountLL.background = ContextCompat.getDrawable(this, R.drawable.account_et)
                    codeLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    nameLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    passLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    accountEt.background = ContextCompat.getDrawable(this, R.color.white)
                    codeEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    nameET.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    passwordEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
                R.id.codeEt -> {
                    accountLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    codeLL.background = ContextCompat.getDrawable(this, R.drawable.account_et)
                    nameLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    passLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    accountEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    codeEt.background = ContextCompat.getDrawable(this, R.color.white)
                    nameET.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    passwordEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
                R.id.nameET -> {
                    mingziImg?.background = ContextCompat.getDrawable(this, R.mipmap.shoujilan)
                    accountLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    codeLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    nameLL.background = ContextCompat.getDrawable(this, R.drawable.account_et)
                    passLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    accountEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    codeEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    nameET.background = ContextCompat.getDrawable(this, R.color.white)
                    passwordEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
                R.id.passwordEt -> {
                    mimaImg?.background = ContextCompat.getDrawable(this, R.mipmap.mimalan)
                    accountLL?.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    codeLL?.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    nameLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    passLL.background = ContextCompat.getDrawable(this, R.drawable.account_et)
                    accountEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    codeEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    nameET.background = ContextCompat.getDrawable(this, R.color.searchBack)
                    passwordEt.background = ContextCompat.getDrawable(this, R.color.white)
                }
            }
        } else {
            // When a field loses focus, only that field's own row and icon are reset, leaving the
            // others as the gaining branch set them.
            when (v.id) {
                R.id.accountEt -> {
                    accountLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    accountEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
                R.id.codeEt -> {
                    codeLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    codeEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
                R.id.nameET -> {
                    mingziImg?.background = ContextCompat.getDrawable(this, R.mipmap.shoujihui)
                    nameLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    nameET.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
                R.id.passwordEt -> {
                    mimaImg?.background = ContextCompat.getDrawable(this, R.mipmap.mimahui)
                    passLL.background = ContextCompat.getDrawable(this, R.drawable.account_et_no)
                    passwordEt.background = ContextCompat.getDrawable(this, R.color.searchBack)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made in initData (code 20) is handled here.
        if (requestCode == 20) {
            // grantResults can be empty when the request is interrupted, so the size check comes
            // before reading element 0.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "获取权限")
                // The handler casts msg.obj to String, so SmsObserver must post the code as a
                // String. Setting it into codeEt fires the code watcher, which can enable the
                // login button.
                mObserver = SmsObserver(this@LoginActivity, object : Handler() {
                    override fun dispatchMessage(msg: Message) {
                        super.dispatchMessage(msg)
                        //拿到传回来的数据-验证码
                        codeEt.setText(msg.obj as String)
                    }
                })
                val uri = Uri.parse("content://sms")
                //注册短信变化监听
                contentResolver.registerContentObserver(uri, true, mObserver!!)
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick runs against a finishing
        // activity.
        countDownTimer?.cancel()
        super.onDestroy()
        // When permission was denied, mObserver is null and the !! throws; the catch absorbs that.
        try {
            contentResolver.unregisterContentObserver(mObserver!!)
        } catch (e: Exception) {
        }
    }

    /**
     * 获取验证码
     */
    private fun pullCode() {
        // Sends the phone number with a fixed Type value to control.PushCode; PullCodeCallback
        // handles the reply.
        val map = HashMap<String, String>()
        map["Type"] = "dl"
        map["cellphone"] = account
        Gson().toJson(map)
        myOkhttpRequest.postRequest(this, control.PushCode, map, PullCodeCallback(this))
    }

    /**
     * 验证码登录
     */
    private fun CodeLogin() {
        // Sends the phone, the typed code and the JPush registration ID to control.Login. It
        // relies on account and code having just been set by onClick.
        val map = HashMap<String, String>()
        map["cellphone"] = account
        map["securityCode"] = code
        //提交这个每一台手机独有的ID编号
        val registrationID = JPushInterface.getRegistrationID(this)
        map["device"] = registrationID
        myOkhttpRequest.postRequest(this, control.Login, map, CodeLoginCallback(this))
    }

    /**
     * 密码登录
     */
    private fun PasswordLogin() {
        val map = HashMap<String, String>()
        // The pattern means 8 to 16 letters or digits, not all digits and not all letters.
        // Example: "abc12345" passes, "12345678" and "abcdefgh" fail, and "abc1234" fails because
        // it has only 7 characters.
        val pattern =
            Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$")
        val matcher = pattern.matcher(password)

        //判断参数的长度
        if (!matcher.matches()) {
            CustomToast.showToast("请输入8-16位的数字和字母")
            return
        }
        map["cellphone"] = account
        // The password entry carries MD5.digest(password), not the typed text; the request goes to
        // the same control.Login endpoint as code login.
        val hash = MD5.digest(password)
        map["password"] = hash
        //提交这个每一台手机独有的ID编号
        val registrationID = JPushInterface.getRegistrationID(this)
        map["device"] = registrationID
        myOkhttpRequest.postRequest(this, control.Login, map, PasswordLoginCallback(this))
    }

    /**
     * 提交registrationId
     */
    internal fun setRegistrationid(bean: UserBean) {
        // Posts the given bean's id under the registrationId key to control.registrationid; no
        // method in this class calls it, but being internal it can be reached from elsewhere in
        // the module.
        val map = HashMap<String, String>()
        map["registrationId"] =bean.id
        myOkhttpRequest.postRequest(this, control.registrationid, map, LoginSetRegistrationidCallBack(this))
    }

    /**
     * 获取个人数据
     */
    internal fun getUserInfo() {
            // Unlike the other requests here, which pass the map itself, this one serializes a
            // one-entry map to a JSON string with Gson and posts it through postJsonRequest to
            // control.Userdetail.
            val map = HashMap<String, String>()
            map["id"] = "???"
            val asr = Gson().toJson(map)
            myOkhttpRequest.postJsonRequest(this, control.Userdetail, asr, LoginUserInfoCallBack(this))
        }
}
