/*
 * Reports the result of the add-to-cart request. Every outcome dismisses the activity's progress
 * dialog and shows a Toast on the main thread: the server message on failure or error, or a fixed
 * success text on any response.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.web.myOkhttpRequest

class ShoppingCartCallback(private val activity: UserOrderListActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        android.os.Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }
    }

    override fun <T> onResponse(`object`: T) {
        activity.progressDialog!!.dismiss()
        // The response payload is not read; reaching onResponse alone counts as success.
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, "加入购物车成功!", Toast.LENGTH_SHORT).show() }
    }
}
