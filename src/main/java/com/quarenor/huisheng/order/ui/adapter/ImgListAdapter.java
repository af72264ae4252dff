/*
 * Shows a row of image slots built from UserBingBean entries. An entry whose isSelect is true is
 * drawn as an add tile, and tapping it sends its position to addImgClick. Any other entry shows
 * the image at control.ImgURl plus the entry's name, with a delete icon whose tap sends the
 * position to deleteImgClick. Row views are recycled through a ViewHolder kept in the tag, and
 * each bind sets the visibility of all three child views.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class ImgListAdapter extends BaseAdapter {
    Context context;
    ArrayList<UserBingBean> list;

    ViewHolder viewHolder;

    /**
     * Invoked without a null check, so it must be set before an add tile can be tapped.
     */
    addImgClick addImgClick;

    /**
     * Invoked without a null check, so it must be set before a delete icon can be tapped.
     */
    deleteImgClick deleteImgClick;
    public ImgListAdapter(Context context){
        this.context = context;
    }

    public void setList(ArrayList<UserBingBean> list) {
        this.list = list;
    }

    public void setAddImgClick(ImgListAdapter.addImgClick addImgClick) {
        this.addImgClick = addImgClick;
    }

    public void setDeleteImgClick(ImgListAdapter.deleteImgClick deleteImgClick) {
        this.deleteImgClick = deleteImgClick;
    }

    @Override
    public int getCount() {
        // A null list yields zero slots.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if ( view == null ){
            view = LayoutInflater.from(context).inflate(R.layout.item_img_list,null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
            viewHolder.addImg = (LinearLayout) view.findViewById(R.id.addImg);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // isSelect marks the add tile rather than a chosen image; every visibility is set in both
        // branches so a recycled view switches cleanly between the two layouts.
        if (list.get(position).isSelect()){
            viewHolder.imgDelete.setVisibility(View.GONE);
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.addImg.setVisibility(View.VISIBLE);
            // The listener captures this position, so a recycled view reports the slot it
            // currently shows.
            viewHolder.addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addImgClick.addClick(position);
                }
            });
        }else{
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            viewHolder.img.setVisibility(View.VISIBLE);
            viewHolder.addImg.setVisibility(View.GONE);
            // The stored name is appended to the control.ImgURl prefix to form the URL, loaded
            // with a 10-pixel corner radius; the placeholder shows until the image arrives.
            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(10))).load(control.ImgURl + list.get(position).getName()).placeholder(R.mipmap.common_hsjk_default).into(viewHolder.img);
            // Only image slots get a delete listener; the add tile's delete icon stays hidden.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteImgClick.deleteImgClick(position);
                }
            });
        }
        return view;
    }

    class ViewHolder{
        LinearLayout addImg;
        ImageView img;
        ImageView imgDelete;
    }

    /**
     * Receives the position of a tapped add tile.
     */
    public interface addImgClick{
        void addClick(int position);
    }
    /**
     * Receives the position of a tapped delete icon.
     */
    public interface deleteImgClick{
        void deleteImgClick(int position);
    }
}
