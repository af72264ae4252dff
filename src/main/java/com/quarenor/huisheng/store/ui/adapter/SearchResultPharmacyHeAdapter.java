/*
 * Adapts a list of FirstListPageBean pharmacies to ListView rows for search results. getView
 * inflates or reuses a row through its ViewHolder, fills in name, rating, monthly sales, delivery
 * fee and distance, and toggles a social-security tag. It loads the first picture with rounded
 * corners and, through initRecyclerView, nests a horizontal RecyclerView of the pharmacy's nearby
 * drugs. The viewHolder field is shared state: getView sets it for the current row before
 * initRecyclerView reads it. Tapping the picture or the row background opens PharmacyPageActivity
 * with the pharmacy's id under storeId.
 */
package com.quarenor.huisheng.store.ui.adapter;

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
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.DistanceTransformation;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.R;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class SearchResultPharmacyHeAdapter extends BaseAdapter {
    Context context;
    ArrayList<FirstListPageBean> list;
    /**
     * Holder of the row currently being bound; getView overwrites it on every call and
     * initRecyclerView reads it, so it only refers to the right row during a bind.
     */
    ViewHolder viewHolder;

    public SearchResultPharmacyHeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference as given without refreshing, so notifyDataSetChanged has to be called
     * separately for the ListView to redraw; a null list makes getCount report zero rows.
     */
    public void setList(ArrayList<FirstListPageBean> list) {
        this.list = list;
    }

    public ArrayList<FirstListPageBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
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
    public View getView(final int position, View view, ViewGroup parent) {
        // A null view means no recycled row is available, so the layout is inflated and its child
        // views are looked up once and cached in the tag; later calls reuse them.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.store_item_search_pharmcay_list, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = view.findViewById(R.id.pharmImg);
            viewHolder.nameTV = view.findViewById(R.id.nameTV);
            viewHolder.numberTV = view.findViewById(R.id.numberTV);
            viewHolder.picTv = view.findViewById(R.id.picTv);
            viewHolder.PharmacyName = view.findViewById(R.id.PharmacyName);
            viewHolder.timeTv = view.findViewById(R.id.timeTv);
            viewHolder.PushPharmList = view.findViewById(R.id.PushPharmList);
            viewHolder.distributionTv = view.findViewById(R.id.distributionTv);
            viewHolder.backLL = view.findViewById(R.id.backLL);
            viewHolder.tv_socialSecurity_search = view.findViewById(R.id.tv_socialSecurity_search);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SearchResultPharmacyHeAdapter.ViewHolder) view.getTag();
        }

        viewHolder.nameTV.setText(list.get(position).getName());
        // Rating is shown with one decimal, e.g. an appraise of 4.56 gives "4.6".
        viewHolder.picTv.setText("" + String.format("%.1f", list.get(position).getAppraise()));
        viewHolder.numberTV.setText("月售 " + list.get(position).getSales());
        // Fee is rounded to whole units, e.g. a standard fee of 3.0 gives "配送费 3 元起 可自提".
        viewHolder.distributionTv.setText("配送费 " + String.format("%.0f", list.get(position).getStandardFee()) + " 元起 可自提");
        viewHolder.timeTv.setText(DistanceTransformation.mToKm(list.get(position).getDistance()));

        // Listeners are reattached on each bind because rows are recycled; the captured position
        // ties the click to the item this row now shows.
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PharmacyPageActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                context.startActivity(intent);
            }
        });
        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PharmacyPageActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        // The nested list is rebuilt only when nearby drugs exist and is hidden otherwise; both
        // branches set visibility so a recycled row does not keep the previous pharmacy's state.
        if (list.get(position).getNearbyDrug()!=null&&list.get(position).getNearbyDrug().size()>0){
            initRecyclerView(context,list.get(position).getNearbyDrug());
            viewHolder.PushPharmList.setVisibility(View.VISIBLE);
        }else {
            viewHolder.PushPharmList.setVisibility(View.GONE);
        }

        /**
         * 社保
         * 1 开通时显示标识
         */
        if (list.get(position).getSocialSecurity() == 1){
            viewHolder.tv_socialSecurity_search.setVisibility(View.VISIBLE);
        } else {
            // Any value other than 1 hides the social-security tag, including for recycled rows
            // that showed it before.
            viewHolder.tv_socialSecurity_search.setVisibility(View.GONE);
        }

        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the first entry of the list ImgArrayUtils.InitImgArray returns for the pic field,
        // cropped to 20 px rounded corners and stretched by FIT_XY to fill the view.
        Glide.with(context)
                .load(ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//圆角
                .into(viewHolder.pharmImg);
        return view;
    }

    /**
     * Gives the current row's nested RecyclerView a new horizontal LinearLayoutManager and a new
     * SearchResultPharmacyInAdapter over the given drugs on each call; it writes to whatever
     * viewHolder getView last assigned, so it must only run inside getView after that assignment.
     */
    private void initRecyclerView(Context context, ArrayList<PharmTypeBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(context);

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        viewHolder.PushPharmList.setLayoutManager(manager);

        SearchResultPharmacyInAdapter searchPharmacy = new SearchResultPharmacyInAdapter(context,list);

        viewHolder.PushPharmList.setAdapter(searchPharmacy);

    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        ImageView pharmImg;
        TextView nameTV;
        TextView picTv;
        TextView numberTV;
        TextView timeTv;
        TextView PharmacyName;
        RecyclerView PushPharmList;
        TextView distributionTv;
        LinearLayout backLL;
        TextView tv_socialSecurity_search;
    }
}
