/*
 * Shows a centred dialog whose layout supplies a commitBt view and an image view, both looked up
 * in init. dismissList drops the Dialog reference, so showList does nothing afterwards and a new
 * instance is needed to show the dialog again.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.R;

public class ShareDialog {
    Context context;
    Dialog dialog;

    TextView commitBt;
    ResultData resultData;
    ImageView img;

    public ShareDialog(Context context) {
        this.context = context;
        init();
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_share);
        dialog.getWindow().setGravity(Gravity.CENTER);


        commitBt = dialog.findViewById(R.id.commitBt);
        img=dialog.findViewById(R.id.img);

        commitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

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
