/*
 * Shows a two-button alert asking the user to enable location. The positive button closes the
 * alert and opens the system location settings screen, and the negative button only closes it.
 */
package com.quarenor.huisheng.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks to turn on the location service and opens its settings.
 */
public class openLocationDialog {
    Context context;

    public openLocationDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("定位服务未开启，请打开定位服务")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // The alert is closed before the settings screen starts, so it is not still
                    // showing when the user returns.
                    dialog.dismiss();
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }
}
