/*
 * Shows a list of city beans as text cells. Each cell reuses the given view or inflates
 * item_city_list, then sets its cityNameTv to the city's name. getItem returns the typed CityBean,
 * so a click handler can read the tapped city without a cast.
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

/**
 * The hot-city grid at the top of the city list.
 */
public class HotListAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference as given and must not be null, because getCount calls size on it directly.
     */
    ArrayList<CityBean> list;

    public HotListAdapter(Context context, ArrayList<CityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, null);
        }
        ((TextView) convertView.findViewById(R.id.cityNameTv)).setText(list.get(position).getName());
        return convertView;
    }
}
