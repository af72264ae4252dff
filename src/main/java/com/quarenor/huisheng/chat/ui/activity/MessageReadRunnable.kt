/*
 * Refreshes the message adapter so entries flagged as looked at by read receipts are redrawn.
 */
package com.quarenor.huisheng.chat.ui.activity

class MessageReadRunnable(val listener: MsgListener) : Runnable {
    override fun run() {
        listener.activity.messageAdapter!!.notifyDataSetChanged()
    }
}
