/*
 * Turns one emoji text code into a SpannableString whose text is drawn as the matching bitmap. The
 * code is looked up in the shared emojis array, and the drawable id is taken from icons at the
 * same index.
 */
package com.quarenor.huisheng.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.quarenor.huisheng.chat.utils.EmojiUtils.EaseDefaultEmojiconDatas;

public class TextZhuanBitmapUtils {
    public static SpannableString TvZhuanBt(Context context,String string ){
        SpannableString spannableString = null;
        try {
            // The loop has no break, so with duplicate codes the last match wins. No match, or a
            // null string (the NPE is caught), returns null.
            for (int i = 0; i < EaseDefaultEmojiconDatas.emojis.length; i++) {
                if(string.equals(EaseDefaultEmojiconDatas.emojis[i])){
                    int id = EaseDefaultEmojiconDatas.icons[i];
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                    ImageSpan imageSpan = new ImageSpan(bitmap);
                    spannableString = new SpannableString(EaseDefaultEmojiconDatas.emojis[i]);
                    spannableString.setSpan(imageSpan, 0, EaseDefaultEmojiconDatas.emojis[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }
}
