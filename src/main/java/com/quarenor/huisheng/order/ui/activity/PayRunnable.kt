/*
 * Runs the Alipay payment for an order string and hands the result back to the activity as a
 * message.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Message
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson

class PayRunnable : Runnable {
    private var orderInfo:String=""
    private var callback :PayTokenCallback

    constructor(callback: PayTokenCallback, orderInfo: String) {
        this.callback=callback
        this.orderInfo = orderInfo
    }

    override fun run() {
        val alipay= PayTask(callback.activity)
        // payV2 blocks until payment finishes, so this runnable must run on a worker thread.
        val result=alipay.payV2(orderInfo,true)
        Log.e("支付结果:",Gson().toJson(result))
        var msg=Message()
        msg.what=1
        // The result map goes to mhandler as a JSON string with what = 1.
        msg.obj=Gson().toJson(result) as String?
        callback.activity!!.mhandler.sendMessage(msg)
    }
}
