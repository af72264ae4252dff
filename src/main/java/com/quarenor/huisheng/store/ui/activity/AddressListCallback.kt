/*
 * Receives the address request result for PharmacyDetailsActivity. It posts failures and errors to
 * the main thread as toasts. A response is turned into an AddressBean before the address display
 * is refreshed there.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.web.myOkhttpRequest

class AddressListCallback(val activity: PharmacyDetailsActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(AddressListFailureRunnable(this, e))
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(AddressListErrorRunnable(this, e))
    }

    override fun <T> onResponse(obj: T) {
        // The untyped result goes through JSON so Gson can rebuild it as an AddressBean.
        // addressList must be set before the update runnable is posted, because that runnable
        // reads it.
        val jsonData = Gson().toJson(obj)
        activity
            .addressList = Gson().fromJson<AddressBean>(
            jsonData,
            AddressBeanTypeToken().type
        )
        Handler(Looper.getMainLooper()).post(AddressListUpdateRunnable(this))
    }
}
