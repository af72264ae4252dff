/*
 * Binds coupon rows for a ListView. setList supplies the DiscountBean list and a type code, and
 * getView fills each recycled row with the coupon's name, rule text, amount and validity range.
 * The rule and amount text depend on the bean's units/types pair. The claim button, background and
 * status badge depend on the type code. For type 1, a tap on the claim text opens
 * OptimizationActivity with the coupon id when isUse is 1. Each row also has an arrow that expands
 * or collapses an extra section through a MyOnClickListener bound to that row's holder.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.TImeUtils;
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean;
import com.quarenor.huisheng.store.ui.activity.OptimizationActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DiscountListAdapter extends BaseAdapter {
    Context context;
    ArrayList<DiscountBean> list;
    /**
     * Shared scratch field that getView overwrites on every call; it holds only the holder of the
     * row currently being bound.
     */
    ViewHolder viewHolder;
    /**
     * Chooses the row style in getView's switch: 1, 2 and 3 are handled; any other value leaves
     * those views as inflated or as last bound.
     */
    int type;
    int w, h;

    public DiscountListAdapter(Context context, int w, int h) {
        this.context = context;
        this.w = w;
        this.h = h;
    }

    /**
     * Only stores the references; rows are rebuilt from them on the next bind, so the list view
     * shows the change after notifyDataSetChanged.
     */
    public void setList(ArrayList<DiscountBean> list, int type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {

        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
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
        // The position doubles as the id, so ids are not stable if the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyOnClickListener listener;
        // A row view is inflated only when there is no recycled view, so a holder and an expand
        // listener are created once per row view, not once per item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discount_list, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            viewHolder.guizeTv = (TextView) convertView.findViewById(R.id.guizeTv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            viewHolder.jineTv = (TextView) convertView.findViewById(R.id.jineTv);
            viewHolder.fuhao = (TextView) convertView.findViewById(R.id.fuhao);
            viewHolder.lingquTv = (TextView) convertView.findViewById(R.id.lingquTv);
            viewHolder.DiscountTypeTv = (TextView) convertView.findViewById(R.id.DiscountTypeTv);
            viewHolder.shijianTv = (TextView) convertView.findViewById(R.id.shijianTv);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.zhuangtaiImg = (ImageView) convertView.findViewById(R.id.zhuangtaiImg);
            viewHolder.beijingRL = (RelativeLayout) convertView.findViewById(R.id.beijingRL);
            viewHolder.backLL = (LinearLayout) convertView.findViewById(R.id.backLL);
            viewHolder.tv_serviceConditions = convertView.findViewById(R.id.tv_serviceConditions);
            viewHolder.iv_more = convertView.findViewById(R.id.iv_more);
            viewHolder.ll_more = convertView.findViewById(R.id.ll_more);
            // The listener holds this row's holder, so a tap always toggles the section of the row
            // view it was created for, whatever item that view shows later.
            listener = new MyOnClickListener(viewHolder);
            convertView.setTag(viewHolder);
            // the expand listener is kept on the row, keyed by the arrow's id
            convertView.setTag(viewHolder.iv_more.getId(), listener);
        } else {
            // Recycled row: both the holder and the expand listener are read back from the tags
            // set when the view was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
            listener = (MyOnClickListener) convertView.getTag(viewHolder.iv_more.getId());
        }
        DiscountBean discountBean = list.get(position);
        // Plain concatenation of the floating-point condition, so 100.0 prints as "满100.0元可用",
        // unlike the "%.0f" rule text below.
        viewHolder.tv_serviceConditions.setText("满" + discountBean.getServiceConditions() + "元可用");
        viewHolder.tv_time.setText(getTime(discountBean.getStartTime()) + "-" + getTime(discountBean.getEndTime()));
        viewHolder.iv_more.setOnClickListener(listener);
        // The expanded section and arrow are reset on every bind, so a recycled row always starts
        // collapsed even if its previous item was expanded.
        viewHolder.ll_more.setVisibility(View.GONE);
        viewHolder.iv_more.setImageResource(R.mipmap.store_list_arrow);

        // Names longer than 10 characters are cut: a 12-character name shows its first 10
        // characters plus "...". Shorter names get the "可用" suffix instead.
        if (list.get(position).getCouponName().length() > 10) {
            viewHolder.nameTv.setText(list.get(position).getCouponName().substring(0, 10) + "...");
        } else {
            viewHolder.nameTv.setText(list.get(position).getCouponName() + "可用");
        }


        // units 1 measures the condition in yuan ("元") and units 2 in item count ("个"). types 1 is
        // an amount off and types 2 a discount rate. Any other pair sets none of jineTv,
        // DiscountTypeTv, fuhao or guizeTv here.
        if (list.get(position).getUnits() == 1 && list.get(position).getTypes() == 1) {
            // "%.0f" rounds half up: conditions 100 and money 20 give "20" and "满100元减20元", and
            // money 19.5 would show "20".
            viewHolder.jineTv.setText(String.format("%.0f", list.get(position).getMoney()));
            viewHolder.DiscountTypeTv.setText("满减券");
            viewHolder.fuhao.setVisibility(View.VISIBLE);
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(position).getServiceConditions()) + "元减" + String.format("%.0f", list.get(position).getMoney()) + "元");

        } else if (list.get(position).getUnits() == 1 && list.get(position).getTypes() == 2) {
            // The rate is money times ten with one decimal: money 0.85 gives 8.5, so the text
            // reads "满100元打8.5折" for conditions 100, and the currency sign is hidden.
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(position).getServiceConditions()) + "元打" + String.format("%.1f", list.get(position).getMoney() * 10) + "折");
            viewHolder.DiscountTypeTv.setText("折扣券");
            viewHolder.jineTv.setText(String.format("%.1f", list.get(position).getMoney() * 10) + "折");
            viewHolder.fuhao.setVisibility(View.GONE);
        } else if (list.get(position).getUnits() == 2 && list.get(position).getTypes() == 1) {
            viewHolder.jineTv.setText(String.format("%.0f", list.get(position).getMoney()));
            viewHolder.DiscountTypeTv.setText("满减券");
            viewHolder.fuhao.setVisibility(View.VISIBLE);
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(position).getServiceConditions()) + "个减" + String.format("%.0f", list.get(position).getMoney()) + "元");
        } else if (list.get(position).getUnits() == 2 && list.get(position).getTypes() == 2) {
            viewHolder.jineTv.setText(String.format("%.1f", list.get(position).getMoney() * 10) + "折");
            viewHolder.DiscountTypeTv.setText("折扣券");
            viewHolder.fuhao.setVisibility(View.GONE);
            viewHolder.guizeTv.setText("满" + String.format("%.0f", list.get(position).getServiceConditions()) + "个打" + String.format("%.1f", list.get(position).getMoney() * 10) + "折");
        }
        // Takes the first 10 characters of each timestamp, the date part in the "yyyy-MM-dd
        // HH:mm:ss" form that getTime parses. Both strings must be at least 10 characters long.
        viewHolder.timeTv.setText(list.get(position).getStartTime().substring(0, 10) + " - " + list.get(position).getEndTime().substring(0, 10));





        switch (type) {
            case 1:
                viewHolder.shijianTv.setText(TImeUtils.YuGuStringTime(list.get(position).getEndTime()) + "后过期");
                viewHolder.lingquTv.setVisibility(View.VISIBLE);
                viewHolder.zhuangtaiImg.setVisibility(View.GONE);
                viewHolder.beijingRL.setBackground(ContextCompat.getDrawable(context, R.mipmap.youhui_you_lan));
                // The listener is reinstalled on each bind and captures the final position. It
                // reads list at tap time, so it uses whatever list is current then.
                viewHolder.lingquTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isUse 0 shows the goods-invalid toast, 1 opens OptimizationActivity, and
                        // any other value shows the coupon-invalid toast.
                        if (list.get(position).getIsUse() == 0) {
                            Toast.makeText(context, "该优惠券下的附属商品已失效!", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            if (list.get(position).getIsUse() == 1) {
                                intent.setClass(context, OptimizationActivity.class);
                                intent.putExtra("couponId", list.get(position).getId());
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "该优惠券已失效", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                break;
            // Types 2 and 3 hide the claim text and the time hint and show the grey background
            // with a status badge. They differ only in the badge drawable.
            case 2:
                viewHolder.lingquTv.setVisibility(View.GONE);
                viewHolder.zhuangtaiImg.setVisibility(View.VISIBLE);
                viewHolder.shijianTv.setVisibility(View.GONE);
                viewHolder.beijingRL.setBackground(ContextCompat.getDrawable(context, R.mipmap.youhui_you_hui));
                viewHolder.zhuangtaiImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_yiguoqi));
                break;
            case 3:
                viewHolder.lingquTv.setVisibility(View.GONE);
                viewHolder.zhuangtaiImg.setVisibility(View.VISIBLE);
                viewHolder.shijianTv.setVisibility(View.GONE);
                viewHolder.beijingRL.setBackground(ContextCompat.getDrawable(context, R.mipmap.youhui_you_hui));
                viewHolder.zhuangtaiImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_yishiyong));
                break;
        }


        return convertView;
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd" by parsing with one pattern and formatting
     * with a second. Input that does not match the first pattern returns "", so tv_time then shows
     * only the "-" separator for that end.
     */
    String getTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Caches the row's views so recycled rows skip findViewById. Stored as the row's default tag.
     */
    class ViewHolder {
        TextView nameTv;
        TextView guizeTv;
        TextView timeTv;
        TextView jineTv;
        TextView fuhao, DiscountTypeTv, shijianTv, tv_time,tv_serviceConditions;
        TextView lingquTv;
        LinearLayout backLL,ll_more;
        RelativeLayout beijingRL;
        ImageView zhuangtaiImg, iv_more;

    }

    /**
     * Toggles by reading ll_more's current visibility rather than keeping its own flag, so the
     * reset in getView and a tap never disagree. The arrow image is switched to match the new
     * state.
     */
    class MyOnClickListener implements View.OnClickListener {
        ViewHolder view;
        int pos;

        public MyOnClickListener(ViewHolder view) {
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            if(this.view.ll_more.getVisibility() == View.VISIBLE){
                this.view.ll_more.setVisibility(View.GONE);
                this.view.iv_more.setImageResource(R.mipmap.store_list_arrow);
            }else {
                this.view.ll_more.setVisibility(View.VISIBLE);
                this.view.iv_more.setImageResource(R.mipmap.store_list_arrow_up);
            }
        }
    }

}
