/*
 * Handles the result of an address request for ShoppingDetailsActivity. Failures and errors become
 * toasts, and a successful response becomes the delivery address shown on screen. Every branch
 * posts its UI work to a Handler on the main looper, so views are only touched on the main thread.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R

class ShoppingDetailsListCallback(var activity: ShoppingDetailsActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        //切换到主线程更新UI
        Handler(Looper.getMainLooper()).post(ListFailureToast(activity, e))

    }


    override fun onError(e: String) {
        //切换到主线程更新UI
        Handler(Looper.getMainLooper()).post(ListErrorToast(activity, e))

    }

    override fun <T> onResponse(obj: T) {
        var jsonStr = Gson().toJson(obj)
        // Serializing obj to JSON and parsing it back with the token's type turns the untyped
        // result into the typed address bean.
        activity.addressList = Gson().fromJson(jsonStr, AddressBeanTypeToken().type)
        //切换到主线程更新UI
        Handler(Looper.getMainLooper()).post(Runnable {
            activity.addressList?.let {
                activity.bean = it
            } ?: let {
                CustomToast.showToast("您还没有添加收货地址")

                // When no address came back, a toast is shown and the runnable ends here, leaving
                // bean, cityTv and detailsTv unchanged.
                return@Runnable
            }

            val textView: TextView = activity.findViewById(R.id.cityTv)
            textView.setText("现在下单预计30分钟送达")


            activity.bean?.let {
                // Any single non-empty field is enough. Absent parts become empty strings, so
                // cityName "A" with every other field null shows "A".
                if (!it.cityName.isNullOrEmpty() || !it.districtName.isNullOrEmpty() || !it.mapName.isNullOrEmpty() || !it.mapAddress.isNullOrEmpty() || !it.houseNum.isNullOrEmpty()) {
                    val detailsTv: TextView = activity.findViewById(R.id.detailsTv)
                    detailsTv.setText(
                        it.cityName.orEmpty() + it.districtName.orEmpty() + it.mapName.orEmpty() + it.mapAddress.orEmpty() + it.houseNum.orEmpty()
                    )
                } else {
                    val detailsTv: TextView? = activity.findViewById(R.id.detailsTv)
                    detailsTv?.setText("暂无收货地址，请去添加")
                }
            }

        })
    }
}
