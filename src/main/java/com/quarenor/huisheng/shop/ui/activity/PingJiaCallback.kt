/*
 * Handles the reply to a review-list request for ShoppingDetailsActivity. Failures and errors
 * dismiss the activity's progress dialog and show the message as a toast on the main thread. A
 * successful reply is parsed again through Gson into AssessBean items, handed to the activity's
 * listAdapter and shown in pingjiaList with a height of at most three rows.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R

class PingJiaCallback(private val activity: ShoppingDetailsActivity) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
           Toast.makeText(activity,e,Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: String?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity,e,Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T : Any?> onResponse(obj: T) {
        activity.progressDialog!!.dismiss()
        // The unchecked cast followed by the JSON round trip turns the reply into a list of typed
        // AssessBean items before they reach the adapter.
        val list  = obj as java.util.ArrayList<AssessBean>
        Gson().toJson(list).let {
            val    mList    = Gson().fromJson<java.util.ArrayList<AssessBean>>(it, object : TypeToken<java.util.ArrayList<AssessBean>>() {}.type)
            mList?.let { listList ->
                 // 这里 listList 是非空的
                Handler(Looper.getMainLooper()).post {
                    // An empty review list leaves the adapter contents and the list height as they
                    // were.
                    if (listList.size==0){
                        return@post
                    }else{
                            (listList as java.util.ArrayList<AssessBean>?)?.let { bean->
                                activity.listAdapter!!.list=bean
                                activity.listAdapter!!.notifyDataSetInvalidated()
                                // Caps the list height at three rows: 5 reviews give a height for
                                // 3 rows, and 2 reviews a height for 2.
                                if (bean.size>3){
                                    ListViewCeLiang.SetListHigh(   activity.findViewById<ListView>(R.id.pingjiaList),3)
                                }else{
                                    ListViewCeLiang.SetListHigh(   activity.findViewById<ListView>(R.id.pingjiaList),bean.size)
                                }
                                // Moves the page back to the top once the list height has been
                                // set.
                                val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
                                scrollView.fullScroll(View.FOCUS_UP)
                            }


                    }

                }
            }
        }

    }
}
