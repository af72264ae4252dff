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
    String[] list;
    ViewHolder viewHolder;

    public DiscountCenterListAdapter(Context context) {
        this.context = context;
        // Rows come from the mtPageServiceList string array resource, read once when the adapter
        // is built.
        list = context.getResources().getStringArray(R.array.mtPageServiceList);
    }

    public void setList(ArrayList<DiscountBean> list) {
    }

    @Override
    public int getCount() {
        if (list==null){
            return 10;
        }else {
            // The row count equals the length of that resource array.
            return list.length;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource string at this position. The position must be within 0..length-1.
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The views found here are cached in a ViewHolder stored in the row's tag. A recycled row
        // reuses them without calling findViewById again.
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
