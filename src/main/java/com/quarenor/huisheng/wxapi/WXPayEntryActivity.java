/*
 * Receives callbacks from the WeChat Open SDK after a payment or share request and turns payment
 * results into a stored status and an EventBus event. IWXAPI.handleIntent, called from onCreate
 * and onNewIntent, dispatches the intent to onReq or onResp. For payment responses the status is
 * written to LocalAppliction.paystatus and to SPUtils under "paystatus", a Boolean is posted with
 * the tag "PAYSTATUS", and the activity closes.
 */
package com.quarenor.huisheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quarenor.huisheng.LocalAppliction;
import com.quarenor.huisheng.common.utils.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private String app_id = "YOUR_WX_APP_ID";
    EventBus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);
        bus = EventBus.getDefault();
        bus.register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            bus = EventBus.getDefault();
            bus.register(this);
            Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
            // Codes -2 (user cancelled) and -1 (error) both store 2 and post false, and 0 stores 1
            // and posts true; any other code changes nothing but still reaches finish.
            switch (resp.errCode) {
                case -2:
                    Log.e(TAG, "onResp: resp.errCode = -2  用户取消");
                    Toast.makeText(WXPayEntryActivity.this, "用户取消" + resp.errCode, Toast.LENGTH_SHORT).show();
                    LocalAppliction.paystatus = 2;
                    SPUtils.put(getApplicationContext(), "paystatus", LocalAppliction.paystatus);
                    bus.post(false, "PAYSTATUS");
                    break;
                case -1:
                    Toast.makeText(WXPayEntryActivity.this, "支付错误" + resp.errCode, Toast.LENGTH_SHORT).show();
                    LocalAppliction.paystatus = 2;
                    SPUtils.put(getApplicationContext(), "paystatus", LocalAppliction.paystatus);
                    Log.e(TAG, "onResp: resp.errCode = -1  支付错误");
                    bus.post(false, "PAYSTATUS");
                    break;
                case 0:
                    Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onResp: resp.errCode = 0   支付成功");
                    LocalAppliction.paystatus = 1;
                    SPUtils.put(getApplicationContext(), "paystatus", LocalAppliction.paystatus);
                    bus.post(true, "PAYSTATUS");
                    break;
            }
            finish();
        }
        // Share responses are recognised by the transaction string "share". For a send-message
        // response the activity closes whatever the error code, which is logged only when
        // non-zero.
        if ("share".equals(resp.transaction)) {
            switch (resp.errCode) {
                case 0:
                    if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                        finish();
                    }
                    break;
                default:
                    if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        Log.i("WXEntryActivity", ">>>errCode = " + resp.errCode);
                        finish();
                    }
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity so it no longer receives bus events after it is destroyed.
        bus.unregister(this);
    }
}
