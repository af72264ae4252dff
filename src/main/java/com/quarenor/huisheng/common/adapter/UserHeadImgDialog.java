/*
 * Shows a bottom-anchored, full-width dialog with camera and album options. The clicks on both
 * options are handled by the hosting context, which must therefore implement View.OnClickListener.
 * The dialog is built once in the constructor. After dismissList it is discarded, so a new
 * instance is needed to show it again.
 */
package com.quarenor.huisheng.common.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarenor.huisheng.common.R;

public class UserHeadImgDialog {

    Context context;
    ResultData resultData;
    Dialog dialog;
    TextView camera;
    TextView Album;
    TextView submitBt;

    public UserHeadImgDialog(Context context) {
        this.context = context;
        // Building the dialog in the constructor makes any failure, such as a context that is not
        // a click listener, surface at creation time.
        init();
    }

    public void setResultData(UserHeadImgDialog.ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {

        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_user_head);
        Window window = dialog.getWindow();
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置弹出的位置
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        camera = dialog.findViewById(R.id.camera);
        Album = dialog.findViewById(R.id.Album);
        submitBt = dialog.findViewById(R.id.submitBt);
        // The cast fails with ClassCastException if the context does not implement
        // View.OnClickListener.
        camera.setOnClickListener((View.OnClickListener) context);
        Album.setOnClickListener((View.OnClickListener) context);
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The third button only closes the dialog.
                dismissList();
            }
        });

    }


    public void showList() {
        if (dialog != null)
            dialog.show();

    }

    public void dismissList() {

        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes later showList and dismissList calls do nothing instead
            // of reusing a dismissed dialog.
            dialog = null;

        }
    }

    /**
     * Callback that receives a single string result.
     */
    public interface ResultData {
        void select(String s);
    }
}
