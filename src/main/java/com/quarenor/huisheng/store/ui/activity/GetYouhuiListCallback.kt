/*
 * Handles the coupon-list request for PharmacyDetailsActivity. A response replaces the activity's
 * discountList, while failures and errors post runnables to the main looper.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * Keeps the coupons available for the medicine on the details screen.
 */
class GetYouhuiListCallback(val activity: PharmacyDetailsActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(GetYouhuiListCallbackFailureRunnable(this, e))
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(GetYouhuiListCallbackErrorRunnable(this, e))
    }

    override fun <T> onResponse(obj: T) {
        // The JSON round trip turns the untyped result into the list type. Unlike the failure
        // paths, this assignment is not posted to the main looper.
        activity.discountList = Gson().fromJson(Gson().toJson(obj), GetYouhuiListResponseType().type)
    }
}
