/*
 * Shows drug items as cards in a list, one row per PharmTypeBean, with name, price, shortened
 * indication, purchase limit, three flag tags, monthly sales and the first product image loaded
 * through Glide. Each row's child views are cached in a ViewHolder stored on the row with setTag,
 * so recycled rows skip the view lookups. Tapping the add area marks the bean selected and then
 * reports "add" and the position to the registered setObserver. Tapping the image or the card body
 * opens PharmacyDetailsActivity for that item.
 */
package com.quarenor.huisheng.Adapter;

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
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;

import java.util.ArrayList;

public class PharmTypeListAdapter extends BaseAdapter {
    /**
     * Holder of the row bound most recently; getView reassigns it on every call, so it only
     * describes the current row during that call.
     */
    ViewHolder viewHolder;
    ArrayList<PharmTypeBean> list;
    Context context;
    setObserver observer;
    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    /**
     * Callback for the add button; in this adapter isAdd is always "add".
     */
    public interface setObserver{
        void addRm(String isAdd,int position);
    }

    public PharmTypeListAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the same list the adapter reads, so edits made through it show up after
     * notifyDataSetChanged.
     */
    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        if (list == null){
            return 0;
        }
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.store_item_pharm_card,null);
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
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTV.setText(list.get(position).getName());
        // A promotion price of 0 means there is no discount, so only the regular price is shown.
        // For example, price 30 with promotion 25 shows "¥ 25" plus a struck-through "¥ 30".
        if (list.get(position).getPromotionPrice()==0){//是否有二次打折
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ "+list.get(position).getPrice());
        }else {
            viewHolder.picTv.setText("¥ "+list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ "+list.get(position).getPrice());
            // OR-ing in the strike-through flag keeps the paint's other flags. The flag stays on
            // when the row is recycled, but the other branch hides this view.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }

        // An indication longer than 15 characters is cut to its first 15 characters plus "...", so
        // a 20-character text becomes 18 characters. Shorter or null values go to setText
        // unchanged.
        if (list.get(position).getIndication()!=null&&list.get(position).getIndication().length()>15){
            viewHolder.shiYingTv.setText(list.get(position).getIndication().substring(0,15)+"...");

        }else {
            viewHolder.shiYingTv.setText(list.get(position).getIndication());
        }

        // 0 means no purchase limit and hides the label. Otherwise the count is shown, for example
        // 2 gives "限购2份".
        if (list.get(position).getPurchasing()==0){
            viewHolder.xianGouTv.setVisibility(View.GONE);
        }else {
            viewHolder.xianGouTv.setText("限购"+list.get(position).getPurchasing()+"份");
            viewHolder.xianGouTv.setVisibility(View.VISIBLE);
        }
        // Each of the three tags is shown only when its field equals 1. Both branches set
        // visibility, because a recycled row keeps the state of the item it showed before.
        if (list.get(position).getDrugType()==1) {
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
        }
        if (list.get(position).getSpecial()==1) {
            viewHolder.tv2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv2.setVisibility(View.GONE);
        }
        if (list.get(position).getSocialSecurity()==1) {
            viewHolder.tv3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv3.setVisibility(View.GONE);
        }
        viewHolder.numberTV.setText("月售"+list.get(position).getSales());

        // The listener is replaced on every bind and captures this call's position, so a recycled
        // row acts on its current item. The bean is marked selected before the observer runs, and
        // nothing is reported if no observer is set.
        viewHolder.addShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setSelect(true);
                if (observer!= null) {//走addRm方法
                    observer.addRm("add", position);
                }
            }
        });

        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra named storeId carries the item's own id, while pharmacyId carries its
                // storeId.
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                intent.putExtra("pharmacyId", list.get(position).getStoreId());
                intent.putExtra("type", "off");
                context.startActivity(intent);
            }
        });

        viewHolder.layoutRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                intent.putExtra("pharmacyId", list.get(position).getStoreId());
                intent.putExtra("type", "off");
                context.startActivity(intent);
            }
        });

        // pic holds comma-separated image names. Each name is prefixed with control.ImgURl, but
        // only the first resulting URL is loaded.
        ArrayList<String> imgList = new ArrayList<>();
        String[] s = list.get(position).getPic().split(",");
        for (int i = 0; i < s.length; i++) {
            imgList.add(control.ImgURl + s[i]);
        }
        // FIT_XY stretches the image to fill the view, and Glide rounds its corners with a
        // 20-pixel radius.
        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(imgList.get(0))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.pharmImg);
        return convertView;
    }

    class ViewHolder{
        ImageView pharmImg;
        TextView nameTV,numberTV,picTv,YuanPicTv,xianGouTv,shiYingTv,tv1,tv2,tv3;
        LinearLayout addShop;
        RelativeLayout layoutRL;
    }
}
