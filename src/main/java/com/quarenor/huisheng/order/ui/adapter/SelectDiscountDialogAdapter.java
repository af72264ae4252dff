/*
 * Binds DiscountBean coupons for a selection dialog, showing name, amount or discount rate, usage
 * threshold, validity range and a selected or unselected icon. The list arrives later through
 * setList, and the adapter shows no rows until then. units picks whether the threshold counts
 * money or items, and types picks a fixed amount or a discount. The selected state is read from
 * each bean's selectStatus, so whoever changes it must refresh the adapter.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.common.entity.orderentity.DiscountBean;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class SelectDiscountDialogAdapter extends BaseAdapter {
    ArrayList<DiscountBean> list;
    Context context;
    ViewHolder viewHolder;
    /**
     * Stored for the dialog to use; getView itself attaches no click handling.
     */
    onClick onClick;

    public void setOnClick(SelectDiscountDialogAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public SelectDiscountDialogAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<DiscountBean> list) {
        this.list = list;
    }

    public ArrayList<DiscountBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the dialog can be shown before setList supplies data.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_discount, null);
            viewHolder = new ViewHolder();
            viewHolder.jineTv = view.findViewById(R.id.jineTv);
            viewHolder.nameTv = view.findViewById(R.id.nameTv);
            viewHolder.fuhao = view.findViewById(R.id.fuhao);
            viewHolder.guizeTv = view.findViewById(R.id.guizeTv);
            viewHolder.zheTv = view.findViewById(R.id.zheTv);
            viewHolder.zhuangtaiImg = view.findViewById(R.id.zhuangtaiImg);
            viewHolder.timeTv = view.findViewById(R.id.timeTv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameTv.setText(list.get(i).getCouponName() + "可用");

        // The four units/types pairs are checked explicitly. units 1 gives a "满 N 元可用" threshold
        // and units 2 a "满 N 件可用" one, while types 1 shows an amount with the currency sign and
        // types 2 a discount with 折. Any other pair leaves these views as the recycled row had
        // them.
        if (list.get(i).getUnits() == 1 && list.get(i).getTypes() == 1) {
            // %.0f rounds to a whole number, so a money of 5.6 shows "6". The format follows the
            // default locale.
            viewHolder.jineTv.setText("" + String.format("%.0f", list.get(i).getMoney()));
            viewHolder.fuhao.setVisibility(View.VISIBLE);
            viewHolder.zheTv.setVisibility(View.GONE);
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(i).getServiceConditions()) + "元可用");
        } else if (list.get(i).getUnits() == 1 && list.get(i).getTypes() == 2) {
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(i).getServiceConditions()) + "元可用");
            // For discounts, money is a fraction that is scaled by 10, so 0.85 shows "8.5"
            // followed by 折.
            viewHolder.jineTv.setText("" + String.format("%.1f", list.get(i).getMoney() * 10));
            viewHolder.zheTv.setText("折");
            viewHolder.fuhao.setVisibility(View.GONE);
            viewHolder.zheTv.setVisibility(View.VISIBLE);
        } else if (list.get(i).getUnits() == 2 && list.get(i).getTypes() == 1) {
            viewHolder.jineTv.setText("" + String.format("%.0f", list.get(i).getMoney()));
            viewHolder.fuhao.setVisibility(View.VISIBLE);
            viewHolder.zheTv.setVisibility(View.GONE);
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(i).getServiceConditions()) + "件可用");
        } else if (list.get(i).getUnits() == 2 && list.get(i).getTypes() == 2) {
            viewHolder.jineTv.setText("" + String.format("%.1f", list.get(i).getMoney() * 10));
            viewHolder.zheTv.setText("折");
            viewHolder.zheTv.setVisibility(View.VISIBLE);
            viewHolder.fuhao.setVisibility(View.GONE);
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(i).getServiceConditions()) + "件可用");
        }

        // startTime must be at least 10 characters long, or substring throws. A "yyyy-MM-dd..."
        // value becomes "yyyy.MM.dd", and endTime is handled the same way.
        String date1 = list.get(i).getStartTime().substring(0, 10);
        date1 = date1.replace("-", ".");
        String date2 = list.get(i).getEndTime().substring(0, 10);
        date2 = date2.replace("-", ".");
        viewHolder.timeTv.setText(date1 + "-" + date2);
        // The icon is reset to unchecked first, so a recycled row never keeps the selection icon
        // of the coupon it showed before.
        viewHolder.zhuangtaiImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
        if (list.get(i).isSelectStatus()) {
            viewHolder.zhuangtaiImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
        }
        return view;
    }


    class ViewHolder {
        TextView jineTv;
        TextView nameTv;
        TextView guizeTv;
        TextView timeTv;
        TextView fuhao;
        TextView zheTv;
        ImageView zhuangtaiImg;
    }

    public interface onClick {
        void clickPosition(int position);
    }
}
