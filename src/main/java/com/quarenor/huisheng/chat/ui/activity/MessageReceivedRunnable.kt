/*
 * Refreshes the message list after an incoming message and scrolls it to the end.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.widget.ListView
import com.quarenor.huisheng.chat.R

class MessageReceivedRunnable(val listener: MsgListener) : Runnable {
    override fun run() {
        listener.activity.messageAdapter!!.notifyDataSetChanged()
        // dataList.size is one past the last index, so the list moves to its bottom row.
        listener.activity.findViewById<ListView>(R.id.messageList)
            .setSelection(listener.activity.dataList.size)
    }
}
