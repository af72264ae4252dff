package com.quarenor.huisheng.order.ui.activity

import android.widget.Toast
import com.cjj.MaterialRefreshLayout
import com.quarenor.huisheng.order.R

class UpOrderListErrorRunnable(private val callback: UpOrderListCallback, private val e: String) : Runnable {
    override fun run() {
        // The load-more ends, and the page raised for it is given back so the next try asks it again.
        callback.activity.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate).finishRefreshLoadMore()
        if (callback.activity.page > 1) callback.activity.page--
        // Shows the error text unchanged as a short toast.
        Toast.makeText(callback.activity, e, Toast.LENGTH_SHORT).show()
    }
}
