/*
 * Shows a search screen with a wrapping grid of past search terms read from the local InquiryDb
 * and a grid of hot terms fetched through SearchViewModel, and opens SearchResultActivity with the
 * chosen term in the "name" extra. Typed searches, the search button and taps on hot tabs all go
 * through search, which writes the term on an IO coroutine and then calls loadHistory. loadHistory
 * reads the table on IO, stores its size in historySize and refills historyTabs on the main
 * thread. Both tab lists are changed in place and shared with their adapters, so each change ends
 * with notifyDataSetChanged.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.HotSearchEntity
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.SoftKeyBoardUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.SearchHistoryTabAdapter
import com.quarenor.huisheng.inquiry.adapter.SearchHotTabAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivitySearchBinding
import com.quarenor.huisheng.inquiry.db.InquiryDb
import com.quarenor.huisheng.inquiry.db.entity.SearchHistory
import com.quarenor.huisheng.inquiry.mvvm.model.SearchViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchActivity : InquiryBaseActivity(), View.OnClickListener {
    /**
     * Assigned in setLayout and used by every other method, so any use before that assignment
     * throws because the property is lateinit.
     */
    lateinit var
            mBinding: ActivitySearchBinding
    /**
     * Checked against historySize in search to decide whether a record must be removed before the
     * new term is inserted.
     */
    val MAX_HISTORY_SIZE = 10
    /**
     * Holds the row count from the most recent loadHistory, not a live count, so search decides
     * using the last loaded state.
     */
    var historySize = 0
    val viewModel: SearchViewModel by viewModels()
    var
            /**
             * Sent as the "page" request value in loadHot; none of the code shown here changes it
             * from 1.
             */
            page = 1
    /**
     * Backing list owned by this activity and handed to tabAdapter, which is why it is cleared and
     * refilled rather than replaced.
     */
    val historyTabs = ArrayList<String>()
    val hotTabs = ArrayList<String>()
    val tabAdapter = SearchHistoryTabAdapter(historyTabs, BR.doctorTab)
    val hotTabAdapter = SearchHotTabAdapter(hotTabs, BR.doctorTab)
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)
    }

    override fun initView() {
        mBinding.setIsShow(true)
        val manager = FlexboxLayoutManager(this)
        // Row direction with wrapping lets tabs of different widths flow left to right and
        // continue on new lines.
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setFlexWrap(FlexWrap.WRAP)
        mBinding.rvSearchHistory.setLayoutManager(manager)
        mBinding.rvSearchHistory.setItemAnimator(DefaultItemAnimator())
        // The 10dp value is turned into pixels by DensityUtils.dip2px and passed as the first and
        // fourth arguments, with zero for the other two.
        mBinding.rvSearchHistory.addItemDecoration(RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(
                        this,
                        10f
                ).toInt(), 0, 0, DensityUtils.dip2px(
                this,
                10f
        ).toInt()
        ))
        mBinding.rvSearchHistory.setAdapter(tabAdapter)
        // Tapping a history tab opens the results directly without calling search, so that term is
        // not rewritten or moved in the stored history.
        tabAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                    view: View,
                    position: Int
            ) {
                val intent = Intent(this@SearchActivity, SearchResultActivity::class.java)
                intent.putExtra("name", historyTabs.get(position))
                startActivity(intent)
            }

        })
        val hotManager = FlexboxLayoutManager(this)
        hotManager.setFlexDirection(FlexDirection.ROW)
        hotManager.setFlexWrap(FlexWrap.WRAP)
        mBinding.rvHotTab.setLayoutManager(hotManager)
        mBinding.rvHotTab.setItemAnimator(DefaultItemAnimator())
        mBinding.rvHotTab.addItemDecoration(
                RecyclerViewSpacesItemDecoration(
                        DensityUtils.dip2px(
                                this,
                                10f
                        ).toInt(), 0, 0, DensityUtils.dip2px(
                        this,
                        10f
                ).toInt()
                )
        )
        mBinding.rvHotTab.setAdapter(hotTabAdapter)
        // Unlike history tabs, a hot tab goes through search, so the tapped term is also saved to
        // history.
        hotTabAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                    view: View,
                    position: Int
            ) {
               search(hotTabs.get(position))
            }

        })

        mBinding.searchHead.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
            ): Boolean {
                // Only the keyboard's search action is handled here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mBinding.searchHead.etSearch.text.toString())
                    SoftKeyBoardUtils.hideKeyboard(mBinding.searchHead.etSearch)
                    return true
                }
                return false
            }

        })
        // These three views share this activity's onClick, which dispatches by view id.
        mBinding.searchHead.tvInquirySearch.setOnClickListener(this)
        mBinding.searchHead.ivBack.setOnClickListener(this)
        mBinding.tvDelete.setOnClickListener(this)
    }

    private fun search(s: String?) {
        // isNullOrEmpty only rejects null and zero length, so a term of spaces such as " " is
        // still stored and searched.
        if(!s.isNullOrEmpty()){
            // The result screen is started right after this launch, without waiting for the
            // database write to finish.
            GlobalScope.launch(Dispatchers.IO) {
                // Once the last loaded count reaches 10, the term itself (if already stored) or the
                // oldest record (the last: ids load newest first) is removed before the new term is inserted.
                if(historySize>=MAX_HISTORY_SIZE){
                    val historys =InquiryDb.getInstance(this@SearchActivity).searchHistoryDao()
                        .loadAllSearchHistory()
                    InquiryDb.getInstance(this@SearchActivity).searchHistoryDao()
                        .deleteWithName(if (historyTabs.contains(s)) s else historys?.lastOrNull()?.name ?: s)
                    val history=SearchHistory()
                    history.name=s
                    // The current time in milliseconds becomes the record id, so a term searched
                    // again gets a newer id.
                    history.id=System.currentTimeMillis()
                    InquiryDb.getInstance(this@SearchActivity).searchHistoryDao()
                            .insertHistory(history)
                }else{
                    val history=SearchHistory()
                    history.name=s
                    history.id=System.currentTimeMillis()
                    if(historyTabs.contains(s)){
                        //先删除旧的
                        InquiryDb.getInstance(this@SearchActivity).searchHistoryDao()
                            .deleteWithName(s)
                    }
                    InquiryDb.getInstance(this@SearchActivity).searchHistoryDao()
                            .insertHistory(history)
                }
                // Reloads after the write so historyTabs and historySize reflect the change.
                loadHistory()
            }
            val intent = Intent(this@SearchActivity, SearchResultActivity::class.java)
            intent.putExtra("name", s)
            startActivity(intent)
        }else{
            CustomToast.showToast("请输入需要搜索的内容")
        }
    }

    override fun initData() {
       loadHistory()
        loadHot()
        // Each emission replaces the whole hot list: old entries are cleared, then each item's
        // context text is appended.
        viewModel.hotSearchData.observe(this, object : Observer<HotSearchEntity> {
            override fun onChanged(entity: HotSearchEntity) {
                if(hotTabs.size>0){
                    hotTabs.clear()
                }
                for (item in entity){
                    hotTabs.add(item.context)
                }
                hotTabAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun loadHot() {
        // Builds the request parameters for getHotTab; with the current page value the map holds
        // only "page" set to "1".
        var map = ArrayMap<String, String>()
        map.put("page", page.toString())
        viewModel.getHotTab(map)
    }

    private fun loadHistory() {
        GlobalScope.launch(Dispatchers.IO) {
            val historys = InquiryDb.getInstance(this@SearchActivity).searchHistoryDao()
                .loadAllSearchHistory()
            // A null result leaves both historyTabs and historySize unchanged.
            if (historys != null) {
                historySize=historys.size
                // The list is refilled and the adapter notified on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    if(historyTabs.size>0){
                        historyTabs.clear()
                    }
                    for (history in historys) {
                        // A null record or a null name becomes an empty tab instead of being
                        // skipped, so the tab count still matches the row count.
                        val name = history?.name ?: ""
                        historyTabs.add(name)
                    }
                    tabAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored, so nothing else in this method needs a null check.
        if (v==null) return
        when(v.id){
            R.id.iv_back->{
                finish()
            }
            R.id.tv_inquiry_search->{
                search(mBinding.searchHead.etSearch.text.toString())
            }
            R.id.tv_delete->{
                // All rows are deleted on IO before the visible list is cleared on the main
                // thread.
                GlobalScope.launch(Dispatchers.IO) {
                    InquiryDb.getInstance(this@SearchActivity).searchHistoryDao().deleteAllSearchHistory()
                    GlobalScope.launch(Dispatchers.Main) {
                        historyTabs.clear()
                        tabAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
