/*
 * Shows one doctor's detail page: the doctor id comes from the launching intent, and the view
 * model is asked for the doctor's detail and the first page of reviews. Each LiveData emission
 * then fills the bound views. The three adapters hold the same list objects (labels, chats,
 * styles) that the observers clear and refill in place, so a refresh only needs
 * notifyDataSetChanged. Clicks all go through onClick, and the inquiry, more-reviews and
 * certificate actions do nothing until a detail emission has set data. Follow and unfollow are
 * chosen by isCollection, and the button changes only after the matching LiveData emits.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem
import com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorChatsAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorStyleAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorTabAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityDoctorDeailBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DoctorDeatilViewModel
import com.quarenor.huisheng.inquiry.utils.DividerListItemDecoration
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import java.io.Serializable

class DoctorDeailActivity: InquiryBaseActivity(),View.OnClickListener {
    /**
     * Created in setLayout and used by every later view call, so setLayout must run before
     * initView.
     */
    lateinit var mBinding: ActivityDoctorDeailBinding
    val viewModel by viewModels<DoctorDeatilViewModel>()
    /**
     * Assigned only by the detail observer, and click handlers check isInitialized before reading
     * it.
     */
    lateinit var data: MatchEntityItem
    /**
     * Follow state as last reported by the server or by a follow/unfollow result, and it picks
     * which of the two requests a tap sends.
     */
    var isCollection = false
    /**
     * Stays empty when the intent has no "id" extra, and is still sent as-is in every request.
     */
    var id = ""
    /**
     * Starts at 1 and is replaced by the type of whichever consultation style the user taps, then
     * passed to InquiryActivity as "type"; reloading styles does not reset it.
     */
    var inquiryType = 1
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_deail)
    }

    /**
     * The adapters used here are property initializers, so they already exist when this runs even
     * though they are declared further down.
     */
    override fun initView() {
        mBinding.titleNameBlack ="医生详情"
        // Row direction with wrapping lets the doctor's label tags flow onto as many lines as they
        // need.
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        mBinding.rvDoctorSkills.apply {
            layoutManager = manager
            itemAnimator = DefaultItemAnimator()
            adapter = tabAdapter
        }
        mBinding.rvDoctorStyle.apply {
            layoutManager = GridLayoutManager(this@DoctorDeailActivity,3)
            // Gaps between style cells are 16dp, converted to pixels for the current screen
            // density.
            addItemDecoration(RecyclerViewSpacesItemDecoration("right_decoration",DensityUtils.dip2px(this@DoctorDeailActivity,16f).toInt()))
            adapter = stylesAdapter
        }
        stylesAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Reads the style type from the same list the adapter shows, so position indexes
                // styles directly.
                inquiryType = styles[position].type
                stylesAdapter.setSelected(position)
                stylesAdapter.notifyDataSetChanged()
            }

        })
        mBinding.rvDoctorChats.apply {
            layoutManager = LinearLayoutManager(this@DoctorDeailActivity)
            val drawable = ContextCompat.getDrawable(this@DoctorDeailActivity, R.drawable.inquiry_shape_doctor_detail_chat_line)
            // The non-null assertion throws if the divider drawable cannot be loaded.
            addItemDecoration(DividerListItemDecoration(this@DoctorDeailActivity,DividerItemDecoration.VERTICAL,drawable!!,true))
            adapter = chatAdapter
        }
        mBinding.tvDoctorMoreChats.setOnClickListener(this)
        mBinding.tvAttention.setOnClickListener(this)
        mBinding.tvInquiry.setOnClickListener(this)
        mBinding.tvDoctorCertificates.setOnClickListener(this)
        mBinding.tvDoctorMoreChats.setOnClickListener(this)
        mBinding.title.ivLeft.setOnClickListener(this)
    }

    override fun initData() {
        // initData starts both loads, one after the other, right after reading the id.
        id = intent.getStringExtra("id")?:""
        getDoctorDetail()
        loadChats()

    }


    val labels = arrayListOf<String>()
    val tabAdapter = DoctorTabAdapter(labels, BR.doctorTab)
    /**
     * Requests page 1 with size 10, and registers the observer on each call, which initData makes
     * once.
     */
    private fun loadChats() {
        val map = ArrayMap<String, String>()
        map["doctorId"] = id
        map["page"] = "1"
        map["size"] = "10"
        viewModel.getChats(map)
        viewModel.chatsData.observe(this, androidx.lifecycle.Observer {
            val size = it.size
            // The list is emptied and refilled instead of replaced because chatAdapter holds this
            // exact list instance.
            if (chats.size >0){
                chats.clear()
            }
            // The more-reviews link shows only with at least 3 results. For example, 5 reviews
            // show the link and the heading count 5, and 2 reviews hide it.
            if (size >= 3){

                mBinding.tvDoctorMoreChats.visibility = View.VISIBLE
            }else{
                mBinding.tvDoctorMoreChats.visibility = View.GONE
            }
            for (i in 0 until it.size){
                chats.add(it[i])
            }
            // The heading count is the size of the returned list, not a server-side total.
            mBinding.tvDoctorChats.text = "评价（${size}）"
            chatAdapter.notifyDataSetChanged()
        })
    }

    val chats = arrayListOf<DoctorChatsEntityItem>()
    val chatAdapter = DoctorChatsAdapter(chats, BR.doctorChats)
    val styles = arrayListOf<InterrogationWayX>()
    val stylesAdapter = DoctorStyleAdapter(styles, BR.doctorStytle)
    /**
     * One observer fills the whole header, the follow button, the tags, the skills text and the
     * style grid from a single detail emission.
     */
    private fun getDoctorDetail() {
        val map = ArrayMap<String, String>()
        map["id"] = id
        viewModel.getDoctorDetail(map)
        viewModel.doctorDetailData.observe(this, androidx.lifecycle.Observer {
            data = it
            mBinding.tvDoctorName.text = it.name
            // The avatar URL is the shared image prefix plus geadImg, with a default head image
            // passed to the loader as well.
            EasyGlide.loadCircleImage(mBinding.ivDoctorHead, this , control.ImgURl + it.geadImg,R.mipmap.inquiry_default_head)
            // classLevel codes "1" to "5" map to the five rank titles. Any other value, including
            // null, leaves the title empty.
            val title = when(it.classLevel){
                "1" ->{
                    "实习医生"
                }
                "2" ->{
                    "执业医师"
                }
                "3" ->{
                    "主治医师"
                }
                "4" -> {
                    "副主任医生"
                }
                "5" ->{
                    "主任医生"
                }
                else -> ""
            }
            // workState 1 to 3 sets one inquiry background and 4 sets the other. Any other value
            // keeps whatever background the button already has.
            when(it.workState){
                1,2,3 ->{
                    mBinding.tvInquiry.setBackgroundResource(R.drawable.inquiry_shape_doctor_detail_inquiry_no)
                }
                4 ->{
                    mBinding.tvInquiry.setBackgroundResource(R.drawable.inquiry_shape_doctor_deail_inquiry)
                }
            }
            mBinding.tvDoctorTitle.text = title
            mBinding.tvDoctorHospital.text = it.hospitalName
            mBinding.tvDoctorSubject.text = it.classifyName
            // Only the value 1 counts as already followed.
            if (it.isCollection == 1){
                isCollection = true
                mBinding.tvAttention.text = "已关注"
                mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.inquiry_hsjk_doctor_attentioned,0,0,0)
            }else{
                isCollection = false
                mBinding.tvAttention.text = "关注"
                mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.inquiry_hsjk_doctor_attention,0,0,0)
            }
            if (labels.size > 0){
                labels.clear()
            }
            labels.addAll(it.labelName)
            tabAdapter.notifyDataSetChanged()

            // Disease names are joined with "、" between items but not after the last one, so three
            // skills give "A、B、C" and one gives just "A".
            val builder = StringBuilder()
            for (i in it.skillList.indices){
                val data = it.skillList[i]
                builder.append(data.disease)
                if (i != it.skillList.size - 1){
                    builder.append("、")
                }
            }
            // With no skills the builder stays empty and the skills heading is hidden.
            if (builder.isEmpty()){
                mBinding.tvDoctorSkill.visibility = View.GONE
            }else{
                mBinding.tvDoctorSkill.visibility = View.VISIBLE
            }
            mBinding.tvDoctorSkillsShow.text = builder.toString()
            mBinding.tvDoctorInfoShow.text = it.introduction
            mBinding.tvDoctorScore.text = it.favorableRate
            mBinding.tvDoctorInquiryNumber.text  = it.seeing
            if (styles.size > 0){
                styles.clear()
            }
            // Consultation styles are refilled in place because stylesAdapter holds this list
            // instance.
            styles.addAll(it.interrogationWayList)
            stylesAdapter.notifyDataSetChanged()

        })
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when(v.id){
            R.id.iv_left ->{
                finish()
            }
            R.id.tv_inquiry -> {
                // Until the detail has arrived there is nothing to pass on, so the tap is ignored.
                if (!this::data.isInitialized){
                    return
                }
                // The non-null assertion throws if the app component is unavailable. An empty
                // token sends the user to the login route instead of opening the inquiry.
                val component = ComponentHolder.getAppComponent()!!
                if (component.loginManager().getToken().isEmpty()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                val intent = Intent(this,InquiryActivity::class.java)
                intent.putExtra("from","detail")
                intent.putExtra("data", data)
                intent.putExtra("type",inquiryType)
                startActivity(intent)
            }
            R.id.tv_doctor_more_chats ->{
                if (!this::data.isInitialized){
                    return
                }
                val intent = Intent(this,DoctorChatsActivity::class.java)
                // The doctor id is taken from the loaded detail, not from the intent's id.
                intent.putExtra("doctorId",data.id)
                startActivity(intent)
            }
            R.id.tv_doctor_certificates ->{
                if (!this::data.isInitialized){
                    return
                }
                val intent = Intent(this,CertificateActivity::class.java)
                // The cast picks the Serializable overload of putExtra for the honor list.
                intent.putExtra("certificate",data.doctorHonorList as Serializable)
                intent.putExtra("honor",data.imgUrl)
                startActivity(intent)
            }
            R.id.tv_attention ->{
                // Tapping toggles follow state, and both paths wait for their LiveData before
                // changing the button.
                if (!isCollection){
                    attention()
                }else{
                    cancelAttention()
                }
            }
        }
    }

    /**
     * Sends the doctor id under "id". The hasObservers check attaches the observer only on the
     * first unfollow, so repeated taps do not stack toasts.
     */
    private fun cancelAttention() {
        val map = ArrayMap<String,String>()
        map["id"] = id
        viewModel.cancelAttention(map)
        if (!viewModel.cancelAttentionData.hasObservers()) viewModel.cancelAttentionData.observe(this, androidx.lifecycle.Observer {
            CustomToast.showToast("取消关注成功")
            isCollection = false
            mBinding.tvAttention.text = "关注"
            mBinding.tvAttention.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.inquiry_hsjk_doctor_attention,0,0,0)
        })
    }

    /**
     * Follows the doctor with id as "beCollectId" and a fixed type of "4". As with unfollow, the
     * result observer is attached once, on the first call.
     */
    private fun attention() {
        val map = ArrayMap<String,String>()
        map["beCollectId"] = id
        map["type"] = "4"
        viewModel.attention(map)
        if (!viewModel.attentionData.hasObservers()) viewModel.attentionData.observe(this, androidx.lifecycle.Observer {
            CustomToast.showToast("关注成功")
            isCollection = true
            mBinding.tvAttention.text = "已关注"
            mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.inquiry_hsjk_doctor_attentioned,0,0,0)
        })
    }

}
