/*
 * Reacts to the request that sends a verification code. Failures and errors only toast the
 * message. A success clears activity.pushCode, greys out the code button and starts a 60-second
 * countdown kept in activity.countDownTimer. Each tick shows the seconds left and refocuses the
 * code field. When the countdown ends, the flag, label and original background are restored.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.user.R

class PullCodeCallback(private val activity: LoginActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T> onResponse(obj: T) {
        activity.pushCode = false
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, "获取验证码成功，请注意查收！", Toast.LENGTH_SHORT).show()
            activity.findViewById<TextView>(R.id.codeBt).setBackgroundResource(R.drawable.dengluhui)
            // The timer runs 60000 ms with 1000 ms ticks. At 42300 ms left, integer division shows
            // 42 seconds. It is built inside the posted block, so its callbacks run on the main
            // looper.
            activity.countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    activity.findViewById<TextView>(R.id.codeBt).text = "还剩" + millisUntilFinished / 1000 + "秒"
                    activity.findViewById<EditText>(R.id.codeEt).requestFocus()
                }

                override fun onFinish() {
                    activity.pushCode = true
                    activity.findViewById<TextView>(R.id.codeBt).text = "获取验证码"
                    activity.findViewById<TextView>(R.id.codeBt).setBackgroundResource(R.drawable.page_jianbian_zi_r26)
                }
            }.start()
        }
    }
}
