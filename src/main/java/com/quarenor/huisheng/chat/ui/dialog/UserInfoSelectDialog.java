/*
 * Shows a bottom-anchored dialog that collects a patient's profile: sex, special group, age range,
 * chronic-disease indicator, allergy history and major illness, using six radio groups and two
 * text fields. Each check change writes the chosen button's trimmed text into one of six string
 * fields. Submitting re-reads the two text fields, checks the values in a fixed order, and on
 * success builds a UserSelectInfoBean, hands it to the ResultData callback and dismisses the
 * dialog. The constructor builds the views, and setResultData must be called before the user
 * submits, since setData calls the callback without a null check.
 */
package com.quarenor.huisheng.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quarenor.huisheng.chat.R;
import com.quarenor.huisheng.chat.utils.FlowRadioGroup;
import com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean;

public class UserInfoSelectDialog implements RadioGroup.OnCheckedChangeListener {
    Context context;
    RadioButton g1b1,g1b2,g2b1,g2b2,g2b3,g2b4,g2b5,g3b1,g3b2,g3b3,g3b4,g3b5,g4b1,g4b2,g4b3
            ,g4b4,g4b5,g5b1,g5b2,g6b1,g6b2;
    RadioGroup g1,g5,g6;
    FlowRadioGroup g2,g3,g4;
    TextView submitBt;
    EditText et1,et2;
    Dialog dialog;
    UserSelectInfoBean bean;
    /**
     * Each answer starts with a preset value, so submitting without touching a group sends that
     * preset instead of failing validation.
     */
    String sex="男",people="非特殊人群",age="3岁以下",manXing="无",
            guoMin="无",
            zhongDa="无";
    ResultData resultData;

    public UserInfoSelectDialog(Context mContext) {

        this.context = mContext;
        init();
    }

    private void init() {

        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.chat_dialog_user_info_select);
        // Full width, height sized to the content and gravity BOTTOM keep the dialog as a panel
        // along the bottom edge; setAttributes applies the changed width and height.
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setAttributes(lp);
        g1 =  dialog.findViewById(R.id.g1);
        g2 = dialog.findViewById(R.id.g2);
        // The age group is looked up by the id frg_age, not by a g-numbered id like the others.
        g3 = dialog.findViewById(R.id.frg_age);
        g4 = dialog.findViewById(R.id.g4);
        g5 = dialog.findViewById(R.id.g5);
        g6 = dialog.findViewById(R.id.g6);

        g1b1 =  dialog.findViewById(R.id.g1b1);
        g1b2 =  dialog.findViewById(R.id.g1b2);

        g2b1 =  dialog.findViewById(R.id.g2b1);
        g2b2 =  dialog.findViewById(R.id.g2b2);
        g2b3 =  dialog.findViewById(R.id.g2b3);
        g2b4 =  dialog.findViewById(R.id.g2b4);
        g2b5 =  dialog.findViewById(R.id.g2b5);

        g3b1 =  dialog.findViewById(R.id.g3b1);
        g3b2 =  dialog.findViewById(R.id.g3b2);
        g3b3 = dialog.findViewById(R.id.g3b3);
        g3b4 =  dialog.findViewById(R.id.g3b4);
        g3b5 =  dialog.findViewById(R.id.g3b5);

        g4b1 =  dialog.findViewById(R.id.g4b1);
        g4b2 =  dialog.findViewById(R.id.g4b2);
        g4b3 =  dialog.findViewById(R.id.g4b3);
        g4b4 =  dialog.findViewById(R.id.g4b4);
        g4b5 =  dialog.findViewById(R.id.g4b5);

        g5b1 =  dialog.findViewById(R.id.g5b1);
        g5b2 =  dialog.findViewById(R.id.g5b2);

        g6b1 =  dialog.findViewById(R.id.g6b1);
        g6b2 =  dialog.findViewById(R.id.g6b2);

        et1 =   dialog.findViewById(R.id.et1);
        et2 =   dialog.findViewById(R.id.et2);
        submitBt =  dialog.findViewById(R.id.submitBt);

