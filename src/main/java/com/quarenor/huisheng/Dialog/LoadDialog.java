/*
 * Shows a centred dialog with a title text. The back key cannot cancel it, so it stays on screen
 * until dismissList is called. Both setTitle overloads set that title text.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.dialog.DeleteDialog;

public class LoadDialog {


    Context context;
    Dialog dialog;

    String payType = "0";
    TextView title ;


    DeleteDialog.ResultData resultData;
    ImageView img;

    public LoadDialog(Context context) {
        this.context = context;
        init();
    }

    public void setResultData(DeleteDialog.ResultData resultData) {
        this.resultData = resultData;
    }
    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        title = dialog.findViewById(R.id.title);

    }


    public void setTitle (String s,Boolean t){
        title.setText(s);


    }

    public void setTitle (String s){
        title.setText(s);
    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dropping the Dialog reference makes the instance single-use: a later showList shows nothing,
     * so create a new LoadDialog for each showing.
     */
    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    public interface ResultData {
        void delete();
    }
}
