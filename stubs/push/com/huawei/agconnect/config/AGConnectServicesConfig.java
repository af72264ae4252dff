// Stand-in for Huawei AGConnect's com.huawei.agconnect.config.AGConnectServicesConfig: keeps the overlay config
// stream; no Huawei service reads it here.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();
    private LazyInputStream overlay;

    public static AGConnectServicesConfig fromContext(Context context) { return INSTANCE; }

    public void overlayWith(LazyInputStream stream) { overlay = stream; }
}
