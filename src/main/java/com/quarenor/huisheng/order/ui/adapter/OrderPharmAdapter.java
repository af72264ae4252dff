/*
 * Binds a list of PharmTypeBean drug entries to order rows, showing name, spec, price, three tag
 * labels, monthly sales, quantity and the first image. getView recycles rows through a ViewHolder
 * kept in each row's tag. The editGoodsNum flag, fixed at construction, picks between an editable
 * ButtonAddRomve counter and a plain "x N" label. In the editable mode, counter clicks go to the
 * registered setObserver together with the row position, and they are dropped while no observer is
 * set.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.common.widget.ButtonAddRomve;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class OrderPharmAdapter extends BaseAdapter {
    Context context;
    ArrayList<PharmTypeBean> list;
    /**
     * Shared across getView calls; it only ever points at the holder of the row currently being
     * bound.
     */
    ViewHolder viewHolder;
    OrderPharmAdapter.setObserver observer;
    boolean viewStatus = false;
    /**
     * Set only by the constructor, so switching between editable and read-only quantities needs a
     * new adapter.
     */
    boolean editGoodsNum = false;

    public void setObserver(OrderPharmAdapter.setObserver observer) {
        this.observer = observer;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    public OrderPharmAdapter(Context context, ArrayList<PharmTypeBean> list, boolean editGoodsNum) {
        this.context = context;
        this.list = list;
        this.editGoodsNum = editGoodsNum;
    }

    @Override
    public int getCount() {
        // There is no null check here, unlike the dialog adapters, so the constructor's list must
        // not be null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow rows and not items if the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent means the root's layout_* attributes from the XML are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_pharm_in_order, null);
            viewHolder = new ViewHolder();
            viewHolder.pharmImg = view.findViewById(R.id.pharmImg);
            viewHolder.nameTV = view.findViewById(R.id.nameTV);
            viewHolder.numberTV = view.findViewById(R.id.numberTV);
            viewHolder.picTv = view.findViewById(R.id.picTv);
            viewHolder.YuanPicTv = view.findViewById(R.id.YuanPicTv);
            viewHolder.tv1 = view.findViewById(R.id.tv1);
            viewHolder.tv2 = view.findViewById(R.id.tv2);
            viewHolder.tv3 = view.findViewById(R.id.tv3);
            viewHolder.addOrRm = view.findViewById(R.id.addOrRm);
            viewHolder.addOrRmEdit = view.findViewById(R.id.addOrRmEdit);
            viewHolder.guiGeTv = view.findViewById(R.id.guiGeTv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameTV.setText(list.get(i).getName());
        viewHolder.guiGeTv.setText(list.get(i).getSpec()); //规格
        // A promotion price of 0 means no promotion, so only the regular price shows. Otherwise,
        // for example, promotion 8.5 and price 10 give "¥ 8.5" with a struck-through "¥ 10" beside
        // it.
        if (list.get(i).getPromotionPrice() == 0) {
            viewHolder.YuanPicTv.setVisibility(View.GONE);
            viewHolder.picTv.setText("¥ " + list.get(i).getPrice());
        } else {
            viewHolder.picTv.setText("¥ " + list.get(i).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ " + list.get(i).getPrice());
            // OR-ing keeps the paint's other flags. The strike flag stays on a recycled view, but
            // that view is hidden whenever there is no promotion.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }
        // tv1 shows only for drugType exactly 1 and tv2 only for special exactly 1, while tv3
        // shows for any socialSecurity other than 0.
        if (list.get(i).getDrugType() == 1) {
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
        }
        if (list.get(i).getSpecial() == 1) {
            viewHolder.tv2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv2.setVisibility(View.GONE);
        }
        if (list.get(i).getSocialSecurity() == 0) {
            viewHolder.tv3.setVisibility(View.GONE);
        } else {
            viewHolder.tv3.setVisibility(View.VISIBLE);
        }
        viewHolder.numberTV.setText("月售 " + list.get(i).getSales());
        if (editGoodsNum) {
            viewHolder.addOrRmEdit.number.setText(list.get(i).getNumber() + "");
            viewHolder.addOrRmEdit.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so that the captured position i matches the row
            // this recycled view now shows.
            viewHolder.addOrRmEdit.SetOnClick(new ButtonAddRomve.OnSetClick() {
                @Override
                public void onClick(String str) {   //搭配商品增减数量
                    if (observer != null) {
                        // The string from ButtonAddRomve is passed on unchanged; the observer, not
                        // this adapter, must update the bean's number.
                        observer.addRm(str, i);
                    }
                }
            });
            viewHolder.addOrRm.setVisibility(View.GONE);
        } else {
            viewHolder.addOrRm.setText("x " + list.get(i).getNumber());
            viewHolder.addOrRm.setVisibility(View.VISIBLE);
            viewHolder.addOrRmEdit.setVisibility(View.GONE);
        }
        viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the first entry of the collection InitImgArray builds from pic, cast to String,
        // stretched to fill the view by FIT_XY.
        Glide.with(context).load((String) ImgArrayUtils.InitImgArray(list.get(i).getPic()).get(0)).into(viewHolder.pharmImg);
        return view;
    }

    public interface setObserver {
        void addRm(String number, int pos);
    }

    class ViewHolder {
        ImageView pharmImg;
        TextView nameTV;
        TextView numberTV;
        TextView picTv;
        TextView YuanPicTv;
        TextView tv1, tv2, tv3, addOrRm, guiGeTv;
        ButtonAddRomve addOrRmEdit;
    }
}
