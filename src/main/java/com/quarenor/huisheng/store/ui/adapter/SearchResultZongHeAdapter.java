/*
 * Adapts a list of PharmTypeBean drugs to ListView rows for the combined search results. getView
 * inflates or reuses a row through a tagged ViewHolder. It then fills in name, indication, price
 * with an optional struck-through original, monthly sales, store name, purchase limit and three
 * tag views, and loads the first picture. previewJuLi decides whether the distance line shows and
 * must be set before the rows are drawn. Tapping the picture or row opens PharmacyDetailsActivity,
 * the store name opens PharmacyPageActivity, and the add button reports the row position to the
 * registered setObserver.
 */
package com.quarenor.huisheng.store.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.DistanceTransformation;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.R;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class SearchResultZongHeAdapter extends BaseAdapter {
    ArrayList<PharmTypeBean> list;
    Context context;
    /**
     * Holder of the row being bound; reassigned on every getView call.
     */
    ViewHolder viewHolder;

    /**
     * When true each row shows its distance; since getView reads it at bind time, a change affects
     * only rows bound afterwards.
     */
    boolean previewJuLi = false;

    public void setPreviewJuLi(boolean previewJuLi) {
        this.previewJuLi = previewJuLi;
    }

    public SearchResultZongHeAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<PharmTypeBean> getList() {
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


    /**
     * 添加 减少
     */
    public interface setObserver {
        /**
         * Receives an action string and the row position; getView only ever sends "add".
         */
        void addRm(String type, int pos);
    }

    /**
     * Optional; while it is null, taps on the add button do nothing.
     */
    setObserver observer;

    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Without a recycled row the layout is inflated and its children are cached in the tag;
        // otherwise the cached holder is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pharm_zonghe, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = view.findViewById(R.id.pharmImg);
            viewHolder.nameTV = view.findViewById(R.id.nameTV);
            viewHolder.numberTV = view.findViewById(R.id.numberTV);
            viewHolder.picTv = view.findViewById(R.id.picTv);
            viewHolder.juLiTv = view.findViewById(R.id.juLiTv);
            viewHolder.tv1 = view.findViewById(R.id.tv1);
            viewHolder.tv2 = view.findViewById(R.id.tv2);
            viewHolder.tv3 = view.findViewById(R.id.tv3);
            viewHolder.xianGouTv = view.findViewById(R.id.xianGouTv);
            viewHolder.pharmacyBt = view.findViewById(R.id.pharmacyBt);
            viewHolder.PharmacyName = view.findViewById(R.id.PharmacyName);
            viewHolder.addShop = view.findViewById(R.id.addShop);
            viewHolder.YuanPicTv=view.findViewById(R.id.YuanPicTv);
            viewHolder.backLL = view.findViewById(R.id.backLL);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SearchResultZongHeAdapter.ViewHolder) view.getTag();
        }
        viewHolder.nameTV.setText(list.get(position).getName());

        viewHolder.PharmacyName.setText(list.get(position).getIndication());
        if (this.previewJuLi) {
            viewHolder.juLiTv.setVisibility(View.VISIBLE);
            // Concatenating with an empty string hands the distance to mToKm as text.
            viewHolder.juLiTv.setText(DistanceTransformation.mToKm("" + list.get(position).getDistance()));
        } else {
            viewHolder.juLiTv.setVisibility(View.GONE);
        }
        // Exactly 0.00 means no promotion, so only the regular price shows; otherwise the
        // promotion price leads and the regular price is struck through, e.g. 12.5 and 9.9 give "¥
        // 9.9" beside a crossed-out "¥ 12.5".
        if (list.get(position).getPromotionPrice() == (0.00)) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ "+list.get(position).getPrice());
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }
        viewHolder.numberTV.setText("月售 "+list.get(position).getSales());
        viewHolder.pharmacyBt.setText(list.get(position).getStoreName());
        // A purchase limit of 0 hides the label; a limit of 2 shows "限购2份".
        if (list.get(position).getPurchasing() == 0) {
            viewHolder.xianGouTv.setVisibility(View.GONE);
        } else {
            viewHolder.xianGouTv.setText("限购"+list.get(position).getPurchasing()+"份");
            viewHolder.xianGouTv.setVisibility(View.VISIBLE);
        }

        // Each tag is shown or hidden in both branches so a recycled row does not keep another
        // item's tags; drugType and special must equal 1 to show, while any non-zero
        // socialSecurity shows tv3.
        if (list.get(position).getDrugType() == 1) {
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
        }
        if (list.get(position).getSpecial() == 1) {
            viewHolder.tv2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv2.setVisibility(View.GONE);
        }
        if (list.get(position).getSocialSecurity() == 0) {
            viewHolder.tv3.setVisibility(View.GONE);
        } else {
            viewHolder.tv3.setVisibility(View.VISIBLE);
        }
        // Click handlers are reattached on each bind so they act on the item this recycled row now
        // shows.
        viewHolder.addShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (observer != null) {
                    observer.addRm("add", position);
                }
            }
        });
        // The picture and the row background both open the drug's detail page with its id as
        // storeId, its store's id as pharmacyId and type "close".
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                //添加商家的id
                intent.putExtra("pharmacyId",list.get(position).getStoreId());
                intent.putExtra("type","close");
                context.startActivity(intent);
            }
        });
        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, PharmacyDetailsActivity.class);
                intent.putExtra("storeId", list.get(position).getId());
                //添加商家的id
                intent.putExtra("pharmacyId",list.get(position).getStoreId());
                intent.putExtra("type","close");
                context.startActivity(intent);
            }

        });
        // The store name opens the store page, passing the store's id under the storeId key.
        viewHolder.pharmacyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PharmacyPageActivity.class);
                intent.putExtra("storeId", list.get(position).getStoreId());
                context.startActivity(intent);
            }

        });

        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the first entry of the list ImgArrayUtils.InitImgArray returns for pic, with 20 px
        // rounded corners.
        Glide.with(context)
                .load(ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))//图片地址
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//圆角
                .into(viewHolder.pharmImg);//要显示的ImageView控件
        return view;
    }

    /**
     * Caches a row's child views so each is looked up once per inflated row.
     */
    class ViewHolder {
        ImageView pharmImg;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView PharmacyName;
        TextView nameTV;
        TextView picTv;
        TextView YuanPicTv;
        TextView numberTV;
        TextView juLiTv;
        TextView xianGouTv;
        TextView pharmacyBt;
        LinearLayout backLL;
        LinearLayout addShop;
    }
}
