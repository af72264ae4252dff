package com.quarenor.huisheng;

import android.content.pm.PackageManager;

import com.quarenor.huisheng.common.base.BaseApplication;

/**
 * The app's Application (the manifest's ".LocalAppliction"): the shared start-up of BaseApplication
 * plus the installed version name shown in Settings and the last WeChat Pay result
 * (1 paid, 2 failed or cancelled).
 */
public class LocalAppliction extends BaseApplication {
    public static String versionApp = "";
    public static int paystatus;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            versionApp = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
