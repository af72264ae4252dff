package com.quarenor.huisheng.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.quarenor.huisheng.common.R;

/**
 * Tells that the pharmacy is frozen and cannot take orders; the button closes it.
 */
public class PharmcayFrozenDialog {
    Dialog dialog;
    Context context;

    public PharmcayFrozenDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_pharmacy_frozen);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(R.id.submitBt).setOnClickListener(v -> dialog.dismiss());
    }

    public void showList() {
        dialog.show();
    }
}
