// Stand-in for WeChat's open SDK: the answer from an opened business view.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXOpenBusinessView {
    public static class Resp extends BaseResp {
        public String extMsg;
        public String businessType;

        @Override
        public int getType() { return ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW; }
    }
}
