/*
 * Wraps the system clipboard for plain text: copy writes a string, getClipboardContent reads back
 * the first item's text, and clear replaces the clip with an empty one. Each call looks up
 * ClipboardManager from the given Context, so the object keeps no state.
 */
package com.quarenor.huisheng.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

object ClipUtils {


    /**
     * Writes the trimmed text first and then the untrimmed content, so the clip left behind holds
     * content exactly as passed; empty input changes nothing.
     */
    fun copy(context: Context, content: String) {

        if (!TextUtils.isEmpty(content)) {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // 先写入去掉首尾空白的文本，随后再用原内容设置主剪贴
            clipboardManager.text = content.trim { it <= ' ' }

            val clipData = ClipData.newPlainText(null, content)
            // 将ClipData内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(clipData)
        }
    }

    /**
     * Returns the first item's text, or an empty string when there is no clip, no item or empty
     * text.
     */
    fun getClipboardContent(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboard != null && clipboard.hasPrimaryClip()
                && clipboard.primaryClip!!.itemCount > 0) {
            // 取出的数据有可能是多条的，我们默认获取第一条
            val item = clipboard.primaryClip!!.getItemAt(0)
            val data = item.text.toString()

            if (!TextUtils.isEmpty(data)) {
                // 成功拿到数据
                return data
            }
        }

        return ""
    }

    /**
     * Sets the current clip again, then overwrites it with an empty plain-text clip; exceptions
     * are printed, not thrown.
     */
    fun clear(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard != null) {
            try {
                clipboard.primaryClip?.let { clipboard.setPrimaryClip(it) }
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
