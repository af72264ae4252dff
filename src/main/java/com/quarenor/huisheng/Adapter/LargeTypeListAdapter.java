/*
 * Binds first-level category names for a ListView and marks entries whose checkStatus is true. A
 * marked row shows an indicator view, a white background and black3 text; the others get the
 * pageFirstSearchBack background and black9 text. getView reads checkStatus at bind time, so a
 * caller that changes the flags on the shared beans sees the new highlight after the list is
 * refreshed. A click callback can be registered and is stored in onItemCilck.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean;

import java.util.ArrayList;

public class LargeTypeListAdapter extends BaseAdapter {
    Context context;
    ArrayList<FirstGirdPageBean> list;
    ViewHolder viewHolder;
    onItemCilck onItemCilck;

    public ArrayList<FirstGirdPageBean> getList() {
        return list;
    }

    public void setOnItemCilck(LargeTypeListAdapter.onItemCilck onItemCilck) {
        this.onItemCilck = onItemCilck;
    }

    /**
     * Callback type taking a position in this list and a position within a nested list.
     */
    public interface onItemCilck {
        void getMinType(int largePosition, int smallPosition);
    }

    public LargeTypeListAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<FirstGirdPageBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter can be attached before setList.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }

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

        // Only a new row is inflated and given a holder; a recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type_list, null);
            viewHolder = new ViewHolder();
            viewHolder.typeNameTv = convertView.findViewById(R.id.typeNameTv);
            viewHolder.checkStatusV = convertView.findViewById(R.id.checkStatusV);
            viewHolder.dropImg = convertView.findViewById(R.id.dropImg);
            viewHolder.inTypeList = convertView.findViewById(R.id.inTypeList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.typeNameTv.setText(list.get(position).getName());
        // The unselected style is applied first on every bind, because a recycled view may still
        // carry the highlight of the item it showed before.
        viewHolder.inTypeList.setVisibility(View.GONE);
        viewHolder.typeNameTv.setBackground(ContextCompat.getDrawable(context, R.color.pageFirstSearchBack));
        viewHolder.checkStatusV.setVisibility(View.GONE);
        viewHolder.typeNameTv.setTextColor(ContextCompat.getColor(context, R.color.black9));
        // Only checked items override the defaults just set.
        if (list.get(position).isCheckStatus()) {
            viewHolder.checkStatusV.setVisibility(View.VISIBLE);
            viewHolder.typeNameTv.setBackground(ContextCompat.getDrawable(context, R.color.white));
            viewHolder.typeNameTv.setTextColor(ContextCompat.getColor(context, R.color.black3));
        }

        return convertView;
    }

    class ViewHolder {
        TextView typeNameTv;
        View checkStatusV;
        ImageView dropImg;
        ListView inTypeList;
    }


}
