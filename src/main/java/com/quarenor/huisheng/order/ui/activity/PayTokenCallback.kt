/*
 * Handles the reply to a pay-token request for one order and starts payment for it. The reply is
 * taken as a string. When the order's modeOfPayment is 1, it goes to a PayRunnable on a new
 * thread. Otherwise it is parsed as WeChat pay parameters and sent to WeChat as a PayReq.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.WxPayBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayTokenCallback(val activity: UserOrderListActivity, private val bean: CommitOrderParamentBean) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun <T> onResponse(`object`: T) {
        // The response is used as a String: the raw order info handed to whichever payment path
        // follows.
        val orderInfo = `object` as String
        Log.e("orderInfo", orderInfo)
        activity.progressDialog!!.dismiss()
        if (bean.modeOfPayment == 1) {
            val aliPayRunnable = PayRunnable(this, orderInfo)
            val aliThread = Thread(aliPayRunnable)
            aliThread.start()
        } else { //微信支付
            // This bean is the parsed WxPayBean and hides the constructor's order bean inside this
            // branch.
            val bean = Gson().fromJson<WxPayBean>(orderInfo, object : TypeToken<WxPayBean>() {}.type)
            val msgApi = WXAPIFactory.createWXAPI(activity, null) // 将该app注册到微信
            msgApi.registerApp("YOUR_WX_APP_ID")
            val request = PayReq()
            request.appId = bean.appid
            request.partnerId = bean.partnerid
            request.prepayId = bean.prepayid
            // packageValue is the fixed "Sign=WXPay" value; the other request fields are copied
            // from the server reply unchanged.
            request.packageValue = "Sign=WXPay"
            request.nonceStr = bean.noncestr
            request.timeStamp = bean.timestamp
            request.sign = bean.sign
            msgApi.sendReq(request)
        }
    }
}
