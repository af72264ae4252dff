/*
 * Bottom-anchored dialog with two radio buttons for choosing a sex code, "1" or "2", which it
 * returns through ResultData. The constructor hides the soft keyboard and builds the dialog.
 * setResultData supplies the callback and the starting code before submit. The radio group
 * listener rewrites selectedSex, and submit passes it to the callback and dismisses.
 */
package com.quarenor.huisheng.order.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarenor.huisheng.common.utils.Utils;
import com.quarenor.huisheng.order.R;

/**
 * 线上问诊选择性别弹窗
 */
public class SelectSexDialog {
    Dialog dialog;
    ImageView closeImg;
    TextView submitBt;
    RadioButton radioMan,radioWoman;
    RadioGroup TypeRG;
    /**
     * Starts at "1", so submit still sends a code if no button is ever checked.
     */
    String selectedSex = "1";
    ResultData resultData;
    Context context;
    public SelectSexDialog(Context context) {
        this.context = context;
        init();
    }
    public interface ResultData {
        void select(String type);
    }
    public void  setResultData(ResultData resultData, String sex){
        this.resultData = resultData;
        this.selectedSex = sex;
        setBt();
    }
    public void init() {
        // The cast throws ClassCastException when context is not an Activity.
        Utils.hideInputWindow((Activity) context);
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_online_prescription_sex);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        closeImg = dialog.findViewById(R.id.closeImg);
        submitBt = dialog.findViewById(R.id.submitBt);
        TypeRG = dialog.findViewById(R.id.TypeRG);
        radioMan = dialog.findViewById(R.id.radioMan);
        radioWoman = dialog.findViewById(R.id.radioWoman);
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code of "0", which can arrive through setResultData, is sent as "1".
                if(selectedSex.equals("0")){
                    selectedSex = "1";
                }
                resultData.select(selectedSex);
                dismissList();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        TypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioMan) {
                    selectedSex = "1";
                }else if (i==R.id.radioWoman){
                    selectedSex = "2";
                }
            }
        });
    }

    /**
     * Codes other than "1" and "2", such as "0", check neither button.
     */
    private void setBt() {
        //”1“：男，”2“：女
        switch (selectedSex) {
            case "1":
                radioMan.setChecked(true);
                break;
            case "2":
                radioWoman.setChecked(true);
                break;
        }
    }

    /**
     * Only makes both buttons visible again; the selection is left unchanged.
     */
    public void setLayout() {
        radioMan.setVisibility(View.VISIBLE);
        radioWoman.setVisibility(View.VISIBLE);
    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Has no null check, so it relies on init having created the dialog.
     */
    public void dismissList() {
        dialog.dismiss();
    }
}
