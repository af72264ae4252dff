/*
 * Loads pharmacy details: the response object is serialised to JSON and parsed into a PharmacyBean
 * stored on the activity, then the pharmacy name and full address are written into two text views
 * on the main thread. Failures and errors dismiss the dialog and toast the message.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R

class PharmacyDetailCallback(private val activity: OrderStatusPositionActivity) : myOkhttpRequest.getResultCallBack {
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
        // Round-tripping through JSON turns whatever generic object the request produced into the
        // typed bean.
        val jsonString = Gson().toJson(obj)
        activity.pharmacyBean = Gson().fromJson<PharmacyBean>(jsonString, object : TypeToken<PharmacyBean>() {

        }.type)
        Handler(Looper.getMainLooper()).post {
            activity.findViewById<TextView>(R.id.PharmacyName).text = "" + activity.pharmacyBean!!.name
            // The address is city, district and street joined with no separators.
            activity.findViewById<TextView>(R.id.pharmactAddressDetails).text = activity.pharmacyBean!!.cityName + activity.pharmacyBean!!.districtName + activity.pharmacyBean!!.address
        }
    }
}
