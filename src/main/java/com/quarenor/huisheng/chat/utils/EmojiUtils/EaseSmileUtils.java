/*
 * Wraps the text in a new Spannable, then for each emoji key finds every occurrence with indexOf
 * and covers it with an ImageSpan of the matching icon. The key characters stay in the text; only
 * how they are drawn changes.
 */
package com.quarenor.huisheng.chat.utils.EmojiUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Draws every emoji key of EaseDefaultEmojiconDatas in a text as its icon.
 */
public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        String s = text.toString();
        for (int i = 0; i < EaseDefaultEmojiconDatas.emojis.length; i++) {
            String key = EaseDefaultEmojiconDatas.emojis[i];
            // The search resumes just after each match, so adjacent keys are each found: "[酷][酷]"
            // gets spans at 0 and 3.
            for (int at = s.indexOf(key); at >= 0; at = s.indexOf(key, at + key.length())) {
                spannable.setSpan(new ImageSpan(context, EaseDefaultEmojiconDatas.icons[i]), at, at + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
