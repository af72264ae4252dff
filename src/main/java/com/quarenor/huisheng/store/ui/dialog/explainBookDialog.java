/*
 * Shows a drug instruction sheet as a full-width dialog anchored to the bottom of the screen. The
 * constructor runs init, which builds the dialog, finds the fifteen text views and wires the close
 * icon and submit button so that each only dismisses the dialog. setDialogLayout then copies the
 * bean's values into those views and showList presents it. dismissList keeps the Dialog object, so
 * one instance can be refilled and shown again.
 */
package com.quarenor.huisheng.store.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter;
import com.quarenor.huisheng.store.R;
import com.quarenor.huisheng.store.entity.ExplainBookBean;

public class explainBookDialog {

    Dialog dialog;
    Context context;
    TextView titleTv;
    ImageView closeImg;
    UserInfoDialogAdapter adapter;

    TextView book1;
    TextView book2;
    TextView book3;
    TextView book4;
    TextView book5;
    TextView book6;
    TextView book7;
    TextView book8;
    TextView book9;
    TextView book10;
    TextView book11;
    TextView book12;
    TextView book13;
    TextView book14;
    TextView book15;
    TextView submitBt;

    ResultData resultData;

    public explainBookDialog(Context c) {
        context = c;
        init();
    }

    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.store_dialog_explain_book);
        Window window = dialog.getWindow();
        // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity make the window span the
        // screen width at the bottom, only as tall as its content; the params must be written back
        // with setAttributes to apply.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        titleTv = dialog.findViewById(R.id.titleTv);
        closeImg = dialog.findViewById(R.id.closeImg);
        book1 = dialog.findViewById(R.id.book1);
        book2 = dialog.findViewById(R.id.book2);
        book3 = dialog.findViewById(R.id.book3);
        book4 = dialog.findViewById(R.id.book4);
        book5 = dialog.findViewById(R.id.book5);
        book6 = dialog.findViewById(R.id.book6);
        book7 = dialog.findViewById(R.id.book7);
        book8 = dialog.findViewById(R.id.book8);
        book9 = dialog.findViewById(R.id.book9);
        book10 = dialog.findViewById(R.id.book10);
        book11 = dialog.findViewById(R.id.book11);
        book12 = dialog.findViewById(R.id.book12);
        book13 = dialog.findViewById(R.id.book13);
        book14 = dialog.findViewById(R.id.book14);
        book15 = dialog.findViewById(R.id.book15);
        submitBt = dialog.findViewById(R.id.submitBt);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainBookDialog.this.dismissList();
            }
        });
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainBookDialog.this.dismissList();
            }
        });
        // A View holds a single click listener, so this replaces the close-icon listener set
        // above; both only dismiss.
        closeImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                explainBookDialog.this.dismissList();
            }
        });

    }

    /**
     * Each view gets one value in order from drug name to depot, but book2 joins two values with a
     * slash, so a specification of 10mg and a packing unit of box give "10mg/box".
     */
    public void setDialogLayout(ExplainBookBean explainBookBean) {

        // Any exception, such as one from a null bean, is caught and ignored. Views set before the
        // failure keep their new text, and the rest keep whatever they showed before.
        try {

            book1.setText(explainBookBean.getDrugName());
            book2.setText(explainBookBean.getSpecifications() + "/" + explainBookBean.getPackingUnit());
            book3.setText(explainBookBean.getApprovalNumber());
            book4.setText(explainBookBean.getConstituents());
            book5.setText(explainBookBean.getDosageForm());
            book6.setText(explainBookBean.getProperty());
            book7.setText(explainBookBean.getUseClass());
            book8.setText(explainBookBean.getManufacturer());
            book9.setText(explainBookBean.getIndication());
            book10.setText(explainBookBean.getDosage());
            book11.setText(explainBookBean.getInterreaction());
            book12.setText(explainBookBean.getAttentions());
            book13.setText(explainBookBean.getContraindication());
            book14.setText(explainBookBean.getAdverseReactions());
            book15.setText(explainBookBean.getDepot());

        } catch (Exception e) {

        }

    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Unlike LoadDialog, the Dialog reference is kept here, so a later showList reopens the same
     * window with its current text.
     */
    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ResultData {
        public void data(String str);
    }
}
