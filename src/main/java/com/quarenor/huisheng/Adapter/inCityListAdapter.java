/*
 * Shows city names in a list, one text view per row, reusing rows through a ViewHolder stored in
 * the view tag. The list can be passed to the constructor or through setList.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.CityBean;

import java.util.ArrayList;

public class inCityListAdapter extends BaseAdapter {
    Context context;
    ViewHolder viewHolder;
    ArrayList<CityBean> list;

    /**
     * This constructor leaves list null, so setList must be called before the adapter is attached.
     */
    public inCityListAdapter(Context context) {
        this.context = context;
    }

    public inCityListAdapter(Context context, ArrayList<CityBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<CityBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // No null check, so a list must already have been supplied.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, null);
            viewHolder = new ViewHolder();
            viewHolder.cityNameTv = convertView.findViewById(R.id.cityNameTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each row only shows the city's name; any other CityBean fields are not displayed.
        viewHolder.cityNameTv.setText(list.get(position).getName());
        return convertView;
    }



    class ViewHolder {
        TextView cityNameTv;
    }
}
