/*
 * Binds PharmTypeBean goods to a review form with name, price, star rating, comment box, attached
 * review photo and product image. User edits are written straight back into the list's beans, the
 * comment through a TextWatcher and the score through the rating bar, so the caller collects
 * results by reading getList. With the default orderType "pharmacy", the comment, description and
 * photo area are hidden. Taps on the add button or the attached photo go to OnImgClick with the
 * row position.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.order.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class ShangPinPingJiaAdapter extends BaseAdapter {
    Context context;
    ArrayList<PharmTypeBean> list;
    ViewHolder viewHolder;
    /**
     * The listeners below call this without a null check, so it must be set before the user can
     * tap the add button or the photo.
     */
    OnImgClick OnImgClick;
    /**
     * Public and preset to "pharmacy", so the comment fields stay hidden unless another type is
     * set before the rows are bound.
     */
    public String orderType = "pharmacy";

    public ShangPinPingJiaAdapter(Context context) {
        this.context = context;
    }




    public void setList(ArrayList<PharmTypeBean> list) {
        this.list = list;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }

    public void setOnImgClick(OnImgClick onImgClick) {
        OnImgClick = onImgClick;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows until setList is called.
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

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pingjia_shangpin, null);
            viewHolder = new ViewHolder();

            viewHolder.nameTv = view.findViewById(R.id.nameTv);
            viewHolder.jiageTv = view.findViewById(R.id.jiageTv);
            viewHolder.miaoshu = view.findViewById(R.id.miaoshu);
            viewHolder.pingjiaEt = view.findViewById(R.id.pingjiaEt);
            viewHolder.yaopinSB = view.findViewById(R.id.yaopinSB);
            viewHolder.img = view.findViewById(R.id.img);
            viewHolder.img1 = view.findViewById(R.id.img1);
            viewHolder.imgLL = view.findViewById(R.id.imgLL);
            viewHolder.addImg = view.findViewById(R.id.addImg);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getName());

        if (list.get(position).getPromotionPrice() == 0) {
            // The regular price goes to setText as returned, while the promotion price is turned
            // into text by concatenation.
            viewHolder.jiageTv.setText(list.get(position).getPrice());
        } else {
            viewHolder.jiageTv.setText(list.get(position).getPromotionPrice() + "");
        }

        // This branch only hides the views, and nothing here shows them again, so for other order
        // types they keep the visibility set by the layout.
        if ("pharmacy" .equals(orderType)) {
            viewHolder.pingjiaEt.setVisibility(View.GONE);
            viewHolder.miaoshu.setVisibility(View.GONE);
            viewHolder.imgLL.setVisibility(View.GONE);
        }

        // A recycled EditText still carries the previous row's watcher. Without this removal,
        // typing would also write into the bean of the row that view showed before.
        if (viewHolder.watcher != null) {
            viewHolder.pingjiaEt.removeTextChangedListener(viewHolder.watcher);
        }
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Uses the position captured in this bind, so the text lands in the bean of the
                // row currently shown.
                list.get(position).setContent(s.toString());
            }
        };
        viewHolder.pingjiaEt.addTextChangedListener(viewHolder.watcher);
        viewHolder.yaopinSB.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // the lowest allowed score is 1
                if (simpleRatingBar.getRating() == 0) {
                    simpleRatingBar.setRating(1);
                    list.get(position).setScore(1);
                } else {
                    // Stores the bar's float rating as the bean's score.
                    list.get(position).setScore(rating);
                }
                Log.e("评价选择", "" + list.get(position).getScore());
            }
        });
        viewHolder.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnImgClick.imgClick(position);
            }
        });


        viewHolder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the attached photo reports imgLongClick, while tapping the add button
                // reports imgClick.
                OnImgClick.imgLongClick(position);
            }
        });

        // The defaults are reset before checking the bean, so a recycled row does not keep the
        // previous item's photo.
        viewHolder.img1.setVisibility(View.GONE);
        viewHolder.addImg.setVisibility(View.VISIBLE);
        // The photo shows only when the value is neither null nor empty. Its URL is control.ImgURl
        // followed by the stored path, drawn with corners rounded by 24 pixels.
        if (list.get(position).getPingluntupian() != null) {
            if (!"".equals(list.get(position).getPingluntupian())) {
                viewHolder.img1.setVisibility(View.VISIBLE);
                viewHolder.addImg.setVisibility(View.GONE);
                Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(24))).load(control.ImgURl + list.get(position).getPingluntupian()).into(viewHolder.img1);
            }
        }

        // pic holds comma-separated relative paths and only the part before the first comma is
        // loaded, so "a.jpg,b.jpg" loads "a.jpg". pic must not be null. An empty pic clears img.
        String tupian = list.get(position).getPic();
        if (!tupian.isEmpty()) {
            String imgUrl = "";//# 截取数据
            int index = 0;//# 截取 , 号的 条数
            if (!tupian.contains(",")) {
                index = tupian.length();
            } else {
                index = tupian.indexOf(",");
            }
            imgUrl = list.get(position).getPic().substring(0, index);
            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(24))).load(control.ImgURl + imgUrl).into(viewHolder.img);
        } else {
            // Clearing also cancels any load still pending for this recycled ImageView, so an
            // earlier item's image cannot land here.
            Glide.with(context).clear(viewHolder.img);
        }

        return view;
    }

    class ViewHolder {
        ImageView img, img1;
        TextView nameTv;
        TextView jiageTv;
        EditText pingjiaEt;
        SimpleRatingBar yaopinSB;
        TextView miaoshu;
        LinearLayout imgLL;
        LinearLayout addImg;
        /**
         * Kept in the holder so that the next bind of this view can remove exactly this watcher.
         */
        TextWatcher watcher;
    }

    public interface OnImgClick {
        void imgClick(int position);

        void imgLongClick(int position);
    }
}
