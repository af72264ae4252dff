/*
 * Shows logistics tracking entries in a ListView, one row per LogisticsBean, splitting each accept
 * time into date and time labels and giving the last row a different text color.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.common.entity.orderentity.LogisticsBean;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class orderLongisticsAdapter extends BaseAdapter {
    Context context;
    ArrayList<LogisticsBean> list ;
    orderLongisticsAdapter.ViewHolder viewHolder;
    public orderLongisticsAdapter(Context context){
        this.context = context;
    }

    public ArrayList<LogisticsBean> getList() {
        return list;
    }

    /**
     * Only replaces the reference, and a null list counts as empty. The adapter shows the new list
     * after notifyDataSetChanged.
     */
    public void setList(ArrayList<LogisticsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if(list == null){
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_logistics,null);
            viewHolder = new orderLongisticsAdapter.ViewHolder();
            viewHolder.upTimeTv = convertView.findViewById(R.id.upTimeTv);
            viewHolder.downTimeTv = convertView.findViewById(R.id.downTimeTv);
            viewHolder.detailsTv = convertView.findViewById(R.id.detailsTv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (orderLongisticsAdapter.ViewHolder) convertView.getTag();
        }
        // Resets to the default color before the last-row check because rows are recycled; with 5
        // entries, only index 4 gets black3.
        viewHolder.detailsTv.setTextColor(ContextCompat.getColor(context,R.color.black9));
        if(i==getCount()-1){
            viewHolder.detailsTv.setTextColor(ContextCompat.getColor(context,R.color.black3));
        }
        // Expects the accept time as a date and a time separated by a space: part 0 goes to
        // downTimeTv and part 1 to upTimeTv. Without a space, strArr[1] throws.
        String[] strArr =  list.get(i).getAccept_time().split(" ");
        viewHolder.upTimeTv.setText(strArr[1]);
        viewHolder.detailsTv.setText(list.get(i).getRemark());
        viewHolder.downTimeTv.setText(strArr[0]);
        return convertView;
    }

    class ViewHolder{
        TextView upTimeTv,detailsTv,downTimeTv;
    }
}
