/*
 * Runnable that builds a new grid adapter from the fetched list, attaches it to the typeList grid
 * and then hands the grid to ListViewCeLiang.setGridViewHigh. It touches views, so it has to run
 * on the main thread, and requireView throws if the fragment's view is already gone.
 */
package com.quarenor.huisheng.Fragment

import android.widget.GridView
import com.quarenor.huisheng.Adapter.FirstGirdPageAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.utils.ListViewCeLiang

class FirstPageListResponseTask(private val callback: FirstPageListCallback, private val resultList: ArrayList<FirstGirdPageBean>) : Runnable {
    override fun run() {
        callback.fragment.girdPageAdapter = FirstGirdPageAdapter(callback.fragment.activity)
        callback.fragment.girdPageAdapter!!.setList(resultList)
        callback.fragment.requireView().findViewById<GridView>(R.id.typeList).adapter = callback.fragment.girdPageAdapter
        ListViewCeLiang.setGridViewHigh(callback.fragment.requireView().findViewById<GridView>(R.id.typeList))
    }
}
