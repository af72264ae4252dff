/*
 * Lists PharmTypeBean drugs with name, spec, quantity and a rounded image, recycling row views
 * through a ViewHolder stored in the view tag. The image URL is the first entry that ImgArrayUtils
 * builds from the bean's picture field. The list is supplied through setList or the public field
 * and read directly on every bind.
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
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class IconSelectAdapter extends BaseAdapter {
    /**
     * Public, so callers can read or replace the data without going through setList.
     */
    public ArrayList<PharmTypeBean> list ;
    Context context ;

    ViewHolder viewHolder ;
    public IconSelectAdapter(Context context){
        this.context = context ;
    }

    public void setList(ArrayList<PharmTypeBean> list) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_icon_list,null);
            viewHolder = new ViewHolder();
            viewHolder.PharmName = (TextView) view.findViewById(R.id.PharmName);
            viewHolder.PharmImg = (ImageView) view.findViewById(R.id.PharmImg);
            viewHolder.guigeTv = (TextView) view.findViewById(R.id.guigeTv);
            viewHolder.shuliangTv = (TextView) view.findViewById(R.id.shuliangTv);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.PharmName.setText(list.get(position).getName());

        viewHolder.guigeTv.setText(list.get(position).getSpec());
        // The quantity is prefixed with "x" and two spaces, so a number of 3 shows as "x  3".
        viewHolder.shuliangTv.setText("x  "+ list.get(position).getNumber());

        // Loads the first entry of the array built from the picture field, with a 24-pixel corner
        // radius; the array must not be empty or get(0) throws.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(24))).load((String) ImgArrayUtils.InitImgArray(list.get(position).getPic()).get(0)).into(viewHolder.PharmImg);
        return view;
    }

    class ViewHolder {
        TextView PharmName;//药品名称
        ImageView PharmImg;//药品图片
        TextView guigeTv;//药品规格
        TextView shuliangTv;//药品数量

    }
}
