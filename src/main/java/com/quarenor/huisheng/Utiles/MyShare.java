package com.quarenor.huisheng.Utiles;

import android.content.Context;

/**
 * The root package's calls on the stored session and first-run flags. They go to the same store
 * as common.utils.MyShare, so a logout clears one session for both.
 */
public class MyShare {
    public static void clearUser(Context context) {
        com.quarenor.huisheng.common.utils.MyShare.clearUser(context);
    }

    public static void putStringToken(Context context, String token) {
        com.quarenor.huisheng.common.utils.MyShare.putStringToken(context, token);
    }

    public static void putBooleanXieYI(Context context, boolean value) {
        com.quarenor.huisheng.common.utils.MyShare.putBooleanXieYI(context, value);
    }

    public static void putBooleanGuide(Context context, boolean value) {
        com.quarenor.huisheng.common.utils.MyShare.putBooleanGuide(context, value);
    }

    public static boolean getBooleanGuide(Context context) {
        return com.quarenor.huisheng.common.utils.MyShare.getBooleanGuide(context);
    }
}
