/*
 * Builds a full-width dialog anchored to the bottom of the screen that lists option items from a
 * string array, lets the user toggle them, and hands the chosen names back through the ResultData
 * callback. The constructor inflates the views and wires the listeners. One of the three
 * setDialog*Layout methods then sets the titles, the callback and the adapter, after which
 * showList displays the dialog. Item clicks edit the selection flags held in the adapter's list
 * and toggle the detail input, and submit reads those flags, may swap in the typed detail text,
 * and reports the result before dismissing.
 */
package com.quarenor.huisheng.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter;
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean;
import com.quarenor.huisheng.common.ui.views.CustomToast;
import com.quarenor.huisheng.user.R;
import com.quarenor.huisheng.user.utils.InitData;

public class UserInfoDialog {
    Dialog dialog;
    TextView titleTv;
    ImageView closeImg;
    ListView itemList;
    TextView jutiTv;
    EditText dataEt;
    TextView submitBt;
    Context context;
    /**
     * Empty means single-choice, so each item click clears every other item's selection; any
     * non-empty value allows several selections.
     */
    String bing = "";
    LinearLayout xiangqingLL;
    String[] data;
    UserInfoDialogAdapter adapter;
    ResultData resultData;

    /**
     * Views and listeners are ready after construction, but the adapter is created only by a
     * setDialog*Layout call, so one of those must run before the user can click an item or submit.
     */
    public UserInfoDialog(Context context, String[] data) {
        this.context = context;
        this.data = data;
        init();
    }
    public void setBing(String bing){
        this.bing = bing;
    }
    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_user_inifo);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams parmars = mWindow.getAttributes();
        // Full width, content height and bottom gravity make the dialog appear as a sheet along
        // the bottom edge.
        parmars.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parmars.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setAttributes(parmars);
        titleTv = dialog.findViewById(R.id.titleTv);
        closeImg = dialog.findViewById(R.id.closeImg);
        itemList = dialog.findViewById(R.id.itemList);
        jutiTv = dialog.findViewById(R.id.jutiTv);
        dataEt = dialog.findViewById(R.id.dataEt);
        xiangqingLL = dialog.findViewById(R.id.xiangqingLL);
        submitBt = dialog.findViewById(R.id.submitBt);
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = "";
                if (resultData != null) {
                    StringBuffer sb = new StringBuffer();
                    for (UserBingBean item : adapter.getList()) {
                        if (item.isSelect()) {
                            sb.append(item.getName() + " ");
                        }
                    }
                    // Names are joined with a trailing space, so the last character is cut:
                    // selected "A" and "B" give "A B " and then "A B"; with nothing selected str
                    // stays empty.
                    if(sb.toString().length()>0){
                        str = sb.toString().substring(0, sb.toString().length() - 1);
                    }
                }
                // When the joined names contain either marker, the reported value becomes the
                // typed detail text instead of the item names. An empty entry, or one equal to "无"
                // or "没有", shows a toast and returns, leaving the dialog open.
                if ((str.contains("有重大") || (str.contains("有过敏")))) {
                    str = dataEt.getText().toString().trim();
                    if ("".equals(str)) {
                        CustomToast.showToast("详情信息不能为空");
                        return;
                    }
                    if ("无".equals(str) || "没有".equals(str)) {
                        CustomToast.showToast("请输入正确的信息");
                        return;
                    }
                }
                resultData.data(str);
                dismissList();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (i == position) {
                        if (adapter.getList().get(i).isSelect()) {
                            adapter.getList().get(i).setSelect(false);
                        } else {
                            // Selecting any item clears item 0 when its name contains "无" and it
                            // is selected, so that first entry and another choice are not kept
                            // together.
                            if (adapter.getList().get(0).getName().contains("无") && adapter.getList().get(0).isSelect()) {
                                adapter.getList().get(0).setSelect(false);
                            }
                            adapter.getList().get(i).setSelect(true);
                            // The detail box shows for the "有" variants of the disease and allergy
                            // entries and hides for the "无" variants; other names leave its
                            // visibility unchanged.
                            if (adapter.getList().get(i).getName().contains("有重大疾病病史")) {
                                xiangqingLL.setVisibility(View.VISIBLE);
                            } else if (adapter.getList().get(i).getName().contains("无重大疾病病史")) {
                                xiangqingLL.setVisibility(View.GONE);
                            }
                            if (adapter.getList().get(i).getName().contains("有过敏史")) {
                                xiangqingLL.setVisibility(View.VISIBLE);
                            } else if (adapter.getList().get(i).getName().contains("无过敏史")) {
                                xiangqingLL.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // This also runs at i = 0. If item 0 was selected and a different item was
                        // clicked, item 0 itself is cleared here; if item 0 was just selected,
                        // every later item is cleared.
                        if ((adapter.getList().get(0).getName().contains("无") && adapter.getList().get(0).isSelect())) {
                            adapter.getList().get(i).setSelect(false);
                        }
                        if("".equals(bing)){
                            adapter.getList().get(i).setSelect(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setDialogLayout(String str1, String str2, String info, boolean varify, ResultData re) {
        titleTv.setText(str1);
        jutiTv.setText(str2);
        // The detail box is hidden by default on every call and shown again only when the flag is
        // set, with info pre-filled as the detail text.
        xiangqingLL.setVisibility(View.GONE);
        resultData = re;
        if (varify) {
            xiangqingLL.setVisibility(View.VISIBLE);
            dataEt.setText(info);
        }
        // A fresh adapter replaces any earlier one, so selections from a previous setup are
        // discarded.
        adapter = new UserInfoDialogAdapter(context, InitData.init(data, info));
        itemList.setAdapter(adapter);
    }

    public void setDialogGuoMinLayout(String str1, String str2, String info, boolean guomin, ResultData re) {
        titleTv.setText(str1);
        jutiTv.setText(str2);
        xiangqingLL.setVisibility(View.GONE);
        resultData = re;
        if (guomin) {
            xiangqingLL.setVisibility(View.VISIBLE);
            dataEt.setText(info);
            // When the flag is set, the raw text goes into the input and the marker "有过敏" is
            // passed to InitData.init in place of info.
            info = "有过敏";
        }
        adapter = new UserInfoDialogAdapter(context, InitData.init(data, info));
        itemList.setAdapter(adapter);
    }

    public void setDialogJiBingLayout(String str1, String str2, String info, boolean jibing, ResultData re) {
        titleTv.setText(str1);
        jutiTv.setText(str2);
        xiangqingLL.setVisibility(View.GONE);
        resultData = re;
        if (jibing) {
            xiangqingLL.setVisibility(View.VISIBLE);
            dataEt.setText(info);
            // Same pattern as the allergy variant, using the "有重大" marker for the disease list.
            info = "有重大";
        }
        adapter = new UserInfoDialogAdapter(context, InitData.init(data, info));
        itemList.setAdapter(adapter);
    }


    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes later showList calls do nothing and repeat dismissList
            // calls harmless, so showing again needs a new instance.
            dialog = null;
        }
    }

    public interface ResultData {
        public void data(String str);
    }
}
