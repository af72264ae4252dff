/*
 * Shows a centred dialog with two tappable views. The quxiao view closes the dialog through
 * dismissList, while the quedingshoucang view only calls ResultData.collect and leaves closing to
 * the callback owner. setResultData must run before a quedingshoucang tap, because that listener
 * calls the callback without a null check.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quarenor.huisheng.R;

public class CollcetDialog {
    Context context;
    Dialog dialog;
    String payType = "0";
    TextView title,quxiao,quedingshoucang;
    ResultData resultData;

    public CollcetDialog(Context context) {
        this.context = context;
        init();
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_delete_collect);
        dialog.getWindow().setGravity(Gravity.CENTER);


        title = dialog.findViewById(R.id.title);
        quedingshoucang = dialog.findViewById(R.id.quedingshoucang);
        quxiao = dialog.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        quedingshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultData.collect();
            }
        });

    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * After the first dismissal the Dialog reference is null, so this instance cannot be shown
     * again and repeated calls are harmless no-ops.
     */
    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();

            dialog = null;

        }
    }
        public interface ResultData {
        void  collect();
    }
}
