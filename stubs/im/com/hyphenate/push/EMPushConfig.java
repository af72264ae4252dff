// Stand-in for the Easemob IM SDK's com.hyphenate.push.EMPushConfig: vendor push settings (no vendor push service runs here).
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    public static class Builder {
        public Builder(Context context) {}

        public Builder enableVivoPush() { return this; }

        public Builder enableHWPush() { return this; }

        public Builder enableOppoPush(String appKey, String appSecret) { return this; }

        public Builder enableMiPush(String appId, String appKey) { return this; }

        public EMPushConfig build() { return new EMPushConfig(); }
    }
}
