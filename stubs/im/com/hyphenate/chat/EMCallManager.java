// Stand-in for the Easemob IM SDK's call manager (com.hyphenate.chat.EMCallManager). No audio and no callee device:
// an outgoing call is answered at once, so listeners see CONNECTING, CONNECTED, ACCEPTED, and DISCONNECTED when it ends.
// ringFrom is how the other side (a test) rings the user: it broadcasts getIncomingCallBroadcastAction with extras from, type.
package com.hyphenate.chat;

import android.content.Intent;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final EMClient client;
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private CallState state = CallState.IDLE;

    EMCallManager(EMClient client) { this.client = client; }

    public String getIncomingCallBroadcastAction() {
        String pkg = client.getContext() == null ? "com.hyphenate" : client.getContext().getPackageName();
        return pkg + ".action.incomingcall";
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) { listeners.add(listener); }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) { listeners.remove(listener); }

    public synchronized void makeVoiceCall(String username) throws EMServiceNotReadyException {
        if (client.getCurrentUser() == null) throw new EMServiceNotReadyException("You are not logged in");
        if (state != CallState.IDLE) throw new EMServiceNotReadyException("Call already in progress");
        // All three changes are posted to the main Looper, so listeners hear of them only after
        // this returns, while state is already ACCEPTED.
        change(CallState.CONNECTING, CallError.ERROR_NONE);
        change(CallState.CONNECTED, CallError.ERROR_NONE);
        change(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public synchronized void answerCall() throws EMNoActiveCallException {
        if (state != CallState.RINGING) throw new EMNoActiveCallException("no incoming call");
        change(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public synchronized void endCall() throws EMNoActiveCallException {
        if (state == CallState.IDLE) throw new EMNoActiveCallException("no active call");
        change(CallState.DISCONNECTED, CallError.ERROR_NONE);
    }

    /** Test hook: the peer rings the signed-in user. */
    public synchronized void ringFrom(String from) {
        if (client.getCurrentUser() == null || state != CallState.IDLE) return;
        change(CallState.RINGING, CallError.ERROR_NONE);
        if (client.getContext() != null) {
            client.getContext().sendBroadcast(new Intent(getIncomingCallBroadcastAction()).putExtra("from", from).putExtra("type", "voice"));
        }
    }

    private void change(CallState s, CallError e) {
        // Listeners still get DISCONNECTED, but the stored state drops straight to IDLE, so a new
        // call or ring can start at once.
        state = s == CallState.DISCONNECTED ? CallState.IDLE : s;
        EMClient.post(() -> { for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(s, e); });
    }

    synchronized void hangUp() {
        if (state != CallState.IDLE) change(CallState.DISCONNECTED, CallError.ERROR_NONE);
    }

    synchronized void reset() {
        hangUp();
        listeners.clear();
    }
}
