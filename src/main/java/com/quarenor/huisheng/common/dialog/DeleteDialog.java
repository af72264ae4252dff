/*
 * Wraps a centered confirmation dialog with a title and two text buttons. The cancel button closes
 * it, and the confirm button calls the ResultData callback. Callers should call setResultData
 * before the user can press confirm, may call setTitle, and then call showList.
 */
package com.quarenor.huisheng.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quarenor.huisheng.common.R;

public class DeleteDialog {
    Dialog dialog;
    TextView title;
    TextView quxiao, quedingshanchu;
    Context context;
    String payType = "0";
    ResultData resultData;

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    public DeleteDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_delete);
        //获取窗体
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        title = (TextView) dialog.findViewById(R.id.title);
        quedingshanchu = (TextView) dialog.findViewById(R.id.quedingshanchu);
        quxiao = (TextView) dialog.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        quedingshanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not close the dialog, so the callback must call dismissList if the dialog
                // should go away. If no callback was set, this throws a NullPointerException.
                resultData.delete();
            }
        });
    }


    public void setTitle(String name) {
        title.setText(name);
    }


    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * Drops the Dialog reference after dismissing, so later showList and dismissList calls do
     * nothing and this instance cannot be shown again.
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
