/*
 * Dialog button listener that simply dismisses the dialog on any button.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.content.DialogInterface

object ImageTextPushShowMsgClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
