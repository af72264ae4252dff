/*
 * Binds a list of collected pharmacist entries to rows of a list view, reusing each row's views
 * through a ViewHolder kept in the row's tag. Each row shows the entry name and a count followed
 * by "人收藏". Its bordered box is sized to the width given to setWight and a fixed 350 px height,
 * inside a horizontal scroller whose position follows the entry's open status. Taps on the avatar
 * or backLL open PharmacistDetailsActivity unless the entry is marked failed. moreBt and
 * quxiaoshoucang report to the SetOnClick callback, so setList and setOnClick must be called
 * before rows are built or tapped.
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
import com.quarenor.huisheng.common.entity.orderentity.CollectionBean;
import com.quarenor.huisheng.store.ui.activity.PharmacistDetailsActivity;

import java.util.ArrayList;

public class UserCollectionPharmacistAdapter extends BaseAdapter {
    ArrayList<CollectionBean> list;
    Context context;
    /**
     * Holder for whichever row was bound last; getView reassigns it on every call, and the click
     * listeners capture position rather than this field.
     */
    ViewHolder viewHolder;
    SetOnClick onClick;
    /**
     * Pixel width applied to each row's biankuang box; it stays 0 until setWight is called, so it
     * should be set before the first bind.
     */
    int wight;

    public void setWight(int wight) {
        this.wight = wight;
    }

    public void setOnClick(SetOnClick onClick) {
        this.onClick = onClick;
    }

    public UserCollectionPharmacistAdapter(Context context) {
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
        // Reads list directly, so setList must have supplied a non-null list before the adapter is
        // attached.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied; the box size is set in code below instead.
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
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.PharmacyName.setText(list.get(position).getName());
        viewHolder.evaluateNumber.setText(list.get(position).getType() + "人收藏");
        // LinearLayout.LayoutParams takes pixels, so for example setWight(1080) gives a 1080 x 350
        // px box whatever the screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                wight, 350  // 也可为自定义的高度以及其他layoutParams参数...
        );
        viewHolder.biankuang.setLayoutParams(layoutParams);

        viewHolder.hengxiang.fullScroll(View.FOCUS_LEFT); // 先向左滚动
        // A recycled row keeps the scroll offset of the entry it showed before, so the scroller is
        // set explicitly for each entry: fully right when open status is true, fully left
        // otherwise.
        if (list.get(position).isOpenStatus()) {
            viewHolder.hengxiang.fullScroll(View.FOCUS_RIGHT);

        } else {
            viewHolder.hengxiang.fullScroll(View.FOCUS_LEFT);

        }

        // Listeners are replaced on every bind so that the final position they capture matches the
        // entry now shown; onClick must already be set or the tap fails.
        viewHolder.moreBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.move(position);
            }
        });


        viewHolder.heardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure value of 1 blocks navigation and only shows a toast; any other value
                // opens the details screen.
                if (list.get(position).getFailure() == 1) {
                    Toast.makeText(context, "该药师已失效!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, PharmacistDetailsActivity.class);
                    // The details screen receives the collected id under "pharmacist" and the
                    // entry's remark under "storeNum".
                    intent.putExtra("pharmacist", list.get(position).getBeCollectId());
                    intent.putExtra("storeNum", list.get(position).getRemark());
                    context.startActivity(intent);
                }


            }
        });


        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getFailure() == 1) {
                    Toast.makeText(context, "该药师已失效!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, PharmacistDetailsActivity.class);
                    intent.putExtra("pharmacist", list.get(position).getBeCollectId());
                    intent.putExtra("storeNum", list.get(position).getRemark());
                    context.startActivity(intent);
                }

            }
        });


        // Removing a collection is left to the callback, which gets the collected id and the row
        // position to drop the entry and refresh.
        viewHolder.quxiaoshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(list.get(position).getBeCollectId(), position);

            }
        });

        // The avatar is always the bundled default head image; no per-entry picture is loaded.
        Glide.with(context).load(R.mipmap.jpg_head).into(viewHolder.heardImg);

        return convertView;
    }

    /**
     * Callback from the hosting screen: onClick receives the collected id and position from
     * quxiaoshoucang, and move receives the position from moreBt.
     */
    public interface SetOnClick {
        void onClick(String id, int position);

        void move(int position);
    }

    /**
     * Caches the row's view lookups so findViewById runs only when a row is first inflated.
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
    }

}
