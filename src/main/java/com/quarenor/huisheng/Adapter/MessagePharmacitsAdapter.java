/*
 * Binds message rows for a ListView: each recycled row shows the message text, the sender name and
 * a send time. The time is produced by TImeUtils.FaSongTime from a numeric pushTime string. Rows
 * whose time cannot be parsed show an empty time.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarenor.huisheng.Bean.MessageBean;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.TImeUtils;

import java.util.ArrayList;

public class MessagePharmacitsAdapter extends BaseAdapter {
    Context context;
    ArrayList<MessageBean> list;
    ViewHolder viewHolder;

    public MessagePharmacitsAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<MessageBean> getList() {
        return list;
    }

    /**
     * Only the reference is kept; rows reflect it after the caller refreshes the list view.
     */
    public void setList(ArrayList<MessageBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Zero rows while no list has been set.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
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
        // Views are looked up once per inflated row and cached in the tag holder for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_pharmacist, null);
            viewHolder = new ViewHolder();
            viewHolder.textTv = convertView.findViewById(R.id.textTv);
            viewHolder.nameTv = convertView.findViewById(R.id.nameTv);
            viewHolder.timeTv = convertView.findViewById(R.id.timeTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Text and sender name are set before the time, so they still show when the time
        // conversion fails below.
        viewHolder.textTv.setText(list.get(position).getMsgInfo());
        viewHolder.nameTv.setText(list.get(position).getPushName());
        // pushTime is parsed as a long and passed to TImeUtils.FaSongTime. A null or non-numeric
        // value is caught, and timeTv is then cleared.
        try {
            viewHolder.timeTv.setText(TImeUtils.FaSongTime(Long.parseLong(list.get(position).getPushTime())));
        } catch (Exception e) {
            Log.e("异常", "消息发送时间为空");
            viewHolder.timeTv.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView textTv, nameTv, timeTv;
    }
}
