/*
 * Binds a five-cell order-status grid: each OrderNumBean supplies a label and a count, while the
 * icon is picked from the cell's position rather than from the bean. The list can be given in the
 * constructor or later through setList. setList only swaps the reference, so a grid already on
 * screen redraws only after notifyDataSetChanged. getView reuses recycled cells through a
 * ViewHolder kept in the view's tag and shows a count badge on each cell.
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
import com.quarenor.huisheng.Bean.OrderNumBean;
import com.quarenor.huisheng.R;

import java.util.ArrayList;

public class  MyOrderGirdPageAdapter extends BaseAdapter {


    ArrayList<OrderNumBean> list;
    Context context;
    public MyOrderGirdPageAdapter(Context context){
        this.context=context;
    }
    public MyOrderGirdPageAdapter(Context  context,ArrayList<OrderNumBean> list){
        this.context=context;
        this.list=list;
    }

    public void  setList(ArrayList<OrderNumBean> list){
        this.list=list;
    }
    @Override
    public int getCount() {
            // A null list, as before setList is called, yields an empty grid instead of an
            // exception.
            if(list==null) return 0;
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
     * Shared holder that getView overwrites on every call, so it only ever points at the cell
     * currently being bound.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh cell is inflated and its views are looked up once, then the holder rides on the
        // view's tag so recycled cells skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_grid_list, null);
            viewHolder=new ViewHolder();
            viewHolder.img=convertView.findViewById(R.id.img);
            viewHolder.itemName=convertView.findViewById(R.id.item_name);
            viewHolder.TipsTv=convertView.findViewById(R.id.TipsTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.itemName.setText(list.get(position).getName());

        //数量大于0时显示小红点，超过99显示99+
        if(list.get(position).getNum()>0){
            viewHolder.TipsTv.setVisibility(View.VISIBLE);
            // Worked values: a count of 5 shows "5", 150 shows "99+", and 0 or less hides the
            // badge with GONE so it takes no layout space.
            if(list.get(position).getNum()>99){
                viewHolder.TipsTv.setText("99+");
            }else {
                viewHolder.TipsTv.setText(list.get(position).getNum()+"");
            }



        }else {
            viewHolder.TipsTv.setVisibility(View.GONE);

        }
        // Icons follow the position only, so the list must be ordered to match these five
        // resources; cells past index 4 get no image load from this switch.
        switch (position) {
            case 0:
                Glide.with(context).load(R.mipmap.icon_daifukuan).into(viewHolder.img);
                break;
            case 1:
                Glide.with(context).load(R.mipmap.icon_daifahuo).into(viewHolder.img);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.icon_daishouhuo).into(viewHolder.img);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.icon_daipingjia).into(viewHolder.img);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.icon_shouhou).into(viewHolder.img);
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
