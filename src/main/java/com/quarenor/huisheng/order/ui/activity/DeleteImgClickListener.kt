/*
 * Turns a delete tap on an image into a cancelable confirmation dialog; the removal itself happens
 * in DeleteImgConfirmListener, which receives the tapped position.
 */
package com.quarenor.huisheng.order.ui.activity

import com.quarenor.huisheng.common.dialog.TipsDialog
import com.quarenor.huisheng.order.ui.adapter.ImgListAdapter

class DeleteImgClickListener(internal val activity: AddPrescriptionActivity) :
    ImgListAdapter.deleteImgClick {
    override fun deleteImgClick(position: Int) {
        TipsDialog.showTipsWithCancel(activity, "是否删除当前照片？", DeleteImgConfirmListener(this, position))
    }
}
