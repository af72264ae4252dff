/*
 * Lists the drugs of an order request, showing each PharmTypeBean's name, unit price, requested
 * quantity and image. The unit price is the promotion price when it is non-zero, otherwise the
 * regular price. Row views are recycled through a ViewHolder stored in the tag. The list comes
 * only from the constructor and is read on every call.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class OrderIconInputAdapter extends BaseAdapter {
    Context context;
    ArrayList<PharmTypeBean> list;

    ViewHolder viewHolder ;

    boolean viewStatus = false ;
    setObserver observer;

    /**
     * The list must be non-null, because getCount calls size on it directly.
     */
    public OrderIconInputAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    @Override
    public int getCount() {
        // No null guard here, unlike the other adapters, so an empty list rather than null is
        // needed for zero rows.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_input_pharm, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.nameTv);
            viewHolder.numberTV = (TextView) view.findViewById(R.id.numberTV);
            viewHolder.preTv = (TextView) view.findViewById(R.id.preTv);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //药品名称
        viewHolder.nameTv.setText(list.get(position).getName());
        //药品单价
        if (list.get(position).getPromotionPrice() == 0){
            // A promotion price of 0 means no promotion: price 12.5 with promotion 0 shows "单价：¥
            // 12.5", while promotion 9.9 shows "单价：¥ 9.9".
            viewHolder.preTv.setText("单价：¥ " + list.get(position).getPrice());
        }else {
            viewHolder.preTv.setText("单价：¥ " + list.get(position).getPromotionPrice());
        }
        //申请数量
        viewHolder.numberTV.setText("申请数量： " + list.get(position).getNumber() );
        //药品图片
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the first entry of the array built from the picture field with no corner
        // transform, stretched to fill by FIT_XY; the array must not be empty or get(0) throws.
        Glide.with(context).load((String) ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0)).into(viewHolder.img);

        return view;
    }

    class ViewHolder {
        ImageView img;  //药品图片
        TextView nameTv; //药品名
        TextView preTv;  //药品单价
        TextView numberTV;   //药品数量
    }
    /**
     * Reports a change with a type string and an item id.
     */
    public interface setObserver{
        void addRm(String type , int id);
    }
}
