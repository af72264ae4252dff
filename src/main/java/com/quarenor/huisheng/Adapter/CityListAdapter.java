/*
 * Builds a city picker whose first row is a three-column grid of hot cities and whose later rows
 * are letter groups, each with a single-column grid of its cities. Row n (n ≥ 1) maps to group
 * n-1, so the row count is one more than the group count. Taps inside any grid are passed on
 * through the InOnItemClick callback with the tapped CityBean. Each nested grid gets a new adapter
 * on every getView call, and ListViewCeLiang then resizes it so all of its items show inside the
 * outer list.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.entity.commonentity.CityBean;
import com.quarenor.huisheng.common.entity.commonentity.TypeCityBean;
import com.quarenor.huisheng.common.utils.ListViewCeLiang;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
    Context context;
    ArrayList<TypeCityBean> list;
    ArrayList<CityBean> HotList;
    ViewHolder viewHolder;
    InOnItemClick inOnItemClick;

    public CityListAdapter(Context context, ArrayList<TypeCityBean> list, ArrayList<CityBean> hotList) {
        this.context = context;
        this.list = list;
        HotList = hotList;
    }

    @Override
    public int getCount() {
        // The extra row is the hot-city row at position 0; for example, 26 letter groups give 27
        // rows.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 stands for the hot-city row and returns its first city; other positions shift
        // down by one into the group list.
        if (position==0){
            return HotList.get(position);
        }else {
            return list.get(position-1);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_city_parant, null);
            viewHolder = new ViewHolder();
            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            viewHolder.inCityList = (GridView) convertView.findViewById(R.id.inCityList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the column count, title, title color and listener, because a recycled
        // row may have been built for the other kind of row.
        if (position==0){
            HotListAdapter adapter = new HotListAdapter(context, HotList);
            viewHolder.inCityList.setNumColumns(3);
            viewHolder.inCityList.setAdapter(adapter);
            // The hot-city row is titled "热门城市" (hot cities) in the shenzi color, while letter
            // rows use black9.
            viewHolder.titleTv.setText("热门城市");
            viewHolder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
            viewHolder.inCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // setInOnItemClick must be called before any city is tapped, because the
                    // callback is invoked without a check.
                    inOnItemClick.inOnItem((CityBean) adapter.getItem(position));
                }
            });
            ListViewCeLiang.setGridViewHigh(viewHolder.inCityList);
        }else {
            inCityListAdapter adapter = new inCityListAdapter(context, list.get(position-1).getCityListVOs());
            viewHolder.inCityList.setNumColumns(1);
            viewHolder.inCityList.setAdapter(adapter);
            viewHolder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.black9));
            viewHolder.inCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    inOnItemClick.inOnItem((CityBean) adapter.getItem(position));
                }
            });
            // Letter-group rows are titled with the group's getAlphabet value.
            viewHolder.titleTv.setText(list.get(position-1).getAlphabet());
            ListViewCeLiang.setGridViewHigh(viewHolder.inCityList);
        }
        return convertView;
    }

    public void setInOnItemClick(InOnItemClick inOnItemClick) {
        this.inOnItemClick = inOnItemClick;
    }

    class ViewHolder {
        TextView titleTv;
        GridView inCityList;
    }

    public interface InOnItemClick{
        public void inOnItem(CityBean cityBean);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
