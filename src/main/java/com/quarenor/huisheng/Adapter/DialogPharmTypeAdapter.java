/*
 * Backs a RecyclerView of pharmacies for a dialog; each card shows an image, the name and up to
 * three tag labels, and tapping it opens PharmacyDetailsActivity. The list is fixed at
 * construction and exposed through getList. onCreateViewHolder inflates the card, the ViewHolder
 * caches its views, and onBindViewHolder fills them from the PharmTypeBean at that position.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.content.Intent;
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

public class DialogPharmTypeAdapter extends RecyclerView.Adapter<DialogPharmTypeAdapter.ViewHolder> {
    Context context;
    ArrayList<PharmTypeBean> list;
    ViewHolder viewHolder;

    public DialogPharmTypeAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_pharm_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name is given a width of 7 ems on every bind, so the name column stays the same size
        // across cards.
        holder.PharmacyName.setEms(7);
        holder.PharmacyName.setText(list.get(position).getName());
        // Each tag label shows only when its flag equals 1, and any other value hides it. GONE is
        // set explicitly because a holder reused from another item may still show the label.
        if (list.get(position).getDrugType() == 1) {
            holder.tv1.setVisibility(View.VISIBLE);
        } else {
            holder.tv1.setVisibility(View.GONE);
        }

        if (list.get(position).getSpecial() == 1) {
            holder.tv2.setVisibility(View.VISIBLE);
        } else {
            holder.tv2.setVisibility(View.GONE);
        }

        if (list.get(position).getSocialSecurity() == 1) {
            holder.tv3.setVisibility(View.VISIBLE);
        } else {
            holder.tv3.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time. The item's id is passed as "storeId"
        // and its storeId as "pharmacyId", with "type" set to "close". The item is also logged as
        // JSON before the activity starts.
        holder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String json = new Gson().toJson(list.get(position));
                Log.e("list.get(position)", json);
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                intent.putExtra("pharmacyId", list.get(position).getStoreId());
                intent.putExtra("type", "close");
                context.startActivity(intent);

            }
        });
        // The image is the first entry of the list that ImgArrayUtils builds from the pic value,
        // cast to String and loaded by Glide with 20-pixel rounded corners; get(0) needs that list
        // to have at least one entry.
        holder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(20))
        ).load((String) ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0)).into(holder.pharmImg);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pharmImg;
        TextView PharmacyName;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        LinearLayout backLL;

        public ViewHolder(View view) {
            super(view);
            pharmImg = (ImageView) view.findViewById(R.id.heardImg);
            backLL = (LinearLayout) view.findViewById(R.id.backLL);
            PharmacyName = (TextView) view.findViewById(R.id.PharmacyName);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            tv3 = (TextView) view.findViewById(R.id.tv3);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing.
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
}
