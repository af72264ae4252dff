/*
 * Binds each inquiry order in the list to one row, and the order's status (1 to 11) picks the left
 * label, the action button's text, colour, background and click callback, and whether the result
 * or symptom row is shown. Every action click goes through the PersonalInquiryOnClick listener
 * with the row's position. For status 2 with no waiting count, a java.util.Timer on the view
 * holder ticks once a second and posts the elapsed time through EventBus. The holder's timer is
 * cancelled on each rebind, and each started timer is also recorded in countTimeMap so that
 * cancelAllTimers can stop them together.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.util.SparseArray
import android.view.View

import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemPersonalInquiryBinding
import com.quarenor.huisheng.inquiry.eventbus.OrderUpdateUIEvent

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

import org.simple.eventbus.EventBus

/**
 * Rows are bound with the inquiry_recycler_item_personal_inquiry layout, and the list and brId are
 * handed on to BaseAdapter.
 */
class PersonalInquiryAdapter(itemList: MutableList<InquiryOrderEntityItem>, brId: Int) : BaseAdapter<InquiryOrderEntityItem?, InquiryRecyclerItemPersonalInquiryBinding>(itemList, brId) {
    /**
     * The same list reference given to the constructor (set in init), which onBindViewHolder reads
     * by position, so changes made to that list are what the next bind sees.
     */
    val itemList: MutableList<InquiryOrderEntityItem>

