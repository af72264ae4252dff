/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the launching intent to an IWXAPI,
 * which calls back onResp. For a pay response the result code is shown as a toast, saved under the
 * "paystatus" preference (1 for success, 2 otherwise) and posted on the default EventBus under the
 * "PAYSTATUS" tag as a Boolean, after which the activity finishes. Responses whose transaction is
 * "share" also finish the activity when their type is 2.
 */
package com.quarenor.huisheng.common.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.quarenor.huisheng.common.utils.SPUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.simple.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler  {

    companion object{
        private val TAG = "WXPayEntryActivity"
    }

    var bus: EventBus? = null

    /**
     * Created in onCreate; onNewIntent relies on it already being set, since it dereferences it
     * with !!.
     */
    private var api: IWXAPI? = null
    private val app_id = "WX_APP_ID_PLACEHOLDER"
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so later getIntent calls see the new one rather than the
        // launch intent.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            bus = EventBus.getDefault()
            bus!!.register(this)
            Log.e(TAG, "onPayFinish, errCode = " + resp.errCode)
            // Codes other than 0, -1 and -2 match no branch, so nothing is stored or posted, but
            // the activity still finishes.
            when (resp.errCode) {
                0 //正确返回
                -> {
                    Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show()
                    Log.e(TAG,"onResp: resp.errCode = 0   支付成功")
                    SPUtils.put(applicationContext,"paystatus",1)
                    bus!!.post(true,"PAYSTATUS")
                }
                -1 //错误返回
                -> {
                    Toast.makeText(this,"支付错误",Toast.LENGTH_SHORT).show()
                    SPUtils.put(applicationContext,"paystatus",2)
                    Log.e(TAG,"onResp: resp.errCode = -1  支付错误")
                    bus!!.post(false,"PAYSTATUS")
                }
                -2 //用户取消支付
                -> {
                    Log.e(TAG,"onResp: resp.errCode = -2  用户取消")
                    Toast.makeText(this,"用户取消",Toast.LENGTH_SHORT).show()
                    SPUtils.put(applicationContext,"paystatus",2)
                    bus!!.post(false,"PAYSTATUS")
                }
            }
            finish()
        }
        if(resp.transaction == "share"){
            when(resp.errCode){
                BaseResp.ErrCode.ERR_OK -> {
                    if(resp.type == 2){
                        finish()
                    }
                }
                else -> {
                    if (resp.type == 2) {
                        Log.i("WXEntryActivity", ">>>errCode = " + resp.errCode)
                        finish()
                    }
                }
            }
        }
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, app_id)

        api!!.handleIntent(intent, this)
        bus = EventBus.getDefault()
        bus!!.register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the registration made in onCreate; bus is non-null here only because
        // onCreate assigned it.
        bus!!.unregister(this);
    }
}
