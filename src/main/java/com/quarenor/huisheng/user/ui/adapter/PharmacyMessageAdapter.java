package com.quarenor.huisheng.user.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.user.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView adapter with one row per EaseConversationInfo. The one-argument constructor leaves
 * list null until setList, and getItemCount then returns 0.
 */
public class PharmacyMessageAdapter extends RecyclerView.Adapter<PharmacyMessageAdapter.ViewHolder> {
    Context context;
    ArrayList<EaseConversationInfo> list;
    OnItemClick onItemClick;
    public PharmacyMessageAdapter(Context context) {
        this.context=context;
    }

    public PharmacyMessageAdapter(Context context, ArrayList<EaseConversationInfo> list) {
        this.context=context;
        this.list=list;
    }

    public ArrayList<EaseConversationInfo> getList() {
        return list;
    }

    public void setList(ArrayList<EaseConversationInfo> list) {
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
        //实力化View 布局

        View view = LayoutInflater.from(context).inflate(R.layout.user_recycler_item_pharmacy_msg, parent, false);

        //创建自己的布局视图 将view 传递过去
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every info in list must wrap an EMConversation, or this cast throws.
        EMConversation item = (EMConversation) list.get(position).getInfo();
                Context context = holder.itemView.getContext();
                String conversationId = item.conversationId();
                int resId = 0;
                String name = null;

                // Group and chat-room rows start with no avatar and no name. One-to-one rows start
                // with the default avatar and the conversation id as the name. Both may be
                // replaced below when the conversation has messages.
                if ((item.getType() == EMConversation.EMConversationType.GroupChat
                        || item.getType() == EMConversation.EMConversationType.ChatRoom)) {
                    resId = 0;
                    name = null;
                } else {
                    resId = R.drawable.ease_default_avatar;
                    name = conversationId;
                }


            // onItemClick must be set before the first tap, because it is called without a null
            // check. position is the value captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItem(position);
               }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so the framework may also
                    // deliver a normal click on release.
                    onItemClick.OnItemLong(v,position);
                    return false;
                }
            });

            holder.iv_head.setImageResource(resId);
                holder.nameTv.setText(name);
                int unreadMsgCount = item.getUnreadMsgCount();
                // The badge is hidden for 0 because holders are recycled. handleBigNum caps the
                // shown value.
                if (unreadMsgCount > 0) {
                    holder.numberTv.setText(handleBigNum(unreadMsgCount));
                    holder.numberTv.setVisibility(View.VISIBLE);
                } else {
                   holder.numberTv.setVisibility(View.GONE);
                }
                // Text, time and avatar are set only for conversations that have messages.
                if (item.getAllMsgCount() != 0) {
                    String noticeExt = "";
                    String pic = "";
                    noticeExt = item.getExtField();
                    EMMessage lastMessage = item.getLastMessage();
                    if (lastMessage != null) {
                        String msgId = null;
                        // prefer the latest message sent by the other party
                        if (!lastMessage.getFrom().equals(item.conversationId())) {

                            List<EMMessage> allMessages = item.getAllMessages();
                            for (int i = 0; i < allMessages.size(); i++) {
                                EMMessage emMessage = allMessages.get(i);
                                if (conversationId.equals(emMessage.getFrom())) {
                                    lastMessage = emMessage;
                                    break;
                                }
                            }

                        }
                        noticeExt = item.getExtField();
                        // Nickname and avatar come from message attributes and default to "", so a
                        // message without nickName shows an empty name.
                        msgId = lastMessage.getStringAttribute("nickName", "");
                        pic = lastMessage.getStringAttribute("pic", "");
                        holder.textTv.setText(EaseSmileUtils.getSmiledText(context,
                                EaseCommonUtils.getMessageDigest(lastMessage, context)));
                        holder.timeTv.setText(EaseDateUtils.getTimestampString(context,
                                new Date(lastMessage.getMsgTime())));
                        holder.nameTv.setText(msgId);
                    } else {
                        // With no last message the name falls back to this label. pic stays "", so
                        // no avatar is loaded.
                        String msgId = "药师";
                        holder.nameTv.setText(msgId);
                    }
                    if(!TextUtils.isEmpty(pic)) {

                        // The current avatar drawable is reused as the error image, so a failed
                        // load keeps what the row already showed.
                        Drawable drawable = holder.iv_head.getDrawable();
                        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)
                                .build();
                        // For a comma list only the first entry is used, and it is prefixed with
                        // control.ImgURl unless it contains "https". For example, "a.png,b.png"
                        // loads control.ImgURl + "a.png". A single value is always prefixed.
                        if(pic.contains(",")){
                            String[] split = pic.split(",");
                            String imgOne = split[0];
                            if(imgOne.contains("https")){
                                Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new CircleCrop())).load(imgOne).placeholder(R.mipmap.common_hsjk_default).into(holder.iv_head);
                            }else{
                                Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(new CircleCrop())).load(control.ImgURl+imgOne).placeholder(R.mipmap.common_hsjk_default).into(holder.iv_head);

                            }

                        }else {
                            Glide.with(holder.itemView.getContext()).load(control.ImgURl + pic).circleCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                                    .error(drawable)
                                    .into(holder.iv_head);
                        }

                    }
                }


    }

    //数值处理
    public String handleBigNum (int num){
        // For example, 5 becomes "5", 99 becomes "99" and 100 becomes "99+".
        if (num <= 99) {
            return String.valueOf(num);
        }
        return "99+";
    }


    @Override
    public int getItemCount() {
        return list != null && list.size() != 0 ? list.size() : 0;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout messageBackLL;
        TextView textTv;
        TextView nameTv;
        TextView timeTv;
        TextView numberTv;
        ImageView iv_head;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.textTv);
            nameTv =itemView.findViewById(R.id.nameTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            numberTv = itemView.findViewById(R.id.numberTv);
            iv_head = itemView.findViewById(R.id.iv_head);
            messageBackLL=itemView.findViewById(R.id.messageBackLL);
        }
    }
    public interface OnItemClick{
        void OnItem(int position);
        void OnItemLong(View view,int position);


    }
}
