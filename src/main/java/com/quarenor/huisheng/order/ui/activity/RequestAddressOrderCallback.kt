/*
 * Loads the order's delivery address. On failure it dismisses the progress dialog and toasts the
 * message. On success it converts the response into an AddressBean stored on the activity. Then,
 * on the main thread, it calls getStoreDetail and fills the name and address views.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R

open class RequestAddressOrderCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {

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
        // Serializing obj back to JSON and reading it again lets Gson map whatever structure obj
        // has onto AddressBean's fields.
        val json = Gson().toJson(obj)
        activity.addressBean = Gson().fromJson<AddressBean>(json, object : TypeToken<AddressBean>() {
        }.type)


        Handler(Looper.getMainLooper()).post {
            activity.getStoreDetail()

            activity.findViewById<TextView>(R.id.nickName).text = activity.addressBean.name + "   " + activity.addressBean.cellphone
            // orEmpty keeps a missing city, district or house number out of the text; the parts
            // are joined with no separator.
            activity.findViewById<TextView>(R.id.addressDetails).text = activity.addressBean.cityName.orEmpty() + activity.addressBean.districtName.orEmpty() + activity.addressBean.houseNum.orEmpty()
        }
    }

}
