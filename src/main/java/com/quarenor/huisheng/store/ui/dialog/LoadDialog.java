/*
 * Wraps a centered dialog built from the store_dialog_load layout whose title text can be changed
 * at any time. showList shows it and dismissList closes it, and the caller drives both.
 */
package com.quarenor.huisheng.store.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.common.dialog.DeleteDialog;
import com.quarenor.huisheng.store.R;

public class LoadDialog {
    Dialog dialog;
    Context context;
    TextView title;
    ImageView img;
    DeleteDialog.ResultData resultData;
    String payType = "0";

    public void setResultData(DeleteDialog.ResultData resultData) {
        this.resultData = resultData;
    }

    public LoadDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.store_dialog_load);
        // The dialog is not cancelable, so the back key and outside taps do not close it; it stays
        // up until dismissList runs.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        title = dialog.findViewById(R.id.title);
    }

    public void setTitle(String str, Boolean isYu){
        title.setText(str);
    }

    public void setTitle(String str){
        title.setText(str);
    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference turns later showList and dismissList calls into no-ops, so a
            // dismissed instance cannot be reopened and a new LoadDialog is needed.
            dialog = null;
        }
    }

    public interface ResultData {
        public void delete();
    }
}
