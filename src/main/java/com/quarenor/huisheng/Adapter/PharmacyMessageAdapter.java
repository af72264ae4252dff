package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quarenor.huisheng.Bean.MessageBean;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.EmojiUtils.EaseSmileUtils;
import com.quarenor.huisheng.Utiles.TImeUtils;
import com.quarenor.huisheng.common.web.Control.control;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the message list. Each row shows an avatar, emoji-rendered text, the
 * sender name, an unread count and the push time.
 */
public class PharmacyMessageAdapter extends RecyclerView.Adapter<PharmacyMessageAdapter.ViewHolder> {

    Context context;
    ArrayList<MessageBean> list;
    OnItemClick onItemClick;

    public PharmacyMessageAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<MessageBean> getList() {
        return list;
    }

    /**
     * This replaces the list without notifying, so the caller has to call a notify method for the
     * view to update.
     */
    public void setList(ArrayList<MessageBean> list) {
        this.list = list;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_pharmacist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty pic falls back to the local jpg_head image. Otherwise the remote image
        // loads with jpg_head as its placeholder. Both are cropped to a circle.
        if (list.get(position).getPic()!=null&&!list.get(position).getPic().isEmpty()){
            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new CircleCrop()))
                    .load(control.ImgURl +list.get(position).getPic()).placeholder(R.mipmap.jpg_head).into(holder.iv_head);
        }else {
            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new CircleCrop()))
                    .load(R.mipmap.jpg_head).into(holder.iv_head);
        }
        holder.textTv.setText(EaseSmileUtils.getSmiledText(context,list.get(position).getMsgInfo()));
        holder.nameTv.setText(list.get(position).getNickName());
        // The unread badge is hidden for counts of 0 or below.
        if (list.get(position).getPushNewNumber()>0){
            holder.numberTv.setText(""+list.get(position).getPushNewNumber());
            holder.numberTv.setVisibility(View.VISIBLE);
        }else {
            holder.numberTv.setVisibility(View.GONE);
        }
        // pushTime is parsed as a long. A null or non-numeric value throws, which is caught and
        // logged so the rest of the row still binds.
        try {
            holder.timeTv.setText(TImeUtils.PushMessageTime(Long.parseLong(list.get(position).getPushTime())));
        }catch (Exception e){
            Log.e("异常","消息发送时间为空");
        }

        holder.messageBackLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnItem(position);
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire.
        holder.messageBackLL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClick.OnItemLong(view, position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    public interface OnItemClick {
        void OnItem(int position);

        void OnItemLong(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView textTv, nameTv, timeTv,numberTv;
        LinearLayout messageBackLL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.textTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            numberTv = itemView.findViewById(R.id.numberTv);
            iv_head = itemView.findViewById(R.id.iv_head);
            messageBackLL = itemView.findViewById(R.id.messageBackLL);
        }
    }
}
