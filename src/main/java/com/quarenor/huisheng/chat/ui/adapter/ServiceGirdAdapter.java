/*
 * Shows a string array as centred TextViews built in code; setList replaces the array and
 * refreshes the grid at once.
 */
package com.quarenor.huisheng.chat.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid of the chat's extra functions (R.array.pushService labels); the cell index is the function.
 */
public class ServiceGirdAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts as an empty array, so getCount returns 0 instead of failing on null before setList.
     */
    private String[] list = new String[0];

    public ServiceGirdAdapter(Context context) {
        this.context = context;
    }

    public void setList(String[] list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // The padding is 24 raw pixels at top and bottom, not dp, so it looks smaller on denser
        // screens.
        view.setPadding(0, 24, 0, 24);
        view.setText(list[position]);
        return view;
    }
}
