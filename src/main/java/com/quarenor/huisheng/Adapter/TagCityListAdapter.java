/*
 * Lists the given string array as text cells. It reuses item_city_list and its cityNameTv so the
 * tags look like the city rows, and the item id is the array index.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarenor.huisheng.R;

/**
 * The letter index beside the city list; row i stands for city group i.
 */
public class TagCityListAdapter extends BaseAdapter {
    Context context;
    /**
     * Used as given, not copied, so changes to the array show once the list redraws.
     */
    String[] tags;

    public TagCityListAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.length;
    }

    @Override
    public Object getItem(int i) {
        return tags[i];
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
        ((TextView) convertView.findViewById(R.id.cityNameTv)).setText(tags[position]);
        return convertView;
    }
}
