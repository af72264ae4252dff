/*
 * After confirmation, switches the page to online prescription mode. It sets isPrescriptions to 1,
 * moves the highlight color and underline from the upload option to the online option, shows the
 * online layout and hides the upload one. UploadSwitchConfirmListener mirrors these steps for mode
 * 2.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.invisible
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.order.R

class OnlineSwitchConfirmListener(private val handler: OnlineSwitchClickHandler) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The mode is set before the views change, so from here on OnlineSwitchClickHandler
        // ignores further taps.
        handler.activity.isPrescriptions = 1
        handler.activity
            .findViewById<TextView>(R.id.tv_UploadPrescription)
            .setTextColor(handler.activity.resources.getColor(R.color.black9))
        handler.activity.findViewById<View>(R.id.v_UploadPrescription).invisible()

        handler.activity.findViewById<TextView>(R.id.tv_onlinePrescription)
            .setTextColor(handler.activity.resources.getColor(R.color.shenzi))
        handler.activity.findViewById<View>(R.id.v_onlinePrescription).show()
        handler.activity.findViewById<LinearLayout>(R.id.layout_online_prescription).show()
        handler.activity.findViewById<LinearLayout>(R.id.layoutUploadPrescription).hide()
        handler.activity.setOnlineImgLayout()
    }
}
