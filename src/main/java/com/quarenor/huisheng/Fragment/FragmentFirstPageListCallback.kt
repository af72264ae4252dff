/*
 * Receives the result of a network request and passes the grid list to a FragmentFirstPage. The
 * failure and error callbacks post empty work to the main thread. A successful result is rebuilt
 * as a typed list and handed to the page.
 */
package com.quarenor.huisheng.Fragment

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.web.myOkhttpRequest

class FragmentFirstPageListCallback internal constructor(private val page: FragmentFirstPage) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post(Runnable {
        })
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post(Runnable {
        })
    }

    override fun <T> onResponse(result: T) {
        //成功
        //解析服务器信息
        val list1 = result as ArrayList<FirstGirdPageBean>
        // Serializing to JSON and parsing back with a TypeToken rebuilds each element as a
        // FirstGirdPageBean, whatever objects the cast list actually held.
        val s = Gson().toJson(list1)
        val list = Gson().fromJson<ArrayList<FirstGirdPageBean>>(s, object : TypeToken<ArrayList<FirstGirdPageBean>>() {}.type)
        // loadGirdImage is posted to the main looper so the page is updated on the UI thread.
        Handler(Looper.getMainLooper()).post(Runnable {
            page!!.loadGirdImage(list)
        })
    }
}
