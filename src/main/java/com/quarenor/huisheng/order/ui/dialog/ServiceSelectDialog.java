/*
 * Bottom-anchored dialog that lists service entries and returns the name of the chosen one through
 * ResultData. One of the three setDialogLayout overloads must run before the dialog is used. Each
 * creates the UserInfoDialogAdapter that the item and submit listeners read, and each stores the
 * callback. A tap marks only the tapped row as selected in the adapter's list, and submit scans
 * that list for the selected bean's name.
 */
package com.quarenor.huisheng.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter;
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean;
import com.quarenor.huisheng.order.R;
import com.quarenor.huisheng.order.utils.InitData;

import java.util.ArrayList;

public class ServiceSelectDialog {
    Dialog dialog;
    ImageView closeImg;
    TextView submitBt,titleTv;
    ListView dataList;
    ResultData resultData;
    UserInfoDialogAdapter adapter;
    Context context;

    public ServiceSelectDialog(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_service_select);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        titleTv = dialog.findViewById(R.id.titleTv);
        closeImg = dialog.findViewById(R.id.closeImg);
        dataList = dialog.findViewById(R.id.dataList);
        //处理条目事件，改变状态，adapter刷新
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every other row is cleared, so after a tap exactly one UserBingBean is flagged.
                // Tapping row 2 after row 0 leaves only row 2 selected.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if(i==position){
                        adapter.getList().get(i).setSelect(true);
                    }else {
                        adapter.getList().get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        submitBt = dialog.findViewById(R.id.submitBt);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        //点击确定回调选中条目的名称，没有选中时回调空字符串
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop does not break, so if several beans are flagged, for example in a list
                // passed in already marked, the last one wins.
                String name = "";
                for (UserBingBean userBingBean : adapter.getList()) {
                    if(userBingBean.isSelect()){
                        name = userBingBean.getName();
                    }
                }
                resultData.data(name);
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

    public interface ResultData {
        void data(String data);
    }

    public void setDialogLayout(ResultData resultData) {
        // Builds the entries from the ServiceList string array through InitData.init with a fixed
        // second argument; the next overload passes the caller's name in that place.
        adapter = new UserInfoDialogAdapter(context, InitData.init(context.getResources().getStringArray(R.array.ServiceList),"哈哈"));
        dataList.setAdapter(adapter);
        this.resultData = resultData;
    }

    public void setDialogLayout(ResultData resultData, String name) {
        adapter = new UserInfoDialogAdapter(context, InitData.init(context.getResources().getStringArray(R.array.ServiceList),name));
        // 设置适配器
        dataList.setAdapter(adapter);
        this.resultData = resultData;
    }

    /**
     * Takes a list built by the caller instead of the ServiceList array resource.
     */
    public void setDialogLayout(ResultData resultData,ArrayList<UserBingBean> list) {
        //参数1: 回调   参数2: 列表数据
        adapter = new UserInfoDialogAdapter(context, list);
        // 设置适配器
        dataList.setAdapter(adapter);
        this.resultData = resultData;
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
