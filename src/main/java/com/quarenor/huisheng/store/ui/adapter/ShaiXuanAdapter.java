/*
 * Renders a list of UserBingBean items as ListView rows, each showing a name with a selected or
 * unselected icon and text color. getView only reads each item's isSelect flag and never changes
 * it. Selection changes are made on the beans, which getList returns as the same list object, and
 * the list is then redrawn.
 */
package com.quarenor.huisheng.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.common.entity.commonentity.UserBingBean;
import com.quarenor.huisheng.store.R;

import java.util.ArrayList;

public class ShaiXuanAdapter extends BaseAdapter {
    Context context;
    ArrayList<UserBingBean> list;
    ViewHolder viewHolder;

    public ShaiXuanAdapter(Context context, ArrayList<UserBingBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<UserBingBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return list.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Rows are inflated once and then reused through the holder stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_info_dialog_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getName());
        // Both branches set the icon and the color so a recycled row never keeps the previous
        // item's selection look.
        if (list.get(position).isSelect()){
            viewHolder.statusImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
        }else{
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.black3));
            viewHolder.statusImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
        }
        return view;
    }

    /**
     * Being static, the holder keeps no reference to the adapter; its constructor looks up both
     * views once.
     */
    static class ViewHolder {
        TextView nameTv;
        ImageView statusImg;

        ViewHolder(View view) {
            nameTv = view.findViewById(R.id.nameTv);
            statusImg = view.findViewById(R.id.statusImg);
        }
    }

}
