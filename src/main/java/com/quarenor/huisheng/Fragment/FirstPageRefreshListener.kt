package com.quarenor.huisheng.Fragment

import android.os.Handler
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.quarenor.huisheng.R

class FirstPageRefreshListener(private val fragment: FragmentFirstPage) : MaterialRefreshListener() {

    override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
        fragment.page = 1 //下拉刷新，页码设为1
        fragment.getList()
        // A pull-down reloads both the list and the banner.
        fragment.GetBanner()
        // A delay of 0 only defers finishRefresh to the next message. It does not wait for the
        // requests to finish.
        Handler().postDelayed({
            fragment.requireView().findViewById<MaterialRefreshLayout>(R.id.refreshUpdate).finishRefresh()
        }, 0)
    }

    override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout)
        // The page number is advanced and the next page is requested, and then the load-more indicator is closed.
        fragment.page = fragment.page + 1 //上拉加载，页码增加1
        fragment.getList()
        Handler().postDelayed({
            fragment.requireView().findViewById<MaterialRefreshLayout>(R.id.refreshUpdate).finishRefreshLoadMore()
        }, 0)
    }
}
