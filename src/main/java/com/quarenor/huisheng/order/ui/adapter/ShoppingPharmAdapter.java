/*
 * Binds a list of PharmTypeBean goods into ListView rows, each showing name, spec, price (with a
 * struck-through original price when a promotion price is set), tag badges, a selection icon and a
 * ButtonAddRomve quantity control. The adapter never edits the beans. Selection taps and quantity
 * changes go to the setObserver callback with the row position, so the owner must update its data
 * and refresh the adapter. Taps on the row body or image open a detail page through ARouter unless
 * the commodity status blocks it, and storeId decides which route is used.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.common.widget.ButtonAddRomve;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class ShoppingPharmAdapter extends BaseAdapter implements View.OnTouchListener, View.OnFocusChangeListener {
    ArrayList<PharmTypeBean> list;
    Context context;
    /**
     * Passed to each row's ButtonAddRomve on every bind, so a change made through setViewStatus
     * reaches rows only as they are rebound.
     */
    boolean viewStatus = false;
    /**
     * Empty by default, and "".contains("huisheng") is false, so detail taps go to the pharmacy
     * route until setStoreId supplies a value containing "huisheng".
     */
    String storeId = "";
    int selectedEditTextPosition = -1;
    int parentPosition = -1;
    /**
     * Reassigned at the start of every getView call before use, so it carries no state from one
     * row to the next.
     */
    ShoppingPharmAdapter.ViewHolder viewHolder;
    public void setStoreId(String storeId){
        this.storeId =storeId;
    }

    public ShoppingPharmAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }
    public ShoppingPharmAdapter(Context context, ArrayList<PharmTypeBean> list,int parentPosition) {
        this.context = context;
        this.list = list;
        this.parentPosition = parentPosition;
    }
    @Override
    public int getCount() {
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
    /**
     * Both callbacks carry the row position so the owner can locate the bean in its own list.
     */
    public interface setObserver {
        void addRm(String num, int position);
        void selectStatus(boolean isSelect,int position);
    }

    setObserver observer;

    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row inflates the layout and caches its lookups in a holder stored as the view tag,
        // while a recycled row reuses that holder. Every property below is therefore set in both
        // branches of its condition, or it would leak from the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pharm_shopping, null);
            viewHolder = new ShoppingPharmAdapter.ViewHolder();
            viewHolder.selectImg = convertView.findViewById(R.id.selectImg);
            viewHolder.pharmImg = convertView.findViewById(R.id.pharmImg);
            viewHolder.nameTV = convertView.findViewById(R.id.nameTV);
            viewHolder.numberTV = convertView.findViewById(R.id.numberTV);
            viewHolder.picTv = convertView.findViewById(R.id.picTv);
            viewHolder.tv1 = convertView.findViewById(R.id.tv1);
            viewHolder.tv2 = convertView.findViewById(R.id.tv2);
            viewHolder.tv3 = convertView.findViewById(R.id.tv3);
            viewHolder.guiGeTv = convertView.findViewById(R.id.guiGeTv);
            viewHolder.TagLL = convertView.findViewById(R.id.TagLL);
            viewHolder.YuanPicTv = convertView.findViewById(R.id.YuanPicTv);
            viewHolder.contentLL = convertView.findViewById(R.id.contentLL);
            viewHolder.xianGouTv = convertView.findViewById(R.id.xianGouTv);
            viewHolder.addOrRm = convertView.findViewById(R.id.addOrRm);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShoppingPharmAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.guiGeTv.setText(list.get(position).getSpec());
        // A promotion price of zero means there is no promotion. For example, price 12 with
        // promotion 0 shows "¥ 12" and hides the old price, while promotion 9.9 shows "¥ 9.9" with
        // "¥ 12" struck through.
        if (list.get(position).getPromotionPrice() == 0) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPrice());
        } else {
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
            viewHolder.picTv.setText("¥ " + list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ " + list.get(position).getPrice());
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The badge strip starts hidden and each matching flag below reopens it, so it shows only
        // when at least one badge applies. A row whose only flag is a purchasing limit of 3 shows
        // the strip with just the limit badge.
        viewHolder.TagLL.setVisibility(View.GONE);
        if (list.get(position).getDrugType()==1) {//药品类型
            viewHolder.TagLL.setVisibility(View.VISIBLE);
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
        }

        if (list.get(position).getSpecial()==1) {//特殊商品
            viewHolder.TagLL.setVisibility(View.VISIBLE);
            viewHolder.tv2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv2.setVisibility(View.GONE);
        }

        if (list.get(position).getSocialSecurity() != 0) {
            viewHolder.TagLL.setVisibility(View.VISIBLE);
            viewHolder.tv3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv3.setVisibility(View.GONE);
        }
        if (list.get(position).getPurchasing() == 0) {
            viewHolder.xianGouTv.setVisibility(View.GONE);
        } else {
            viewHolder.TagLL.setVisibility(View.VISIBLE);
            viewHolder.xianGouTv.setText("限购" + list.get(position).getPurchasing() + "份");
            viewHolder.xianGouTv.setVisibility(View.VISIBLE);
        }
        // Reset to the unchecked icon first because a recycled view may come from a selected row.
        viewHolder.selectImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
        if (list.get(position).isSelect()) {
            viewHolder.selectImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
        }
        viewHolder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (observer != null) {
                    // Sends the current state, not a toggled one; the observer decides the new
                    // value and must refresh the list before the icon changes.
                    observer.selectStatus(list.get(position).isSelect(),position);
                }
            }
        });
        viewHolder.contentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 2 and status 3 each stop navigation with a toast; any other status opens
                // the details.
                if (list.get(position).getCommodityStatus() == 2) {
                    Toast.makeText(context, "该商品已失效!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list.get(position).getCommodityStatus() == 3) {
                    Toast.makeText(context, "该商品已下架!", Toast.LENGTH_SHORT).show();
                    return;
                }
                goToDetails(position);
            }
        });
        viewHolder.pharmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same status check as the row body, so tapping the image behaves identically.
                if (list.get(position).getCommodityStatus() == 2) {
                    Toast.makeText(context, "该商品已失效!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list.get(position).getCommodityStatus() == 3) {
                    Toast.makeText(context, "该商品已下架!", Toast.LENGTH_SHORT).show();
                    return;
                }
                goToDetails(position);
            }
        });
        viewHolder.addOrRm.setViewStatus(viewStatus);
        viewHolder.addOrRm.number.setOnFocusChangeListener(this);
        // Tags the quantity field with its row position so focus events on it can be tied to a
        // row.
        viewHolder.addOrRm.number.setTag(position);
        // The adapter writes nothing back to the bean; later quantity changes reach the observer
        // as a string through addRm.
        viewHolder.addOrRm.SetNumber(list.get(position).getNumber() + "");
        viewHolder.addOrRm.SetOnClick(new ButtonAddRomve.OnSetClick() {
            @Override
            public void onClick(String num) {
                if(observer!=null){
                    observer.addRm(num,position);
                }
            }
        });
        // Rounds corners by 20 px and loads the first entry of the array that InitImgArray builds
        // from the pic field; that array needs at least one element for get(0).
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .load((String) ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0))
                .into(viewHolder.pharmImg);
        return convertView;
    }

    /**
     * Chooses the route by whether storeId contains "huisheng". It passes the bean's commodityId
     * under the key "storeId", this adapter's storeId under "pharmacyId", and type "open".
     */
    private void goToDetails(int position) {
        Postcard postcard;
        if(storeId.contains("huisheng")){
            postcard = ARouter.getInstance().build("/shop/details");
        }else {
            postcard = ARouter.getInstance().build("/store/pharmacy/details");
        }
        postcard.withString("storeId", list.get(position).getCommodityId())
                .withString("pharmacyId", storeId)
                .withString("type", "open")
                .navigation();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    class ViewHolder {
        ImageView pharmImg, selectImg;
        TextView nameTV, numberTV;
        TextView picTv;
        TextView tv1, tv2, tv3;
        LinearLayout TagLL;
        TextView guiGeTv;
        TextView xianGouTv;
        TextView YuanPicTv;
        LinearLayout contentLL;
        ButtonAddRomve addOrRm;
    }
}
