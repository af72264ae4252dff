/*
 * Lists nearby pharmacies from FirstListPageBean entries, one row per bean showing name, rating,
 * monthly sales, delivery fee, distance and a picture. The caller supplies the list through
 * setList and can read it back through getList. getView binds each recycled row through a
 * ViewHolder held in the row's tag. Each bean's picture path is appended to control.ImgURl and
 * loaded by Glide with rounded corners.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.distanceTransformation;
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean;
import com.quarenor.huisheng.common.web.Control.control;

import java.util.ArrayList;

public class NearbyPharmacyAdapter extends BaseAdapter {

    ArrayList<FirstListPageBean> list;
    /**
     * Static, so holders keep no reference to the adapter; one is created per inflated row.
     */
    static class ViewHolder {
          ImageView img;
          TextView itemName;
          TextView PharmacyName;//药店名字
          TextView scoreTv;//服务评分
          TextView SaleNumberTv;//月售
          TextView DistributionTv;//配送
          TextView timeTv;//距离
    }
    Context context;
    public NearbyPharmacyAdapter(Context context){
        this.context=context;
    }

    /**
     * Returns the very list the adapter reads, so changes made through it appear after the next
     * notifyDataSetChanged.
     */
    public ArrayList<FirstListPageBean> getList() {
        return list;
    }

    public  void  setList(ArrayList<FirstListPageBean> list){
        this.list=list;
    }
    @Override
    public int getCount() {
            if(list==null) return 0;
            return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Shared holder overwritten on every getView call; it only refers to the row being bound.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_fujin_pharmacy_list, null);
            viewHolder=new ViewHolder();
            viewHolder.img=convertView.findViewById(R.id.img);
            viewHolder.itemName=convertView.findViewById(R.id.item_name);
            viewHolder.PharmacyName=convertView.findViewById(R.id.PharmacyName);
            viewHolder.scoreTv=convertView.findViewById(R.id.scoreTv);
            viewHolder.SaleNumberTv=convertView.findViewById(R.id.SaleNumberTv);
            viewHolder.DistributionTv=convertView.findViewById(R.id.DistributionTv);
            viewHolder.timeTv=convertView.findViewById(R.id.timeTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.PharmacyName.setText(list.get(position).getName());
        // Rating is rounded to one decimal place, e.g. 4.36 shows as "4.4".
        viewHolder.scoreTv.setText(""+ String.format("%.1f",list.get(position).getAppraise()));
        viewHolder.SaleNumberTv.setText("月售 "+list.get(position).getSales());
        // Fee is printed without decimals, so 8.0 gives "配送费 8 元起 可自提".
        viewHolder.DistributionTv.setText("配送费 "+String.format("%.0f",list.get(position).getStandardFee())+" 元起 可自提");
        // The bean's raw distance is turned into display text by distanceTransformation.mToKm.
        viewHolder.timeTv.setText(distanceTransformation.mToKm(list.get(position).getDistance()));
        // FIT_XY stretches the picture to fill the view without keeping its aspect ratio.
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);

        // The 24-pixel corner rounding is applied as a default of the context's RequestManager, so
        // it also affects later loads made through Glide.with(context) that set no options of
        // their own.
        Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                .load(control.ImgURl+list.get(position).getPic())
                .into(viewHolder.img);
        return convertView;
    }


}
