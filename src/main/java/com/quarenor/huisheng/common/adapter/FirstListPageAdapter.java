/*
 * Binds a list of pharmacy entries to rows showing name, rating, monthly sales, delivery fee,
 * distance, a rounded image, a social-security badge and a strip of coupon tags. Rows are recycled
 * through a ViewHolder stored in each view's tag. Each row therefore has to reset every
 * conditional view, meaning visibility and the coupon children, on every bind. The list can be
 * swapped with setList, and the caller must then notify the adapter itself.
 */
package com.quarenor.huisheng.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.R;
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean;
import com.quarenor.huisheng.common.utils.DistanceTransformation;
import com.quarenor.huisheng.common.utils.Utils;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.common.widget.FlowLayout;

import java.util.ArrayList;

public class FirstListPageAdapter extends BaseAdapter {
    /**
     * May stay null when the single-argument constructor is used; getCount then reports 0, so
     * getView is never asked for a row.
     */
    ArrayList<FirstListPageBean> list;
    Context context;

    public FirstListPageAdapter(Context context) {
        this.context = context;
    }

    public FirstListPageAdapter(Context context, ArrayList<FirstListPageBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<FirstListPageBean> getList() {
        return list;
    }

    public void setList(ArrayList<FirstListPageBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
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
     * Shared across calls and reassigned on every getView, so it only refers to the row currently
     * being bound.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // The row is inflated without a parent, so any layout parameters on its root element
            // are not applied.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_page_list, null);
            viewHolder = new ViewHolder();
            viewHolder.img = view.findViewById(R.id.img);
            viewHolder.itemName = view.findViewById(R.id.item_name);
            viewHolder.PharmacyName = view.findViewById(R.id.PharmacyName);
            viewHolder.scoreTv = view.findViewById(R.id.scoreTv);
            viewHolder.SaleNumberTv = view.findViewById(R.id.SaleNumberTv);
            viewHolder.DistributionTv = view.findViewById(R.id.DistributionTv);
            viewHolder.timeTv = view.findViewById(R.id.timeTv);
            viewHolder.backLL = view.findViewById(R.id.backLL);
            viewHolder.tv_socialSecurity = view.findViewById(R.id.tv_socialSecurity);
            viewHolder.tv_discount = view.findViewById(R.id.tv_discount);
            viewHolder.fl_discount = view.findViewById(R.id.fl_discount);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.PharmacyName.setText(list.get(i).getName());
        // Formatted with the default locale to one decimal place, for example 4.56 shows as "4.6".
        viewHolder.scoreTv.setText(String.format("%.1f", Double.valueOf(list.get(i).getAppraise())));
        viewHolder.SaleNumberTv.setText("月售 " + list.get(i).getSales());
        // The fee is rounded to a whole number, for example 5.5 shows as "配送费 6 元起 可自提".
        viewHolder.DistributionTv.setText("配送费 " + String.format("%.0f", Double.valueOf(list.get(i).getExpressFee())) + " 元起 可自提");
        viewHolder.timeTv.setText(DistanceTransformation.mToKm(list.get(i).getDistance()));
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The rounded-corner radius is 26 pixels, and the image URL is the shared base URL
        // followed by the item's pic path.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(26))).load(control.ImgURl + list.get(i).getPic()).into(viewHolder.img);
        // Only the value 1 shows the badge; any other value hides it, so a recycled row never
        // keeps an old badge.
        if (list.get(i).getSocialSecurity() == 1) {
            viewHolder.tv_socialSecurity.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_socialSecurity.setVisibility(View.GONE);
        }

        if (list.get(i).getCouponsName() != null && list.get(i).getCouponsName().size() > 0) {
            viewHolder.fl_discount.setVisibility(View.VISIBLE);
            // Clearing first is required because a recycled row still holds the previous item's
            // coupon tags.
            viewHolder.fl_discount.removeAllViews();
            for (int j = 0; j < list.get(i).getCouponsName().size(); j++) {
                // Blank coupon names are skipped, so a list of only blanks leaves the strip
                // visible but empty.
                if (Utils.notBlank(list.get(i).getCouponsName().get(j))) {
                    CheckBox menuOrderBt = new CheckBox(context);
                    menuOrderBt.setBackgroundResource(R.drawable.app_shape_home_tab_bg);
                    menuOrderBt.setTextAppearance(context, R.style.orderReamerTextStyle);
                    menuOrderBt.setButtonDrawable(android.R.color.transparent);
                    menuOrderBt.setPadding(15, 10, 15, 10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The 10 dp spacing is converted to pixels for the current screen density.
                    params.rightMargin = Utils.dip2px(context, 10);
                    menuOrderBt.setLayoutParams(params);
                    menuOrderBt.setTextSize(10f);
                    menuOrderBt.setText(list.get(i).getCouponsName().get(j));
                    // Each tag is checked and non-clickable, so it shows the checked background
                    // and ignores taps.
                    menuOrderBt.setChecked(true);
                    menuOrderBt.setClickable(false);
                    viewHolder.fl_discount.addView(menuOrderBt);
                }
            }
        } else {
            viewHolder.fl_discount.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        ImageView img;
        TextView itemName;
        TextView PharmacyName;
        TextView scoreTv;
        TextView SaleNumberTv;
        TextView DistributionTv;
        TextView timeTv;
        LinearLayout backLL;
        TextView tv_socialSecurity;
        TextView tv_discount;
        FlowLayout fl_discount;
    }
}
