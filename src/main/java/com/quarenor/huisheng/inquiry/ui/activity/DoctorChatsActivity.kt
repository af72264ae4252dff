/*
 * Shows the evaluations for one doctor in a list. initView reads the doctor id from the launching
 * intent and wires a RecyclerView, with a divider and adapter, to the shared chats list. initData
 * sends a single request for page 1 of 20 items, then observes chatsData and appends each result
 * into that same list before refreshing the adapter. requestChats reads doctorId, so initView must
 * run before initData or an empty id is sent.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.DoctorChatsAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityDoctorChatsBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DoctorChatViewModel
import com.quarenor.huisheng.inquiry.utils.DividerListItemDecoration

class DoctorChatsActivity : InquiryBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityDoctorChatsBinding
    val viewModel: DoctorChatViewModel by viewModels()
    var doctorId: String = ""
    val chats = ArrayList<DoctorChatsEntityItem>()
    /**
     * The adapter is built over the same chats instance, so appending to chats and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    val chatAdapter = DoctorChatsAdapter(chats, BR.doctorChats)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_chats)
    }
    override fun initView() {
        mBinding.titleNameBlack = "全部评价"
        if (intent.hasExtra("doctorId")) {
            // A missing or null extra leaves doctorId as an empty string, which is still sent in
            // the request.
            doctorId = intent.getStringExtra("doctorId") ?: ""
        }
        mBinding.rvChats.layoutManager = LinearLayoutManager(this)
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.inquiry_shape_doctor_detail_chat_line
        )
        mBinding.rvChats.addItemDecoration(
            DividerListItemDecoration(
                this,
                1,
                drawable!!,
                true
            )
        )
        mBinding.rvChats.adapter = chatAdapter
        mBinding.chats.ivLeft.setOnClickListener(this)
    }

    override fun initData() {
        requestChats()
        viewModel.chatsData.observe(this, Observer {
            // Each emission is appended rather than replacing the list, so repeated emissions
            // accumulate rows.
            chats.addAll(it)
            val size = it.size
            // The count is the size of this emission only, not the list total; emissions of 20 and
            // then 5 would show 5 while 25 rows are listed.
            mBinding.tvChatsNum.text = "全部评价（${size}）"
            chatAdapter.notifyDataSetChanged()
        })
    }

    private fun requestChats() {
        val chatMap = ArrayMap<String, String>()
        chatMap["doctorId"] = doctorId
        chatMap["page"] = "1"
        chatMap["size"] = "20"
        viewModel.getChats(chatMap)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the back icon in the title bar is handled; it closes the screen.
            R.id.iv_left -> finish()
        }
    }
}
