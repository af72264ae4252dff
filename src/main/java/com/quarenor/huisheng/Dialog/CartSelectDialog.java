/*
 * Shows a centred dialog with two tappable views that forward taps to a ResultData callback:
 * shanchu calls delete and shoucang calls collect. setResultData must be called before the user
 * taps, because both listeners call the callback without a null check. Neither listener closes the
 * dialog, so the callback owner decides when to call dismissList.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quarenor.huisheng.R;

public class CartSelectDialog {

    Context context;
    Dialog dialog;
    TextView shanchu,shoucnag;
    ResultData resultData;

    public CartSelectDialog(Context context) {
        this.context = context;
        init();
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_cart_select);
        dialog.getWindow().setGravity(Gravity.CENTER);


        shanchu = dialog.findViewById(R.id.shanchu);
        shoucnag=dialog.findViewById(R.id.shoucang);

        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultData.delete();
            }
        });
        shoucnag.setOnClickListener(new View.OnClickListener() {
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
     * Dismissing also drops the Dialog reference, so later showList and dismissList calls do
     * nothing. A new CartSelectDialog is needed to show the dialog again.
     */
    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();

            dialog = null;

        }
    }
    public interface ResultData {
        void delete();
        void  collect();
    }
}
