/*
 * After confirmation, switches the page to upload prescription mode, mirroring
 * OnlineSwitchConfirmListener. isPrescriptions becomes 2, and the upload option takes the
 * highlight color and a visible underline. The online option is grayed with its underline
 * invisible, and the upload layout replaces the online layout.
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

class UploadSwitchConfirmListener(private val handler: UploadSwitchClickHandler) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Setting 2 first means UploadSwitchClickHandler skips the dialog on later taps, while the
        // online handler still offers the switch back.
        handler.activity.isPrescriptions = 2
        handler.activity
            .findViewById<TextView>(R.id.tv_UploadPrescription)
            .setTextColor(handler.activity.resources.getColor(R.color.shenzi))
        handler.activity.findViewById<View>(R.id.v_UploadPrescription).show()
        handler.activity.findViewById<TextView>(R.id.tv_onlinePrescription)
            .setTextColor(handler.activity.resources.getColor(R.color.black9))
        handler.activity.findViewById<View>(R.id.v_onlinePrescription).invisible()
        handler.activity.findViewById<LinearLayout>(R.id.layout_online_prescription).hide()
        handler.activity.findViewById<LinearLayout>(R.id.layoutUploadPrescription).show()
        handler.activity.setImgLayout()
    }
}
