/*
 * Binds a list of PharmTypeBean commodities to ListView rows, showing each item's name, spec,
 * price, quantity and first picture. getCount treats a null or empty list as zero rows. getView
 * takes the ViewHolder from a recycled row's tag, or builds one when it inflates a new row. A row
 * shows either one price or a promotion price beside the struck-through regular price.
 */
package com.quarenor.huisheng.user.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.user.R;

import java.util.ArrayList;

public class OrderListPharmAdapter extends BaseAdapter {

    String status = "0";
    Context context;

    ArrayList<PharmTypeBean> list;


    public OrderListPharmAdapter(Context context,ArrayList<PharmTypeBean> list){
        this.context = context;
        this.list = list;
    }

    public void setStatus(String status){
        this.status = status;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be built before data arrives.
        if (list == null || list.size() == 0)
            return 0;
        else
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

    /**
     * Holds the holder of the row most recently bound, and getView reassigns it on every call
     * before it touches any view.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_item_order_in, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = (ImageView) convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            viewHolder.numberTV = (TextView) convertView.findViewById(R.id.numberTV);
            viewHolder.picTv = (TextView) convertView.findViewById(R.id.picTv);
            viewHolder.guiGeTv = (TextView) convertView.findViewById(R.id.guiGeTv);
            viewHolder.YuanPicTv = (TextView) convertView.findViewById(R.id.YuanPicTv);
            viewHolder.tuihuoBt = (TextView) convertView.findViewById(R.id.tuihuoBt);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.guiGeTv.setText(list.get(position).getSpec());
        // A promotion price of zero means no promotion, so only the regular price shows.
        // Otherwise, with price 20 and promotion 15, picTv reads "¥ 15" and YuanPicTv reads "¥ 20"
        // with a strike-through.
        if (list.get(position).getPromotionPrice() == 0) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ " + list.get(position).getPrice());
            // The strike flag is OR-ed onto the existing paint flags so the other flags stay set.
            // It stays on the recycled view, which is hidden whenever no promotion applies.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }
        viewHolder.numberTV.setText("x "+list.get(position).getNumber());
        // The return button is hidden on every row.
        viewHolder.tuihuoBt.setVisibility(View.GONE);
        // The picture field holds comma-separated names and only the first is loaded. For example
        // "a.jpg,b.jpg" loads control.ImgURl + "a.jpg", and a value with no comma is used whole.
        String[] ss = list.get(position).getPic().split(",");
        viewHolder.pharmImg.
                setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(control.ImgURl+ss[0]).into(viewHolder.pharmImg);

        return convertView;
    }

    class ViewHolder{
        ImageView pharmImg;
        TextView nameTV,numberTV,guiGeTv,picTv,YuanPicTv,tuihuoBt;
    }

    Observer observer;

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    public interface Observer{
        void onPosition(int position);
    }
}
