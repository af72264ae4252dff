/*
 * Handles the result of adding the order to the shopping cart: each outcome dismisses the
 * activity's progress dialog, which must already be set, then shows a toast on the main thread
 * with either the error text or a success message.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.web.myOkhttpRequest

class OrderToShoppingCartCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }

    }

    override fun onError(e: String) {

        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, "加入成功", Toast.LENGTH_SHORT).show() }
    }
}
