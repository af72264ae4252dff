/*
 * Bottom-anchored dialog that lets the user pick one of four delivery types, coded as the strings
 * "1" to "4", and hands the choice back through ResultData. The constructor builds the dialog and
 * wires its listeners. setResultData must then run before the dialog is used, because it stores
 * the callback, preselects the current type, and hides the radio button and divider line of every
 * type missing from haveType. The radio group listener keeps type in step with the checked button,
 * and submit passes type to the callback. haveType is tested with contains, so a value such as
 * "13" enables types 1 and 3.
 */
package com.quarenor.huisheng.order.ui.dialog;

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
import android.widget.Toast;

import com.quarenor.huisheng.order.R;

public class OrderDeliveryDialog {
    Dialog dialog;
    ResultData resultData;
    ImageView closeImg;
    TextView submitBt,tigTv;
    RadioButton RB1,RB2,RB3,RB4;
    RadioGroup TypeRG;
    Context context;
    View v_line_one,v_line_two,v_line_three,v_line_four;
    /**
     * Selected delivery type that submit hands to the callback; it stays "1" until setResultData
     * or an accepted radio change replaces it.
     */
    String type="1";
    /**
     * Supported types packed into one string as characters and tested with contains.
     */
    String haveType="1";
    public OrderDeliveryDialog(Context context) {
        this.context = context;
        init();
    }
    public interface ResultData {
        void select(String type);
    }
    /**
     * haveType is stored before setBt runs, so the group listener fired by checking the
     * preselected button checks it against the new set. A null haveType throws at the first
     * contains call.
     */
    public void  setResultData(ResultData resultData,String type,String haveType){
        this.resultData = resultData;
        this.type = type;
        this.haveType = haveType;
        setBt();
        // 只显示 haveType 中包含的配送方式
        if(haveType.contains("1")){
            RB1.setVisibility(View.VISIBLE);
            v_line_one.setVisibility(View.VISIBLE);

        }else {
            RB1.setVisibility(View.GONE);
            v_line_one.setVisibility(View.GONE);

        }
        if(haveType.contains("2")){
            RB2.setVisibility(View.VISIBLE);
            v_line_two.setVisibility(View.VISIBLE);
        }else {
            RB2.setVisibility(View.GONE);
            v_line_two.setVisibility(View.GONE);

        }
        if(haveType.contains("3")){
            RB3.setVisibility(View.VISIBLE);
            v_line_three.setVisibility(View.VISIBLE);

        }else {
            RB3.setVisibility(View.GONE);
            v_line_three.setVisibility(View.GONE);

        }
        if(haveType.contains("4")){
            RB4.setVisibility(View.VISIBLE);
            v_line_four.setVisibility(View.VISIBLE);
        }else {
            RB4.setVisibility(View.GONE);
            v_line_four.setVisibility(View.GONE);

        }
    }
    /**
     * Called once from the constructor. It sizes the window to full width with wrapped height,
     * pins it to the bottom of the screen, looks up the views and registers the click and check
     * listeners.
     */
    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_order_delivery);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);

        closeImg = dialog.findViewById(R.id.closeImg);
        submitBt = dialog.findViewById(R.id.submitBt);
        TypeRG = dialog.findViewById(R.id.TypeRG);
        tigTv = dialog.findViewById(R.id.tigTv);
        RB1 = dialog.findViewById(R.id.RB1);
        RB2 = dialog.findViewById(R.id.MT2);
        RB3 = dialog.findViewById(R.id.RB3);
        RB4 = dialog.findViewById(R.id.RB4);
        v_line_one = dialog.findViewById(R.id.v_line_one);
        v_line_two = dialog.findViewById(R.id.v_line_two);
        v_line_three = dialog.findViewById(R.id.v_line_three);
        v_line_four = dialog.findViewById(R.id.v_line_four);
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setResultData to have supplied the callback first; the type sent is
                // whatever the last accepted radio change or setResultData left.
                resultData.select(type);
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
                // Each branch accepts the checked button only when haveType lists its type.
                // Otherwise it unchecks the button and shows a toast, and type keeps its previous
                // value. Types 1 and 2 also rewrite the hint in tigTv; types 3 and 4 leave the
                // last hint in place.
                if (i == R.id.RB1) {
                    if (haveType.contains("1")) {
                        tigTv.setText("最快23分钟送达");
                        type = "1";
                    }else {
                        RB1.setChecked(false);
                        Toast.makeText(context, "该店家不支持这种配送方式", Toast.LENGTH_SHORT).show();
                    }
                } else if (i == R.id.MT2) {
                    if (haveType.contains("2")) {
                        tigTv.setText("预计1小时送达");
                        type = "2";
                    }else {
                        RB2.setChecked(false);
                        Toast.makeText(context, "该店家不支持这种配送方式", Toast.LENGTH_SHORT).show();
                    }
                } else if (i == R.id.RB3) {
                    if (haveType.contains("3")) {
                        type = "3";
                    }else {
                        RB3.setChecked(false);
                        Toast.makeText(context, "该店家不支持这种配送方式", Toast.LENGTH_SHORT).show();
                    }
                } else if (i == R.id.RB4) {
                    if (haveType.contains("4")) {
                        type = "4";
                    }else {
                        RB4.setChecked(false);
                        Toast.makeText(context, "该店家不支持这种配送方式", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Checks the button that matches type. Any other value, such as "0", leaves the group's
     * current check as it is.
     */
    private void setBt() {
        switch (type) {
            case "1":
                RB1.setChecked(true);
                break;
            case "2":
                RB2.setChecked(true);
                break;
            case "3":
                RB3.setChecked(true);
                break;
            case "4":
                RB4.setChecked(true);
                break;
        }
    }

    /**
     * Only makes supported buttons visible. Unlike setResultData, it never hides unsupported
     * buttons and never touches the divider lines.
     */
    public void setLayout() {

        if(haveType.contains("1")){
            RB1.setVisibility(View.VISIBLE);
        }
        if(haveType.contains("2")){
            RB2.setVisibility(View.VISIBLE);
        }
        if(haveType.contains("3")){
            RB3.setVisibility(View.VISIBLE);
        }
        if(haveType.contains("4")){
            RB4.setVisibility(View.VISIBLE);
        }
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
