/*
 * Shows the waiting screen for an inquiry order and keeps it up to date from WaitInquiryViewModel.
 * initData reads the order id from the launching intent, asks the view model for the order detail
 * and observes three LiveData streams: order detail, doctor list and cancel result. Each order
 * detail fills the header and the doctor tags, starts the wait countdown and requests a doctor
 * list for the order's department name. When the countdown ends, the order detail is fetched
 * again. orderId, subject and doctorInquiry are set from the order detail and later read by the
 * switch, cancel and symptoms buttons.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorTabAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityWaitInquiryBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.WaitInquiryViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.quarenor.huisheng.inquiry.widget.SymptomsPop

/**
 * 功能：等待问诊
 *
 */
class WaitInquiryActivity : InquiryBaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityWaitInquiryBinding
    var symptomsPop: SymptomsPop? = null
    var waitTime: CountDownTimer? = null
    val viewModel by viewModels<WaitInquiryViewModel>()
    /**
     * Starts empty and is first set from the intent extra. setOrderDeail then replaces it with the
     * id returned by the server.
     */
    var orderId = ""
    /**
     * The department name from the latest order detail. The switch button reuses it to request the
     * doctor list again.
     */
    var subject = ""
    var type = 1
    /**
     * Page size sent with every doctor list request.
     */
    var size = 10
    val doctorData = ArrayList<DoctorEntityItem>()
    val tabs = ArrayList<String>()
    val doctorAdapter = DoctorAdapter(doctorData, BR.doctor)
    val tabAdapter = DoctorTabAdapter(tabs, BR.doctorTab)
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(
           this,
            R.layout.activity_wait_inquiry
        )
    }

    override fun initView() {
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        mBinding.rvTabs.layoutManager = manager
        mBinding.rvTabs.itemAnimator = DefaultItemAnimator()
        mBinding.rvTabs.adapter = tabAdapter
        mBinding.rvDoctor.layoutManager = LinearLayoutManager(mBinding.rvDoctor.context)
        // A 15dp gap between doctor rows, converted to pixels for the current screen density.
        val height = DensityUtils.dip2px(this, 15f)
        mBinding.rvDoctor.addItemDecoration(RecyclerViewSpacesItemDecoration(height.toInt()))
        mBinding.rvDoctor.adapter = doctorAdapter

        // Tapping a doctor row and the row's detail action both open DoctorDeailActivity with that
        // doctor's id, looked up by adapter position in doctorData.
        doctorAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@WaitInquiryActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
               this@WaitInquiryActivity.startActivity(intent)
            }
        })
        doctorAdapter.setMClick(object : DoctorAdapter.DoctorClick {
            override fun cancelAttention(position: Int) {

            }

            override fun toDetail(position: Int) {
                val intent = Intent(this@WaitInquiryActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                this@WaitInquiryActivity.startActivity(intent)
            }

        })

        mBinding.tvSwitch.setOnClickListener(this)
        mBinding.tvCancelInquiry.setOnClickListener(this)
        mBinding.tvLookSymptoms.setOnClickListener(this)

    }

    override fun initData() {
        // The "data" extra holds a PayBean as JSON, and only its id is kept. Without this extra,
        // orderId stays empty when the first detail request is sent.
        if (intent.hasExtra("data")) {
            val bean = Gson().fromJson(intent.getStringExtra("data") ?: "", PayBean::class.java)
            orderId = bean.id
        }
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 1)
        }
        // The request goes out before the observers below are registered. LiveData hands its
        // latest value to an observer once it becomes active, so a result that arrives early still
        // reaches setOrderDeail.
        getOrderDetail()
        viewModel.orderData.observe(this, { detailItem ->
            setOrderDeail(detailItem)
        })
        // Each emission replaces the whole list rather than appending, and the adapter then
        // redraws every row.
        viewModel.doctorData.observe(this, { doctorEntity ->
            if (doctorData.size > 0) {
                doctorData.clear()
            }
            doctorData.addAll(doctorEntity)
            doctorAdapter.notifyDataSetChanged()
        })
        // The payload is not used. Any cancel result moves to CancelInquiryActivity with the
        // current orderId and closes this screen.
        viewModel.cancelData.observe(this, { entity ->
            val intent = Intent(this, CancelInquiryActivity::class.java)
            intent.putExtra("orderId", orderId)
            this.startActivity(intent)
            this.finish()
        })
    }

    /**
     * 医生列表
     */
    private fun getDoctorList(subject: String) {
        val map = ArrayMap<String, String>()
        // Always asks for the first page, filtered by department name, with sort key "4".
        map["page"] = "0"
        map["size"] = size.toString()
        map["name"] = subject
        map["sort"] = "4"
        viewModel.getDoctorList(map)
    }

    private fun setOrderDeail(item: InquiryOrderEntityItem) {
        this.orderId = item.id
        // Keeps the department name so the switch button can repeat the same doctor query.
        this.subject = item.doctorInfoVO.classifyName
        doctorInquiry = item.doctorInquiry
        getDoctorList(item.doctorInfoVO.classifyName)
        mBinding.waitData = item
        mBinding.tvWaitNum.text =
            "前面还有${item.awaitingTreatment}位患者等待接诊"
        // The timer is only built when none is running. This stops repeated order detail emissions
        // from stacking several timers on the same text view.
        if (waitTime == null && item.doctorInfoVO.awaitingSeconds.toLong() > 0) {
            waitTime =
                object : CountDownTimer(item.doctorInfoVO.awaitingSeconds.toLong(), 1000) {
                    // The remaining time is split into days, hours, minutes and seconds, and the
                    // days are not shown. For example, 3,725,000 ms gives 0 days, 1 hour, 2
                    // minutes and 5 seconds, which displays as "01小时02分钟05秒".
                    override fun onTick(millisUntilFinished: Long) {
                        if (!isFinishing) {
                            val day = millisUntilFinished / (1000 * 60 * 60 * 24)
                            val hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                            val minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60)
                            val second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000
                            val hourText = if (hour < 10) "0${hour}" else hour.toString()
                            val minuteText = if (minute < 10) "0${minute}" else minute.toString()
                            val secondText = if (second < 10) "0${second}" else second.toString()
                            mBinding.tvWaitTime.text = "${hourText}小时${minuteText}分钟${secondText}秒"
                        }
                    }

                    // Clearing waitTime lets the next order detail start a fresh timer, and
                    // getOrderDetail requests that detail.
                    override fun onFinish() {
                        cancel()
                        waitTime = null
                        getOrderDetail()
                    }
                }
            waitTime?.start()
        }
        mBinding.tvName.text = item.doctorInfoVO.name
        // The doctor's label names replace the previous tag list.
        if (tabs.size > 0) {
            tabs.clear()
        }
        tabs.addAll(item.doctorInfoVO.labelName)
        tabAdapter.notifyDataSetChanged()
       // Maps classLevel codes "1" to "5" onto a title. Any other value shows no title.
       val level = when(item.doctorInfoVO.classLevel){
            "1" -> "实习医生"
            "2" -> "执业医师"
            "3" -> "主治医生"
            "4" -> "副主任医生"
            "5" -> "主任医生"
            else -> ""
        }
        mBinding.tvInquiryDoctor.text = "问诊医生：${item.doctorInfoVO.name} $level " +
                "${item.doctorInfoVO.hospitalName} ${item.doctorInfoVO.classifyName}"
    }

    /**
     * 获取订单信息
     */
    private fun getOrderDetail() {
        val map = ArrayMap<String, String>()
        map["id"] = orderId
        viewModel.getOrderDetail(map)
    }


    /**
     * Assigned only in setOrderDeail. The symptoms button checks isInitialized first, so clicks
     * made before the first order detail arrives do nothing.
     */
    lateinit var doctorInquiry: DoctorInquiry

    /**
     * Cancels a running countdown so that it stops firing ticks or a refetch after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (waitTime != null) {
            waitTime?.cancel()
            waitTime = null
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id){
            R.id.tv_switch ->{
                getDoctorList(subject)
            }
            R.id.tv_cancel_inquiry ->{
                showCancelDialog()
            }
            R.id.tv_look_symptoms -> {
                if (this::doctorInquiry.isInitialized) {
                    // The popup is built once from the first doctorInquiry that is available, then
                    // reused and shown below the scroll view.
                    if (symptomsPop == null) {
                        symptomsPop = SymptomsPop(this, doctorInquiry)
                    }
                    PopupWindowCompat.showAsDropDown(symptomsPop!!, mBinding.nsvWaitInquiry, 0, 0, Gravity.BOTTOM)
                }

            }
        }
    }
    /**
     * Sends the cancel request directly, with no confirmation step.
     */
    private fun showCancelDialog() {
            cancelInquiry()
    }

    private fun  cancelInquiry() {
        val map = ArrayMap<String, String>()
        // The view model's cancelData result triggers the navigation set up in initData.
        map["orderId"] = orderId
        viewModel.cancelInquiry(map)
    }

}
