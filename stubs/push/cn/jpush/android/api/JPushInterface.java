// Stand-in for JPush's cn.jpush.android.api.JPushInterface: no push service. init registers the device under a
// stable id derived from it (and broadcasts REGISTRATION, as JPush does); setAlias is kept. deliver is how the
// other side (a test) pushes a message or notification: it broadcasts the action with the extras to the app.
// push is JPush's server side: the stand-in server's pushes (its onPush hook, which the tests connect here) that are
// meant for this device's registration id or its alias reach the app as a received notification, on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static String registrationId = "";
    private static String alias;
    private static Context app;

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {
        registrationId = deviceId(context);
        app = context.getApplicationContext();
        deliver(context, ACTION_REGISTRATION_ID, bundle(EXTRA_REGISTRATION_ID, registrationId));
    }

    /** The id init gave this device; "" before init. */
    public static String getRegistrationID(Context context) { return registrationId; }

    public static void setAlias(Context context, int sequence, String alias) { JPushInterface.alias = alias; }

    /** Stand-in hook: the alias last set. */
    public static String currentAlias() { return alias; }

    /** Test hook: JPush delivers a push: the action (ACTION_*) broadcast to the app with the extras (EXTRA_*). */
    public static void deliver(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (extras != null) intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    /** JPush's server side: a backend pushes a notification (its extras JSON) to a device by registration id or alias. */
    public static void push(String registrationId, String extras) {
        if (app == null || !registrationId.equals(JPushInterface.registrationId) && !registrationId.equals(alias)) return;
        Context context = app;
        new Handler(Looper.getMainLooper()).post(() -> deliver(context, ACTION_NOTIFICATION_RECEIVED, bundle(EXTRA_EXTRA, extras)));
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /** "1" and 18 hex digits of SHA-1 over the device's ANDROID_ID (or build fingerprint) and the package. */
    private static String deviceId(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) device = Build.FINGERPRINT;
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest((device + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("1");
            for (int i = 0; i < 9; i++) sb.append(String.format("%02x", d[i]));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
