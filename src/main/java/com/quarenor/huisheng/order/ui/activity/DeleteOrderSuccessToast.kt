package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class DeleteOrderSuccessToast : Runnable {
    private var callback :DeleteOrderCallback

    constructor(callback: DeleteOrderCallback) {
        this.callback=callback
    }

    override fun run() {
        Toast.makeText(callback.activity, "删除订单成功!", Toast.LENGTH_SHORT).show()
        // Removes the row and refreshes the adapter together on the main thread.
        callback.activity.orderListPharmacyAdapter!!.list.removeAt(callback.position)
        callback.activity.orderListPharmacyAdapter!!.notifyDataSetChanged()
    }
}
