/*
 * Shows the strings of the userPeople array resource as list rows, one entry per row, writing each
 * into the row's guanxiTv.
 */
package com.quarenor.huisheng.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarenor.huisheng.user.R;

public class UserHousPeopleAdapter extends BaseAdapter {
    Context context;
    String[] list;
    ViewHolder viewHolder;


    public UserHousPeopleAdapter(Context context) {
        this.context = context;
        // The array is read once here, so the row count stays fixed for the adapter's lifetime.
        list = context.getResources().getStringArray(R.array.userPeople);
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw string of that entry, which is also what the row displays.
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids since the array never changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled, and its holder is cached in the view tag
        // for reuse. The row's entry is then set on the holder's text view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_hous_people, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.guanxiTv.setText(list[position]);
        return convertView;
    }

    class ViewHolder {
        TextView nianjiTv;
        TextView guanxiTv;
        /**
         * Both views are looked up once per inflated row, so later binds reuse them without
         * findViewById.
         */
        ViewHolder(View view) {
            nianjiTv = view.findViewById(R.id.nianjiTv);
            guanxiTv = view.findViewById(R.id.guanxiTv);
        }
    }
}
