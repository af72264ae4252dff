/*
 * Shows a full-width dialog anchored to the bottom of the screen. setDialogLayout fills its three
 * text views from a PharmTypeBean. Both the close image and the submit view only dismiss the
 * dialog. Unlike the other dialogs here, dismissList keeps the Dialog reference, so the same
 * instance can be shown again with showList and refilled with setDialogLayout in between.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;

public class ShangPinPerentDialog {

    Context context;
    Dialog dialog;
    TextView book1, book3, book2,book4,book5,book6,book7, titleTv,submitBt;
    ImageView closeImg;
    ResultData resultData;
    UserInfoDialogAdapter adapter;
    public ShangPinPerentDialog(Context context) {
        this.context = context;
        init();
    }
    public void init(){
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_dongxi_perent);

        Window m_Window = dialog.getWindow();
        // Changes to width and height on params reach the window through the setAttributes call
        // below. MATCH_PARENT width plus bottom gravity stretches the dialog across the bottom
        // edge of the screen.
        WindowManager.LayoutParams params = m_Window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        m_Window.setGravity(Gravity.BOTTOM);

        m_Window.setAttributes(params);

        titleTv = dialog.findViewById(R.id.titleTv);
        closeImg = dialog.findViewById(R.id.closeImg);
        book1 = dialog.findViewById(R.id.book1);
        book2 = dialog.findViewById(R.id.book2);
        book3=dialog.findViewById(R.id.book3);
        submitBt=dialog.findViewById(R.id.submitBt);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShangPinPerentDialog.this.dismissList();
            }
        });
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShangPinPerentDialog.this.dismissList();
            }
        });

        // setOnClickListener keeps only the latest listener, so this one replaces the earlier
        // close-image listener; both just dismiss.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });

    }

    /**
     * Puts the getBrandName, getPackingUnit and getManufacturer results into book1, book2 and
     * book3. A null bean, or any exception thrown here, is caught and ignored, and each view from
     * that point on keeps its earlier text.
     */
    public void setDialogLayout(PharmTypeBean bean){
        try {
            book1.setText(bean.getBrandName());
            book2.setText(bean.getPackingUnit());
            book3.setText(bean.getManufacturer());
        }catch (Exception e){}
    }
    public interface ResultData {
        void data(String valueResult);
    }
    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
