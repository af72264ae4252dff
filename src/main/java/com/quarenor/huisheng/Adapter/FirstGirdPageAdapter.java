/*
 * Backs a grid with a list of category beans. getCount and getItem read that list, and getView
 * fills a recycled or newly inflated cell with the bean's name and a Glide-loaded picture. setList
 * replaces the list but does not call notifyDataSetChanged, so the caller must refresh the grid.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean;
import com.quarenor.huisheng.common.web.Control.control;

import java.util.ArrayList;

/**
 * Category grid of the home page: one picture and name a category.
 */
public class FirstGirdPageAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty, so the one-argument constructor gives a grid of zero cells until setList is
     * called.
     */
    ArrayList<FirstGirdPageBean> list = new ArrayList<>();

    public FirstGirdPageAdapter(Context context) {
        this.context = context;
    }

    public FirstGirdPageAdapter(Context context, ArrayList<FirstGirdPageBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<FirstGirdPageBean> getList() {
        return list;
    }

    /**
     * Swaps the reference, not a copy, so later changes to the caller's list show up here too.
     */
    public void setList(ArrayList<FirstGirdPageBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gird_page, null);
        }
        FirstGirdPageBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(bean.getName());
        // The picture URL is control.ImgURl followed directly by the bean's pic, with no separator
        // added between them.
        Glide.with(context).load(control.ImgURl + bean.getPic()).into((ImageView) convertView.findViewById(R.id.img));
        return convertView;
    }
}
