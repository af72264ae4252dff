/*
 * A ListView adapter for a choice list in which each UserBingBean row shows its name and a checked
 * or unchecked icon. The row's look depends only on the bean's isSelect flag, so toggling happens
 * elsewhere, by changing the beans and refreshing the list.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean;

import java.util.ArrayList;

public class ShaiXuanAdapter extends BaseAdapter {
    Context context;
    ArrayList<UserBingBean> list;

    public ShaiXuanAdapter(Context mcontext,ArrayList<UserBingBean> mlist) {
        this.context=mcontext;
        this.list=mlist;
    }


    public ArrayList<UserBingBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // The list is not checked for null, so a non-null list must be passed to the constructor.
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
/**
 * A shared holder, reassigned on every getView call and only valid during that call.
 */
ViewHolder viewHolder;
    @Override
    public View getView(final int position, View view,  ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_info_dialog_item, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = view.findViewById(R.id.nameTv);
            viewHolder.statusImg = view.findViewById(R.id.statusImg);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.nameTv.setText(list.get(position).getName());
        // Both branches set the icon and the colour together so that a recycled row never keeps
        // the look of the item it showed before.
        if (list.get(position).isSelect()) {
            viewHolder.statusImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
        }else {
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.black3));
            viewHolder.statusImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
        }

        return view;
    }

    static class ViewHolder {
        TextView nameTv;
        ImageView statusImg;
    }
}
