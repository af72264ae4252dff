package com.quarenor.huisheng.Utiles.EmojiUtils;

/**
 * Message text with emoji codes drawn as their icons: chat.utils.EmojiUtils.EaseSmileUtils under this name.
 */
public class EaseSmileUtils extends com.quarenor.huisheng.chat.utils.EmojiUtils.EaseSmileUtils {
}
