/*
 * Feeds a list view with one row per AddressBean, each row showing an address, house number, name
 * and phone. The caller hands over the list through setList after construction, and until then the
 * adapter reports no rows. Rows are recycled by storing a ViewHolder as the row's tag, so the text
 * views are looked up only once per row.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.orderentity.AddressBean;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
    Context context;
    ViewHolder viewHolder;

    ArrayList<AddressBean> list;
    /**
     * Swaps the backing list by reference only; nothing here notifies the view, so the caller must
     * trigger the refresh.
     */
    public void setList(ArrayList<AddressBean> list) {
        this.list = list;
    }

    public AddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setList call, counts as empty.
        if (list==null){
            return 0;
        }else {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with no parent and its four text views are kept in a holder
        // stored as the tag; a recycled row just reads that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_address_list, null);
            viewHolder = new ViewHolder();
            viewHolder.housNameTv = (TextView) convertView
                    .findViewById(R.id.housNameTv);
            viewHolder.detailsTv = (TextView) convertView.findViewById(R.id.detailsTv);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.userName);
            viewHolder.userPhone=(TextView) convertView.findViewById(R.id.userPhone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The labels cross over: the view named for the house name gets the detail address, and
        // the details view gets the house number.
        viewHolder.housNameTv.setText(list.get(position).getDetailAddress());
        viewHolder.detailsTv.setText(list.get(position).getHouseNum());
        viewHolder.userName.setText(list.get(position).getName());
        viewHolder.userPhone.setText(list.get(position).getCellphone());

        return convertView;
    }

    class ViewHolder {
        TextView housNameTv;
        TextView detailsTv;
        TextView userName;
        TextView userPhone;
    }
}
