/*
 * Shows one matched doctor's profile, consultation styles, skill tags and reviews, then sends the
 * user on to payment, a rematch or the certificate screen. setLayout must run before initView and
 * initData, because both use mBinding. initData reads the intent extras into fields and fills the
 * labels and styles lists, which the adapters hold by reference. It then asks the view model for
 * reviews and observes the result. The consultation style type starts from the intent, can be
 * changed by tapping a style, and is passed on to payment or rematch.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem
import com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorChatsAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorStyleAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorTabAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryMatchResultBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DoctorDeatilViewModel
import com.quarenor.huisheng.inquiry.utils.DividerListItemDecoration
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import java.io.Serializable

class InquiryMatchResultActivity : InquiryBaseActivity(), View.OnClickListener {

    /**
     * Assigned in setLayout; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityInquiryMatchResultBinding
    /**
     * Assigned only when the intent carries a "data" extra; the certificate branch checks
     * isInitialized before reading it.
     */
    lateinit var data: MatchEntityItem
    /**
     * Holds the selected consultation style type. It is seeded from the intent, replaced on each
     * style tap, and forwarded by both pay and rematch.
     */
    var type = 0
    val viewModel: DoctorDeatilViewModel by viewModels()
    var id: String = ""
    /**
     * Counts rematches: rematch sends page + 1 onward, so a screen opened with 1 passes 2.
     */
    var page: Int = 1
    var symptoms = ""
    var waitId = ""
    var sickTime = ""
    var imgurl = ""
    var inquiryId = ""

    /**
     * The same list instance is given to tabAdapter, so items added to it in initData show after
     * the adapter is attached.
     */
    val labels = ArrayList<String>()
    val tabAdapter = DoctorTabAdapter(labels, BR.doctorTab)

    val styles = ArrayList<InterrogationWayX>()
    val stylesAdapter = DoctorStyleAdapter(styles, BR.doctorStytle)

    val chats = ArrayList<DoctorChatsEntityItem>()
    val chatAdapter = DoctorChatsAdapter(chats, BR.doctorChats)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_match_result)
    }

    override fun initView() {
        mBinding.titleNameBlack = "快速问诊"

        // The consultation styles are laid out three per row.
        mBinding.rvDoctorStyle.layoutManager = GridLayoutManager(this, 3)
        // The 16dp gap is converted to pixels and truncated to Int for the spacing decoration.
        val dividerSimple =
            DensityUtils.dip2px(
                this,
                16f
            ).toInt()
        val itemDecorationSimple = RecyclerViewSpacesItemDecoration(
            "right_decoration",
            dividerSimple
        )
        mBinding.rvDoctorStyle.addItemDecoration(itemDecorationSimple)
        mBinding.rvDoctorStyle.adapter = stylesAdapter
        stylesAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener{
            // A tap marks the item selected and copies its type into the activity's type field, so
            // a later pay or rematch uses it. The full refresh redraws every item so the highlight
            // updates.
            override fun onItemClick(view: View, position: Int) {
                stylesAdapter.setSelected(position)
                this@InquiryMatchResultActivity.type = styles[position].type
                stylesAdapter.notifyDataSetChanged()
            }

        })

        mBinding.rvDoctorChats.layoutManager = LinearLayoutManager(this)
        val lineDrawable =
            ContextCompat.getDrawable(this, R.drawable.inquiry_shape_doctor_detail_chat_line)
        mBinding.rvDoctorChats.addItemDecoration(
            DividerListItemDecoration(
                this,
                1,
                lineDrawable!!,
                true
            )
        )
        mBinding.rvDoctorChats.adapter = chatAdapter


        mBinding.tvCancel.setOnClickListener(this)
        mBinding.tvPay.setOnClickListener(this)
        mBinding.tvRematch.setOnClickListener(this)
        mBinding.tvDoctorCertificates.setOnClickListener(this)
        mBinding.matchResult.ivLeft.setOnClickListener(this)
    }

    override fun initData() {
        Log.e("TAG", intent.extras.toString())
        // Each field changes only when its key is present; missing extras keep the defaults
        // declared above.
        if (intent.hasExtra("type")) type = intent.getIntExtra("type", 0)
        if (intent.hasExtra("symptoms")) symptoms = intent.getStringExtra("symptoms") ?: ""
        if (intent.hasExtra("waitId")) waitId = intent.getStringExtra("waitId") ?: ""
        if (intent.hasExtra("sickTime")) sickTime = intent.getStringExtra("sickTime") ?: ""
        if (intent.hasExtra("imgurl")) imgurl = intent.getStringExtra("imgurl") ?: ""
        if (intent.hasExtra("inquiryId")) inquiryId = intent.getStringExtra("inquiryId") ?: ""
        if (intent.hasExtra("page")) page = intent.getIntExtra("page", 1)
        if (intent.hasExtra("data")) {
            // The !! throws if the extra is present but null.
            data = intent.getParcelableExtra("data")!!
            mBinding.matchData = data
            id = data.id
            labels.addAll(data.labelName)
            styles.addAll(data.interrogationWayList)
            // 0..lastIndex is empty when there are no styles, since lastIndex is then -1. Each
            // style whose type equals the incoming type is passed to setSelected.
            for (i in 0..styles.lastIndex) {
                if (styles[i].type == type) {
                    stylesAdapter.setSelected(i)
                }
            }
            stylesAdapter.notifyDataSetChanged()
        }
        // Skill tags run in a row and wrap onto new lines when the width runs out.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP

        mBinding.rvDoctorSkills.layoutManager = flexboxLayoutManager
        mBinding.rvDoctorSkills.itemAnimator = DefaultItemAnimator()
        mBinding.rvDoctorSkills.adapter = tabAdapter
        // This must follow the data parsing above, because the request uses id. Without a "data"
        // extra, id stays "".
        getChats()
    }


    private fun getChats() {
        val param: MutableMap<String, String> = ArrayMap()
        param["doctorId"] = id
        param["page"] = "1"
        param["size"] = "10"
        viewModel.getChats(param)
        // Each emission clears chats and refills it, so the list shows only the latest result, not
        // an accumulation.
        viewModel.chatsData.observe(this) {
            val chatCount = it.size
            if (chats.size > 0) {
                chats.clear()
            }
            // The "more reviews" link shows from three items upward: 3 items make it visible, 2
            // hide it.
            if (it.size >= 3) {
                mBinding.tvDoctorMoreChats.visibility = View.VISIBLE
            } else {
                mBinding.tvDoctorMoreChats.visibility = View.GONE
            }
            for (i in 0 until it.size) {
                chats.add(it[i])
            }
            // The count is the size of the returned list, and that list is requested with size 10.
            mBinding.tvDoctorChats.text = "评价（" + chatCount + "）"
            chatAdapter.notifyDataSetChanged()

        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Only the pay and rematch branches set intent; the check at the end starts that screen
        // and then finishes this one.
        var intent: Intent? = null
        when (v.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.tv_pay -> {
                intent = Intent(this, InquiryPayActivity::class.java)
                intent.putExtra("data", data)
                intent.putExtra("type", type)
                intent.putExtra("waitId", waitId)
                intent.putExtra("inquiryId", inquiryId)
                intent.putExtra("from", "match")
            }
            R.id.tv_rematch -> {
                // Reopens matching with the same symptoms and details and an incremented page;
                // inquiryId is not passed on.
                intent = Intent(this, InquiryMatchActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("symptoms", symptoms)
                intent.putExtra("waitId", waitId)
                intent.putExtra("sickTime", sickTime)
                intent.putExtra("imgurl", imgurl)
                intent.putExtra("page", (page + 1))
            }
            R.id.iv_left->{
                finish()
            }
            R.id.tv_doctor_certificates -> {
                // Nothing happens if no "data" extra was received.
                if (!::data.isInitialized) return
                // Opened on top of this screen, which stays open
                val certificateIntent = Intent(this, CertificateActivity::class.java)
                certificateIntent.putExtra("certificate", data.doctorHonorList as Serializable)
                certificateIntent.putExtra("honor", data.imgUrl)
                startActivity(certificateIntent)
            }
        }
        if (intent != null) {
            // This screen is finished after the next one starts, so going back skips it.
            startActivity(intent)
            finish()
        }
    }


}
