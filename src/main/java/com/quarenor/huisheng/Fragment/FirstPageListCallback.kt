/*
 * Each callback builds a main-looper Handler and posts a task that holds this callback and the
 * outcome. The fragment is therefore touched only on the UI thread, whatever thread the request
 * answered on.
 */
package com.quarenor.huisheng.Fragment

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.web.myOkhttpRequest

/**
 * Answer of the home category request: each outcome is handed to its task on the main thread.
 */
class FirstPageListCallback(val fragment: FragmentFirstPage) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(FirstPageListFailureTask(this, e))
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(FirstPageListErrorTask(this, e))
    }

    override fun <T> onResponse(obj: T) {
        // Serialises the response back to JSON and reparses it with the type token, giving a typed
        // ArrayList whatever generic shape onResponse received.
        val list = Gson().fromJson<ArrayList<FirstGirdPageBean>>(Gson().toJson(obj), FirstPageGirdTypeToken().type)
        Handler(Looper.getMainLooper()).post(FirstPageListResponseTask(this, list))
    }
}
