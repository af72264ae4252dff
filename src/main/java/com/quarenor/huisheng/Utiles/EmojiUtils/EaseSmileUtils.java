package com.quarenor.huisheng.Utiles.EmojiUtils;

/**
 * Message text with emoji codes, as the IM kit's EaseSmileUtils renders it.
 */
public class EaseSmileUtils extends com.hyphenate.easeui.utils.EaseSmileUtils {
}
