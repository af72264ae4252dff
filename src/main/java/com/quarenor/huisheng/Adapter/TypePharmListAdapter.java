/*
 * Shows product cards from a list given to the constructor, with a ViewHolder kept as each row's
 * tag so recycled rows skip view lookups. getView fills in the name, price, monthly sales, a
 * shortened indication, the first image and three badges, then attaches click handlers. Tapping
 * the add button marks the item selected and reports "add" with its position to the registered
 * observer. Tapping the image or the card opens PharmacyDetailsActivity. getList returns the same
 * list, so the owner can read the select flags the adapter has set.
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
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;

import java.util.ArrayList;

public class TypePharmListAdapter extends BaseAdapter {

    Context context;
    ArrayList<PharmTypeBean> list;
    ViewHolder viewHolder;
    /**
     * Optional; while it is null, an add tap only sets the item's select flag.
     */
    setObserver observer;

    public TypePharmListAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.store_item_pharm_card, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV = convertView.findViewById(R.id.nameTV);
            viewHolder.numberTV = convertView.findViewById(R.id.numberTV);
            viewHolder.picTv = convertView.findViewById(R.id.picTv);
            viewHolder.shiYingTv = convertView.findViewById(R.id.shiYingTv);
            viewHolder.YuanPicTv = convertView.findViewById(R.id.YuanPicTv);
            viewHolder.addShop = convertView.findViewById(R.id.addShop);
            viewHolder.layoutRL = convertView.findViewById(R.id.layoutRL);
            viewHolder.youLL = convertView.findViewById(R.id.youLL);
            viewHolder.noTv = convertView.findViewById(R.id.noTv);
            viewHolder.tv1 = convertView.findViewById(R.id.tv1);
            viewHolder.tv2 = convertView.findViewById(R.id.tv2);
            viewHolder.tv3 = convertView.findViewById(R.id.tv3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // noTv is shown only on the last row; with 5 items that is position 4, and every other row
        // hides it again after recycling.
        if (position == getCount() - 1) {
            viewHolder.noTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noTv.setVisibility(View.GONE);
        }
        viewHolder.nameTV.setText(list.get(position).getName());
        // A promotion price of exactly 0.0 means there is no promotion, so only the regular price
        // is shown. Otherwise picTv shows the promotion price and YuanPicTv shows the regular
        // price struck through.
        if (list.get(position).getPromotionPrice() == 0.0) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ " + list.get(position).getPrice());
            // Strike-through is added to the paint's existing flags, which are kept. Rows without
            // a promotion hide this view, so a flag left on a recycled row stays out of sight.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }

        viewHolder.numberTV.setText("月售 " + list.get(position).getSales());
        // An indication longer than 15 characters is cut to its first 15 plus "...", so a
        // 20-character text shows 15 characters and "...". A null indication clears the text.
        if (list.get(position).getIndication() != null && list.get(position).getIndication().length() > 15) {
            viewHolder.shiYingTv.setText(list.get(position).getIndication().substring(0, 15) + "...");
        } else {
            viewHolder.shiYingTv.setText(list.get(position).getIndication());
        }
        // Listeners are replaced on every bind, so a recycled view's handlers use the position it
        // is bound to now rather than the one it was first built for.
        viewHolder.addShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the observer is called, so the observer already sees the
                // item as selected.
                list.get(position).setSelect(true);
                if (observer != null) {
                    observer.addRm("add", position);
                }
            }
        });
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's own id goes in as "storeId" and its store id as "pharmacyId"; the
                // card tap below sends the same extras.
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                intent.putExtra("pharmacyId", list.get(position).getStoreId());
                intent.putExtra("type", "close");

                context.startActivity(intent);
            }
        });
        viewHolder.layoutRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                intent.putExtra("pharmacyId", list.get(position).getStoreId());
                intent.putExtra("type", "close");
                context.startActivity(intent);
            }
        });

        // pic holds comma-separated names, and each is prefixed with control.ImgURl; "a.jpg,b.jpg"
        // gives two URLs, but only the first is loaded.
        ArrayList<String> list2 = new ArrayList<>();
        String[] ss = list.get(position).getPic().split(",");
        for (int i = 0; i < ss.length; i++) {
            list2.add(control.ImgURl + ss[i]);
        }
        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(list2.get(0)).into(viewHolder.pharmImg);

        // Badges: tv1 shows when drugType is 1, tv3 when socialSecurity is nonzero, and tv2 when
        // special is 1. Each check sets both states so recycled rows are reset.
        if (list.get(position).getDrugType() == 1) {
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
        }
        if (list.get(position).getSocialSecurity() != 0) {
            viewHolder.tv3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv3.setVisibility(View.GONE);
        }
        if (list.get(position).getSpecial() == 1) {
            viewHolder.tv2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv2.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameTV, numberTV, picTv, shiYingTv, YuanPicTv, noTv;
        ImageView pharmImg;
        LinearLayout addShop, youLL;
        RelativeLayout layoutRL;
        TextView tv1, tv2, tv3;

    }

    /**
     * Callback for add taps; this adapter only ever sends the type "add" together with the row
     * position.
     */
    public interface setObserver {
        public abstract void addRm(String type, int position);
    }
}
