/*
 * Binds a list of drug items to product cards in a BaseAdapter list. Each card shows the name, the
 * price with an optional struck-through original price, a shortened indication, a purchase limit,
 * three tag labels, monthly sales and the first image. Tapping the add button marks the item
 * selected and reports "add" with the position to a registered observer. Tapping the image or the
 * card opens PharmacyDetailsActivity for that item. A stop-load flag lets the owner suspend
 * binding, in which case rows are returned without being filled.
 */
package com.quarenor.huisheng.store.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.store.R;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;
import com.quarenor.huisheng.common.utils.DistanceTransformation;

import java.util.ArrayList;
import java.util.List;

public class PharmTypeListAdapter extends BaseAdapter {
    // 定义Context
    Context context;
    ViewHolder viewHolder;
    /**
     * While this is true, getView returns rows unfilled. A recycled row keeps the content of
     * whatever item it showed before, and a newly inflated row shows the layout defaults.
     */
    Boolean isStopLoad = false;

    public Boolean getStopLoad() {
        return isStopLoad;
    }

    public void setStopLoad(Boolean stopLoad) {
        isStopLoad = stopLoad;
    }

    // 定义数据
    ArrayList<PharmTypeBean> list;

    public  PharmTypeListAdapter(Context context, ArrayList<PharmTypeBean> list){
        super();
        this.context = context;
        this.list = list;
    }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    // 获取数据的长度
    @Override
    public int getCount() {
       // A null list counts as zero rows instead of failing.
       return list==null?0:list.size();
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
        // Each view lookup runs once per inflated row and is cached in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            // 重载layout
            convertView = LayoutInflater.from(context).inflate(R.layout.store_item_pharm_card, null);
            // 初始化viewHolder
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV = convertView.findViewById(R.id.nameTV);
            viewHolder.numberTV = convertView.findViewById(R.id.numberTV);
            viewHolder.picTv = convertView.findViewById(R.id.picTv);

            viewHolder.tv1 = convertView.findViewById(R.id.tv1);
            viewHolder.tv2 = convertView.findViewById(R.id.tv2);
            viewHolder.tv3 = convertView.findViewById(R.id.tv3);
            viewHolder.YuanPicTv = convertView.findViewById(R.id.YuanPicTv);
            viewHolder.addShop = convertView.findViewById(R.id.addShop);
            viewHolder.xianGouTv = convertView.findViewById(R.id.xianGouTv);
            viewHolder.shiYingTv = convertView.findViewById(R.id.shiYingTv);
            viewHolder.layoutRL = convertView.findViewById(R.id.layoutRL);
            viewHolder.tv_distance=convertView.findViewById(R.id.tv_distance);
            convertView.setTag(viewHolder);
        }else{
            // 获得ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!isStopLoad){
            viewHolder.nameTV.setText(list.get(position).getName());
            // A promotion price of zero means there is no promotion. With price 12.5 and promotion
            // 0, the card shows "¥ 12.5" and hides the original-price label. With promotion 9.9,
            // it shows "¥ 9.9" plus a struck-through "¥ 12.5".
            if (list.get(position).getPromotionPrice() == 0){
                viewHolder.YuanPicTv.setVisibility(View.GONE);
                viewHolder.picTv.setText("¥ "+list.get(position).getPrice());
            }else {
                viewHolder.picTv.setText("¥ "+list.get(position).getPromotionPrice());
                viewHolder.YuanPicTv.setText("¥ "+list.get(position).getPrice());
                // The strike flag is ORed into the existing paint flags, so repeating it on a
                // recycled row changes nothing. It is never cleared, but the label is hidden for
                // rows without a promotion.
                viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
            }
            // Indications longer than 15 characters are cut to the first 15 plus "...". A
            // 20-character text loses its last 5 characters. A null indication clears the
            // text.
            if (list.get(position).getIndication() != null && list.get(position).getIndication().length()>15){
                viewHolder.shiYingTv.setText(list.get(position).getIndication().substring(0,15)+"...");
            }else {
                viewHolder.shiYingTv.setText(list.get(position).getIndication());
            }
            // A limit of 0 hides the label, while a limit of 3 shows "限购3份".
            if (list.get(position).getPurchasing() == 0){
                viewHolder.xianGouTv.setVisibility(View.GONE);
            }else {
                viewHolder.xianGouTv.setText("限购"+list.get(position).getPurchasing()+"份");
                viewHolder.xianGouTv.setVisibility(View.VISIBLE);
            }
            // The first two tags appear only when their value is exactly 1. The third tag appears
            // for any nonzero value, for example 2.
            if(list.get(position).getDrugType() == 1){
                viewHolder.tv1.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv1.setVisibility(View.GONE);
            }
            if(list.get(position).getSpecial() == 1){
                viewHolder.tv2.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv2.setVisibility(View.GONE);
            }
            if(list.get(position).getSocialSecurity() == 0){
                viewHolder.tv3.setVisibility(View.GONE);
            }else {
                viewHolder.tv3.setVisibility(View.VISIBLE);
            }
            viewHolder.numberTV.setText("月售" + list.get(position).getSales());
            PharmTypeBean bean = list.get(position);
            // The distance is converted and set as text, but the label is then hidden, so it never
            // shows.
            viewHolder.tv_distance.setText(DistanceTransformation.mToKm(bean.getDistance() + ""));
            viewHolder.tv_distance.setVisibility(View.GONE);
            //添加购物车
            viewHolder.addShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected flag is set even when no observer is registered; only the
                    // callback is skipped.
                    list.get(position).setSelect(true);
                    if (observer != null){
                        observer.addRm("add",position);
                    }

                }
            });
            //跳转药品信息详情
            viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras put the item id under "storeId" and the item's store id under
                    // "pharmacyId", with type "off". The card handler below sends the same three
                    // extras.
                    Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                    intent.putExtra("storeId",list.get(position).getId());
                    intent.putExtra("pharmacyId",list.get(position).getStoreId());
                    intent.putExtra("type","off");

                    context.startActivity(intent);
                }
            });
            viewHolder.layoutRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                    intent.putExtra("storeId",list.get(position).getId());
                    intent.putExtra("pharmacyId",list.get(position).getStoreId());
                    intent.putExtra("type","off");

                    context.startActivity(intent);
                }
            });
            //设置图片
            List<Object> picList = new ArrayList<>();
            // The picture field is a comma-separated list of names, and each name is prefixed with
            // control.ImgURl. For "a.jpg,b.jpg", two URLs are built but only the first is loaded.
            String[] split = list.get(position).getPic().split(",");
            for (int i = 0; i < split.length; i++) {
                picList.add(control.ImgURl + split[i]);
            }

            // 图片拉伸填满控件
            viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // Rounded corners with a radius of 20 pixels are applied through request
            // options for this load.
            Glide.with(context)
                    .load((String) picList.get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(viewHolder.pharmImg);
        }



        return convertView;
    }

    class ViewHolder{
        RelativeLayout layoutRL;
        ImageView pharmImg;

        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView numberTV;
        TextView nameTV;
        TextView YuanPicTv;

        TextView picTv;
        LinearLayout addShop;
        TextView xianGouTv;
        TextView shiYingTv;
        TextView tv_distance;
    }

    /**
     * Callback for row actions. This adapter only ever passes the state "add" together with the
     * row position.
     */
    public interface setObserver{
        void addRm(String state,int position);
    }

    /**
     * May stay null; the add handler checks it before calling.
     */
    setObserver observer;
    public void setObserver(setObserver observer) {
        this.observer = observer;
    }
}
