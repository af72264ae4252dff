/*
 * Runs when the delete dialog is confirmed: it drops the entry at the captured position, then asks
 * the adapter to redraw.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.DialogInterface
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean

internal class OnlineImgDeleteConfirm (private val outer : OnlineImgDeleteClick, private val position : Int ) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // With 5 or more entries, a new entry with isSelect set is appended after the removal, so
        // a 5-item list stays at 5 items.
        if (outer.activity.onlineImgList!!.size < 5) {
            outer.activity.onlineImgList!!.remove(outer.activity.onlineImgList!![position])
        } else {
            outer.activity.onlineImgList!!.remove(outer.activity.onlineImgList!![position])
            val bean = UserBingBean()
            bean.isSelect = true
            outer.activity.onlineImgList!!.add(bean)
        }
        outer.activity.onlineListAdapter!!.notifyDataSetChanged()
    }
}
