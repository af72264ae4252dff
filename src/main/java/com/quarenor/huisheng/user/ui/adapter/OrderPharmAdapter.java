/*
 * Renders an order's list of PharmTypeBean items as rows, each showing name, spec, price, up to
 * three flag labels, monthly sales, ordered quantity and the first image of the item. getView
 * recycles rows by caching a ViewHolder in each row's tag, then fills every field from the item at
 * that position. The list is stored by reference, so the adapter reads whatever the caller's list
 * holds at draw time.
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
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.user.R;

import java.util.ArrayList;

public class OrderPharmAdapter extends BaseAdapter {

    /**
     * The context is used both to inflate rows and to scope Glide image loads.
     */
    Context context;
    ArrayList<PharmTypeBean> list;
    boolean viewStatus = false;
    /**
     * Shared across getView calls and reassigned on every call, so it only refers to the row
     * currently being filled.
     */
    ViewHolder viewHolder;
    setObserver observer;

    public OrderPharmAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Callback contract carrying an item id and a count; setObserver stores the single listener.
     */
    public interface setObserver {
        void addRm(String id, int num);
    }
    public void setObserver(setObserver observer) {
        this.observer = observer;
    }
    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_item_pharm_in_order, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg= convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV= convertView.findViewById(R.id.nameTV);
            viewHolder.numberTV= convertView.findViewById(R.id.numberTV);
            viewHolder.picTv = convertView.findViewById(R.id.picTv);
            viewHolder.YuanPicTv = convertView.findViewById(R.id.YuanPicTv);
            viewHolder.tv1 = convertView.findViewById(R.id.tv1);
            viewHolder.tv2 = convertView.findViewById(R.id.tv2);
            viewHolder.tv3 = convertView.findViewById(R.id.tv3);
            viewHolder.addOrRm = convertView.findViewById(R.id.addOrRm);
            viewHolder.guiGeTv = convertView.findViewById(R.id.guiGeTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.guiGeTv.setText(list.get(position).getSpec());
        // A promotion price of 0 means no promotion, e.g. price 12.5 and promotion 0 shows "¥
        // 12.5" alone, while promotion 9.9 shows "¥ 9.9" plus a struck-through "¥ 12.5".
        if (list.get(position).getPromotionPrice() == 0) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ " +list.get(position).getPrice());
            //添加删除线
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Visibility is restored explicitly because a recycled row may still be GONE from an
            // item without a promotion.
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }

        // Each label shows only when its flag equals exactly 1; the else branches reset labels
        // left visible on recycled rows.
        if (list.get(position).getDrugType() == 1) {
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else viewHolder.tv1.setVisibility(View.GONE);

        if (list.get(position).getSpecial() == 1) {
            viewHolder.tv2.setVisibility(View.VISIBLE);
        } else viewHolder.tv2.setVisibility(View.GONE);

        if (list.get(position).getSocialSecurity() == 1) {
            viewHolder.tv3.setVisibility(View.VISIBLE);
        } else viewHolder.tv3.setVisibility(View.GONE);

        viewHolder.numberTV.setText("月售 " + list.get(position).getSales());

        // The quantity is shown as a multiplier, e.g. a number of 3 reads "x 3".
        viewHolder.addOrRm.setText("x " + list.get(position).getNumber());

        //Glide图片加载
        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the first image of the array parsed from pic is loaded, so pic is expected to yield
        // at least one entry.
        Glide.with(context).load(ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0)).into(viewHolder.pharmImg);

        return convertView;
    }

    class ViewHolder {
        ImageView pharmImg;
        TextView nameTV;
        TextView numberTV;
        TextView picTv;
        TextView YuanPicTv;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView addOrRm;
        TextView guiGeTv;
    }
}
