/*
 * Lists the drugs within an order, showing name, spec, quantity, a price pair and badges for
 * prescription, special and medical-insurance items. When a promotion price is present it becomes
 * the main price, and the regular price is shown struck through beside it. The image is the first
 * comma-separated entry of the picture field, prefixed with control.ImgURl. Rows are recycled
 * through a ViewHolder in the tag, so every badge and price view has its visibility set on each
 * bind.
 */
package com.quarenor.huisheng.order.ui.adapter;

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
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class OrderListPharmAdapter extends BaseAdapter {

    Context context;
    ArrayList<PharmTypeBean> list;


    ViewHolder viewHolder;
    /**
     * Public state settable through setStatus, defaulting to the string "0".
     */
    public String status = "0";
    Observer observer;
    public OrderListPharmAdapter(Context context, ArrayList<PharmTypeBean> list){
        this.context = context;
        this.list = list;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public int getCount() {
        // Returns zero both for a null list and for an empty one.
        return list != null && list.size() != 0 ? list.size() : 0;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_order_in, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = (ImageView) view.findViewById(R.id.pharmImg);
            viewHolder.nameTV = (TextView) view.findViewById(R.id.nameTV);
            viewHolder.numberTV = (TextView) view.findViewById(R.id.numberTV);
            viewHolder.picTv = (TextView) view.findViewById(R.id.picTv);
            viewHolder.guiGeTv = (TextView) view.findViewById(R.id.guiGeTv);
            viewHolder.YuanPicTv = (TextView) view.findViewById(R.id.YuanPicTv);
            viewHolder.tuihuoBt = (TextView) view.findViewById(R.id.tuihuoBt);
            viewHolder.tv_prescription = (TextView) view.findViewById(R.id.tv_prescription);
            viewHolder.tv_special = (TextView) view.findViewById(R.id.tv_special);
            viewHolder.tv_medical_insurance = (TextView) view.findViewById(R.id.tv_medical_insurance);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.guiGeTv.setText(list.get(position).getSpec());
        // A promotion price of 0 means no promotion, so only the regular price shows and the
        // original-price view is hidden; with price 20 and promotion 15, "¥ 15" is the main price
        // and "¥ 20" is shown struck through.
        if (list.get(position).getPromotionPrice() == 0){
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        }else {
            viewHolder.picTv.setText("¥ " +list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ " +list.get(position).getPrice());
            // The strike-through flag is ORed onto the existing paint flags, so other text flags
            // on that view are kept.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //给划去价格加上删除线
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }
        viewHolder.numberTV.setText("x " + list.get(position).getNumber());
        // The return button is hidden on every row, whatever the status.
        viewHolder.tuihuoBt.setVisibility(View.GONE);   //直接隐藏
        // Only drug type 1 shows the prescription badge.
        if (list.get(position).getDrugType()==1){
            viewHolder.tv_prescription.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_prescription.setVisibility(View.GONE);
        }
        // Only a special value of 1 shows the special badge.
        if (list.get(position).getSpecial()==1){
            viewHolder.tv_special.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_special.setVisibility(View.GONE);
        }
        // Any non-zero social security value shows the insurance badge.
        if (list.get(position).getSocialSecurity() != 0){
            viewHolder.tv_medical_insurance.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_medical_insurance.setVisibility(View.GONE);
        }
        // The picture field holds comma-separated names; "a.jpg,b.jpg" yields ss[0] = "a.jpg",
        // which becomes control.ImgURl + "a.jpg" below. getPic must be non-null for split.
        String[] ss = list.get(position).getPic().split(",");
        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loaded without a rounding transform and stretched by the FIT_XY scale type set just
        // above.
        Glide.with(context).load(control.ImgURl + ss[0]).into(viewHolder.pharmImg);

        return view;
    }
    class ViewHolder {
        ImageView pharmImg;//药品图片
        TextView nameTV;//药品名称
        TextView guiGeTv;//药品规格
        TextView numberTV;//药品数量
        TextView picTv;//药品单价
        TextView YuanPicTv;//药品原价
        TextView tuihuoBt;//退货
        TextView tv_prescription;//处方药
        TextView tv_special;//特殊
        TextView tv_medical_insurance;//医保数据
    }
    public interface Observer {
        /**
         * Receives a row position.
         */
        void onPosition(int position);
    }
}
