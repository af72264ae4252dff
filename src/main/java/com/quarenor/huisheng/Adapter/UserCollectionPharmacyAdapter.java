/*
 * Binds a list of collected pharmacies to rows built from the same row layout as the pharmacist
 * list, reusing views through a ViewHolder stored in each row's tag. Each row shows name, collect
 * count, score text, a social security label and a shop picture loaded from the image base URL.
 * The box width comes from setWight, and the scroller position follows the entry's open status.
 * Avatar and backLL taps open PharmacyPageActivity, or show a frozen-store dialog and toast when
 * the entry is failed. moreBt and quxiaoshoucang go to the SetOnClick callback, which must be set
 * along with the list before rows are bound.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog;
import com.quarenor.huisheng.common.entity.orderentity.CollectionBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class UserCollectionPharmacyAdapter extends BaseAdapter {
    ArrayList<CollectionBean> list;
    Context context;
    /**
     * Holder of the row bound last; reassigned on each getView call and not used by the click
     * listeners.
     */
    ViewHolder viewHolder;
    /**
     * Pixel width for the biankuang box of every row; 0 until setWight is called.
     */
    int wight;
    SetOnClick onClick;

    public void setWight(int wight) {
        this.wight = wight;
    }

    public void setOnClick(SetOnClick onClick) {
        this.onClick = onClick;
    }

    public UserCollectionPharmacyAdapter(Context context) {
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
        // No null check here, so setList must supply a list before the adapter is attached.
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Uses the pharmacist collection row layout; tv_socialSecurity is looked up in it as
            // well.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_pharmacist, null);
            viewHolder = new ViewHolder();
            viewHolder.hengxiang = (HorizontalScrollView) convertView.findViewById(R.id.hengxiang);
            viewHolder.moreBt = (LinearLayout) convertView.findViewById(R.id.moreBt);
            viewHolder.selectImg = (ImageView) convertView.findViewById(R.id.selectImg);
            viewHolder.heardImg = (ImageView) convertView.findViewById(R.id.heardImg);
            viewHolder.PharmacyName = (TextView) convertView.findViewById(com.quarenor.huisheng.shop.R.id.PharmacyName);
            viewHolder.evaluateNumber = (TextView) convertView.findViewById(R.id.evaluateNumber);
            viewHolder.evaluateFraction = (TextView) convertView.findViewById(R.id.evaluateFraction);
            viewHolder.quxiaoshoucang = (LinearLayout) convertView.findViewById(R.id.quxiaoshoucang);
            viewHolder.backLL = (LinearLayout) convertView.findViewById(com.quarenor.huisheng.chat.R.id.backLL);
            viewHolder.biankuang = (RelativeLayout) convertView.findViewById(R.id.biankuang);
            viewHolder.tvSocialSecurity = convertView.findViewById(com.quarenor.huisheng.chat.R.id.tv_socialSecurity);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.PharmacyName.setText(list.get(position).getName());
        viewHolder.evaluateNumber.setText(list.get(position).getType() + "人收藏");

        // Fixed height of 350 px with the width from setWight; with setWight(720) each box is 720
        // x 350 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                wight, 350  // 也可为自定义的高度以及其他layoutParams参数...
        );
        viewHolder.biankuang.setLayoutParams(layoutParams);

        viewHolder.hengxiang.fullScroll(View.FOCUS_LEFT); // 先向左滚动
        // Recycled rows keep the previous entry's scroll offset, so each bind scrolls fully right
        // for open entries and fully left for the rest.
        if (list.get(position).isOpenStatus()) {
            viewHolder.hengxiang.fullScroll(View.FOCUS_RIGHT);

        } else {
            viewHolder.hengxiang.fullScroll(View.FOCUS_LEFT);

        }
        // Any non-zero social security value shows the label; 0 hides it with GONE so it takes no
        // space.
        if (list.get(position).getSocialSecurity() != 0) {
            viewHolder.tvSocialSecurity.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSocialSecurity.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind so their captured position matches the current
        // entry; onClick must be non-null before a tap.
        viewHolder.moreBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.move(position);

            }
        });


        viewHolder.heardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a failed entry (failure == 1) both a frozen-store dialog and a toast are
                // shown, and no page is opened.
                if (list.get(position).getFailure() == 1) {
                    PharmcayFrozenDialog pharmcayFrozenDialog = new PharmcayFrozenDialog(context);
                    pharmcayFrozenDialog.showList();
                    Toast.makeText(context, "该店铺已失效!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, PharmacyPageActivity.class);
                    // The store page receives the collected id under "storeId"; unlike the
                    // pharmacist list, no remark is passed.
                    intent.putExtra("storeId", list.get(position).getBeCollectId());
                    context.startActivity(intent);
                }
            }
        });

        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getFailure() == 1) {
                    PharmcayFrozenDialog pharmcayFrozenDialog = new PharmcayFrozenDialog(context);
                    pharmcayFrozenDialog.showList();
                    Toast.makeText(context, "该店铺已失效!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, PharmacyPageActivity.class);
                    intent.putExtra("storeId", list.get(position).getBeCollectId());
                    context.startActivity(intent);
                }
            }
        });


        viewHolder.quxiaoshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the collected id and row position to the callback, which is expected to
                // remove the entry.
                onClick.onClick(list.get(position).getBeCollectId(), position);

            }
        });

        viewHolder.evaluateFraction.setText(list.get(position).getScore());
        // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
        viewHolder.heardImg.setScaleType(ImageView.ScaleType.FIT_XY);

        // The picture URL is the shared image base URL with the entry's pic path appended.
        Glide.with(context).load(control.ImgURl + list.get(position).getPic()).into(viewHolder.heardImg);

        return convertView;
    }

    /**
     * Callback from the hosting screen: onClick for cancelling a collection with id and position,
     * move for the moreBt tap with position.
     */
    public interface SetOnClick {
        void onClick(String id, int position);

        void move(int position);
    }

    /**
     * Caches view lookups for one row, including the social security label that only this adapter
     * uses.
     */
    class ViewHolder {
        HorizontalScrollView hengxiang;
        LinearLayout moreBt;
        ImageView selectImg;
        ImageView heardImg;
        TextView PharmacyName;
        TextView evaluateFraction;
        TextView evaluateNumber;
        LinearLayout quxiaoshoucang;
        LinearLayout backLL;
        RelativeLayout biankuang;
        TextView tvSocialSecurity;
    }

}
