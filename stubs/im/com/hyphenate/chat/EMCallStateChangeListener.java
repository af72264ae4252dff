// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMCallStateChangeListener: told how a voice call's state changes.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { IDLE, RINGING, ANSWERING, CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED, NETWORK_UNSTABLE, NETWORK_NORMAL, NETWORK_DISCONNECTED }

    enum CallError { ERROR_NONE, ERROR_UNAVAILABLE, ERROR_NO_DATA, ERROR_BUSY, ERROR_NORESPONSE, ERROR_TRANSPORT }

    void onCallStateChanged(CallState state, CallError error);
}
