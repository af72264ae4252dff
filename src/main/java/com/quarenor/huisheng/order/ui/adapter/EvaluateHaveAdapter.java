/*
 * Shows a list of AssessBean evaluations, one row each, with the evaluated item's name, optional
 * comment text, creation time, a star score and an image. The image comes from the first entry
 * that ImgArrayUtils builds from the picture field, loaded through Glide with rounded corners.
 * Views are recycled through a ViewHolder stored in the tag, and the list can be given to the
 * constructor or to setList.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.entity.AssessBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.order.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class EvaluateHaveAdapter extends BaseAdapter {
    Context context ;
    ArrayList<AssessBean> list ;

    /**
     * Reassigned on every getView call before use, so it never carries state between rows.
     */
    ViewHolder viewHolder ;
    public EvaluateHaveAdapter(Context context){
        this.context = context ;
    }

    /**
     * Lets a caller supply the data at construction instead of through setList.
     */
    public EvaluateHaveAdapter(Context context, ArrayList<AssessBean> list){
        this.context = context ;
        this.list = list ;
    }

    public void setList(ArrayList<AssessBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_have,null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.nameTv);
            viewHolder.centerTv = (TextView) view.findViewById(R.id.centerTv);
            viewHolder.FractionRb = (SimpleRatingBar) view.findViewById(R.id.FractionRb);
            viewHolder.timeTv = (TextView) view.findViewById(R.id.timeTv);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getBeEvaluateName());
        // length() is called directly, so the content must be non-null; an empty comment hides the
        // text view and leaves no gap in the row.
        if(list.get(position).getContent().length()>0){
            viewHolder.centerTv.setText(list.get(position).getContent());
            viewHolder.centerTv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.centerTv.setVisibility(View.GONE);
        }

        viewHolder.timeTv.setText(list.get(position).getCreateTime());
        // The score value is shown directly as the number of filled stars.
        viewHolder.FractionRb.setRating(list.get(position).getScore());
        // Indicator mode makes the bar display the score only, so the user cannot change it by
        // touching it.
        viewHolder.FractionRb.setIndicator(true);
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The first entry of the array built from the picture field is cast to String and loaded
        // with a 20-pixel corner radius; the array must hold at least one entry or get(0) throws.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(20))).load((String) ImgArrayUtils.InitImgArray(list.get(position).getBeEvaluatePic()).get(0)).into(viewHolder.img);
        return view;
    }
    class ViewHolder {
        ImageView img;//商品图
        TextView nameTv;//商品名称
        TextView centerTv;//评价内容
        SimpleRatingBar FractionRb;//评分五角星
        TextView timeTv;//评价时间
    }
}
