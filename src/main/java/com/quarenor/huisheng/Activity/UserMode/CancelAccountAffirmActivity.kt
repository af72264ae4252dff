/*
 * Confirms account cancellation with a phone verification code. The code button validates the
 * phone number, then pullCode requests a code, and a successful reply starts a 60-second countdown
 * during which pushCode blocks new requests. The commit button sends the entered security code as
 * JSON, and a successful reply shows a tip dialog whose button returns RESULT_OK to the caller.
 * Each network callback posts its UI work to the main looper, and onDestroy stops any running
 * countdown.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.TipsDialog
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.common.web.myOkhttpRequest.getResultCallBack
import kotlinx.android.synthetic.main.activity_cancel_account_affirm.*

class CancelAccountAffirmActivity : ApplyBaseActivity() {
    // True while a new code may be requested; false from a successful request until the countdown
    // finishes.
    var pushCode = true
    // Kept so a new countdown can cancel the old one and onDestroy can stop it.
    private var mCountDown: CountDownTimer? = null
    private lateinit var mobile : String
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_cancel_account_affirm)
    }

    override fun initView() {
        titleNameTv.setText("注销账户")
        leftImg.onClick { setResult(Activity.RESULT_CANCELED);finish(); }

        codeAccountAffirmBtLL.onClick {
            mobile = et_AccountAffirmPhone.text.toString().trim()
            // Validation runs before the fast-click and pushCode checks, so an invalid number
            // always shows the toast.
            if (mobile == "" || !Utils.isValidPhone(mobile)) {
                Toast.makeText(this,"请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (Utils.isFastClick() && pushCode){
                pullCode()
            }
        }
        accountAffirmCommitBt.onClick {
            if (Utils.isFastClick()){
                userCancellation()
            }
        }

    }
    private fun pullCode(){
        val map = HashMap<String, String>()
        map["Type"]="zx"
        // The number is read again from the field rather than from mobile.
        map["cellphone"]= et_AccountAffirmPhone.text.toString().trim()
        val gson = Gson()
        val jsonParam = gson.toJson(map)

        // The map itself is sent here, while userCancellation sends a JSON string through
        // postJsonRequest.
        myOkhttpRequest.postRequest(this, control.PushCode, map,object : getResultCallBack{
            override fun onFailure(e: String) {
                // Toasts are posted to the main looper so they run on the UI thread whichever
                // thread delivers the callback.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@CancelAccountAffirmActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@CancelAccountAffirmActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                // Cleared before the post so further taps are blocked as soon as the response
                // arrives.
                pushCode =false
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@CancelAccountAffirmActivity,"获取验证码成功，请注意查收！", Toast.LENGTH_SHORT).show()
                    codeAccountAffirmBtLL.background = ContextCompat.getDrawable(this@CancelAccountAffirmActivity, R.mipmap.huoquyanzhengmahuitu);
                    // Cancelling any earlier timer keeps two countdowns from updating the label at
                    // once.
                    mCountDown?.cancel()
                    // 60000 ms in 1000 ms ticks; with 42500 ms left the label shows 42, because
                    // integer division drops the fraction.
                    mCountDown =object : CountDownTimer(60000,1000){
                        override fun onTick(millisUntilFinished: Long) {
                            codeAccountAffirmBt.text="还剩"+(millisUntilFinished / 1000)+"秒"
                        }

                        override fun onFinish() {
                            // Re-enables requesting and restores the button's label and
                            // background.
                            pushCode = true
                            codeAccountAffirmBt.text="获取验证码"
                            codeAccountAffirmBtLL.background = ContextCompat.getDrawable(this@CancelAccountAffirmActivity, R.mipmap.huoquyanzhengmatu);
                        }
                    }.start()
                }
            }
        })
    }

    private fun userCancellation(){
        val map = HashMap<String, String>()
        map["securityCode"]= AccountAffirmCode.text.toString().trim()

        val gson = Gson()
        val jsonParam = gson.toJson(map)

        myOkhttpRequest.postJsonRequest(this, control.SYS_USER_CANCELLATION, jsonParam,object : getResultCallBack{
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@CancelAccountAffirmActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@CancelAccountAffirmActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                Handler(Looper.getMainLooper()).post {
                    cancelAccountSucceed() //注销成功
                }
            }
        })
    }
    fun cancelAccountSucceed(){
        // The result is set only when the dialog button is tapped, so the calling screen closes
        // after the user acknowledges.
        TipsDialog.showTips(this, "注销成功。", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        })
    }
    override fun initData() {

    }

    override fun onDestroy() {
        // Stops the timer so onTick and onFinish no longer touch this activity's views after it is
        // destroyed.
        mCountDown?.cancel()
        mCountDown = null
        super.onDestroy()
    }
}
