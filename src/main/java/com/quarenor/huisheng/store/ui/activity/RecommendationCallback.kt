/*
 * Receives the recommended-drug list for PharmacyDetailsActivity, stores it as PharmTuiJianList
 * and builds the activity's RecyclerView from it on the main thread. Failures dismiss the progress
 * dialog and show a toast.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import java.util.ArrayList

internal class RecommendationCallback(private val activity: PharmacyDetailsActivity) :
    myOkhttpRequest.getResultCallBack {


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

    override fun <T> onResponse(obj: T) {
        // The cast is unchecked. The JSON round trip with a TypeToken then rebuilds the list so
        // each element is a real PharmTypeBean.
        var list: ArrayList<PharmTypeBean> = obj as ArrayList<PharmTypeBean>
        val jsonString = Gson().toJson(list)
        activity.PharmTuiJianList = Gson().fromJson<ArrayList<PharmTypeBean>>(
            jsonString,
            object : TypeToken<ArrayList<PharmTypeBean>>() {}.type
        )
        Log.e("推荐数量", "" + "" + activity.PharmTuiJianList!!.size.toString())

        // initRecyclerView works with views, so it is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            activity.initRecyclerView(activity, activity.PharmTuiJianList)
        }
    }

}
