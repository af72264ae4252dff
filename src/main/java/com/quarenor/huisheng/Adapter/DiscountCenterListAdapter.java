/*
 * Fills a list view with coupon rows from DiscountBean entries, which are handed over through
 * setList after construction. getView reuses rows through a tagged ViewHolder and formats each
 * coupon's kind, value, spending threshold and validity range.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean;

import java.util.ArrayList;

public class DiscountCenterListAdapter extends BaseAdapter {
    Context context;
    ArrayList<DiscountBean> list;
    ViewHolder viewHolder;

    public DiscountCenterListAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<DiscountBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list, as before setList is called, counts as no rows.
        if (list==null){
            return 0;
        }else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_discount_center, null);
            viewHolder = new ViewHolder();
            viewHolder.typeTv = (TextView) convertView
                    .findViewById(R.id.typeTv);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            viewHolder.guizeTv = (TextView) convertView.findViewById(R.id.guizeTv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            viewHolder.jineTv=(TextView) convertView.findViewById(R.id.jineTv);
            viewHolder.fuhao = (TextView) convertView.findViewById(R.id.fuhao);
            viewHolder.lingquTv = (TextView) convertView.findViewById(R.id.lingquTv);
            viewHolder.shijianTv = (TextView) convertView.findViewById(R.id.shijianTv);
            viewHolder.beijingRL=(LinearLayout)convertView.findViewById(R.id.beijingRL);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DiscountBean discountBean = list.get(position);
        // A types value of 1 is labelled "满减券" (money-off coupon); every other value is labelled
        // "折扣券" (discount coupon).
        viewHolder.typeTv.setText(discountBean.getTypes() == 1 ? "满减券" : "折扣券");
        viewHolder.nameTv.setText(discountBean.getCouponName());
        // Money-off coupons show a whole amount with the currency sign visible; for example, 20.0
        // shows "20". Discount coupons multiply the money by ten, add "折" and hide the sign; for
        // example, 0.85 shows "8.5折".
        viewHolder.jineTv.setText(discountBean.getTypes() == 1 ? String.format("%.0f", discountBean.getMoney()) : String.format("%.1f", discountBean.getMoney() * 10) + "折");
        viewHolder.fuhao.setVisibility(discountBean.getTypes() == 1 ? View.VISIBLE : View.GONE);
        // The threshold reads "满", then a whole number, then a unit chosen by units: 1 gives "元可用"
        // (yuan) and anything else gives "个可用" (items). For example, 100 with units 1 gives
        // "满100元可用".
        viewHolder.guizeTv.setText("满" + String.format("%.0f", discountBean.getServiceConditions()) + (discountBean.getUnits() == 1 ? "元可用" : "个可用"));
        // Only the first ten characters of each time are kept, so both strings need at least ten
        // characters or substring throws.
        viewHolder.timeTv.setText(discountBean.getStartTime().substring(0, 10) + " - " + discountBean.getEndTime().substring(0, 10));
        return convertView;
    }

    class ViewHolder {
        TextView typeTv;
        TextView nameTv;
        TextView guizeTv;
        TextView timeTv;
        TextView fuhao;
        TextView jineTv;
        TextView lingquTv;
        TextView shijianTv;
        LinearLayout beijingRL;
    }
}
