/*
 * Bottom-anchored list of discounts in which at most one entry can be selected, with the choice
 * returned through OnItemClick. setDialogLayout must run before submit: it stores the callback,
 * takes the first entry already flagged as selected, and attaches a SelectDiscountDialogAdapter.
 * Item taps update both the beans' selectStatus flags and the position field. Submit then sends
 * either the bean at position or a new bean whose types is -1.
 */
package com.quarenor.huisheng.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean;
import com.quarenor.huisheng.order.R;
import com.quarenor.huisheng.order.ui.adapter.SelectDiscountDialogAdapter;

import java.util.ArrayList;

public class SelectDiscountDialog {
    Dialog dialog;
    OnItemClick onItemClick;
    ImageView closeImg;
    TextView submitBt,selectTv,titleTv;
    ListView youhuiList;
    Context context;
    /**
     * Index of the selected entry, or -1 when none; item taps keep it in step with the
     * selectStatus flags.
     */
    int position=-1;
    SelectDiscountDialogAdapter adapter;
    public SelectDiscountDialog(Context context) {
        this.context = context;
        init();
    }
    public void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_huodong);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        titleTv = dialog.findViewById(R.id.titleTv);
        selectTv = dialog.findViewById(R.id.selectTv);
        closeImg = dialog.findViewById(R.id.closeImg);
        youhuiList = dialog.findViewById(R.id.youhuiList);
        submitBt = dialog.findViewById(R.id.submitBt);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        // 回调选中的优惠；未选择时回调 types 为 -1 的空优惠
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bean at position in the adapter's list.
                if(position!=-1){
                    onItemClick.ItemClick(adapter.getList().get(position));
                    dismissList();
                }else {
                    DiscountBean discountBean = new DiscountBean();
                    discountBean.setTypes(-1);
                    onItemClick.ItemClick(discountBean);
                    dismissList();
                }

            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
    }

    // 初始化列表
    public void setDialogLayout(ArrayList<DiscountBean> list, OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        // Resetting position keeps a choice from an earlier list from carrying over. The loop then
        // takes the first flagged entry: flags false, true, true give position 1.
        position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectStatus()) {
                position = i;
                break;
            }
        }
        adapter = new SelectDiscountDialogAdapter(context);
        adapter.setList(list);
        // Logs the whole list as JSON under the tag "list" at error level.
        Gson gson = new Gson();
        String s = gson.toJson(list);
        Log.e("list", s);
        youhuiList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        youhuiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row toggles and every other row is cleared, so at most one flag stays
                // true. Example: with row 1 selected, tapping row 1 clears it and sets position to
                // -1; tapping row 2 instead clears row 1, flags row 2 and sets position to 2.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if(i==position){
                        // 再次点击已选中的条目则取消选择
                        if(list.get(i).isSelectStatus()){
                            // The outer field is named explicitly because the callback parameter
                            // position shadows it.
                            SelectDiscountDialog.this.position=-1;
                            list.get(i).setSelectStatus(false);
                        }else {
                            SelectDiscountDialog.this.position=position;
                            list.get(i).setSelectStatus(true);
                        }
                    }else {
                        list.get(i).setSelectStatus(false);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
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

    // 选择结果回调
    public interface OnItemClick {
        void ItemClick(DiscountBean discountBean);
    }
}
