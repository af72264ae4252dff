// Stand-in for WeChat's open SDK: the answer from an opened business web page.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXOpenBusinessWebview {
    public static class Resp extends BaseResp {
        public int businessType;
        public String resultInfo;

        @Override
        public int getType() { return ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW; }
    }
}
