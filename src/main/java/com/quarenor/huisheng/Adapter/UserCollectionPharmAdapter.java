/*
 * Lists the user's collected products in rows that scroll sideways to reveal actions. getView
 * binds the name, indication, remark shown as a price, and the first image. It sizes the row body
 * to the width set by setWight and scrolls each row to match its item's openStatus. Taps on moreBt
 * and quxiaoshoucang go to the SetOnClick callback, which is used without a null check, so
 * setOnClick must be called before rows can be tapped. Taps on the image or the background open
 * the product's details unless the product is marked invalid.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.orderentity.CollectionBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;

import java.util.ArrayList;

public class UserCollectionPharmAdapter extends BaseAdapter {
    Context context;
    ArrayList<CollectionBean> list;
    ViewHolder viewHolder;
    SetOnClick onClick;
    /**
     * Width in pixels given to the biankuang body of every row; it stays 0 until setWight is
     * called.
     */
    int wight;

    public void setWight(int wight) {
        this.wight = wight;
    }

    public void setOnClick(SetOnClick onClick) {
        this.onClick = onClick;
    }

    public UserCollectionPharmAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<CollectionBean> list) {
        this.list = list;
    }

    public ArrayList<CollectionBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so nothing is bound before setList.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_pharm, null);
            viewHolder = new ViewHolder();
            viewHolder.selectImg = convertView.findViewById(R.id.selectImg);
            viewHolder.pharmImg = convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV = convertView.findViewById(R.id.nameTV);
            viewHolder.picTv = convertView.findViewById(R.id.picTv);
            viewHolder.quxiaoshoucang = convertView.findViewById(R.id.quxiaoshoucang);
            viewHolder.biankuang = convertView.findViewById(R.id.biankuang);
            viewHolder.backRL = convertView.findViewById(R.id.backRL);
            viewHolder.shiYingTv = convertView.findViewById(R.id.shiYingTv);
            viewHolder.hengxiang = convertView.findViewById(R.id.hengxiang);
            viewHolder.moreBt = convertView.findViewById(R.id.moreBt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.shiYingTv.setText(list.get(position).getIndication());
        // The remark field is what is shown after the currency sign, not a price getter.
        viewHolder.picTv.setText("¥ " + list.get(position).getRemark());


        // Every row body gets the set width and a fixed height of 350 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wight, 350);

        viewHolder.biankuang.setLayoutParams(params);

        viewHolder.hengxiang.fullScroll(ScrollView.FOCUS_LEFT);
        // openStatus true scrolls to the right end to reveal the trailing actions; false scrolls
        // back left. This keeps a recycled row from showing the previous item's scroll position.
        if (list.get(position).isOpenStatus()) {
            viewHolder.hengxiang.fullScroll(ScrollView.FOCUS_RIGHT);
        } else {
            viewHolder.hengxiang.fullScroll(ScrollView.FOCUS_LEFT);
        }


        viewHolder.moreBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; revealing the actions is left to the owner, which can
                // set openStatus and rebind.
                onClick.move(position);
            }
        });
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // failure == 1 shows an "invalid product" toast and stops before any navigation.
                if (list.get(position).getFailure() == 1) {
                    Toast.makeText(context, "该商品已失效!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Store ids containing "huisheng" open the details through the ARouter path
                // "/shop/details"; all others start PharmacyDetailsActivity directly. Both routes
                // pass beCollectId as "storeId".
                if (list.get(position).getStroeId().contains("huisheng")) {
                    ARouter.getInstance().build("/shop/details")
                            .withString("storeId", list.get(position).getBeCollectId())
                            .withString("pharmacyId", list.get(position).getStroeId())
                            .withString("type", "close")
                            .navigation();
                } else {
                    Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                    intent.putExtra("storeId", list.get(position).getBeCollectId());
                    intent.putExtra("pharmacyId", list.get(position).getStroeId());
                    intent.putExtra("type", "close");

                    context.startActivity(intent);
                }
            }
        });
        // The background tap repeats the image tap's checks and routing exactly.
        viewHolder.backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getFailure() == 1) {
                    Toast.makeText(context, "该商品已失效!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list.get(position).getStroeId().contains("huisheng")) {
                    ARouter.getInstance().build("/shop/details")
                            .withString("storeId", list.get(position).getBeCollectId())
                            .withString("pharmacyId", list.get(position).getStroeId())
                            .withString("type", "close")
                            .navigation();
                } else {
                    Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                    intent.putExtra("storeId", list.get(position).getBeCollectId());
                    intent.putExtra("pharmacyId", list.get(position).getStroeId());
                    intent.putExtra("type", "close");

                    context.startActivity(intent);
                }
            }
        });
        viewHolder.quxiaoshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the collected item's beCollectId and its position; removing the row is
                // left to the owner.
                onClick.onClick(list.get(position).getBeCollectId(), position);
            }
        });

        // FIT_XY stretches the first picture to fill the view, ignoring its aspect ratio.
        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0)).into(viewHolder.pharmImg);
        return convertView;
    }

    class ViewHolder {
        TextView nameTV, picTv, shiYingTv;
        ImageView pharmImg, selectImg;
        LinearLayout quxiaoshoucang, moreBt;
        RelativeLayout biankuang;
        RelativeLayout backRL;
        HorizontalScrollView hengxiang;

    }

    /**
     * Callback for row actions: onClick is the quxiaoshoucang button, move is the moreBt button.
     */
    public interface SetOnClick {
        public abstract void onClick(String id, int position);

        public abstract void move(int position);
    }
}
