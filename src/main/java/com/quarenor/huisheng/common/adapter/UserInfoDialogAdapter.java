/*
 * Feeds a ListView-style widget with rows of choices, one per UserBingBean, showing its name and a
 * mark when isSelect is true. Callers flip the selection flags on the beans, reachable through
 * getList, and the next getView shows the change.
 */
package com.quarenor.huisheng.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.huisheng.common.R;
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean;

import java.util.ArrayList;

/**
 * Rows of choices, each with its name and a mark when chosen.
 */
public class UserInfoDialogAdapter extends BaseAdapter {
    Context context;
    ArrayList<UserBingBean> list;

    public UserInfoDialogAdapter(Context context, ArrayList<UserBingBean> list) {
        this.context = context;
        // The list is stored as given, and getList returns this same instance, so edits through
        // either reference change what the rows show.
        this.list = list;
    }

    public ArrayList<UserBingBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. Both the name and the mark
        // are set on every call, so a reused row keeps no stale state. The mark uses INVISIBLE
        // rather than GONE, so it keeps its space and names stay aligned.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_info_dialog, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(list.get(position).getName());
        ((ImageView) convertView.findViewById(R.id.selectImg)).setVisibility(list.get(position).isSelect() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
