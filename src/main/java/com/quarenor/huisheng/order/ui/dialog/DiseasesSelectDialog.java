/*
 * Shows a full-width dialog anchored to the screen bottom with six radio groups of health answers,
 * three of them paired with a free-text field. Callers construct it with an Activity context, call
 * setResultData with a non-null PrescriptionsBean to prefill the controls, then call showList.
 * Submitting validates the text fields, builds a fresh PrescriptionsBean from the controls, hands
 * it to ResultData and dismisses; the close icon only dismisses.
 */
package com.quarenor.huisheng.order.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quarenor.huisheng.common.entity.orderentity.PrescriptionsBean;
import com.quarenor.huisheng.common.utils.Utils;
import com.quarenor.huisheng.order.R;

public class DiseasesSelectDialog implements RadioGroup.OnCheckedChangeListener {
    Dialog dialog;
    RadioGroup rg1,rg2,rg3,rg4,rg5,rg6;
    RadioButton g1b1,g1b2,
            g2b1,g2b2,
            g3b1,g3b2,
            g4b1,g4b2,g4b3,g4b4,
            g5b1,g5b2,
            g6b1,g6b2;
    EditText et1,et2,et3;
    ImageView closeImg;
    TextView submitBt;

    Context context;
    ResultData resultData;
    PrescriptionsBean bean;

    public DiseasesSelectDialog(Context context) {
        this.context = context;
        init();
    }
    public void setDialogLayout() {
    }
    private void init() {
        // The context is cast to Activity, so constructing this with any other kind of Context
        // throws ClassCastException.
        Utils.hideInputWindow((Activity) context);
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_diseases_select);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog sit along the bottom of
        // the screen. The edited attributes take effect only once written back with setAttributes.
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(windowManager);
        rg1 = dialog.findViewById(R.id.rg1);
        rg2 = dialog.findViewById(R.id.rg2);
        rg3 = dialog.findViewById(R.id.rg3);
        rg4 = dialog.findViewById(R.id.rg4);
        rg5 = dialog.findViewById(R.id.rg5);
        rg6 = dialog.findViewById(R.id.rg6);
        g1b1 = dialog.findViewById(R.id.g1b1);
        g1b2 = dialog.findViewById(R.id.g1b2);
        g2b1 = dialog.findViewById(R.id.g2b1);
        g2b2 = dialog.findViewById(R.id.g2b2);
        g3b1 = dialog.findViewById(R.id.g3b1);
        g3b2 = dialog.findViewById(R.id.g3b2);
        g4b1 = dialog.findViewById(R.id.g4b1);
        g4b2 = dialog.findViewById(R.id.g4b2);
        g4b3 = dialog.findViewById(R.id.g4b3);
        g4b4 = dialog.findViewById(R.id.g4b4);
        g5b1 = dialog.findViewById(R.id.g5b1);
        g5b2 = dialog.findViewById(R.id.g5b2);
        g6b1 = dialog.findViewById(R.id.g6b1);
        g6b2 = dialog.findViewById(R.id.g6b2);
        et1 = dialog.findViewById(R.id.et1);
        et2 = dialog.findViewById(R.id.et2);
        et3 = dialog.findViewById(R.id.et3);

