/*
 * Builds one Emojicon per entry of EaseDefaultEmojiconDatas at construction, pairing emojis[i]
 * with icons[i], and shows each as a square ImageView sized in dp. The list does not change after
 * construction. getList exposes it so a click handler can map the tapped position to its text key.
 */
package com.quarenor.huisheng.chat.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quarenor.huisheng.chat.utils.EmojiUtils.EaseDefaultEmojiconDatas;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the emoji icons; getList().get(i).getEmojiText() is the key of cell i.
 */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private final List<Emojicon> list = new ArrayList<>();

    public EmojiAdapter(Context context) {
        this.context = context;
        // Loops over the length of emojis and indexes icons in step, so icons must be at least as
        // long as emojis; both hold eight entries here.
        for (int i = 0; i < EaseDefaultEmojiconDatas.emojis.length; i++) {
            list.add(new Emojicon(EaseDefaultEmojiconDatas.emojis[i], EaseDefaultEmojiconDatas.icons[i]));
        }
    }

    public List<Emojicon> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        // Reuses the recycled view only when it is an ImageView and builds a new one otherwise.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 32 dp in pixels: 64 at density 2.0 and 96 at 3.0, with any fraction cut off by the cast.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setImageResource(list.get(position).icon);
        return view;
    }

    /**
     * getView reads icon directly, because the outer class can see the private fields of a nested
     * class.
     */
    public static class Emojicon {
        private final String emojiText;
        private final int icon;

        Emojicon(String emojiText, int icon) {
            this.emojiText = emojiText;
            this.icon = icon;
        }

        public String getEmojiText() {
            return emojiText;
        }
    }
}