    //倒计时集合
    private val countDownMap: SparseArray<CountDownTimer> = SparseArray<CountDownTimer>()
    /**
     * Timers from status-2 rows, keyed by the hashCode of the row's tvLeft view; put replaces the
     * entry when the same view is bound again, so at most one Timer is kept per view.
     */
    private val countTimeMap: SparseArray<Timer> = SparseArray<Timer>()
    /**
     * BaseAdapter uses this id to pick the row layout that
     * InquiryRecyclerItemPersonalInquiryBinding is bound to.
     */
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_personal_inquiry
    }

    /**
     * Runs for every bind and rebind of a recycled holder, so each status branch sets all the
     * views it uses again, and the click listeners capture the position at bind time.
     */
    override fun onBindViewHolder(holder: BaseAdapter<InquiryOrderEntityItem?, InquiryRecyclerItemPersonalInquiryBinding>.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemsBean: InquiryOrderEntityItem = itemList.get(position)
        // A recycled holder may still have a ticking timer from the order it showed before;
        // cancelling it first stops that old task from posting elapsed time for the wrong order
        // into this reused view.
        holder.time?.apply { this.cancel() }
        // A status outside 1 to 11 matches no branch and leaves the row's views as the previous
        // bind left them.
        when (itemsBean.status) {
            1 -> {
                holder.binding!!.run {
                    // Status 1 shows the amount to pay, and the green button calls toPay.
                    tvLeft.text = "支付金额: ¥" + itemsBean.totalMoney
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "去支付"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.toPay(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.GONE)
                    tvSymptomsDescription.setVisibility(View.VISIBLE)
                }
            }

            2 -> {
                holder.time?.apply { this.cancel() }
                // While awaitingTreatment is above zero the row shows the waiting text and no
                // timer is started; at zero or below, the elapsed-time timer takes over tvLeft.
                if (itemsBean.awaitingTreatment > 0) {
                    holder.binding!!.tvLeft.text = "等待中"
                } else {
                    // The task runs on the Timer's own background thread and does not set the text
                    // itself; it hands the view and the formatted string to EventBus in an
                    // OrderUpdateUIEvent.
                    object : TimerTask() {
                        override fun run() {
                            val nowTime: Long = System.currentTimeMillis()
                            // stopTime is taken as milliseconds, since both it and
                            // currentTimeMillis are divided by 1000 to get whole seconds.
                            val stopTime: Long = itemsBean.stopTime.toLong()
                            val nowTimeSecond: Long = nowTime / 1000
                            val stopTimeSecond: Long = stopTime / 1000
                            // Elapsed seconds since stopTime, counting up on every run; each value
                            // is truncated to a whole second before the subtraction.
                            val countTimeSecond: Long = nowTimeSecond - stopTimeSecond
                            // For example 3725 elapsed seconds gives 3725/3600 = 1 hour,
                            // 3725%3600/60 = 2 minutes and 3725%60 = 5 seconds, which shows as
                            // 01:02:05; the "00" pattern only pads to at least two digits, so 100
                            // hours shows as 100.
                            val h = DecimalFormat("00").format(countTimeSecond / 3600).toString()
                            val m = DecimalFormat("00").format(countTimeSecond % 3600 / 60).toString()
                            val s = DecimalFormat("00").format(countTimeSecond % 60).toString()
                            var date = "$h:$m:$s"
                            val orderUpdateUIEvent = OrderUpdateUIEvent()
                            orderUpdateUIEvent.setTextview(holder.binding!!.tvLeft)
                            orderUpdateUIEvent.setContent(date)
                            // Posted once per tick, so a subscriber to OrderUpdateUIEvent gets a
                            // new text about every second until the timer is cancelled.
                            EventBus.getDefault().post(orderUpdateUIEvent)
                        }
                    }.also {
                        // A cancelled java.util.Timer cannot schedule again, so every bind that
                        // starts counting makes a new Timer and stores it on the holder.
                        holder.time = Timer()
                        // Zero delay makes the first run happen at once, and the next runs follow
                        // every 1000 ms at a fixed rate.
                        holder.time?.apply { this.scheduleAtFixedRate(it, 0, 1000) }
                    }
                    // Recorded here as well so that cancelAllTimers can reach timers whose holder
                    // is not bound again.
                    countTimeMap.put(holder.binding!!.tvLeft.hashCode(), holder.time)
                }
                holder.binding!!.run {
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "查看详情"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.checkInfo(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.GONE)
                    tvSymptomsDescription.setVisibility(View.VISIBLE)
                }
            }

            3 -> {
                // Statuses 3 and 6 show the remaining time once, from stopTimeSeconds with the
                // "mm:ss" pattern; no timer refreshes it after the bind.
                holder.binding!!.tvLeft.text =
                    "问诊剩余时间 " + DateUtils.timeStamp2Date(itemsBean.stopTimeSeconds.toLong(), "mm:ss")
                holder.binding!!.run {
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "开始问诊"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.startInquiry(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.GONE)
                    tvSymptomsDescription.setVisibility(View.VISIBLE)
                }
            }

            4 -> {
                holder.binding!!.run {
                    // Statuses 4, 5, 8, 9 and 10 show the creation time, formatted by DateUtils
                    // with a null pattern.
                    tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "退款进度"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.toRefund(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.GONE)
                    tvSymptomsDescription.setVisibility(View.VISIBLE)
                }
            }

            5 -> {
                holder.binding!!.run {
                    tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "查看详情"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.checkInfo(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.GONE)
                    tvSymptomsDescription.setVisibility(View.VISIBLE)
                }
            }

            6 -> {
                holder.binding!!.tvLeft.text =
                    "剩余时间 " + DateUtils.timeStamp2Date(itemsBean.stopTimeSeconds.toLong(), "mm:ss")
                holder.binding!!.run {
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "继续问诊"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.toContinueInquiry(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.GONE)
                    tvSymptomsDescription.setVisibility(View.VISIBLE)
                }
            }

            7 -> {
                // isEvaluate equal to 1 gives the green rate button (toEvaluate); any other value
                // gives the grey details button with the result row shown.
                if (itemsBean.isEvaluate == 1) {
                    // complaints equal to 2 marks the row as under complaint, with the label drawn
                    // in the orange-red colour.
                    if (itemsBean.complaints == 2) {
                        holder.binding!!.tvLeft.text = "投诉中"
                        holder.binding!!.tvLeft.setTextColor(Color.parseColor("#FFFF8367"))
                    } else {
                        holder.binding!!.tvLeft.text = ""
                        holder.binding!!.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    }
                    holder.binding!!.tvInquiryAgain.text = "去评价"
                    holder.binding!!.tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                    holder.binding!!.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                    holder.binding!!.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.toEvaluate(position)
                        }
                    })
                } else {
                    holder.binding!!.run {
                        tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                        tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                        tvInquiryAgain.text = "查看详情"
                        tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                        tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                        tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                mClick?.checkInfo(position)
                            }
                        })
                        tvInquiryResult.setVisibility(View.VISIBLE)
                        tvSymptomsDescription.setVisibility(View.GONE)
                    }
                }
                // This check runs after both branches above and puts the creation date in tvLeft
                // in every case except isEvaluate 1 with complaints 2. For example, isEvaluate 1
                // with complaints 0 first sets an empty label, which is then replaced here by the
                // date; only the complaint case keeps its text.
                if (itemsBean.isEvaluate != 1 || itemsBean.complaints != 2) {
                    holder.binding!!.tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                }
            }

            8 -> {
                holder.binding!!.run {
                    tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "查看详情"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.checkInfo(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.VISIBLE)
                    tvSymptomsDescription.setVisibility(View.GONE)
                }
            }

            9 -> {
                holder.binding!!.run {
                    tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "查看详情"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.checkInfo(position)
                        }
                    })
                    // Only show the result row once the doctor has entered a diagnosis
                    if (itemList.get(position).doctorInquiry.diagnosis.isNullOrEmpty()) {
                        tvInquiryResult.setVisibility(View.GONE)
                    } else {
                        tvInquiryResult.setVisibility(View.VISIBLE)
                    }
                    tvSymptomsDescription.setVisibility(View.GONE)
                }
            }

            10 -> {
                holder.binding!!.tvLeft.text = DateUtils.timeStamp2Date(itemsBean.createTime.toLong(), null)
                holder.binding!!.run {
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "查看详情"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.checkInfo(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.VISIBLE)
                    tvSymptomsDescription.setVisibility(View.GONE)
                }
            }

            11 -> {
                holder.binding!!.run {
                    // Status 11 shows the failure reason and calls reInquiry from its button.
                    tvLeft.text = "失败原因: " + itemsBean.failureReason
                    tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                    tvInquiryAgain.text = "重新问诊"
                    tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                    tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                    tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            mClick?.reInquiry(position)
                        }
                    })
                    tvInquiryResult.setVisibility(View.VISIBLE)
                    tvSymptomsDescription.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Stops every CountDownTimer in countDownMap and every Timer in countTimeMap. Entries stay in
     * both maps after being cancelled, and a timer is only dropped from countTimeMap when its key
     * is put again.
     */
    fun cancelAllTimers() {
        if (countDownMap == null) {
            return
        }
        Log.e("TAG", "size :  " + countDownMap.size())
        // SparseArray is walked by index with keyAt and then looked up by key; get returns null
        // for a key with no value, which the null check covers.
        for (i in 0 until countDownMap.size()) {
            val key = countDownMap.keyAt(i)
            val countDownTimer: CountDownTimer? = countDownMap!!.get(key)
            if (countDownTimer != null) {
                countDownTimer.cancel()
            }
        }

        if (countTimeMap == null) {
            return
        }
        for (i in 0 until countTimeMap!!.size()) {
            val key = countTimeMap!!.keyAt(i)
            val countDownTimer: Timer? = countTimeMap!!.get(key)
            if (countDownTimer != null) {
                // Timer.cancel drops the task that is scheduled and ends the timer thread once any
                // run in progress finishes, so no more events are posted for that row.
                countDownTimer.cancel()
            }
        }
    }

    /**
     * Null until a listener is set; while it is null, the button clicks call nothing.
     */
    var mClick: PersonalInquiryOnClick? = null
        /**
         * Renaming the property setter on the JVM keeps it from clashing with the explicit
         * setMClick function, which would otherwise have the same JVM signature.
         */
        @JvmName("setMClickValue") set
    /**
     * Sets the same field as the property setter; both ways of setting the listener have the same
     * effect.
     */
    fun setMClick(mClick: PersonalInquiryOnClick?) {
        this.mClick = mClick
    }

    /**
     * Each callback gets the adapter position captured when the row was bound.
     */
    interface PersonalInquiryOnClick {
        fun toPay(position: Int)
        fun checkInfo(position: Int)
        fun startInquiry(position: Int)
        fun toRefund(position: Int)
        fun toEvaluate(position: Int)
        fun reInquiry(position: Int)
        fun toContinueInquiry(position: Int)
        fun findMedication(position: Int)
        fun followUpVisit(position: Int)
    }

    /**
     * Keeps the constructor's list in this class's own itemList field, the same object that was
     * passed to BaseAdapter.
     */
    init {
        this.itemList = itemList
    }
}
