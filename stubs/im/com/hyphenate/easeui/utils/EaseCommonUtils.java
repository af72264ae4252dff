// Stand-in for EaseIMKit's com.hyphenate.easeui.utils.EaseCommonUtils: message digest text and timestamp check.
package com.hyphenate.easeui.utils;

import android.content.Context;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /** True when the text is a whole number of milliseconds. */
    public static boolean isTimestamp(String ext) {
        if (ext == null || ext.isEmpty()) return false;
        try {
            return Long.parseLong(ext) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The short text a conversation list shows for a message. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT: return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE: return "[图片]";
            case VOICE: return "[语音]";
            case VIDEO: return "[视频]";
            case LOCATION: return "[位置]";
            case FILE: return "[文件]";
            case CUSTOM: return "[" + ((EMCustomMessageBody) message.getBody()).event() + "]";
            default: return "";
        }
    }
}
