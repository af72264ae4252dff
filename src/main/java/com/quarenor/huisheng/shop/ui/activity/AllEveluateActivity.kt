/*
 * A screen listing evaluations for one item. It reads "guige" and "data" from the launching intent
 * and posts a JSON request for the first page of five evaluations. The results appear in a
 * ListView through UserPingJiaListAdapter. The response goes through a Gson round trip into
 * ArrayList<AssessBean> and reaches the adapter on the main thread. On failure or error, the
 * screen dismisses the progress dialog and shows a toast.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R
import com.quarenor.huisheng.shop.ui.adapter.UserPingJiaListAdapter

import java.util.ArrayList

class AllEveluateActivity : ApplyBaseActivity(), View.OnClickListener {

    private var listAdapter: UserPingJiaListAdapter? = null
    /**
     * Holds the "guige" extra, which is handed to the adapter along with every non-empty loaded
     * list.
     */
    private var guige: String = ""
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_all_evaluate)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.titleNameTv).text = "全部评价"
        listAdapter = UserPingJiaListAdapter(this)
        findViewById<ListView>(R.id.pingjiaList).adapter = listAdapter
        guige = intent.getStringExtra("guige")
        // The "data" extra is sent as beEvaluateId.
        val mData = intent.getStringExtra("data")
        getPingJiaList(mData)
    }

    /**
     * Only the leftImg back button registers this listener, so every click closes the screen.
     */
    override fun onClick(v: View) {
        finish()
    }

    private fun getPingJiaList(storeId: String) {
        // Shown before the request and dismissed in each of the three callbacks.
        progressDialog!!.show()
        // Request body fields are page 1, size 5 and type 1, so at most the first five evaluations
        // are asked for.
        val map = HashMap<String, Any>()
        map["beEvaluateId"] = storeId
        map["page"] = 1
        map["size"] = 5
        map["type"] = 1
        myOkhttpRequest.postJsonRequest(
            this,
            control.evaluateCommodityList, Gson().toJson(map),
            object : myOkhttpRequest.getResultCallBack {
                override fun <T : Any?> onResponse(response: T) {
                    progressDialog!!.dismiss()
                    val list = response as ArrayList<AssessBean>
                    // The cast is unchecked under erasure. Serializing and parsing again with a
                    // TypeToken yields a list whose elements are really AssessBean.
                    val mString = Gson().toJson(list)
                    val mLists =
                        Gson().fromJson<ArrayList<AssessBean>?>(
                            mString,
                            object : TypeToken<ArrayList<AssessBean>?>() {

                            }.type)
                    // Adapter changes are posted to the main looper so they touch the ListView on
                    // the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        // A null or empty result leaves the list as it was.
                        if (mLists != null && mLists.size != 0){
                            listAdapter!!.setList(mLists)
                            listAdapter!!.setGuige(guige)
                            listAdapter!!.notifyDataSetChanged()
                        }
                    }
                }

                // Failure and error are handled the same way: dismiss the dialog, then toast the
                // message on the main thread.
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@AllEveluateActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@AllEveluateActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }
}
