/*
 * Fills a service-menu grid from a plain array of labels; each cell shows its label and an icon
 * chosen by its position, with corners rounded by Glide. The labels must be set through setList
 * before the grid asks for its count, because getCount reads the array length directly. Cells are
 * recycled through a ViewHolder stored in the view's tag, and for each of the five positions
 * handled the badge view from the layout is kept invisible.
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
import com.quarenor.huisheng.R;

public class  MyServiceGirdPageAdapter extends BaseAdapter {


    String[] list;
    Context context;
    public MyServiceGirdPageAdapter(Context context){
        this.context=context;

    }

    /**
     * Only swaps the array reference; a grid already showing needs notifyDataSetChanged to pick up
     * the change.
     */
    public void  setList(String[] list){
        this.list=list;
    }
    @Override
    public int getCount() {
            // The cell count is exactly the array length, so five labels give five cells, and any
            // label past index 4 gets a cell that the switch below assigns no icon or badge state.
            return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position] ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with a null parent means the root layout attributes of
        // item_my_service_grid_list are not applied; the holder is then attached through setTag
        // for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_service_grid_list, null);
            viewHolder=new ViewHolder();
            viewHolder.itemName=convertView.findViewById(R.id.item_name);
            viewHolder.img=convertView.findViewById(R.id.img);
            viewHolder.TipsTv=convertView.findViewById(R.id.TipsTv);


            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.itemName.setText(list[position]);

        // INVISIBLE hides the badge but, unlike GONE, keeps its layout space in the cell.
        switch (position) {
            case 0:
                viewHolder.TipsTv.setVisibility(View.INVISIBLE);
                // applyDefaultRequestOptions changes the defaults of the RequestManager for this
                // context, so the 2-pixel RoundedCorners transform also applies to later loads
                // started through Glide.with(context) that set no options of their own.
                Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(2)))
                        .load(R.mipmap.icon_wode_address).into(viewHolder.img);
                break;
            case 1:
                viewHolder.TipsTv.setVisibility(View.INVISIBLE);
                Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(2)))
                        .load(R.mipmap.icon_coupon).into(viewHolder.img);
                break;
            case 2:
                viewHolder.TipsTv.setVisibility(View.INVISIBLE);
                Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(2)))
                        .load(R.mipmap.icon_customer_service).into(viewHolder.img);
                break;
            case 3:
                viewHolder.TipsTv.setVisibility(View.INVISIBLE);
                Glide
                        .with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(2)))
                        .load(R.mipmap.icon_feedback)
                        .into(viewHolder.img);
                break;
            case 4:
                viewHolder.TipsTv.setVisibility(View.INVISIBLE);

                Glide
                        .with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(2)))
                        .load(R.mipmap.icon_fenxiang)
                        .into(viewHolder.img);
                break;
        }

        return convertView;
    }

    class ViewHolder {
          ImageView img;
          TextView itemName;
          TextView TipsTv;
    }
}
