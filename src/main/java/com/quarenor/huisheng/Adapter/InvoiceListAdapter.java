/*
 * Binds address rows for a ListView: each recycled row shows an AddressBean's name, phone number
 * and an address line built from city, district and house number.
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

public class InvoiceListAdapter extends BaseAdapter {
    Context context;
    ArrayList<AddressBean> list;
    ViewHolder viewHolder;

    public InvoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the caller refreshes the list view after setting it.
     */
    public void setList(ArrayList<AddressBean> list) {
        this.list = list;
    }

    public ArrayList<AddressBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // Reports zero rows until a list is set, so the adapter can be attached first.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its holder cached only when no recycled view is offered; otherwise
        // the holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_address_list, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            viewHolder.phoneTv = (TextView) convertView.findViewById(R.id.phoneTv);
            viewHolder.detailsTv = (TextView) convertView.findViewById(R.id.detailsTv);
            viewHolder.defaultTv = (TextView) convertView.findViewById(R.id.defaultTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getName());
        viewHolder.phoneTv.setText(list.get(position).getCellphone());

        // The three parts are joined with no separator: city "A", district "B" and house "12" show
        // as "AB12".
        viewHolder.detailsTv.setText(list.get(position).getCityName() + list.get(position).getDistrictName() + list.get(position).getHouseNum());
        return convertView;
    }

    class ViewHolder {
        TextView nameTv, phoneTv, detailsTv, defaultTv;
    }

}
