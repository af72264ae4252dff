/*
 * Shows a toast only for a broadcast that reports no usable network. The sticky broadcast
 * delivered at registration is skipped, so registering alone never raises the toast.
 */
package com.quarenor.huisheng.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.NetworkUtil

/**
 * Tells the user when the network is lost.
 */
class NetworkChangReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!isInitialStickyBroadcast && !NetworkUtil.isNetworkAvailable(context)) {
            CustomToast.showToast("网络连接已断开")
        }
    }
}
