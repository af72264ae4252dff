// Stand-in for EaseIMKit's com.hyphenate.easeui.utils.EaseSmileUtils: message text as a Spannable (EaseIMKit's
// emoji images are not part of this build, so emoji codes stay as text).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
