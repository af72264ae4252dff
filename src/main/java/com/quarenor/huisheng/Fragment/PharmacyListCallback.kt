/*
 * Receives one page of pharmacy list results, rebuilds them as typed beans through Gson, passes
 * them to InitData.InitPharmcayKm and merges them into the fragment's listPageAdapter on the UI
 * thread. Page 1 replaces the adapter contents and later pages append to it, which matches the
 * page numbers set by FirstPageRefreshListener. The list and empty-state views are switched only
 * when isShop is true.
 */
package com.quarenor.huisheng.Fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.utils.InitData

class PharmacyListCallback(private val fragment: FragmentFirstPage) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        Handler(Looper.getMainLooper()).post { fragment.activity?.let { Toast.makeText(it, e, Toast.LENGTH_SHORT).show() } }
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post { fragment.activity?.let { Toast.makeText(it, e, Toast.LENGTH_SHORT).show() } }
    }

    override fun <T> onResponse(obj: T) {
        @Suppress("UNCHECKED_CAST")
        val list = obj as ArrayList<FirstListPageBean>
        val s = Gson().toJson(list)
        // This is the same unchecked-cast round trip as the banner callback, producing real
        // FirstListPageBean objects.
        val resultList = Gson().fromJson<ArrayList<FirstListPageBean>>(s, object : TypeToken<ArrayList<FirstListPageBean>>() {}.type)
        // This runs on the callback's thread, before any UI work is posted.
        InitData.InitPharmcayKm(resultList)
        // If the activity is null, nothing is posted and the page is dropped.
        fragment.activity?.runOnUiThread {
            // Skips the update when the view has been destroyed, since requireView would throw.
            if (fragment.view == null) return@runOnUiThread
            // For example, a pull-to-refresh sets page to 1, so the old rows are cleared, while
            // load-more with page 2 keeps them and appends.
            if (fragment.page == 1) {
                fragment.listPageAdapter!!.list.clear()
            }
            fragment.listPageAdapter!!.list.addAll(resultList)
            if (fragment.isShop) {
                if (resultList != null && resultList.size != 0) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.noDataLL).visibility = View.GONE
                    fragment.requireView().findViewById<ListView>(R.id.PharmacyList).visibility = View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.noTv).visibility = View.VISIBLE
                    fragment.listPageAdapter!!.notifyDataSetInvalidated()
                    // The height uses the adapter total, so earlier pages stay visible.
                    ListViewCeLiang.SetListHigh(fragment.requireView().findViewById<ListView>(R.id.PharmacyList), fragment.listPageAdapter!!.list.size)
                } else {
                    // A null or empty result shows noDataLL and hides both the list and noTv.
                    fragment.requireView().findViewById<LinearLayout>(R.id.noDataLL).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ListView>(R.id.PharmacyList).visibility = View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.noTv).visibility = View.GONE
                }
            }
        }
    }
}
