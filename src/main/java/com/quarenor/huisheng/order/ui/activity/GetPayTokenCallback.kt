/*
 * Takes the payment order string returned by the server and starts payment with it: when the
 * order's modeOfPayment is 1 the string goes to the Alipay SDK on a new thread, otherwise it is
 * parsed as WeChat pay parameters and sent to WeChat. The Alipay result comes back to the activity
 * through its mhandler as message 1. Failures only dismiss the dialog and toast the error.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alipay.sdk.app.PayTask
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import android.os.Message

class GetPayTokenCallback(private val activity: OrderStatusPositionActivity, private val bean: CommitOrderParamentBean) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }

    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }

    }

    override fun <T> onResponse(obj: T) {
        // The cast assumes the response body arrives as a String; any other type throws
        // ClassCastException.
        val orderInfo = obj as String
        Log.e("orderInfo", orderInfo)
        activity.progressDialog!!.dismiss()
        if (bean.modeOfPayment == 1) {
            val payRunnable = Runnable {
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true)
                Log.e("支付结果:", Gson().toJson(result))

                // The result map is serialised to JSON and sent to the activity's handler with
                // what = 1, so the outcome is handled on the handler's thread rather than this
                // worker thread.
                val msg = Message()
                msg.what = 1
                msg.obj = Gson().toJson(result)
                activity.mhandler!!.sendMessage(msg)
            }

            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()
        } else {
            // Any modeOfPayment other than 1 lands here, so the body must be WeChat pay JSON.
            val wxPayBean = Gson().fromJson<WxPayBean>(orderInfo, object : TypeToken<WxPayBean>() {

            }.type)
            val msgApi = WXAPIFactory.createWXAPI(activity, null)
            // 将该app注册到微信
            msgApi.registerApp("YOUR_WECHAT_APP_ID")
            val request = PayReq()
            request.appId = wxPayBean.appid
            request.partnerId = wxPayBean.partnerid
            request.prepayId = wxPayBean.prepayid
            request.packageValue = "Sign=WXPay"
            request.nonceStr = wxPayBean.noncestr
            request.timeStamp = wxPayBean.timestamp
            request.sign = wxPayBean.sign
            msgApi.sendReq(request)
        }

    }
}
