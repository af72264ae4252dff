/*
 * Lets the logged-in user change their password by confirming a verification code sent to their
 * phone. The phone field is filled from the stored user data. The code button calls pullCode; on
 * success it sets pushCode to false and starts a 60-second countdown that sets it back. The commit
 * button checks every field before calling Login. Both network callbacks post to the main looper
 * before touching views. After a successful change the stored password is updated, result 101 is
 * set and the screen closes.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.utils.MD5
import com.quarenor.huisheng.common.utils.PhoneYanZhengUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest

import java.util.HashMap

class UserRegisterActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Number captured when the code button is tapped; pullCode sends it, or an empty string if it
     * is null.
     */
    private var account: String? = ""
    private var code: String? = null
    /**
     * pullCode runs only while this is true, which allows one code request per 60-second window.
     */
    internal var pushCode = true      //获取验证码倒计时期间为false
    /**
     * Kept so onDestroy can cancel it; otherwise ticks would keep writing to the views of a
     * destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_register)
    }

    override fun initView() {
        findViewById<View>(R.id.RightTv).visibility = View.INVISIBLE
        findViewById<View>(R.id.leftImg).setOnClickListener(this)
        findViewById<View>(R.id.codeBt).setOnClickListener(this)
        findViewById<View>(R.id.errorTipsTv).setOnClickListener(this)
        findViewById<View>(R.id.commitBt).setOnClickListener(this)
        findViewById<View>(R.id.AgreementTv).setOnClickListener(this)
    }

    /**
     * The !! throws NullPointerException if mUserData is null, so a logged-in user must exist
     * before this screen opens.
     */
    override fun initData() {
        (findViewById<View>(R.id.titleNameTv) as TextView).text = "修改密码"
        (findViewById<View>(R.id.commitBt) as TextView).text = "确认修改"

        val accountBeanPR = mLoginManager.mUserData

        (findViewById<View>(R.id.accountEt) as TextView).text = accountBeanPR!!.cellphone
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no onTick or onFinish runs after teardown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> finish()
            R.id.codeBt//获取验证码
            -> {
                // The trim lambda strips leading and trailing characters whose code is at most a
                // space, so a field of only spaces counts as empty.
                account = (findViewById<View>(R.id.accountEt) as TextView).text.toString().trim { it <= ' ' }
                if ((findViewById<View>(R.id.accountEt) as TextView).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show()
                } else if (pushCode) {
                    pullCode()
                }
            }
            // Checks run in order: phone, confirm field, code, password rule, then whether both
            // password fields match. The rule check shows errorTipsTv instead of a toast. An empty
            // passwordEt with a filled confirm field fails the match and shows the mismatch toast.
            R.id.commitBt//提交修改密码
            -> if ((findViewById<View>(R.id.accountEt) as TextView).text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show()
            } else if ((findViewById<View>(R.id.passConfirmEt) as EditText).text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show()
            } else if ((findViewById<View>(R.id.codeEt) as EditText).text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show()
            } else if (!PhoneYanZhengUtils.IsPassword((findViewById<View>(R.id.passConfirmEt) as EditText).text.toString().trim { it <= ' ' })) {
                (findViewById<View>(R.id.errorTipsTv) as TextView).visibility = View.VISIBLE
                (findViewById<View>(R.id.errorTipsTv) as TextView).text = "密码规则不正确"
            } else if ((findViewById<View>(R.id.passConfirmEt) as EditText).text.toString().trim { it <= ' ' } == (findViewById<View>(R.id.passwordEt) as EditText).text.toString().trim { it <= ' ' }) {
                Login()
            } else {
                Toast.makeText(this, "两次密码不一致!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun pullCode() {
        val myHashMap = HashMap<String, String>()
        myHashMap["Type"] = "xg"
        myHashMap["cellphone"] = account?:""
        val myGson = Gson()
        myGson.toJson(myHashMap)
        myOkhttpRequest.postRequest(this, control.PushCode, myHashMap, object : myOkhttpRequest.getResultCallBack {
            override fun <T> onResponse(obj: T) {
                // Cleared as soon as the response arrives, before the main-thread post, so further
                // taps are ignored from that point.
                pushCode = false
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserRegisterActivity, "获取验证码成功，请注意查收！", Toast.LENGTH_SHORT).show()
                    (findViewById<View>(R.id.codeBtLL) as RelativeLayout).background = ContextCompat.getDrawable(this@UserRegisterActivity, R.mipmap.huoquyanzhengmahuitu)
                    // Ticks every 1000 ms for 60000 ms; integer division turns 59400 ms remaining
                    // into "59".
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(sec: Long) {
                            (findViewById<View>(R.id.codeBt) as TextView).text = "还剩" + sec / 1000 + "秒"
                        }

                        // Re-enables requests and restores the button's text and background.
                        override fun onFinish() {
                            pushCode = true
                            (findViewById<View>(R.id.codeBt) as TextView).text = "获取验证码"
                            (findViewById<View>(R.id.codeBtLL) as RelativeLayout).background = ContextCompat.getDrawable(this@UserRegisterActivity, R.mipmap.huoquyanzhengmatu)
                        }
                    }.start()
                }
            }

            // pushCode stays true on error, so the user can request a code again at once.
            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserRegisterActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserRegisterActivity, e, Toast.LENGTH_SHORT).show() }
            }
        })

    }

    /**
     * Sends the phone number, the MD5 digest of passwordEt and the entered code to
     * control.LoginUpdatePwd.
     */
    private fun Login() {
        val myHashMap = HashMap<String, String>()
        myHashMap["cellphone"] = (findViewById<View>(R.id.accountEt) as TextView).text.toString().trim { it <= ' ' }
        myHashMap["password"] = MD5.digest((findViewById<View>(R.id.passwordEt) as EditText).text.toString().trim { it <= ' ' })
        myHashMap["securityCode"] = (findViewById<View>(R.id.codeEt) as EditText).text.toString().trim { it <= ' ' }

        myOkhttpRequest.postRequest(this, control.LoginUpdatePwd, myHashMap, object : myOkhttpRequest.getResultCallBack {
            override fun <T> onResponse(obj: T) {
                Handler(Looper.getMainLooper()).post {
                    // The untrimmed-then-trimmed plain text is stored, not the digest that was
                    // sent.
                    mLoginManager.mKeeper.pass = (findViewById<View>(R.id.passwordEt) as EditText).text.toString().trim { it <= ' ' }
                    // Set before finish so the calling activity receives 101.
                    setResult(101)
                    finish()
                    Toast.makeText(this@UserRegisterActivity, "密码修改成功", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserRegisterActivity, e, Toast.LENGTH_SHORT).show() }
            }

            // Shown the same way as onError; neither callback clears any field.
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserRegisterActivity, e, Toast.LENGTH_SHORT).show() }
            }
        })
    }

}
