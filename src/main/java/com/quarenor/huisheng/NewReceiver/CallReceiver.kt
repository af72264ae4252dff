package com.quarenor.huisheng.NewReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quarenor.huisheng.Activity.UserMode.UserCallActivity

/**
 * Receives the IM SDK's incoming-call broadcast and opens the call screen, where the call is
 * answered or ended.
 */
class CallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(Intent(context, UserCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
