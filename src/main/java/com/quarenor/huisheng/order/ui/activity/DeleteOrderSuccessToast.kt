package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast

class DeleteOrderSuccessToast : Runnable {
    private var callback :DeleteOrderCallback

    constructor(callback: DeleteOrderCallback) {
        this.callback=callback
    }

    override fun run() {
        Toast.makeText(callback.activity, "删除订单成功!", Toast.LENGTH_SHORT).show()
        // Refreshes the adapter after onResponse removed the row from its list.
        callback.activity.orderListPharmacyAdapter!!.notifyDataSetChanged()
    }
}
