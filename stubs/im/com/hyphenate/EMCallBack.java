// Stand-in for the Easemob IM SDK's com.hyphenate.EMCallBack: result callback of login, logout and message sends.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {}
}
