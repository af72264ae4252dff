/*
 * Handles the result of a quantity-change request for one pharmacy item on
 * CommitShoppingOrderActivity. Every outcome first dismisses the activity's progress dialog, then
 * posts a matching Runnable to the main looper so toasts and list updates run on the UI thread.
 * type and bean are kept so the failure path can roll back the local count.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.web.myOkhttpRequest

class ShoppingNumberCallback(val activity: CommitShoppingOrderActivity, val type: String, val bean: PharmTypeBean) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(ShoppingNumberFailureRunnable(this, e))
    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(ShoppingNumberErrorRunnable(this, e))
    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(ShoppingNumberResponseRunnable(this))
    }
}