        closeImg = dialog.findViewById(R.id.closeImg);
        submitBt = dialog.findViewById(R.id.submitBt);
        // All six groups share one listener, but only checks in group 4 change any state.
        rg1.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
        rg3.setOnCheckedChangeListener(this);
        rg4.setOnCheckedChangeListener(this);
        rg5.setOnCheckedChangeListener(this);
        rg6.setOnCheckedChangeListener(this);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissList();
            }
        });
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the bean given to setResultData, so only the fields set below reach the
                // callback. A description is stored only when its group's second button is
                // checked.
                bean = new PrescriptionsBean();
                // Groups 1 to 3 follow one rule: the second button gives type 1 and needs
                // non-blank text, and the text is trimmed, so "  " is rejected. The first empty
                // field, checked in the order et1, et2, et3, shows a toast and returns with the
                // dialog still open and no callback.
                if(g1b2.isChecked()){
                    String str = et1.getText().toString().trim();
                    if(str.length()==0){
                        Toast.makeText(DiseasesSelectDialog.this.context,"请描述重大疾病史",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bean.setPmh(str);
                    bean.setPmhType(1);
                }else {
                    bean.setPmhType(0);
                }
                if(g2b2.isChecked()){
                    String str = et2.getText().toString().trim();
                    if(str.length()==0){
                        Toast.makeText(DiseasesSelectDialog.this.context,"请描述过敏史",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bean.setAmh(str);
                    bean.setAmhType(1);
                }else {
                    bean.setAmhType(0);
                }
                if(g3b2.isChecked()){
                    String str = et3.getText().toString().trim();
                    if(str.length()==0){
                        Toast.makeText(DiseasesSelectDialog.this.context,"请描述家族病史",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bean.setFmh(str);
                    bean.setFmhType(1);
                }else {
                    bean.setFmhType(0);
                }
                // Any state other than g4b1 checked gives nurse type 1, with the label last
                // captured by onCheckedChanged.
                if(g4b1.isChecked()){
                    bean.setNurseType(0);
                }else {
                    bean.setNurseType(1);
                    bean.setNurseDesc(nurseDesc);
                }
                if(g5b1.isChecked()){
                    bean.setLiverType(0);
                }else {
                    bean.setLiverType(1);
                }
                if(g6b1.isChecked()){
                    bean.setRenalType(0);
                }else {
                    bean.setRenalType(1);
                }
                // Needs setResultData to have run earlier, since resultData is only assigned
                // there.
                resultData.data(bean);
                dismissList();
            }
        });
    }
    /**
     * Holds the trimmed label of the last checked g4b2, g4b3 or g4b4 button. Checking g4b1 leaves
     * the old label in place, but submit does not read it then.
     */
    String nurseDesc = "";
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if(i==R.id.g4b2){
            nurseDesc = g4b2.getText().toString().trim();
        }else if(i==R.id.g4b3){
            nurseDesc = g4b3.getText().toString().trim();
        }else if(i==R.id.g4b4){
            nurseDesc = g4b4.getText().toString().trim();
        }
    }

    /**
     * Must run before showList and before submit, because it stores the callback and prefills
     * every group from bean.
     */
    public void setResultData(ResultData resultData ,PrescriptionsBean bean) {
        this.resultData = resultData;
        this.bean = bean;
        initView();
    }

    /**
     * When setChecked changes a button's state inside its RadioGroup, the group's listener fires,
     * so prefilling group 4 also reloads nurseDesc from the chosen button's label.
     */
    private void initView() {
        if(bean.getPmhType()==0){
            g1b1.setChecked(true);
        }else {
            g1b2.setChecked(true);
            setEditText(et1,bean.getPmh());
        }
        if(bean.getAmhType()==0){
            g2b1.setChecked(true);
        }else {
            g2b2.setChecked(true);
            setEditText(et2,bean.getAmh());
        }
        if(bean.getFmhType()==0){
            g3b1.setChecked(true);
        }else {
            g3b2.setChecked(true);
            setEditText(et3,bean.getFmh());
        }

        // A non-zero nurse type is matched against three literal descriptions; a description
        // matching none of them leaves group 4 untouched by this method.
        if(bean.getNurseType()==0){
            g4b1.setChecked(true);
        }else {
            if("备孕中".equals(bean.getNurseDesc())){
                g4b2.setChecked(true);
            }else if("怀孕中".equals(bean.getNurseDesc())){
                g4b3.setChecked(true);
            }else if("哺乳中".equals(bean.getNurseDesc())){
                g4b4.setChecked(true);
            }
        }

        if(bean.getLiverType()==0){
            g5b1.setChecked(true);
        }else {
            g5b2.setChecked(true);
        }

        if(bean.getRenalType()==0){
            g6b1.setChecked(true);
        }else {
            g6b2.setChecked(true);
        }
    }

    public void showList(){
        if (dialog != null) dialog.show();
    }
    public void dismissList(){
        if (dialog != null) dialog.dismiss();
    }
    private void setEditText(EditText editText,String str) {
        Editable editable = Editable.Factory.getInstance().newEditable(str);
        editText.setText(editable);
    }

    public interface ResultData{
        void data(PrescriptionsBean bean);
    }
}
