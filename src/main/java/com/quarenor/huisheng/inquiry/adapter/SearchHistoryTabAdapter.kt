/*
 * Shows search-history strings as tabs; only the row layout is chosen here, and binding is left to
 * BaseAdapter.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemHistoryTabBinding

class SearchHistoryTabAdapter(item: List<String>, brId: Int) : BaseAdapter<String, InquiryRecyclerItemHistoryTabBinding>(item, brId) {

    override fun getLayoutId(): Int =
        R.layout.inquiry_recycler_item_history_tab
}
