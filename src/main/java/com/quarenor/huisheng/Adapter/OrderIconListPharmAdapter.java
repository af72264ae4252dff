/*
 * Shows the items of an order as rows of picture, name and quantity, taken from PharmTypeBean
 * entries supplied at construction. Each row loads only the first image of the bean's
 * comma-separated picture list, prefixed with control.ImgURl. Recycled rows get their views back
 * from a ViewHolder stored in the view's tag.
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
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.web.Control.control;

import java.util.ArrayList;

    public class OrderIconListPharmAdapter extends BaseAdapter {

    String  status ="0";

    ArrayList<PharmTypeBean> list;
        static class ViewHolder {
            ImageView pharmImg;
            TextView nameTV;
            TextView numberTV;

        }
        Context context;
        public OrderIconListPharmAdapter(Context context, ArrayList<PharmTypeBean> list){
            this.context=context;
            this.list=list;
        }


        public void setStatus(String status) {
            this.status = status;
        }

        public interface  Observer{
            void onPosition(int position);
        }
        Observer observer;
        public void  setObserver(Observer observer){
            this.observer=observer;
        }
        @Override
        public int getCount() {
            // Null and empty lists both give zero rows.
            if(list==null||list.size()==0){
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position) ;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Shared holder reassigned on every getView call, so it only refers to the row being
         * bound.
         */
        ViewHolder viewHolder;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_icon_pharm_in, null);
                viewHolder=new ViewHolder();
                viewHolder.pharmImg = convertView.findViewById(R.id.pharmImg);
                viewHolder.nameTV = convertView.findViewById(R.id.nameTV);
                viewHolder.numberTV= convertView.findViewById(R.id.numberTV);

                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }
            viewHolder.nameTV.setText(list.get(position).getName());
            // Quantity follows a fixed label, e.g. a number of 3 shows as "数量：3".
            viewHolder.numberTV.setText("数量："+list.get(position).getNumber());
            // Pictures arrive as one comma-separated string; "a.jpg,b.jpg" splits into two paths
            // and only "a.jpg" is loaded below.
            String[] pics = list.get(position).getPic().split(",");
            viewHolder.pharmImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY set just above stretches this first picture to the full view size.
            Glide.with(context).load(control.ImgURl+pics[0]).into(viewHolder.pharmImg);

            return convertView;
        }


    }
