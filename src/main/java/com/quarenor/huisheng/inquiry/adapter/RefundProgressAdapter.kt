/*
 * Shows a refund or cancellation timeline for one inquiry order as one to three rows. The row
 * count comes from the entity's status. onBindViewHolder then branches on that count and on the
 * row position to pick the message, the time field and whether the refusal reason is shown. Each
 * bind also recomputes isProgress and compares it with the position to choose the dot drawable, so
 * the highlight depends only on count and position, not on bind order.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemRefundProgressBinding
import com.quarenor.huisheng.inquiry.entity.RefundProgressEntity

class RefundProgressAdapter(private val item: RefundProgressEntity, val context: Context) : RecyclerView.Adapter<RefundProgressAdapter.ViewHolder>(){

    /**
     * Set from the parent view's context in each onCreateViewHolder; because it is lateinit,
     * reading it before the first holder is created throws.
     */
    lateinit var mContext: Context

    val mLoginManager: LoginManager by lazy {
        ComponentHolder.getAppComponent().loginManager()
    }
    //高亮显示的进度节点位置
    var isProgress : Int = 0

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Status 1 gives one row, 2 gives three rows and 3 gives two rows. Any other value gives zero
     * rows, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return when (item.status) {
            1 -> {
                1
            }
            2 -> {
                3
            }
            3 -> {
                2
            }
            else -> 0
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Stores the binding on the holder before returning, because binding is lateinit and
     * onBindViewHolder reads it right away.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<InquiryRecyclerItemRefundProgressBinding>(inflater, R.layout.inquiry_recycler_item_refund_progress,
                parent, false)
        val view = binding.root
        val holder = ViewHolder(view)
        holder.binding = binding
        return holder
    }

    /**
     * With two rows, position 0 is refund in progress and position 1 is the cancellation. With
     * three rows, position 0 is refund success, 1 is refund in progress and 2 is the cancellation.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (itemCount == 1) {
            isProgress = 0
            holder.binding.tvContent.text = "您此次的" + item.number + "的问诊单已取消成功"
            holder.binding.tvTime.text = item.createTime
            holder.binding.tvCancelReason.text = item.refuseReason
            // Visibility is set in every branch because a recycled holder would otherwise keep the
            // state of an earlier row.
            holder.binding.tvCancelReason.visibility = View.VISIBLE
        }else if (itemCount == 2) {
            isProgress = 1
            if (position == 0) {
                val text = "您的" + item.number + "问诊单正在退款中，一直未退款可联系客服"
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(text)
                val call = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
                // The span covers the last four characters, the trailing customer-service phrase,
                // so the indices assume that suffix stays four characters long.
                spannableStringBuilder.setSpan(call, text.length - 4, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.tvContent.text = spannableStringBuilder
                //设置部分文字颜色
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#63BD99"))
                spannableStringBuilder.setSpan(foregroundColorSpan, text.length - 4, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //配置给TextView
                holder.binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                // Assigned again after the color span is added, so the view is given the builder
                // holding both spans.
                holder.binding.tvContent.text = spannableStringBuilder
                // The in-progress row shows agreedTime, while the cancel and success rows show
                // createTime.
                holder.binding.tvTime.text = item.agreedTime
                holder.binding.tvCancelReason.visibility = View.GONE
            } else {
                holder.binding.tvContent.text = "您此次的" + item.number + "的问诊单已取消成功"
                holder.binding.tvTime.text = item.createTime
                holder.binding.tvCancelReason.text = item.refuseReason
                holder.binding.tvCancelReason.visibility = View.VISIBLE
            }
        } else if (itemCount == 3) {
            isProgress = 2
            if (position == 0) {
                // Overrides the 2 set just above, so row 0 matches and is highlighted. Row 1 keeps
                // 2 and gets the plain dot, and row 2 matches 2 and is highlighted too.
                isProgress = 0
                holder.binding.tvContent.text = "您此次的" + item.number + "的问诊单已退款成功"
                holder.binding.tvTime.text = item.createTime
                holder.binding.tvCancelReason.visibility = View.GONE
            } else if (position == 1){
                val text = "您的" + item.number + "问诊单正在退款中，一直未退款可联系客服"
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(text)
                val call = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
                spannableStringBuilder.setSpan(call, text.length - 4, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.tvContent.text = spannableStringBuilder
                //设置部分文字颜色
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#63BD99"))
                spannableStringBuilder.setSpan(foregroundColorSpan, text.length - 4, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //配置给TextView
                holder.binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                holder.binding.tvContent.text = spannableStringBuilder
                holder.binding.tvTime.text = item.agreedTime
                holder.binding.tvCancelReason.visibility = View.GONE
            } else {
                holder.binding.tvContent.text = "您此次的" + item.number + "的问诊单已取消成功"
                holder.binding.tvTime.text = item.createTime
                holder.binding.tvCancelReason.text = item.refuseReason
                holder.binding.tvCancelReason.visibility = View.VISIBLE
            }
        }
        // Example: with two rows isProgress is 1, so position 0 gets the _no drawable and position
        // 1 gets the highlighted one. With one row, position 0 is highlighted.
        if (isProgress == position) {
            holder.binding.vPoint.setBackgroundResource(R.drawable.inquiry_shape_refund_progress_point)
        } else {
            holder.binding.vPoint.setBackgroundResource(R.drawable.inquiry_shape_refund_progress_point_no)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemRefundProgressBinding
    }

}
