/*
 * A RecyclerView adapter that shows search results as rows, each with a name, a price and an
 * image. Each row shows the promotion price with the struck-through regular price, or only the
 * regular price when there is no promotion. Tapping a row opens PharmacyDetailsActivity for that
 * item. The list is supplied once in the constructor, and getList hands back that same object, so
 * a caller who edits it must also notify the adapter.
 */
package com.quarenor.huisheng.Adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;

import java.util.ArrayList;

public class SearchResultPharmacyInAdapter extends RecyclerView.Adapter<SearchResultPharmacyInAdapter.ViewHolder> {
    ViewHolder viewHolder;
    Context context;
    /**
     * Kept by reference, not copied, so edits made through getList are seen on the next bind.
     */
    ArrayList<PharmTypeBean> list;

    public SearchResultPharmacyInAdapter(Context mcontext, ArrayList<PharmTypeBean> mlist) {
        this.context = mcontext;
        this.list = mlist;
    }


    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_in_pharm, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,  final int position) {

        // Fixes the name field's width at seven ems, whatever the length of the name.
        holder.PharmacyName.setEms(7);
        holder.PharmacyName.setText(list.get(position).getName());

        // A promotion price of exactly 0.0 means no promotion, so only the regular price shows:
        // price 25.0 and promotion 0.0 give "¥ 25.0". Price 25.0 and promotion 19.9 give "¥ 19.9",
        // with "¥ 25.0" struck through beside it. Both branches set the visibility of YuanPicTv
        // because a recycled holder may still carry it from another row.
        if (list.get(position).getPromotionPrice()==0.0) {
            holder.YuanPicTv.setVisibility(View.GONE);
            holder.picTv.setText("¥ " + list.get(position).getPrice());
        }else {
            holder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            //设置中划线
            holder.YuanPicTv.setText("¥ " + list.get(position).getPrice());
            // The strike-through flag is ORed into the existing paint flags so the other flags are
            // kept.
            holder.YuanPicTv.getPaint().setFlags(holder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.YuanPicTv.setVisibility(View.VISIBLE);
        }

        holder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("list.get(position)",new Gson().toJson(list.get(position)));
                // Note the pairing: the "storeId" extra carries the item's id, while "pharmacyId"
                // carries the item's storeId.
                Intent i = new Intent(context, PharmacyDetailsActivity.class);
                i.putExtra("storeId", list.get(position).getId());
                i.putExtra("pharmacyId", list.get(position).getStoreId());
                i.putExtra("type","close");
                context.startActivity(i);
            }
        });

        holder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Uses the first entry of the array that ImgArrayUtils builds from the item's pic string,
        // and rounds the corners with a 20-pixel radius.
        Glide.with(context)
                .load((String) ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into( holder.pharmImg);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty and does not throw.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever items move.
        return position;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView pharmImg;
        LinearLayout backLL;
        TextView PharmacyName,picTv,YuanPicTv;

        public ViewHolder(View view) {
            super(view);
            pharmImg= view.findViewById(R.id.heardImg);
            backLL = view.findViewById(R.id.backLL);
            PharmacyName = view.findViewById(R.id.PharmacyName);
            picTv = view.findViewById(R.id.picTv);
            YuanPicTv = view.findViewById(R.id.YuanPicTv);
        }
    }
}
