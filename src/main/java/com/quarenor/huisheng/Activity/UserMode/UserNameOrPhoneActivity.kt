/*
 * Edits either the user's nickname or phone number on one shared layout, with the mode picked by
 * the "type" intent extra. initView sets up the fields for that mode, and onClick routes taps to
 * going back, requesting a code, or submitting. A code request checks the phone text, posts it to
 * PushCode, and on success starts a 60-second countdown that blocks further requests through the
 * pushCode flag. Submitting acts only in nickname mode: it posts the nickname to UserUpdate and
 * closes the screen on success. Every network callback hands its UI work to the main looper
 * through a Handler.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * 用户名称修改
 * */
class UserNameOrPhoneActivity : ApplyBaseActivity(), View.OnClickListener {

    /**
     * "setName" selects nickname mode; any other value, including the empty default, falls into
     * phone mode.
     */
    private var type = ""
    /**
     * Used only to prefill the field in nickname mode, and stays empty when the extra is absent.
     */
    private var oldName = ""

    override fun setLayout(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_setting_info)

    }

    override fun initView() {

        // A missing extra becomes "", which takes the phone-mode branch below.
        type = intent.getStringExtra("type") ?: ""

        if (intent.hasExtra("oldName")) {
            oldName = intent.getStringExtra("oldName") ?: ""
        }

        // Nickname mode reuses phoneEt as the name field and hides the code row, so the code
        // button cannot be reached there.
        if (type == "setName") {
            findViewById<TextView>(R.id.titleNameTv)!!.text = "修改昵称"
            findViewById<EditText>(R.id.phoneEt)!!.setText(oldName)
            findViewById<RelativeLayout>(R.id.codeLL)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tagName)!!.text = "昵     称"
        } else {
            findViewById<TextView>(R.id.titleNameTv)!!.text = "更换手机号码"
            findViewById<EditText>(R.id.phoneEt)!!.maxLines = 11
        }

        findViewById<ImageView>(R.id.backImg)!!.background = ContextCompat.getDrawable(this, R.mipmap.iocn_back_hei)
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.codeBt)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.commitBt)!!.setOnClickListener(this)

    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.leftImg -> finish()
            R.id.codeBt -> {
                //发送验证码。
                if (!pushCode) return
                // Trimmed input must start with "1" and be exactly 11 characters: " 13800000000 "
                // passes, "23800000000" fails the first check, and "1380" fails the length check.
                if (!findViewById<EditText>(R.id.phoneEt)!!.text.toString().trim().startsWith("1")) {
                    Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show()
                    return
                } else if (findViewById<EditText>(R.id.phoneEt)!!.text.toString().trim().length != 11) {
                    Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show()
                    return
                }
                pullCode()
            }
            R.id.commitBt -> {
                //提交修改
                if (type == "setName") {
                    setUserPass()
                }
            }
        }

    }

    /**
     * Sends Type "xg" and the trimmed phone as form fields, and the countdown starts only on a
     * response callback.
     */
    private fun pullCode() {
        val map = HashMap<String, String>()
        map["Type"] = "xg"
        map.put("cellphone", findViewById<EditText>(R.id.phoneEt)!!.text.toString().trim())
        Gson().toJson(map)
        myOkhttpRequest.postRequest(this, control.PushCode, map, object : myOkhttpRequest.getResultCallBack {

            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserNameOrPhoneActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserNameOrPhoneActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun <T : Any?> onResponse(t: T) {
                // Cleared in the callback itself, before the UI work is posted, so the button is
                // blocked even before the timer starts.
                pushCode = false
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserNameOrPhoneActivity, "获取验证码成功，请注意查收！", Toast.LENGTH_SHORT).show()
                    findViewById<RelativeLayout>(R.id.codeBtLL)!!.background = ContextCompat.getDrawable(this@UserNameOrPhoneActivity, R.mipmap.huoquyanzhengmahuitu)
                    // Runs for 60000 ms with 1000 ms ticks, and each tick shows whole seconds by
                    // integer division, so 59999 ms shows 59.
                    val timer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            findViewById<TextView>(R.id.codeBt)!!.text = "还剩${millisUntilFinished / 1000}秒"
                        }

                        override fun onFinish() {
                            // Re-enables requests and restores the button text and background.
                            pushCode = true
                            findViewById<TextView>(R.id.codeBt)!!.text = "获取验证码"
                            findViewById<RelativeLayout>(R.id.codeBtLL)!!.background = ContextCompat.getDrawable(this@UserNameOrPhoneActivity, R.mipmap.huoquyanzhengmatu)
                        }
                    }
                    // Kept so onDestroy can cancel it; otherwise ticks would keep updating views
                    // after the activity is gone.
                    codeTimer = timer
                    timer.start()
                }
            }

        })

    }

    override fun initData() {

    }

    /**
     * Gate for the code button, true when a new code may be requested.
     */
    private var pushCode = true

    /**
     * Holds only the countdown started by pullCode.
     */
    private var codeTimer: CountDownTimer? = null

    /**
     * Cancels the countdown before the base teardown so no tick runs after this point.
     */
    override fun onDestroy() {
        codeTimer?.cancel()
        codeTimer = null
        super.onDestroy()
    }

    /**
     * Writes the trimmed field text into the logged-in user's data as its name and posts that
     * object as JSON to UserUpdate, and the !! throws if no user data is loaded.
     */
    private fun pushUserBean() {
        val tempUserData = mLoginManager.mUserData!!

        tempUserData.name = findViewById<EditText>(R.id.phoneEt)!!.text.toString().trim()
        val json = Gson().toJson(tempUserData)
        myOkhttpRequest.postJsonRequest(this, control.UserUpdate, json, object : myOkhttpRequest.getResultCallBack {

            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserNameOrPhoneActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserNameOrPhoneActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun <T : Any?> onResponse(t: T) {
                pushCode = false
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserNameOrPhoneActivity, "获取验证码成功，请注意查收！", Toast.LENGTH_SHORT).show()
                    val timer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            findViewById<TextView>(R.id.codeBt)!!.text = "还剩${millisUntilFinished / 1000}秒"
                        }

                        override fun onFinish() {
                            pushCode = true
                            findViewById<TextView>(R.id.codeBt)!!.text = "获取验证码"
                        }
                    }
                    timer.start()
                }
            }

        })
    }

    /**
     * Posts the trimmed field text as "nickname" to UserUpdate, and on success shows a message and
     * finishes, while failure or error only shows the returned text and keeps the screen open.
     */
    private fun setUserPass() {
        val map = HashMap<String, String>()
        // Any text, including an empty string after trimming, is sent without further checks.
        map.put("nickname", findViewById<EditText>(R.id.phoneEt)!!.text.toString().trim())

        myOkhttpRequest.postRequest(this, control.UserUpdate, map, object : myOkhttpRequest.getResultCallBack {

            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserNameOrPhoneActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {

                Handler(Looper.getMainLooper()).post { Toast.makeText(this@UserNameOrPhoneActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun <T : Any?> onResponse(t: T) {
                pushCode = false
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserNameOrPhoneActivity, "昵称修改成功!", Toast.LENGTH_SHORT).show()
                    finish()
                }

            }

        })
    }

}
