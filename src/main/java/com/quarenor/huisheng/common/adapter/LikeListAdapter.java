/*
 * Binds recommended product entries to rows showing name, review count, price, an optional
 * struck-through original price and the first product image. The ViewHolder is created once per
 * inflated row and kept in the row's tag for reuse.
 */
package com.quarenor.huisheng.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.R;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;

import java.util.ArrayList;

public class LikeListAdapter extends BaseAdapter {
    ArrayList<PharmTypeBean> list;
    Context context;
    public LikeListAdapter(Context context,ArrayList<PharmTypeBean> list){
      this.context=context;
      this.list=list;

   }

    public ArrayList<PharmTypeBean> getList() {
        return list;
    }



    @Override
    public int getCount() {
      // A null list reports zero rows, so getView is not called.
      if(list==null){
          return 0;
      }else {
          return list.size();
      }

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
     * Reassigned on every getView, so it only tracks the row being bound.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view==null){
            view=LayoutInflater.from(context).inflate(R.layout.item_like_list,null);
            viewHolder=new ViewHolder(view);

            view.setTag(viewHolder);

         }else {
            viewHolder=(ViewHolder)view.getTag();
        }
        viewHolder.nameTV.setText(list.get(position).getName());
        viewHolder.pinglunshuTv.setText( list.get(position).getEvaluateCount()+"条评论");
        // A promotion price of 0 means no promotion: the regular price is shown and the
        // original-price view is hidden. Otherwise the promotion price is shown and the regular
        // price appears struck through.
        if(list.get(position).getPromotionPrice()==0){
            viewHolder.picTv.setText("¥ "+list.get(position).getPrice());

            viewHolder.YuanPicTv.setVisibility(View.GONE);
        }else {
            viewHolder.picTv.setText("¥ "+list.get(position).getPromotionPrice());
            viewHolder.YuanPicTv.setText("¥ "+list.get(position).getPrice());
            // The strike-through flag is ORed into the existing paint flags so the other text
            // flags are kept.
            viewHolder.YuanPicTv.getPaint().setFlags(viewHolder.YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.YuanPicTv.setVisibility(View.VISIBLE);
        }
        Log.e("TAG",list.get(position).getName()+"d");
        // Only the first entry from the parsed image list is loaded, with 30-pixel rounded corners
        // and a placeholder while it loads; an empty list would throw here.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(30))).load( ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0)).placeholder(R.mipmap.common_hsjk_default_foreground).into(viewHolder.pharmImg);
        return view;
    }
    class  ViewHolder{
        ImageView pharmImg;
        TextView nameTV;
        TextView picTv;
        TextView YuanPicTv;
        TextView youhuiquanTv;
        TextView pinglunshuTv;

        /**
         * Looks up the row's child views once so recycled rows skip findViewById.
         */
        ViewHolder(View v){
            pharmImg=v.findViewById(R.id.pharmImg);
             nameTV=v.findViewById(R.id.nameTV);
           picTv=v.findViewById(R.id.picTv);
           YuanPicTv=v.findViewById(R.id.YuanPicTv);
           youhuiquanTv=v.findViewById(R.id.youhuiquanTv);
           pinglunshuTv=v.findViewById(R.id.pinglunshuTv);
          }
    }
}
