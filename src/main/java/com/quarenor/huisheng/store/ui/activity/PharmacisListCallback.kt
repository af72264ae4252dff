/*
 * Handles the pharmacist list request for PharmacyDetailsActivity. On failure or error it
 * dismisses the progressDialog and shows the message as a short toast on the main thread. A
 * response only replaces the activity's pharmacisBeanList.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import java.util.ArrayList

class PharmacisListCallback( private val activity: PharmacyDetailsActivity) : myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: String) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T : Any?> onResponse(obj: T) {
        // The cast throws ClassCastException unless obj is an ArrayList. Its element type is not
        // checked, so the JSON round trip below rebuilds the entries as typed PharmacisBean
        // objects.
        obj as ArrayList<PharmacisBean>
        val json = Gson().toJson(obj)
        activity.pharmacisBeanList = Gson().fromJson(json, object : TypeToken<ArrayList<PharmacisBean?>?>() {}.type)
    }


}
