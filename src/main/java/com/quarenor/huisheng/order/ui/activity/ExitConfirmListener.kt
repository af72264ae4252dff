/*
 * Confirming the exit dialog dismisses it, then finishes the activity, discarding unsaved page
 * entries.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.DialogInterface

class ExitConfirmListener(private val handler: ExitClickHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        handler.activity.finish()
    }
}
