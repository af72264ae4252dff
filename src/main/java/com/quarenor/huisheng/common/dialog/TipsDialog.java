package com.quarenor.huisheng.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A prompt with an OK button, optionally with a cancel button that only closes it; Builder makes
 * one with the caller's own buttons.
 */
public class TipsDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static AlertDialog showTips(Context context, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setCancelable(false).setPositiveButton("确定", listener).show();
    }

    public static AlertDialog showTipsWithCancel(Context context, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }
}
