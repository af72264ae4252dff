/*
 * Shows a confirm dialog before a photo is deleted from AddPrescriptionActivity's online list,
 * passing the tapped position to OnlineImgDeleteConfirm.
 */
package com.quarenor.huisheng.order.ui.activity

import com.quarenor.huisheng.common.dialog.TipsDialog
import com.quarenor.huisheng.order.ui.adapter.ImgListAdapter

internal class OnlineImgDeleteClick(val activity: AddPrescriptionActivity) : ImgListAdapter.deleteImgClick {

    override fun deleteImgClick(position: Int) {
            TipsDialog.showTipsWithCancel(activity, "是否删除当前照片？", OnlineImgDeleteConfirm(this, position))

    }
}
