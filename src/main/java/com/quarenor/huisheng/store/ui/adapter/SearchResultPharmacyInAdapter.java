/*
 * Binds a pharmacy's nearby drugs to the horizontal RecyclerView nested inside each pharmacy
 * search row. onCreateViewHolder inflates the item layout and the ViewHolder looks up its views
 * once. onBindViewHolder then sets the name and current price, adds a struck-through original
 * price when a promotion exists, and loads the first picture. Tapping an item logs it as JSON and
 * opens PharmacyDetailsActivity with the drug's id, its store's id and a type of "close".
 */
package com.quarenor.huisheng.store.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.R;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;

import java.util.ArrayList;

public class SearchResultPharmacyInAdapter extends RecyclerView.Adapter<SearchResultPharmacyInAdapter.ViewHolder> {
    Context context;
    ArrayList<PharmTypeBean> list;
    ViewHolder viewHolder;

    public SearchResultPharmacyInAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the layout's own layout
        // parameters and leaves attaching the view to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.store_item_search_in_pharm, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Fixes the name width at 7 ems so names of different lengths take the same width in the
        // strip.
        viewHolder.PharmacyName.setEms(7);
        viewHolder.PharmacyName.setText(list.get(position).getName());
        // A promotion price of exactly 0.00 means no promotion, so only the regular price shows
        // and the original-price view is hidden; otherwise, e.g. price 12.5 with promotion 9.9,
        // picTv shows "¥ 9.9" and YuanPicTv shows "¥ 12.5" struck through.
        if (list.get(position).getPromotionPrice() == (0.00)) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ "+list.get(position).getPrice());
            // The strike-through bit is ORed into the paint flags and stays set on a recycled
            // view, which the zero-promotion branch hides.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }

        // The listener reads list.get(position) at click time, using the position captured when
        // the holder was bound.
        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("list.get(position)", new Gson().toJson(list.get(position)));
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                //添加商家的id
                intent.putExtra("pharmacyId",list.get(position).getStoreId());
                intent.putExtra("type","close");
                context.startActivity(intent);

            }

        });


        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))//图片地址
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//圆角
                .into(viewHolder.pharmImg);//要显示的ImageView控件


    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the item's views once per created holder; the picture is found under the id
     * heardImg.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pharmImg;
        TextView PharmacyName;
        TextView picTv;
        TextView YuanPicTv;
        LinearLayout backLL;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pharmImg = itemView.findViewById(R.id.heardImg);
            backLL = itemView.findViewById(R.id.backLL);
            PharmacyName = itemView.findViewById(R.id.PharmacyName);
            picTv=itemView.findViewById(R.id.picTv);
            YuanPicTv=itemView.findViewById(R.id.YuanPicTv);
        }
    }
}
