/*
 * Lets a user reset a forgotten password using a phone number and an SMS verification code.
 * Tapping the code button checks the phone number and calls pullCode, which posts a request. On
 * success, pullCode blocks further requests for a 60-second countdown through the shared pushCode
 * flag and countDownTimer. Tapping the submit button validates every field in a fixed order before
 * Login posts the phone number, the MD5-hashed password and the code. All network callbacks hop to
 * the main looper before touching the UI, and onDestroy cancels any running countdown.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.utils.MD5
import com.quarenor.huisheng.common.utils.PhoneYanZhengUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.user.R

import java.util.HashMap

class ForgetPassWordActivity : ApplyBaseActivity(), View.OnClickListener {
    private var account: String = ""
    /**
     * True when a new code may be requested. It is set to false once a request succeeds and back
     * to true only by the countdown's onFinish.
     */
    internal var pushCode = true
    /**
     * Holds the running countdown so onDestroy can cancel it. It is null before the first
     * successful request.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forget_pass)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.codeBt).setOnClickListener(this)
        findViewById<TextView>(R.id.startLoginBt).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Stops pending onTick/onFinish calls so they cannot update views or reset pushCode after
        // the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> {
                finish()
            }
            R.id.codeBt -> {
                findViewById<TextView>(R.id.errorPhoneTv).visibility = View.GONE
                // Stored in the field, not a local, because pullCode reads the phone number from
                // account.
                account = findViewById<EditText>(R.id.accountEt).text.toString().trim()
                // Checks run in order: an empty number shows an error; a tap while a countdown is
                // running does nothing; otherwise the number format decides between sending the
                // request and showing an error.
                if ("" == account) {
                    findViewById<TextView>(R.id.errorPhoneTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.errorPhoneTv).text = "请输入手机号"
                } else if (!pushCode) {
                } else if (PhoneYanZhengUtils.isMobileNO(account)) {
                    pullCode()
                } else {
                    findViewById<TextView>(R.id.errorPhoneTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.errorPhoneTv).text = "请输入正确的手机号"
                }
            }
            R.id.startLoginBt -> {
                findViewById<TextView>(R.id.errorPhoneTv).visibility = View.GONE
                // This local shadows the account field, so a submit never changes what pullCode
                // would send.
                val account = findViewById<EditText>(R.id.accountEt).text.toString().trim()
                val code = findViewById<EditText>(R.id.codeEt).text.toString().trim()
                val  onePassWord= findViewById<EditText>(R.id.oneMMEt).text.toString().trim()
                val  twoPassWord= findViewById<EditText>(R.id.twoMMEt).text.toString().trim()
                if (account == "") {
                    findViewById<TextView>(R.id.errorPhoneTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.errorPhoneTv).text = "请输入手机号"
                    return
                }
                if (onePassWord == "") {
                    Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show()
                    return
                }
                // Both passwords must pass the rule check before the match check at the end. A
                // mismatch is therefore reported only when both entries are individually valid.
                if (!PhoneYanZhengUtils.IsPassword(onePassWord)) {
                    Toast.makeText(this,"密码规则不正确",Toast.LENGTH_SHORT).show()
                    return
                }
                if(!PhoneYanZhengUtils.IsPassword(twoPassWord)){
                    Toast.makeText(this,"密码规则不正确",Toast.LENGTH_SHORT).show()
                    return
                }
                // The phone format is checked after the passwords, so with a bad password and a
                // bad number, only the password message appears.
                if (!PhoneYanZhengUtils.isMobileNO(account)) {
                    findViewById<TextView>(R.id.errorPhoneTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.errorPhoneTv).text = "请输入正确的手机号"
                    return
                }

                if (code == "") {
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show()
                    return
                }
                // This is the last check. Login receives onePassWord, which equals twoPassWord at
                // this point.
                if (twoPassWord==onePassWord){
                    Login(onePassWord)
                }else{
                    Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
/*=========================获取验证码================================*/
    private fun pullCode() {
        val params = HashMap<String, String>()
        params["Type"] = "xg"
        params["cellphone"] = account
        val gson = Gson()
        gson.toJson(params)
        // The request and its result are reported through the callback object rather than
        // returned. Each branch below posts to the main looper so the Toast and view changes run
        // on the main thread.
        myOkhttpRequest.postRequest(this, control.PushCode, params, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@ForgetPassWordActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@ForgetPassWordActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                // This is set before the post, so a tap arriving before the countdown starts is
                // already ignored.
                pushCode = false
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@ForgetPassWordActivity, "获取验证码成功，请注意查收！", Toast.LENGTH_SHORT).show()
                    findViewById<LinearLayout>(R.id.yanZhengMaLL).background = ContextCompat.getDrawable(this@ForgetPassWordActivity, R.mipmap.huoquyanzhengmahuitu)
                    // 60 秒倒计时，结束后才能重新获取验证码
                    countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {

                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates the remaining time; for example, 59400 ms
                            // shows 59 and 999 ms shows 0.
                            findViewById<TextView>(R.id.codeBt).text = "还剩" + millisUntilFinished / 1000 + "秒"
                        }

                        // Reopens the code button and restores its original background, undoing
                        // the changes made on success.
                        override fun onFinish() {
                            pushCode = true
                            findViewById<TextView>(R.id.codeBt).text = "获取验证码"
                            findViewById<LinearLayout>(R.id.yanZhengMaLL).background = ContextCompat.getDrawable(this@ForgetPassWordActivity, R.mipmap.huoquyanzhengmatu)
                        }
                    }.start()
                }
            }
        })
    }

    /**
     * Re-reads the phone number and code from the fields instead of taking them as parameters. It
     * sends only the MD5 digest of the password, never the plain text.
     */
    private fun Login(password:String){
        val params = HashMap<String, String>()
        params["cellphone"] = findViewById<EditText>(R.id.accountEt).text.toString().trim()
        params["password"] = MD5.digest(password)
        params["securityCode"] = findViewById<EditText>(R.id.codeEt).text.toString().trim()
        myOkhttpRequest.postRequest(this, control.LoginUpdatePwd, params, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@ForgetPassWordActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@ForgetPassWordActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                Handler(Looper.getMainLooper()).post {
                    // A successful reset closes this screen, and the Toast asks the user to log in
                    // again.
                    finish()
                    Toast.makeText(this@ForgetPassWordActivity, "密码修改成功，请重新登录！", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
