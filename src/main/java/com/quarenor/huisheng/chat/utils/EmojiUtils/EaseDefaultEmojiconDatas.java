package com.quarenor.huisheng.chat.utils.EmojiUtils;

import com.quarenor.huisheng.chat.R;

/**
 * The emoji set of the chat screens: emojis[i] is the text key drawn with icons[i].
 */
public class EaseDefaultEmojiconDatas {
    public static final String[] emojis = {"[微笑]", "[大笑]", "[害羞]", "[酷]", "[流泪]", "[生气]", "[握手]", "[爱心]"};
    public static final int[] icons = {R.drawable.chat_emoji_1, R.drawable.chat_emoji_2, R.drawable.chat_emoji_3,
            R.drawable.chat_emoji_4, R.drawable.chat_emoji_5, R.drawable.chat_emoji_6, R.drawable.chat_emoji_7,
            R.drawable.chat_emoji_8};
}
