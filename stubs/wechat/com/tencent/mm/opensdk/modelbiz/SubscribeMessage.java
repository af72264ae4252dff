// Stand-in for WeChat's open SDK: the answer to a one-time subscribe-message request.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class SubscribeMessage {
    public static class Resp extends BaseResp {
        public String templateID;
        public int scene;
        public String action;
        public String reserved;

        @Override
        public int getType() { return ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE; }
    }
}
