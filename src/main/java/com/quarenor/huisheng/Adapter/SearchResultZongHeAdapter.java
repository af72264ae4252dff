/*
 * A ListView-style adapter that shows combined search results as product rows. Each row has a
 * name, an indication line, sales, a store button, a price with an optional struck-through
 * original, a purchase limit, three flag tags and an optional distance. Tapping the image or the
 * row opens PharmacyDetailsActivity, and tapping the store button opens PharmacyPageActivity. The
 * add button is not handled here; it calls the optional setObserver listener with "add" and the
 * row position. Rows are recycled through a ViewHolder stored in the view's tag, so each branch
 * below sets both the visible and the hidden state.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.distanceTransformation;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class SearchResultZongHeAdapter extends BaseAdapter {
    Context context;
    ArrayList<PharmTypeBean> list;

    public SearchResultZongHeAdapter(Context mcontext, ArrayList<PharmTypeBean> mlist){
        this.context=mcontext;
        this.list=mlist;
    }

    /**
     * Read on every getView, so a change appears only after the rows are drawn again, for example
     * after notifyDataSetChanged.
     */
    public void setPreviewJuLi(boolean previewJuLi) {
        this.previewJuLi = previewJuLi;
    }

    /**
     * Distance is hidden unless a caller turns it on.
     */
    boolean previewJuLi = false;
    setObserver observer;

    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    /**
     * Gets the action string and the row position; this adapter only ever sends "add".
     */
    public interface setObserver {
        void addRm(String addrm, int position);
    }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView still index the list directly.
        return list==null ? 0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A single shared holder field that is reassigned on every getView call; it is only valid
     * within that call.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh row and caches its views only when there is no recycled view; otherwise
        // it reuses the holder from the tag.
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
            viewHolder.YuanPicTv = view.findViewById(R.id.YuanPicTv);
            viewHolder.backLL = view.findViewById(R.id.backLL);
            view.setTag(viewHolder);
        } else {
            // A recycled view always carries a holder, because it was tagged when it was inflated
            // above.
            viewHolder = (SearchResultZongHeAdapter.ViewHolder) view.getTag();
        }



        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.PharmacyName.setText(list.get(position).getIndication());

        if (previewJuLi) {
            viewHolder.juLiTv.setVisibility(View.VISIBLE);
            // The numeric distance is turned into a string by appending "" and then passed to
            // mToKm for display.
            viewHolder.juLiTv.setText(distanceTransformation.mToKm(list.get(position).getDistance() + ""));
        } else {
            viewHolder.juLiTv.setVisibility(View.GONE);
        }

        // Same rule as for the price: 0.0 means no promotion. For example, promotion 8.5 with
        // price 12.0 shows "¥ 8.5" and a struck-through "¥ 12.0".
        if (list.get(position).getPromotionPrice() == 0.0) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            //设置中划线
            viewHolder.YuanPicTv.setText("¥ " + list.get(position).getPrice());
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }

        viewHolder.numberTV.setText("月售 " + list.get(position).getSales());
        viewHolder.pharmacyBt.setText(list.get(position).getStoreName());

        // A purchasing value of 0 means no limit, so the tag is hidden. A value of 3 shows "限购3份".
        if (list.get(position).getPurchasing() == 0) {
            viewHolder.xianGouTv.setVisibility(View.GONE);
        } else {
            viewHolder.xianGouTv.setText("限购" + list.get(position).getPurchasing() + "份");
            viewHolder.xianGouTv.setVisibility(View.VISIBLE);
        }

        // Each of the three tags appears only when its field equals exactly 1; any other value
        // hides it.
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

        if (list.get(position).getSocialSecurity() == 1) {
            viewHolder.tv3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv3.setVisibility(View.GONE);
        }

        viewHolder.addShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are silently ignored while no observer has been set.
                if (SearchResultZongHeAdapter.this.observer != null) {
                    observer.addRm( "add", position);
                }
            }
        });

        // The image and the whole row open the same details screen with the same extras; "storeId"
        // carries the item's id and "pharmacyId" carries its storeId.
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PharmacyDetailsActivity.class);
                i.putExtra("storeId", list.get(position).getId());
                i.putExtra("pharmacyId", list.get(position).getStoreId());
                i.putExtra("type","close");
                context.startActivity(i);
            }
        });

        viewHolder.backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PharmacyDetailsActivity.class);
                i.putExtra("storeId", list.get(position).getId());
                i.putExtra("pharmacyId", list.get(position).getStoreId());
                i.putExtra("type","close");
                context.startActivity(i);
            }
        });

        viewHolder.pharmacyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here "storeId" carries the item's storeId, which differs from the details screen
                // above.
                Intent i = new Intent(context, PharmacyPageActivity.class);
                i.putExtra("storeId", list.get(position).getStoreId());
                context.startActivity(i);
            }
        });

        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the first image parsed from the item's pic string into the image view, which is
        // stretched to fill its bounds, with corners rounded at a 20-pixel radius.
        Glide.with(context)
                .load((String) ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.pharmImg);
        return view;
    }

    class ViewHolder {
        ImageView pharmImg;
        LinearLayout addShop,backLL;
        TextView PharmacyName, nameTV, numberTV, picTv, YuanPicTv, juLiTv, tv1, tv2, tv3, xianGouTv, pharmacyBt;

    }
}
