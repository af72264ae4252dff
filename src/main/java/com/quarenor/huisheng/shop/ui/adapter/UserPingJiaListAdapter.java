/*
 * Feeds an AdapterView with review rows built from a list of AssessBean entries. setList and
 * setGuige store state that getView reads on every call: each list entry supplies a row's
 * nickname, time, text, score, picture list and avatar, while the single guige string is shown the
 * same on every row. getView inflates a row only when none is recycled, caches its child views in
 * a ViewHolder kept as the view tag, and then rebinds every field for the current position. Image
 * slots without a picture are hidden, and tapping a picture opens a preview screen.
 */
package com.quarenor.huisheng.shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quarenor.huisheng.common.entity.AssessBean;
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.shop.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class UserPingJiaListAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing data; it stays null until setList is called, and getCount treats that as an empty
     * list.
     */
    ArrayList<AssessBean> list;
    /**
     * One spec string for the whole adapter rather than one per review.
     */
    String guige;


    /**
     * Holder of the row being bound; it is reassigned on each getView call.
     */
    ViewHolder viewHolder;

    public UserPingJiaListAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<AssessBean> list) {
        this.list = list;
    }

    public ArrayList<AssessBean> getList() {
        return list;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getGuige() {
        return guige;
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
        // Unlike getCount this has no null check, so callers must pass only positions below
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
        // a fresh row is inflated.
        if (convertView == null) {
            // With a null parent, the row root's XML layout params are not resolved against the
            // list.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_item_pingjia_list, null);
            viewHolder = new ViewHolder();
            viewHolder.contenTv = convertView.findViewById(R.id.contenTv);
            viewHolder.peopleImg = convertView.findViewById(R.id.peopleImg);
            viewHolder.img1 = convertView.findViewById(R.id.img1);
            viewHolder.img2 = convertView.findViewById(R.id.img2);
            viewHolder.img3 = convertView.findViewById(R.id.img3);
            viewHolder.nameTv = convertView.findViewById(R.id.nameTv);
            viewHolder.guigeTv = convertView.findViewById(R.id.guigeTv);
            viewHolder.timeTv = convertView.findViewById(R.id.timeTv);
            viewHolder.FractionRb = convertView.findViewById(R.id.FractionRb);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getNickname());
        viewHolder.timeTv.setText(list.get(position).getCreateTime());
        // Every row shows the same adapter-wide guige after a fixed label; if setGuige was never
        // called, string concatenation prints "null".
        viewHolder.guigeTv.setText("规格: " + guige);
        // Empty text hides the view with GONE so it takes no space; because rows are recycled, the
        // other branch must set VISIBLE again.
        if (list.get(position).getContent().length() > 0) {
            viewHolder.contenTv.setText(list.get(position).getContent());
            viewHolder.contenTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.contenTv.setVisibility(View.GONE);
        }

        // A score of 0 is drawn as one star rather than an empty bar: score 0 gives rating 1, and
        // score 4 gives rating 4.
        if (list.get(position).getScore() == 0)
            viewHolder.FractionRb.setRating(1);
        else
            viewHolder.FractionRb.setRating(list.get(position).getScore());


        // Indicator mode shows the score without letting the user change it.
        viewHolder.FractionRb.setIndicator(true);

        // Declared final so the click listeners below can capture it; it holds this row's picture
        // addresses from ImgArrayUtils and may be null.
        final ArrayList<String> ArrayImg = ImgArrayUtils.InitImgArray(list.get(position).getPic());

        // Each handled branch sets all three slots because a recycled row may still show the
        // previous review's pictures; for example, 2 pictures show img1 and img2 and hide img3.
        if (ArrayImg == null || ArrayImg.size() == 0) {
            viewHolder.img1.setVisibility(View.GONE);
            viewHolder.img2.setVisibility(View.GONE);
            viewHolder.img3.setVisibility(View.GONE);
        } else if (ArrayImg.size() == 3) {
            viewHolder.img1.setVisibility(View.VISIBLE);
            viewHolder.img2.setVisibility(View.VISIBLE);
            viewHolder.img3.setVisibility(View.VISIBLE);

            // Each picture is drawn with corners rounded to a 24-pixel radius by the
            // RoundedCorners transform.
            Glide.with(context)
                    .load(ArrayImg.get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(viewHolder.img1);

            Glide.with(context)
                    .load(ArrayImg.get(1))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(viewHolder.img2);

            Glide.with(context)
                    .load(ArrayImg.get(2))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(viewHolder.img3);

        } else if (ArrayImg.size() == 2) {
            viewHolder.img1.setVisibility(View.VISIBLE);
            viewHolder.img2.setVisibility(View.VISIBLE);
            viewHolder.img3.setVisibility(View.GONE);

            Glide.with(context)
                    .load(ArrayImg.get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(viewHolder.img1);

            Glide.with(context)
                    .load(ArrayImg.get(1))

                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(viewHolder.img2);

        } else if (ArrayImg.size() == 1) {
            viewHolder.img1.setVisibility(View.VISIBLE);
            viewHolder.img2.setVisibility(View.GONE);
            viewHolder.img3.setVisibility(View.GONE);

            Glide.with(context)
                    .load(ArrayImg.get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(viewHolder.img1);
        }
        // Each listener opens the preview activity with the tapped picture's address and the whole
        // list as Gson JSON under "data", always passing position 0.
        viewHolder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, PreiviewImgActivity.class);
                intent.putExtra("position",0);
                intent.putExtra("url",ArrayImg.get(0));
                intent.putExtra("data", new Gson().toJson(ArrayImg));
                context.startActivity(intent);
            }
        });

        viewHolder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, PreiviewImgActivity.class);
                intent.putExtra("position",0);
                intent.putExtra("url",ArrayImg.get(1));
                intent.putExtra("data", new Gson().toJson(ArrayImg));
                context.startActivity(intent);
            }
        });

        viewHolder.img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, PreiviewImgActivity.class);
                intent.putExtra("position",0);
                intent.putExtra("url",ArrayImg.get(2));
                intent.putExtra("data", new Gson().toJson(ArrayImg));
                context.startActivity(intent);
            }
        });

        // The avatar path is prefixed with control.ImgURl before loading and is drawn
        // circle-cropped, unlike the rounded review pictures.
        Glide.with(context)
                .load(control.ImgURl + list.get(position).getUserPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.peopleImg);

        return convertView;
    }

    /**
     * Caches a row's child views so rebinding skips repeated findViewById lookups.
     */
    class ViewHolder {
        TextView contenTv, nameTv, guigeTv, timeTv;
        ImageView peopleImg, img1, img2, img3;
        SimpleRatingBar FractionRb;
    }
}
