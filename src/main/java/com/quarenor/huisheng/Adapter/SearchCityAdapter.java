/*
 * Lists AMap PoiItem search results, one row per place, showing its title and an address line
 * built from province, city, district and snippet. The results can be passed to the constructor or
 * set later with setPoiResult. A null result list shows no rows. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.quarenor.huisheng.R;

import java.util.ArrayList;

public class SearchCityAdapter extends BaseAdapter {
    ViewHolder viewHolder;
    Context context;
    ArrayList<PoiItem> poiResult;

    /**
     * Leaves poiResult null, so the list stays empty until setPoiResult is called.
     */
    public SearchCityAdapter(Context context) {
        this.context = context;
    }

    public SearchCityAdapter(Context context, ArrayList<PoiItem> poiResult) {
        this.context = context;
        this.poiResult = poiResult;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setPoiResult(ArrayList<PoiItem> poiResult) {
        this.poiResult = poiResult;
    }

    public ArrayList<PoiItem> getPoiResult() {
        return poiResult;
    }

    @Override
    public int getCount() {
        if (poiResult == null){
            return 0;
        }
        return poiResult.size();
    }

    @Override
    public Object getItem(int position) {
        return poiResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_city,null);
            viewHolder = new ViewHolder();
            viewHolder.TitleNameTv = convertView.findViewById(R.id.TitleNameTv);
            viewHolder.datelit = convertView.findViewById(R.id.datelit);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.TitleNameTv.setText(poiResult.get(position).getTitle());
        // The four address parts are joined directly, with no separators between them.
        viewHolder.datelit.setText(poiResult.get(position).getProvinceName() + poiResult.get(position).getCityName() + poiResult.get(position).getAdName()+ poiResult.get(position).getSnippet());

        return convertView;
    }

    /**
     * Caches the two text views so a recycled row does not look them up again.
     */
    class ViewHolder{
        TextView TitleNameTv,datelit;
    }
}
