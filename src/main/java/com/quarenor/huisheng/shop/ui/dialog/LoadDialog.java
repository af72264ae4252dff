/*
 * Wraps a non-cancelable, centered Dialog that shows the dialog_load layout with a settable title.
 * The Dialog is built once in the constructor. showList shows it, and dismissList dismisses it and
 * drops the reference, so later showList calls do nothing and a new LoadDialog is needed.
 */
package com.quarenor.huisheng.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.common.dialog.DeleteDialog;
import com.quarenor.huisheng.shop.R;

public class LoadDialog {
    Context context;
    Dialog dialog;
    DeleteDialog.ResultData resultData;
    ImageView img;
    String payType="0";
    TextView title;
    public LoadDialog(Context context){
        this.context=context;
        init();
    }

    public void setResultData(DeleteDialog.ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_load);
        // Neither back press nor outside taps close it; only dismissList does.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        title=dialog.findViewById(R.id.title);
    }

    /**
     * The Boolean argument is not read, so this overload acts like setTitle(String).
     */
    public void setTitle(String s,Boolean b) {
        title.setText(s);
    }
    public void setTitle(String s) {
        title.setText(s);
    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
            dialog=null;
        }
    }


    public interface ResultData {
        void delete();
    }
}