        // All six groups share this one listener; onCheckedChanged tells the groups apart only by
        // the checked button's id.
        g1.setOnCheckedChangeListener(this);
        g2.setOnCheckedChangeListener(this);
        g3.setOnCheckedChangeListener(this);
        g4.setOnCheckedChangeListener(this);
        g5.setOnCheckedChangeListener(this);
        g6.setOnCheckedChangeListener(this);

        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // onCheckedChanged copies the text field only at the moment its button is checked,
                // so text typed afterwards is read again here before validation.
                if (g5b2.isChecked())
                    guoMin=et1.getText().toString().trim();
                if (g6b2.isChecked())
                    zhongDa=et2.getText().toString().trim();
                // Checks run in a fixed order and only the first failure shows a Toast; the dialog
                // stays open and nothing is delivered until all of them pass.
                if (sex.length()==0){
                    Toast.makeText(context,"请选择性别",Toast.LENGTH_SHORT).show();
                }else if (people.length()==0){
                    Toast.makeText(context,"请选择特殊人群",Toast.LENGTH_SHORT).show();

                }else if (age.length()==0){
                    Toast.makeText(context,"请选择年龄范围",Toast.LENGTH_SHORT).show();
                }else if (manXing.length()==0){
                    Toast.makeText(context,"请选择主要慢性病指标",Toast.LENGTH_SHORT).show();

                }else if (g5b2.isChecked() && guoMin.length()==0){
                    Toast.makeText(context,"请输入过敏史",Toast.LENGTH_SHORT).show();

                }else if (g6b2.isChecked() && zhongDa.length()==0){
                    Toast.makeText(context,"请输入重大疾病",Toast.LENGTH_SHORT).show();

                }else {
                    setData();
                }
            }
        });
    }

    /**
     * Builds a new bean on each successful submit, so a bean already handed to the callback is
     * never changed later.
     */
    private void setData() {
        bean=new UserSelectInfoBean();
        bean.setSex(sex);
        bean.setPeople(people);
        bean.setAge(age);
        bean.setManXing(manXing);
        bean.setGuoMin(guoMin);
        bean.setZhongDa(zhongDa);
        // Throws NullPointerException if setResultData was never called.
        resultData.data(bean);
        dismissList();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.g1b1) {
            sex = g1b1.getText().toString().trim();

        } else if (i == R.id.g1b2) {
            sex = g1b2.getText().toString().trim();

        } else if (i == R.id.g2b1) {
            people = g2b1.getText().toString().trim();

        } else if (i == R.id.g2b2) {
            people = g2b2.getText().toString().trim();

        } else if (i == R.id.g2b3) {
            people = g2b3.getText().toString().trim();

        } else if (i == R.id.g2b4) {
            people = g2b4.getText().toString().trim();

        } else if (i == R.id.g2b5) {
            people = g2b5.getText().toString().trim();

        } else if (i == R.id.g3b1) {
            age = g3b1.getText().toString().trim();

        } else if (i == R.id.g3b2) {
            age = g3b2.getText().toString().trim();

        } else if (i == R.id.g3b3) {
            age = g3b3.getText().toString().trim();

        } else if (i == R.id.g3b4) {
            age = g3b4.getText().toString().trim();

        } else if (i == R.id.g3b5) {
            age = g3b5.getText().toString().trim();

        } else if (i == R.id.g4b1) {
            manXing = g4b1.getText().toString().trim();

        } else if (i == R.id.g4b2) {
            manXing = g4b2.getText().toString().trim();

        } else if (i == R.id.g4b3) {
            manXing = g4b3.getText().toString().trim();

        } else if (i == R.id.g4b4) {
            manXing = g4b4.getText().toString().trim();

        } else if (i == R.id.g4b5) {
            manXing = g4b5.getText().toString().trim();

        } else if (i == R.id.g5b1) {
            guoMin = g5b1.getText().toString().trim();

        } else if (i == R.id.g5b2) {
            // May capture an empty string if nothing has been typed yet; the submit handler reads
            // et1 again before it validates.
            guoMin = et1.getText().toString().trim();

        } else if (i == R.id.g6b1) {
            zhongDa = g6b1.getText().toString().trim();

        } else if (i == R.id.g6b2) {
            zhongDa = et2.getText().toString().trim();

        }
    }
    /**
     * Receives the completed profile once per successful submit, just before the dialog closes.
     */
    public interface ResultData{
        void data(UserSelectInfoBean infoBean);
    }
    public void setResultData(ResultData resultData){
        this.resultData=resultData;
    }

    public void setDialogLayout() {

    }

    /**
     * The same dialog is reused on each call and nothing is reset, so earlier selections and typed
     * text are still there when it is shown again.
     */
    public void showList() {

        if (dialog != null)
            dialog.show();

    }

    /**
     * Also called by setData after the result is delivered, so the dialog closes itself on a valid
     * submit.
     */
    public void dismissList() {

        if (dialog != null)
            dialog.dismiss();

    }

}
