/*
 * Binds second-level category names for a ListView. Rows whose bean has checkStatus true show an
 * indicator view and the wihte background color, and the rest show the pageFirstSearchBack color.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean;

import java.util.ArrayList;

public class LargeTypeListInAdapter extends BaseAdapter {
    Context context;
    ArrayList<FirstGirdPageBean> list;
    ViewHolder viewHolder;

    public LargeTypeListInAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<FirstGirdPageBean> getList() {
        return list;
    }

    public void setList(ArrayList<FirstGirdPageBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads list.size() directly, so setList must be called with a non-null list before the
        // adapter is attached.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated with its holder only when no view is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type_list_in, null);
            viewHolder = new ViewHolder();
            viewHolder.typeNameTv = convertView.findViewById(R.id.typeNameTv);
            viewHolder.checkStatusV = convertView.findViewById(R.id.checkStatusV);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.typeNameTv.setText(list.get(position).getName());
        // Defaults are reset on each bind so a recycled, previously checked row does not keep its
        // indicator.
        viewHolder.checkStatusV.setVisibility(View.GONE);
        viewHolder.typeNameTv.setBackgroundColor(ContextCompat.getColor(context, R.color.pageFirstSearchBack));
        // Checked items switch to the indicator and the highlight background set after the reset.
        if (list.get(position).isCheckStatus()) {
            viewHolder.checkStatusV.setVisibility(View.VISIBLE);
            viewHolder.typeNameTv.setBackgroundColor(ContextCompat.getColor(context, R.color.wihte));
        }
        return convertView;
    }

    class ViewHolder {
        TextView typeNameTv;
        View checkStatusV;
    }


}
