/*
 * Shows a paged, sortable, filterable list of doctors that match a search term, and opens a
 * doctor's detail screen when an item is tapped. The query lives in mutable fields: the term,
 * sort, five filters and the page. Each trigger updates those fields and sends them as a string
 * map to the view model's getDoctors: first load, the search key, pull-to-refresh, load-more, the
 * sort tabs and a filter event. Results come back through the view model's doctortData LiveData,
 * and its observer appends them to the list the adapter shares, so any new query clears that list
 * first. Filter choices arrive as a SelectEvent on the main thread.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.SoftKeyBoardUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivitySearchResultBinding
import com.quarenor.huisheng.inquiry.eventbus.SelectEvent
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.SearchResultViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.quarenor.huisheng.inquiry.widget.SearchResultPop

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description: 搜索结果
 */
class SearchResultActivity : InquiryBaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivitySearchResultBinding

    val viewModel: SearchResultViewModel by viewModels()

    /**
     * Sent as "name". It is set from the "name" extra in initData, and later only a non-empty
     * typed term replaces it, so searching with a blank field reuses the previous term.
     */
    var searchContent: String = ""

    /**
     * "1" is the overall tab and "2" the acclaim tab, as set in onClick.
     */
    var sort = "1"
    /**
     * For the filters below, an empty value or "0" counts as no filter when onSelectEvent colours
     * the filter tab.
     */
    var classLevel = ""
    var type = "0"
    var doctorState = "0"
    var minPrice = "0"
    var maxPrice = "0"
    /**
     * One-based. Load-more increments it, and every new query resets it to 1; size stays at 20 per
     * request.
     */
    var page = 1
    var size = "20"

    /**
     * Created on the first filter tap and reused afterwards, so the popup keeps its state between
     * openings.
     */
    lateinit var mWindow: SearchResultPop

    /**
     * This same list object is the adapter's data, so changing it and calling notifyDataSetChanged
     * is how the screen updates; pages accumulate here.
     */
    val doctorData: ArrayList<DoctorEntityItem> = arrayListOf()

    val doctorAdapter: DoctorAdapter = DoctorAdapter(doctorData, BR.doctor)
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding =
            DataBindingUtil.setContentView(this@SearchResultActivity, R.layout.activity_search_result)
    }

    override fun initView() {
        mBinding.isShow = false
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchResult.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(
                    this,
                    15f
                ).toInt()
            )
        )
        mBinding.rvSearchResult.adapter = doctorAdapter

        mBinding.rvSearchResult.setEmptyView(mBinding.tvNoData)
        doctorAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (doctorData.size <= 0) {
                    return
                }
                val intent = Intent(this@SearchResultActivity, DoctorDeailActivity::class.java)
                // The position indexes doctorData directly, so adapter positions must match this
                // list.
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }
        })

        doctorAdapter.setMClick(object : DoctorAdapter.DoctorClick {
            override fun toDetail(position: Int) {
                val intent = Intent(this@SearchResultActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }

            override fun cancelAttention(position: Int) {
            }

        })

        // Clearing before resetting the page matters because the observer only appends; without
        // it, page 1 would be added after the old results.
        mBinding.srlResult.setOnRefreshListener {
            if (doctorData.size > 0) {
                doctorData.clear()
                doctorAdapter.notifyDataSetChanged()
            }
            page = 1
            search()
        }

        mBinding.srlResult.setOnLoadMoreListener {
            // The existing items stay, so the observer's append extends the list with the next
            // page.
            page++
            search()
        }

        mBinding.searchResultHead.etSearch.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                //按了搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // If the text is blank, searchContent keeps its old value but the search still
                    // restarts from page 1.
                    val s = mBinding.searchResultHead.etSearch.text.toString()
                    if (s.isNotEmpty()) {
                        searchContent = s
                    }
                    if (doctorData.size > 0) {
                        doctorData.clear()
                        doctorAdapter.notifyDataSetChanged()
                    }
                    page = 1
                    search()
                    //隐藏软键盘
                    SoftKeyBoardUtils.hideKeyboard(mBinding.searchResultHead.etSearch)
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true
                }
                return false
            }
        })
        mBinding.tvOverall.setOnClickListener(this)
        mBinding.tvFilter.setOnClickListener(this)
        mBinding.tvAcclaim.setOnClickListener(this)
        mBinding.searchResultHead.ivBack.setOnClickListener(this)
    }

    override fun initData() {
        if (intent.hasExtra("name")) {
            // A missing or null extra leaves the term as "".
            searchContent = intent.getStringExtra("name") ?: ""
        }
        mBinding.searchResultHead.etSearch.setText(searchContent)
        search()
        viewModel.doctortData.observe(this, Observer {
            doctorData.addAll(it)
            // Each result resets the field to the submitted term and puts the cursor at its end,
            // so unsubmitted edits are overwritten.
            mBinding.searchResultHead.etSearch.setText(searchContent)
            //讲光标移动到文字末尾
            mBinding.searchResultHead.etSearch.setSelection(searchContent.length)
            doctorAdapter.notifyDataSetChanged()
            if (mBinding.srlResult.isRefreshing) {
                mBinding.srlResult.finishRefresh()
            }
            if (mBinding.srlResult.isLoading) {
                mBinding.srlResult.finishLoadMore()
                // Resetting the no-more-data flag after each page keeps load-more available for
                // the next pull.
                mBinding.srlResult.setNoMoreData(false)
            }
        })
    }

    /**
     * Stores the event's filters in the fields so later refresh, load-more and sort requests reuse
     * them, and restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEvent(event: SelectEvent) {
        if (this.doctorData.size > 0) {
            this.doctorData.clear()
            doctorAdapter.notifyDataSetChanged()
        }
        page = 1
        this.classLevel = event.classLevel
        this.doctorState = event.doctorState
        this.type = event.type
        this.minPrice = event.minPrice
        this.maxPrice = event.maxPrice
        // This builds the same map search() would after the assignments above, taking the filter
        // values straight from the event.
        val map = ArrayMap<String, String>()
        map["name"] = searchContent
        map["sort"] = sort
        map["page"] = "$page"
        map["size"] = size
        map["classLevel"] = event.classLevel
        map["doctorState"] = event.doctorState
        map["type"] = event.type
        map["minPrice"] = event.minPrice
        map["maxPrice"] = event.maxPrice
        // The filter tab turns green (#63BD99) when any filter is non-empty and not "0"; for
        // example, minPrice "100" gives green, while all values "0" or "" give grey (#6E7474).
        if ((event.classLevel.isNotEmpty() && event.classLevel != "0") || (event.doctorState.isNotEmpty() && event.doctorState != "0") || (event.minPrice.isNotEmpty() && event.minPrice != "0") || (event.maxPrice.isNotEmpty() && event.maxPrice != "0") || (event.type.isNotEmpty() && event.type != "0")
        ) {
            mBinding.tvFilter.setTextColor(Color.parseColor("#63BD99"))
        } else {
            mBinding.tvFilter.setTextColor(Color.parseColor("#6E7474"))
        }
        viewModel.getDoctors(map)
    }

    /**
     * Uses the current fields as they are, so callers set page, sort and the filters first.
     */
    private fun search() {
        val map = ArrayMap<String, String>()
        map["name"] = searchContent
        map["sort"] = sort
        map["page"] = "$page"
        map["size"] = size
        map["classLevel"] = classLevel
        map["doctorState"] = doctorState
        map["type"] = type
        map["minPrice"] = minPrice
        map["maxPrice"] = maxPrice
        viewModel.getDoctors(map)
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_overall -> {
                // Choosing a sort clears the results, goes back to page 1, and swaps which tab is
                // highlighted before searching.
                if (doctorData.size > 0) {
                    doctorData.clear()
                    doctorAdapter.notifyDataSetChanged()
                }
                page = 1
                sort = "1"
                mBinding.tvOverall.setTextColor(Color.parseColor("#63BD99"))
                mBinding.tvAcclaim.setTextColor(Color.parseColor("#6E7474"))
                search()
            }
            R.id.tv_filter -> {
                // The lateinit check avoids building the popup twice.
                if (!::mWindow.isInitialized) {
                    mWindow = SearchResultPop(this)
                }
                // Drops the popup below the search bar, aligned to its start edge and 1 px lower.
                PopupWindowCompat.showAsDropDown(
                    mWindow,
                    mBinding.llSearch,
                    0,
                    1,
                    Gravity.START
                )
            }
            R.id.tv_acclaim -> {
                // Mirrors the overall tab with sort "2" and the highlight reversed.
                if (doctorData.size > 0) {
                    doctorData.clear()
                    doctorAdapter.notifyDataSetChanged()
                }
                page = 1
                sort = "2"
                mBinding.tvAcclaim.setTextColor(Color.parseColor("#63BD99"))
                mBinding.tvOverall.setTextColor(Color.parseColor("#6E7474"))
                search()
            }
            else -> {
            }
        }
    }
}
