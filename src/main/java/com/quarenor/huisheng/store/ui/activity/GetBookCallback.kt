/*
 * Loads a product's explanation data into a PharmacyDetailsActivity. Failure and error post the
 * message as a toast on the main looper. A response is reparsed into an ExplainBookBean, stored on
 * the activity, and its specifications, manufacturer, approvalNumber and property are written into
 * smTv1 to smTv4. Unlike the collection callbacks, this code never touches a progress dialog.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.entity.ExplainBookBean

class GetBookCallback(val activity:PharmacyDetailsActivity):myOkhttpRequest.getResultCallBack{
    override fun onFailure(e: String) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            Toast.makeText(activity,"$e",Toast.LENGTH_SHORT).show()

        }
    }

    override fun onError(e: String) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            Toast.makeText(activity,"$e",Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T : Any?> onResponse(obj: T) {
        // Writing obj back to JSON and parsing it with a TypeToken turns the untyped response
        // object into a typed ExplainBookBean.
        var strJson = Gson().toJson(obj)
        // The bean is stored on the callback's thread before the post. The posted block reads it
        // back through the activity and needs it to be non-null for the !! reads.
        activity.explainBookBean = Gson().fromJson(strJson,object :TypeToken<ExplainBookBean>(){}.type)
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            var tv = activity.findViewById<TextView>(R.id.smTv1)
            tv.setText(activity.explainBookBean!!.specifications)
            var tv2 = activity.findViewById<TextView>(R.id.smTv2)
            tv2.setText(activity.explainBookBean!!.manufacturer)
            var tv3 = activity.findViewById<TextView>(R.id.smTv3)
            tv3.setText(activity.explainBookBean!!.approvalNumber)
            var tv4 = activity.findViewById<TextView>(R.id.smTv4)
            tv4.setText(activity.explainBookBean!!.property)
        }
    }
}
