/*
 * Removes the confirmed image from the activity's shared imgList, then refreshes listAdapter so
 * the list on screen matches the data.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.DialogInterface

import com.quarenor.huisheng.common.entity.commonentity.UserBingBean

class DeleteImgConfirmListener(private val handler: DeleteImgClickListener, private val position: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Below 5 entries the item is only removed. At 5 or more, a new UserBingBean with select =
        // true is appended after the removal, so 5 entries stay 5. position must be a valid index,
        // or imgList[position] throws.
        if (handler.activity.imgList!!.size < 5) {
            handler.activity.imgList!!.remove(handler.activity.imgList!![position])
        } else {
            handler.activity.imgList!!.remove(handler.activity.imgList!![position])
            val bean = UserBingBean()
            bean.select = true
            handler.activity.imgList!!.add(bean)
        }
        handler.activity.listAdapter!!.notifyDataSetChanged()
    }
}
