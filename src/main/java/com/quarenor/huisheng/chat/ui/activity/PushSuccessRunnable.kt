/*
 * Clears the text input, refreshes the message adapter and scrolls the list to its last row; it
 * touches views, so it must run on the main thread.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.widget.EditText
import android.widget.ListView
import com.quarenor.huisheng.chat.R

class PushSuccessRunnable(val pushMessage: PushMessageCallback) : Runnable {
    override fun run() {
        pushMessage.activity.findViewById<EditText>(R.id.inputMessage).setText("")
        pushMessage.activity.messageAdapter!!.notifyDataSetChanged()
        // dataList.size is one past the last index, so the list lands on its final row.
        pushMessage.activity.findViewById<ListView>(R.id.messageList)
            .setSelection(pushMessage.activity.dataList.size)
    }
}
