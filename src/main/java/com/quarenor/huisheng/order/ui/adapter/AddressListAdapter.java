/*
 * Binds a list of AddressBean entries to address rows showing name, an honorific chosen from the
 * sex value, a default-address badge, phone and a joined address string. Rows are recycled through
 * a ViewHolder kept in each view's tag, and every getView call rebinds all fields. Each call also
 * reinstalls click listeners on the row, delete and edit views. Those listeners pass the row
 * position to the OnViewClick callback when one is set. The adapter keeps the list reference
 * passed to setList rather than copying it.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarenor.huisheng.common.entity.orderentity.AddressBean;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {
    Context context;
    OnViewClick onViewClick;
    ArrayList<AddressBean> list;

    /**
     * Shared across getView calls and reassigned at the start of each one, so it only ever holds
     * the holder of the row currently being bound.
     */
    ViewHolder viewHolder;

    public AddressListAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<AddressBean> list) {
        this.list = list;
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public ArrayList<AddressBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so until setList is called the list view never asks
        // getView or getItem for a position.
        return list == null ? 0 : list.size() ;
    }

    @Override
    public Object getItem(int i) {
        // No bounds check: the position must be below getCount.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if ( view == null ){
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_user_address_list, null);
            viewHolder = new ViewHolder() ;
            viewHolder.addressBt = (RelativeLayout) view.findViewById(R.id.addressBt);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.nameTv);
            viewHolder.phoneTv = (TextView) view.findViewById(R.id.phoneTv);
            viewHolder.sexTv = (TextView) view.findViewById(R.id.sexTv);
            viewHolder.detailsTv = (TextView) view.findViewById(R.id.detailsTv);
            viewHolder.defaultTv = (TextView) view.findViewById(R.id.defaultTv);
            viewHolder.editImg = (ImageView) view.findViewById(R.id.editImg);
            viewHolder.deleteImg = (ImageView) view.findViewById(R.id.deleteImg);
            // Storing the holder as the tag lets a recycled view skip the findViewById lookups in
            // the else branch.
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag() ;
        }
        //姓名
        viewHolder.nameTv.setText(list.get(position).getName());
        //性别
        if ( list.get(position).getSex() == 1 ){
            // Only a sex value of exactly 1 gets this text; every other value, including 0, falls
            // to the else branch.
            viewHolder.sexTv.setText("先生");
        }else {
            viewHolder.sexTv.setText("女士");
        }
        //默认地址
        viewHolder.defaultTv.setVisibility(View.GONE);
        // The badge is hidden first and shown only for type 1, so a recycled view that last showed
        // the default address does not keep its badge.
        if ( list.get(position).getType() == 1 ){
            viewHolder.defaultTv.setVisibility(View.VISIBLE);
        }
        //手机号
        viewHolder.phoneTv.setText(list.get(position).getCellphone());
        //详细地址
        viewHolder.detailsTv.setText(list.get(position).getCityName() + list.get(position).getDistrictName()
         + list.get(position).getMapAddress() + list.get(position).getHouseNum());

        //条目点击
        viewHolder.addressBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check makes the callback optional; taps are simply ignored when none is
                // set.
                if (onViewClick != null){
                    onViewClick.layoutBt(position);
                }
            }
        });
        //删除按钮点击
        viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClick != null){
                    onViewClick.deleteBt(position);
                }
            }
        });
        //编辑按钮点击
        viewHolder.editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClick != null){
                    onViewClick.editBt(position);
                }
            }
        });
        return view;
    }

    /**
     * Holds the child views found once per inflated row.
     */
    class ViewHolder {
        RelativeLayout addressBt;   //条目布局

        TextView  nameTv;   //姓名
        TextView  phoneTv;  //手机号
        TextView  sexTv; //性别
        TextView  detailsTv; //小区楼层等信息
        TextView  defaultTv; //默认地址条目
        ImageView editImg;  //编辑地址
        ImageView deleteImg;    //删除地址
    }

    /**
    *   条目点击事件
    * */
    public  interface OnViewClick{
        /**
         * Called with the row position when the whole row is tapped.
         */
        void layoutBt(int position);
        /**
         * Called with the row position when the delete icon is tapped.
         */
        void deleteBt(int position);
        /**
         * Called with the row position when the edit icon is tapped.
         */
        void editBt(int position);
    }
}
