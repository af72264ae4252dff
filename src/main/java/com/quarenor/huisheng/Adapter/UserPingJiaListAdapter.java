/*
 * Shows a list of reviews: reviewer nickname and circle-cropped avatar, time, one specification
 * string shared by all rows, optional text, a star rating and up to three thumbnails. The pic
 * field is turned into a list of URLs by ImgArrayUtils, and thumbnail visibility follows how many
 * URLs came back. Tapping a thumbnail opens PreiviewImgActivity with that single URL. Rows are
 * reused through a ViewHolder kept in the view tag.
 */
package com.quarenor.huisheng.Adapter;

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
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.AssessBean;
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.common.web.Control.control;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class UserPingJiaListAdapter extends BaseAdapter {
    Context context;
    ArrayList<AssessBean> list;
    ViewHolder viewHolder;
    /**
     * Specification text shown after "规格: " on every row; it is set once for the whole list, not
     * per review.
     */
    String guige;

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

    @Override
    public int getCount() {
        // A null list gives no rows, so the adapter can be attached before setList.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pingjia_list, null);
            viewHolder = new ViewHolder();

            viewHolder.contenTv = (TextView) convertView.findViewById(R.id.contenTv);
            viewHolder.peopleImg = (ImageView) convertView.findViewById(R.id.peopleImg);
            viewHolder.img1 = (ImageView) convertView.findViewById(R.id.img1);
            viewHolder.img2 = (ImageView) convertView.findViewById(R.id.img2);
            viewHolder.img3 = (ImageView) convertView.findViewById(R.id.img3);
            viewHolder.nameTv = (TextView) convertView.findViewById(com.quarenor.huisheng.chat.R.id.nameTv);
            viewHolder.guigeTv = (TextView) convertView.findViewById(R.id.guigeTv);
            viewHolder.timeTv = (TextView) convertView.findViewById(com.quarenor.huisheng.chat.R.id.timeTv);
            viewHolder.FractionRb=convertView.findViewById(R.id.FractionRb);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTv.setText(list.get(i).getNickname());
        viewHolder.timeTv.setText(list.get(i).getCreateTime());
        viewHolder.guigeTv.setText("规格: " + guige);
        // Empty content hides the text view with GONE; a recycled row has its visibility set again
        // either way.
        if (list.get(i).getContent().length() > 0) {
            viewHolder.contenTv.setText(list.get(i).getContent());
            viewHolder.contenTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.contenTv.setVisibility(View.GONE);

        }
        // A score of 0 is shown as one star, so no review displays an empty bar; other scores are
        // shown as given.
        if (list.get(i).getScore()==0) {
            viewHolder.FractionRb.setRating(1);

        }else {
            viewHolder.FractionRb.setRating(list.get(i).getScore());
        }
        // Indicator mode makes the rating bar display-only, so taps do not change the shown score.
        viewHolder.FractionRb.setIndicator(true);

        // Final so the click listeners below can read it; each bind builds a new list and new
        // listeners, keeping URLs tied to the current review.
        final ArrayList ArrayImg = ImgArrayUtils.InitImgArray(list.get(i).getPic());
        // Slots are filled from the left: 1 URL shows img1 only, 2 show img1 and img2, 3 show all;
        // a null or empty result hides all three.
        if (ArrayImg == null || ArrayImg.size() == 0) {
            viewHolder.img1.setVisibility(View.GONE);
            viewHolder.img2.setVisibility(View.GONE);
            viewHolder.img3.setVisibility(View.GONE);
        } else if (ArrayImg.size() == 3) {
            viewHolder.img1.setVisibility(View.VISIBLE);
            viewHolder.img2.setVisibility(View.VISIBLE);
            viewHolder.img3.setVisibility(View.VISIBLE);
            // Each thumbnail gets 24 px rounded corners through Glide's bitmap transform.
            Glide.with(context).load((String) ArrayImg.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(viewHolder.img1);
            Glide.with(context).load((String) ArrayImg.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(viewHolder.img2);
            Glide.with(context).load((String) ArrayImg.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(viewHolder.img3);
        } else if (ArrayImg.size() == 2) {
            viewHolder.img1.setVisibility(View.VISIBLE);
            viewHolder.img2.setVisibility(View.VISIBLE);
            viewHolder.img3.setVisibility(View.GONE);
            Glide.with(context).load((String) ArrayImg.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(viewHolder.img1);
            Glide.with(context).load((String) ArrayImg.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(viewHolder.img2);
        } else if (ArrayImg.size() == 1) {
            viewHolder.img1.setVisibility(View.VISIBLE);
            viewHolder.img2.setVisibility(View.GONE);
            viewHolder.img3.setVisibility(View.GONE);
            Glide.with(context).load((String) ArrayImg.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(viewHolder.img1);
        }

        // Every slot gets a listener, but hidden slots receive no taps, so a slot is only tapped
        // when its URL exists.
        viewHolder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PreiviewImgActivity.class);
                // The preview always gets position 0 and a single URL, so it opens just the tapped
                // image.
                intent.putExtra("position", 0);
                intent.putExtra("url", (String) ArrayImg.get(0));
                context.startActivity(intent);
            }
        });

        viewHolder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PreiviewImgActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("url", (String) ArrayImg.get(1));
                context.startActivity(intent);
            }
        });

        viewHolder.img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PreiviewImgActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("url", (String) ArrayImg.get(2));
                context.startActivity(intent);
            }
        });
        // The avatar URL is the shared image base URL plus the user's pic path, cropped to a
        // circle.
        Glide.with(context).load(control.ImgURl + list.get(i).getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.peopleImg);
        return convertView;
    }



    class ViewHolder {
        /**
         * Cached view lookups for one review row.
         */
        TextView contenTv, guigeTv, nameTv, timeTv;

        ImageView peopleImg, img1, img2, img3;
        SimpleRatingBar FractionRb;

    }
}
