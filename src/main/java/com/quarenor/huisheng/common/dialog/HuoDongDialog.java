/*
 * Shows a full-width sheet anchored to the bottom of the screen that lists discounts through
 * HuoDongDialogAdapter. After construction, callers pass the list and a LingQuYouHuiQuan callback
 * to setDialogLayout, which forwards each tapped row's position to the callback. setTitleTv
 * replaces the title and hides the second text view. The close image and the submit button both
 * only dismiss the dialog. Because dismissList keeps the Dialog reference, the same instance can
 * be shown again.
 */
package com.quarenor.huisheng.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarenor.huisheng.common.R;
import com.quarenor.huisheng.common.adapter.HuoDongDialogAdapter;
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean;

import java.util.ArrayList;

public class HuoDongDialog {
    Dialog dialog;
    TextView submitBt;
    ImageView closeImg;
    TextView titleTv, youhuiTv;
    ListView youhuiList;
    Context context;
    public HuoDongDialogAdapter adapter;
    LingQuYouHuiQuan lingQuYouHuiQuan;

    public HuoDongDialog(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.store_dialog_huodong);
        //获取窗体
        Window window = dialog.getWindow();
        // The width and height values take effect only once written back with setAttributes, so
        // the sheet spans the screen width and grows with its content.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        titleTv = dialog.findViewById(R.id.titleTv);
        youhuiTv = dialog.findViewById(R.id.youhuiTv);
        closeImg = dialog.findViewById(R.id.closeImg);
        youhuiList = dialog.findViewById(R.id.youhuiList);
        submitBt = dialog.findViewById(R.id.submitBt);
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

    //初始化数据
    public void setDialogLayout(ArrayList<DiscountBean> list, final LingQuYouHuiQuan lingQuYouHuiQuan) {
        // A new adapter is made on each call, so calling again replaces the rows shown instead of
        // adding to them.
        adapter = new HuoDongDialogAdapter(context);
        adapter.setList(list);
        youhuiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the raw ListView position; no header views are added, so it matches the
                // index in the list given to the adapter.
                lingQuYouHuiQuan.LingQuPosition(i);

            }
        });
        youhuiList.setAdapter(adapter);
    }

    public interface LingQuYouHuiQuan {
        void LingQuPosition(int AdapterPosition);
    }

    public void setTitleTv(String titleStr) {
        titleTv.setText(titleStr);
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        youhuiTv.setVisibility(View.GONE);
    }

    //显示dialog
    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    //关闭dialog
    public void dismissList() {
        // Unlike DeleteDialog, keeps the Dialog, so showList can show it again later.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
