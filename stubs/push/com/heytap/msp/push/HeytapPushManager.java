// Stand-in for HeyTap (OPPO) push's com.heytap.msp.push.HeytapPushManager: no vendor push service runs here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {}
}
