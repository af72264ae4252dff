/*
 * Binds a list of system message beans to list rows. setList stores the list, and getCount reports
 * its size, or 0 while none is set. getView inflates a row or reuses a recycled one, with its
 * child views cached in a ViewHolder kept as the row's tag. Each row then gets a title, the
 * content, a formatted creation time, an unread marker and a rounded image.
 */
package com.quarenor.huisheng.Adapter;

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
import com.quarenor.huisheng.Bean.SystemMessageBean;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.TImeUtils;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;

import java.util.ArrayList;

public class SystemMessageAdapter extends BaseAdapter {

    ArrayList<SystemMessageBean> list;
    Context context;
    /**
     * Overwritten on every getView call, so it always points at the holder of the row bound most
     * recently; setBt writes through it.
     */
    ViewHolder viewHolder;

    public SystemMessageAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<SystemMessageBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a row before setList has
        // supplied one.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
            viewHolder = new ViewHolder();
            viewHolder.timeTv = convertView.findViewById(R.id.timeTv);
            viewHolder.titleTv = convertView.findViewById(R.id.titleTv);
            viewHolder.img1 = convertView.findViewById(R.id.img1);
            viewHolder.contentTv = convertView.findViewById(R.id.contentTv);
            viewHolder.tagTv = convertView.findViewById(R.id.tagTv);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups in
            // the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleTv.setText(list.get(position).getTitle());
        viewHolder.contentTv.setText(list.get(position).getContent());
        viewHolder.timeTv.setText(TImeUtils.JiSuantringTime(list.get(position).getCreateTime()));
        // Only isRead == 1 hides the unread marker; every other value shows it. Both branches set
        // visibility so a recycled row never keeps the previous message's state.
        if (list.get(position).getIsRead() == 1) {
            viewHolder.tagTv.setVisibility(View.GONE);
        } else {
            viewHolder.tagTv.setVisibility(View.VISIBLE);
        }

        // Each message needs at least one order commodity, and the picture list built from that
        // commodity's pic must be non-empty, because both are read at index 0. The image is drawn
        // with corners rounded by 20 pixels.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .load(ImgArrayUtils.InitImgArray(list.get(position).getOrderCommodityList().get(0).getPic()).get(0)).into(viewHolder.img1);

        return convertView;
    }

    class ViewHolder {
        TextView timeTv, titleTv, contentTv;
        ImageView img1;
        View tagTv;

    }

    /**
     * Maps the status codes "1" to "7" to a fixed title on the shared holder's titleTv, which is
     * the last bound row; any other code leaves the title unchanged.
     */
    private void setBt(String status) {
        switch (status) {
            case "1":
                /*待付款*/
                viewHolder.titleTv.setText("待付款");
                break;
            case "2":
                /*等待商家接单*/
                viewHolder.titleTv.setText("您的订单等待商家接单");
                break;
            case "3":
                /*接单-待发货*/
                viewHolder.titleTv.setText("您的订单商家已接单");
                break;
            case "4":
                /*拒绝接单*/
                viewHolder.titleTv.setText("您的订单商家已拒绝");
                break;
            case "5":
                /*取消*/
                viewHolder.titleTv.setText("已取消");
                break;
            case "6":
                /*待收货*/
                viewHolder.titleTv.setText("您的订单商家已发货");
                break;
            case "7":

                viewHolder.titleTv.setText("您的订单已签收");
                break;

            default:
                break;
        }
    }
}
