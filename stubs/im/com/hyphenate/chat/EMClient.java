// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMClient: an in-process IM client (sign-in, chat, group and call managers).
// Callbacks and listeners run on the main Looper, as posted results (under Robolectric: idle the main looper).
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private Context context;
    private EMOptions options = new EMOptions();
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager(this);

    public static EMClient getInstance() { return INSTANCE; }

    /** A new process: no listeners yet. With autoLogin off, the last session is dropped too. */
    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        chatManager.removeAllListeners();
        callManager.reset();
        if (!options.getAutoLogin()) currentUser = null;
    }

    public void setDebugMode(boolean debug) {}

    public EMOptions getOptions() { return options; }

    public Context getContext() { return context; }

    public synchronized String getCurrentUser() { return currentUser; }

    /** Any non-empty user and password sign in; a second login while signed in fails with 200, as the IM server answers. */
    public void login(String user, String password, EMCallBack callback) {
        int code;
        String error;
        synchronized (this) {
            if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
                code = 101; error = "username or password is empty";
            } else if (currentUser != null) {
                code = 200; error = "User is already login";
            } else {
                code = 0; error = null;
                currentUser = user;
            }
        }
        if (code == 0) {
            post(() -> { if (callback != null) callback.onSuccess(); });
            chatManager.flushPending(user);
        } else {
            post(() -> { if (callback != null) callback.onError(code, error); });
        }
    }

    /** Signs out; the stored conversations stay, as the local database does. Returns 0. */
    public int logout(boolean unbindToken) {
        synchronized (this) { currentUser = null; }
        callManager.hangUp();
        return 0;
    }

    public EMChatManager chatManager() { return chatManager; }

    public EMGroupManager groupManager() { return groupManager; }

    public EMCallManager callManager() { return callManager; }

    /** Test hook: forget the session, all stored conversations, queued messages, listeners and calls. */
    public void reset() {
        synchronized (this) { currentUser = null; }
        chatManager.clear();
        callManager.reset();
    }

    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run(); else new Handler(main).post(r);
    }
}
