/*
 * Binds each row of a list of inquiry orders, choosing the left-hand text, the main button and an
 * optional second button from the order's numeric status. onBindViewHolder reads
 * itemList[position].doctorOrder and branches on status 1 through 11. It rewrites the views on the
 * binding that the base class's holder exposes. Button taps are forwarded, with the row index, to
 * whatever PersonalInquiryOnClick object is stored in mClick, so the host must assign mClick for
 * taps to have any effect. Besides that listener, the adapter keeps only the item list it was
 * built with.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.graphics.Color
import android.view.View
import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemRefundBinding

/**
 * Keeps its own reference to the list it hands to BaseAdapter, so the lookups here are over the
 * same items the base class is given. itemList is a read-only val, so this class never reassigns
 * it.
 */
class RefundAdapter(val itemList: List<InquiryRefundEntityItem>, brId: Int) : BaseAdapter<InquiryRefundEntityItem, InquiryRecyclerItemRefundBinding>(itemList, brId) {


    /**
     * Row layout for every item. Its generated binding must be InquiryRecyclerItemRefundBinding,
     * or the tvLeft, tvInquiryAgain and tvSecond accesses below would not compile.
     */
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_refund
    }

    /**
     * Every branch rewrites tvLeft's text and color, the main button's text, color, background and
     * listener, and the visibility of both buttons, because a recycled holder still carries the
     * previous row's values. tvSecond's content is set only where it is shown; where it is GONE
     * its old content is hidden, not cleared. A status outside 1..11 matches no branch, so that
     * row keeps whatever the recycled holder last displayed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs before the per-status code, so anything the base class sets on these same views is
        // replaced below.
        super.onBindViewHolder(holder, position)
        // The order is looked up by the bind-time position. The listeners below capture this same
        // value, so they report the index as of the last bind, not the current one.
        val doctorOrder = itemList[position].doctorOrder
        // The branch is chosen only by status; status 7 additionally looks at isEvaluate and
        // complaints.
        when (doctorOrder.status) {
            // Status 1 shows the amount to pay and a single button with the green background
            // drawable; a tap calls toPay.
            1 -> {
                // The amount is appended in its default string form, with no rounding or currency
                // formatting done here.
                holder.binding.tvLeft.text = "支付金额: ¥" + doctorOrder.totalMoney
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "去支付"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                // mClick is read when the tap happens, not when the row is bound, so a listener
                // assigned later still receives taps; while it is null the tap is ignored.
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toPay(position)
                    }
                })
                // Both visibilities are set in every branch. Without this, a holder reused from a
                // two-button row would keep showing tvSecond.
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            }
            // Statuses 2 and 3 render identically: a remaining-time label built from
            // stopTimeSeconds and a start button that calls startInquiry.
            2 -> {
                // The Int field is widened to Long for DateUtils.timeStamp2Date, and the mm:ss
                // pattern is passed with it.
                holder.binding.tvLeft.text = "问诊剩余时间 " + DateUtils.timeStamp2Date(doctorOrder.stopTimeSeconds.toLong(), "mm:ss")
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "开始问诊"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.startInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            }
            // Kept identical to status 2, so the two statuses look and behave the same; editing
            // only one of them makes them diverge.
            3 -> {
                holder.binding.tvLeft.text = "问诊剩余时间 " + DateUtils.timeStamp2Date(doctorOrder.stopTimeSeconds.toLong(), "mm:ss")
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "开始问诊"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.startInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            }
            // Status 4 shows the creation time and a single refund-progress button on the plain
            // drawable. Unlike 5, 8, 9 and 10, it offers no re-inquiry button.
            4 -> {
                // A null pattern is passed here, so the output format is whatever DateUtils
                // produces for a null pattern.
                holder.binding.tvLeft.text = DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), null)
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "退款进度"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toRefund(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            }
            // Statuses 5, 8, 9 and 10 share one layout: the creation time, a refund-progress
            // button calling toRefund, and a second button calling reInquiry, both on the plain
            // drawable.
            5 -> {
                holder.binding.tvLeft.text = DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), null)
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "退款进度"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toRefund(position)
                    }
                })
                // tvSecond gets its text, color, background and listener here because a recycled
                // holder may still hold another status's second button.
                holder.binding.tvSecond.text = "重新问诊"
                holder.binding.tvSecond.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvSecond.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvSecond.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.reInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.VISIBLE
            }
            // Status 6 shows a continue button that calls toContinueInquiry. Its remaining-time
            // label is built from createTime, not stopTimeSeconds, and uses the mm:ss pattern.
            6 -> {
                // Uses the same mm:ss pattern as statuses 2 and 3, but applies it to createTime.
                holder.binding.tvLeft.text = "剩余时间 " + DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), "mm:ss")
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "继续问诊"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toContinueInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            }
            // Status 7 splits on isEvaluate. The value 1 shows an evaluate button; any other value
            // shows the follow-up and medication buttons.
            7 -> if (doctorOrder.isEvaluate == 1) {
                // Only complaints == 2 puts the complaint notice on the left in its own color; any
                // other value leaves the left text empty.
                if (doctorOrder.complaints == 2) {
                    holder.binding.tvLeft.text = "投诉中"
                    holder.binding.tvLeft.setTextColor(Color.parseColor("#FFFF8367"))
                } else {
                    // The text is cleared and the default color restored because a recycled row
                    // may still show the complaint notice or another status's text.
                    holder.binding.tvLeft.text = ""
                    holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                }
                holder.binding.tvInquiryAgain.text = "去评价"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF63BD99"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg_green)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toEvaluate(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            } else {
                // createTime is formatted here with the null pattern, unlike status 6, which uses
                // mm:ss for the same label prefix.
                holder.binding.tvLeft.text = "剩余时间 " + DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), null)
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "复诊"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.followUpVisit(position)
                    }
                })
                // When the order is not evaluated, the second button calls findMedication while
                // the main button calls followUpVisit.
                holder.binding.tvSecond.text = "查看用药"
                holder.binding.tvSecond.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvSecond.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvSecond.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.findMedication(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.VISIBLE
            }
            // Renders exactly like status 5.
            8 -> {
                holder.binding.tvLeft.text = DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), null)
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "退款进度"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toRefund(position)
                    }
                })
                holder.binding.tvSecond.text = "重新问诊"
                holder.binding.tvSecond.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvSecond.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvSecond.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.reInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.VISIBLE
            }
            // Renders exactly like statuses 5 and 8.
            9 -> {
                holder.binding.tvLeft.text = DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), null)
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "退款进度"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toRefund(position)
                    }
                })
                holder.binding.tvSecond.text = "重新问诊"
                holder.binding.tvSecond.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvSecond.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvSecond.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.reInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.VISIBLE
            }
            // Renders exactly like statuses 5, 8 and 9; the four branches must be edited together
            // to stay consistent.
            10 -> {
                holder.binding.tvLeft.text = DateUtils.timeStamp2Date(doctorOrder.createTime.toLong(), null)
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "退款进度"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.toRefund(position)
                    }
                })
                holder.binding.tvSecond.text = "重新问诊"
                holder.binding.tvSecond.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvSecond.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvSecond.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.reInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.VISIBLE
            }
            // Status 11 shows the failure reason and puts re-inquiry on the main button, so here
            // the main button calls reInquiry instead of toRefund.
            11 -> {
                // failureReason is concatenated directly. If its type allows null, a null value
                // appears as the text null.
                holder.binding.tvLeft.text ="失败原因: " + doctorOrder.failureReason
                holder.binding.tvLeft.setTextColor(Color.parseColor("#FF181F1F"))
                holder.binding.tvInquiryAgain.text = "重新问诊"
                holder.binding.tvInquiryAgain.setTextColor(Color.parseColor("#FF6E7474"))
                holder.binding.tvInquiryAgain.setBackgroundResource(R.drawable.inquiry_shape_order_btn_bg)
                holder.binding.tvInquiryAgain.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mClick?.reInquiry(position)
                    }
                })
                holder.binding.tvInquiryAgain.visibility = View.VISIBLE
                holder.binding.tvSecond.visibility = View.GONE
            }
        }
    }


    /**
     * One listener shared by all rows. It stays null until the host assigns it, and every click
     * handler above uses a safe call, so taps before that do nothing.
     */
    var mClick: PersonalInquiryOnClick? = null

    /**
     * Callbacks the host implements. Each receives the row index captured at bind time, which the
     * host can use to index the list it supplied. Which one fires depends on status: toPay for 1,
     * startInquiry for 2 and 3, toRefund for 4, 5, 8, 9 and 10, reInquiry for 5, 8, 9, 10 and 11,
     * toContinueInquiry for 6, and toEvaluate, followUpVisit and findMedication for 7.
     */
    interface PersonalInquiryOnClick {
        /**
         * 支付
         */
        fun toPay(position: Int)

        /**
         * 开始问诊
         */
        fun startInquiry(position: Int)

        /**
         * 退款
         */
        fun toRefund(position: Int)

        /**
         * 重新问诊
         */
        fun reInquiry(position: Int)

        /**
         * 继续问诊
         */
        fun toContinueInquiry(position: Int)

        /**
         * 评价
         */
        fun toEvaluate(position: Int)

        /**
         * 查看用药
         */
        fun findMedication(position: Int)

        /**
         * 复诊
         */
        fun followUpVisit(position: Int)
    }
}
