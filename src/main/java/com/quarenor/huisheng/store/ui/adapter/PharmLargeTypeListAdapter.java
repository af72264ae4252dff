/*
 * Shows a list of large drug categories as a BaseAdapter, one row per item, and highlights each
 * item whose click status is true. The list passed in is used directly, and getList returns that
 * same reference, so changes to it show up on the next redraw.
 */
package com.quarenor.huisheng.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.store.R;

import java.util.ArrayList;

public class PharmLargeTypeListAdapter extends BaseAdapter {
    // 定义Context
    Context context;
    /**
     * Holds whichever row holder getView used last. It is reassigned on every call and carries no
     * state from one row to the next.
     */
    PharmLargeTypeListAdapter.ViewHolder viewHolder;
    // 定义数据
    ArrayList<PharmTypeBean.PharmLargeTypeBean> list;

    public  PharmLargeTypeListAdapter(Context context, ArrayList<PharmTypeBean.PharmLargeTypeBean> list){
        super();
        this.context = context;
        this.list = list;
    }

    public ArrayList<PharmTypeBean.PharmLargeTypeBean> getList() {
        return list;
    }

    // 获取数据的长度
    @Override
    public int getCount() {
        // The list must be non-null here, because its size is read directly.
        return list.size();
    }

    // 获取单个数据的内容
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    // 因为这里getItemId给单个的数据进行设定ID
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent and tagged with a fresh holder. A recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            // 重载layout
            convertView = LayoutInflater.from(context).inflate(R.layout.store_item_large_type, null);
            // 初始化viewHolder
            convertView.setTag(viewHolder = new PharmLargeTypeListAdapter.ViewHolder(convertView));
        }else{
            // 获得ViewHolder
            viewHolder = (PharmLargeTypeListAdapter.ViewHolder) convertView.getTag();
        }
        // Every row is first reset to the unselected look, because a recycled row may still carry
        // the selected styling of another item.
        viewHolder.typeNameTv.setText(list.get(position).getName());
        viewHolder.typeNameTv.getPaint().setFakeBoldText(false);
        viewHolder.checkStatusV.setVisibility(View.GONE);
        viewHolder.typeNameTv.setTextColor(ContextCompat.getColor(context,R.color.black9));
        viewHolder.typeNameTv.setBackgroundColor(ContextCompat.getColor(context,R.color.searchBack));

        // Only a row whose item reports click status true gets the marker, bold text, accent
        // colour and white background on top of those defaults.
        if (list.get(position).isClickStatus()){

            viewHolder.checkStatusV.setVisibility(View.VISIBLE);
            viewHolder.typeNameTv.getPaint().setFakeBoldText(true);
            viewHolder.typeNameTv.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
            viewHolder.typeNameTv.setBackgroundColor(ContextCompat.getColor(context,R.color.wihte));

        }



        return convertView;
    }

    class ViewHolder{
        TextView typeNameTv;
        View checkStatusV;

        ViewHolder(View view){

            typeNameTv =  view.findViewById(R.id.typeNameTv);
            checkStatusV =  view.findViewById(R.id.checkStatusV);
        }
    }



}
