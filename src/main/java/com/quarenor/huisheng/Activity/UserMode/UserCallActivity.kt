/*
 * Drives a voice call through the EMClient call manager from three buttons: one places a call, one
 * answers and one hangs up. initData registers a call-state listener that turns each state change
 * into a short toast and closes the screen once the call disconnects, and onDestroy removes that
 * listener. Exceptions from the call manager are only printed, so a press with no service or no
 * active call has no visible effect.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.hyphenate.chat.EMCallStateChangeListener
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.EMNoActiveCallException
import com.hyphenate.exceptions.EMServiceNotReadyException

class UserCallActivity : ApplyBaseActivity(), View.OnClickListener {

    /**
     * Holds the registered listener so onDestroy can remove the same instance; it is null before
     * initData runs and after destroy.
     */
    private var callStateListener: EMCallStateChangeListener? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_open_app)
    }

    override fun initView() {
        val callBt = findViewById<TextView>(R.id.callBt)
        callBt.setOnClickListener(this)
        val offBt = findViewById<TextView>(R.id.offBt)
        offBt.setOnClickListener(this)
        val agent = findViewById<TextView>(R.id.agentBt)
        agent.setOnClickListener(this)
    }

    override fun initData() {
        addCallListener()
    }

    /**
     * The three ids match those wired in initView; any other id falls through the when and does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.callBt -> {
                try {
                    EMClient.getInstance().callManager().makeVoiceCall("10000000000")
                } catch (e: EMServiceNotReadyException) {
                    e.printStackTrace()
                }
            }
            R.id.agentBt -> {
                try {
                    EMClient.getInstance().callManager().answerCall()
                } catch (e: EMNoActiveCallException) {
                    e.printStackTrace()
                }
            }
            R.id.offBt -> {
                try {
                    EMClient.getInstance().callManager().endCall()
                } catch (e: EMNoActiveCallException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun addCallListener() {

        // 设置通话状态变化的监听
        val listener = object : EMCallStateChangeListener {
            // Both arguments are nullable; a null state, or any state not listed, reaches the else
            // branch and is ignored.
            override fun onCallStateChanged(state: EMCallStateChangeListener.CallState?, error: EMCallStateChangeListener.CallError?) {
                when (state) {
                    EMCallStateChangeListener.CallState.CONNECTING -> Toast.makeText(this@UserCallActivity, "正在连接", Toast.LENGTH_SHORT).show()
                    EMCallStateChangeListener.CallState.CONNECTED -> Toast.makeText(this@UserCallActivity, "已建立连接", Toast.LENGTH_SHORT).show()
                    EMCallStateChangeListener.CallState.ACCEPTED -> Toast.makeText(this@UserCallActivity, "已接通", Toast.LENGTH_SHORT).show()
                    EMCallStateChangeListener.CallState.DISCONNECTED -> {
                        // ERROR_UNAVAILABLE shows the offline message, while any other error,
                        // including null, shows the hang-up message; both paths then finish the
                        // activity.
                        if (error == EMCallStateChangeListener.CallError.ERROR_UNAVAILABLE) {
                            Toast.makeText(this@UserCallActivity, "对方不在线", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@UserCallActivity, "电话挂断", Toast.LENGTH_SHORT).show()
                        }
                        finish()
                    }
                    EMCallStateChangeListener.CallState.NETWORK_UNSTABLE -> {
                        // Only ERROR_NO_DATA produces a toast here; any other error on an unstable
                        // network passes silently.
                        if (error == EMCallStateChangeListener.CallError.ERROR_NO_DATA) {
                            Toast.makeText(this@UserCallActivity, "没有通话数据", Toast.LENGTH_SHORT).show()
                        }
                    }
                    EMCallStateChangeListener.CallState.NETWORK_DISCONNECTED -> Toast.makeText(this@UserCallActivity, "对方网络不佳", Toast.LENGTH_SHORT).show()
                    else -> {}
                }
            }
        }
        // Stored before registration so that a reference exists whenever the manager holds the
        // listener.
        callStateListener = listener
        EMClient.getInstance().callManager().addCallStateChangeListener(listener)
    }

    override fun onDestroy() {
        // The anonymous listener captures this activity, so removing it before super.onDestroy
        // stops callbacks into a finished screen.
        callStateListener?.let { EMClient.getInstance().callManager().removeCallStateChangeListener(it) }
        callStateListener = null
        super.onDestroy()
    }
}
