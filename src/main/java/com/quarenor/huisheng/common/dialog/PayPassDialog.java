/*
 * Puts a PayPassView in a dialog pinned to the bottom of the screen and shows it from the
 * constructor. Callers reach the entry view through getPayViewPass to set its listener, and call
 * dismiss when they are done.
 */
package com.quarenor.huisheng.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.quarenor.huisheng.common.R;

/**
 * A bottom sheet holding the pay password entry; shown on creation.
 */
public class PayPassDialog {
    private final Dialog dialog;
    private final PayPassView payViewPass;

    public PayPassDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.myDialog);
        payViewPass = new PayPassView(activity);
        dialog.setContentView(payViewPass);
        // Setting the gravity only places the window at the bottom; the content's size comes from
        // the style and layout.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public PayPassView getPayViewPass() {
        return payViewPass;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
