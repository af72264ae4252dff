package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import com.quarenor.huisheng.common.web.myOkhttpRequest

// 添加购物车接口.
internal class AddShoppingCallback(val activity: SearchResultActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        // Callbacks may arrive off the main thread, so the toast is posted to the main looper.
        Handler(Looper.getMainLooper()).post(OnFailureToast(this, e))
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(OnErrorToast(this, e))
    }

    override fun <T : Any?> onResponse(t: T) {
        Handler(Looper.getMainLooper()).post(OnResponseRunnable(this))
    }


}
