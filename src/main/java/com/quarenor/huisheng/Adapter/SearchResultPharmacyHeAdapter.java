/*
 * Binds pharmacy search results to list rows. Each row shows the name, rating, monthly sales,
 * delivery fee, distance and the first picture, plus a horizontal list of nearby drugs when the
 * pharmacy has any. The data is supplied after construction through setList, and getCount reports
 * zero while it is null. Tapping the picture or the row background opens PharmacyPageActivity with
 * the pharmacy's id. initRecyclerView works on the viewHolder field that getView has just
 * assigned, so it must run inside getView after the holder lookup.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.distanceTransformation;
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class SearchResultPharmacyHeAdapter extends BaseAdapter {
    ViewHolder viewHolder;
    Context context;
    ArrayList<FirstListPageBean> list;

    public SearchResultPharmacyHeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; call notifyDataSetChanged afterwards so the rows reflect the new
     * list.
     */
    public void setList(ArrayList<FirstListPageBean> list) {
        this.list = list;
    }

    public ArrayList<FirstListPageBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.store_item_search_pharmcay_list,null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV = convertView.findViewById(R.id.nameTV);
            viewHolder.numberTV = convertView.findViewById(R.id.numberTV);
            viewHolder.picTv = convertView.findViewById(R.id.picTv);
            viewHolder.PharmacyName = convertView.findViewById(R.id.PharmacyName);
            viewHolder.timeTv = convertView.findViewById(R.id.timeTv);
            viewHolder.PushPharmList = convertView.findViewById(R.id.PushPharmList);
            viewHolder.distributionTv = convertView.findViewById(R.id.distributionTv);
            viewHolder.backLL = convertView.findViewById(R.id.backLL);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTV.setText(list.get(position).getName());
        // The rating is shown with one decimal, so 4.56 becomes "4.6". String.format uses the
        // default locale, which affects the decimal mark.
        viewHolder.picTv.setText(""+String.format("%.1f",list.get(position).getAppraise()));
        viewHolder.numberTV.setText("月售 "+list.get(position).getSales());
        // %.0f rounds the fee to a whole number, so a fee of 5.5 shows as "配送费 6 元起 可自提".
        viewHolder.distributionTv.setText("配送费 " + String.format("%.0f",list.get(position).getStandardFee()) + " 元起 可自提");
        // The distance text is whatever distanceTransformation.mToKm returns for the entry's
        // distance value.
        viewHolder.timeTv.setText(distanceTransformation.mToKm(list.get(position).getDistance()));

        // Both click targets capture this call's position and open the same pharmacy page with the
        // entry's id as storeId.
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PharmacyPageActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PharmacyPageActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        // A new layout manager and inner adapter are created on every bind that has nearby drugs.
        // The else branch hides the inner list so a recycled row does not keep drugs from another
        // pharmacy.
        if (list.get(position).getNearbyDrug()!=null&&list.get(position).getNearbyDrug().size()>0){
           initRecyclerView(context,list.get(position).getNearbyDrug());
           viewHolder.PushPharmList.setVisibility(View.VISIBLE);
        }else {
            viewHolder.PushPharmList.setVisibility(View.GONE);
        }

        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // ImgArrayUtils.InitImgArray turns the pic value into a list of image addresses. Only its
        // first element is loaded, with corners rounded at a 20-pixel radius.
        Glide.with(context)
                .load(ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.pharmImg);
        return convertView;
    }

    /**
     * Uses the viewHolder field rather than a parameter, so it configures whichever row getView is
     * binding at that moment.
     */
    private void initRecyclerView(Context context, ArrayList<PharmTypeBean> pharmTypeBeans) {
        LinearLayoutManager pushPharmManager = new LinearLayoutManager(context);
        pushPharmManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.PushPharmList.setLayoutManager(pushPharmManager);

        // The inner adapter receives the same drug list the entry holds, without copying it.
        SearchResultPharmacyInAdapter pushPharmAdapter = new SearchResultPharmacyInAdapter(context, pharmTypeBeans);
        viewHolder.PushPharmList.setAdapter(pushPharmAdapter);
    }

    /**
     * Caches the row's child views, including the nested RecyclerView, so recycled rows skip the
     * lookups.
     */
    class ViewHolder{
        ImageView pharmImg;
        TextView  nameTV,numberTV,picTv,PharmacyName,timeTv,distributionTv;
        RecyclerView PushPharmList;
        LinearLayout backLL;
    }
}
