/*
 * Shows a list of points records, one row per entry with its name, time and a signed points
 * amount. Entries of type 1 show a "+" amount in one colour and every other type shows "-" in
 * another. Rows are reused through a ViewHolder stored in the view tag.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.Bean.IntegalBean;
import com.quarenor.huisheng.R;

import java.util.ArrayList;

public class UserIntegalAdapter extends BaseAdapter {
    Context context;
    /**
     * Stays null until setList; getCount treats null the same as empty.
     */
    ArrayList<IntegalBean>list;

    ViewHolder viewHolder;
    public UserIntegalAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<IntegalBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows, so the list can be shown before data arrives.
        if(list==null||list.size()==0){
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


        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_user_integral,null);
            viewHolder=new ViewHolder();
            viewHolder.name=convertView.findViewById(R.id.name);
            viewHolder.time=convertView.findViewById(R.id.time);
            viewHolder.integralTv=convertView.findViewById(R.id.integralTv);

            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(list.get(i).getName());
        viewHolder.time.setText(list.get(i).getOrderTime()+"");
        // Type 1 is shown as a gain, e.g. integral 20 displays "+20" in the shenzi colour; any
        // other type, say 2 with 20, displays "-20" in the weiWanShan colour.
        if (list.get(i).getType()==1){
            viewHolder.integralTv.setText("+"+list.get(i).getIntegral());
            viewHolder.integralTv.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
        }else {
            viewHolder.integralTv.setText("-"+list.get(i).getIntegral());
            viewHolder.integralTv.setTextColor(ContextCompat.getColor(context,R.color.weiWanShan));
        }
        // The time view ends up with createTime, replacing the orderTime text set above; the ""
        // concatenation turns any value, including null, into text.
        viewHolder.time.setText(list.get(i).getCreateTime()+"");


        return convertView;
    }


    class  ViewHolder{
        TextView integralTv;
        TextView name,time;

    }

}
