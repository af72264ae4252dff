/*
 * Builds a full-width sheet anchored to the screen bottom from dialog_dongxi_perent and fills
 * three of its text views with a PharmTypeBean's brand name, packing unit and manufacturer. The
 * constructor creates the Dialog through init, so setDialogLayout works before or after showList.
 * The close icon and the submit button both only dismiss. Unlike LoadDialog, dismissList keeps the
 * Dialog, so showList can reopen it with its current texts.
 */
package com.quarenor.huisheng.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.shop.R;

public class ShangPinPerentDialog {
    Context context;
    Dialog dialog;
    ResultData resultData;
    UserInfoDialogAdapter adapter;
    TextView titleTv,book1,book2,book3,book4,book5,book6,book7,submitBt;
    ImageView closeImg;

    public ShangPinPerentDialog(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_dongxi_perent);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the sheet span the
        // screen width and grow only as tall as its content; the changes apply only once they are
        // passed back through setAttributes.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//控件的高
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);


        titleTv=dialog.findViewById(R.id.titleTv);
        closeImg=dialog.findViewById(R.id.closeImg);
        // Only book1 to book3 are looked up here; the other book fields stay null.
        book1=dialog.findViewById(R.id.book1);
        book2=dialog.findViewById(R.id.book2);
        book3=dialog.findViewById(R.id.book3);
        submitBt=dialog.findViewById(R.id.submitBt);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });

        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
    }

    public void setDialogLayout(PharmTypeBean bean){
        // Any exception, including one from a null bean, is caught and ignored, and any texts
        // already set stay as they are.
        try {

            book1.setText(bean.getBrandName());
            book2.setText(bean.getPackingUnit());
            book3.setText(bean.getManufacturer());
        }catch (Exception e){

        }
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


    public interface ResultData {
        void data(String data);
    }
}
