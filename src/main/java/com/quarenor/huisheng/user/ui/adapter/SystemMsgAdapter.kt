package com.quarenor.huisheng.user.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quarenor.huisheng.common.entity.user.SystemMsgEntityItem
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.user.R

import java.text.SimpleDateFormat
import java.util.Date

class SystemMsgAdapter(private val data: List<SystemMsgEntityItem>) :
    RecyclerView.Adapter<SystemMsgAdapter.SystemMsgViewHolder>() {

    var mOnItemClickListener: onItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemMsgViewHolder {
        val inflater =
            LayoutInflater.from(parent.context).inflate(R.layout.user_recycler_item_system_msg, parent, false)
        return SystemMsgViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SystemMsgViewHolder, position: Int) {
        val systemMsgEntityItem = data[position]
        holder.tv_msg_time.text = getTime(systemMsgEntityItem.createTime)
        holder.tv_msg_title.text = systemMsgEntityItem.title
        // Both branches set visibility because recycled holders keep the previous item's state.
        if (systemMsgEntityItem.isRead == 0) {
            holder.v_msg_point.visibility = View.VISIBLE
        } else {
            holder.v_msg_point.visibility = View.GONE
        }
        with(EasyGlide) {
            // orderCommodityList must hold at least one item, since the first one is read without
            // a check.
            loadRoundCornerImage(holder.iv_msg_pic,
                holder.itemView.context,
                control.ImgURl + getPic(systemMsgEntityItem.orderCommodityList[0].pic),
                DensityUtils.dip2px(holder.itemView.context, 20f).toInt())
        }

        holder.tv_msg_spec.text = systemMsgEntityItem.content

        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener?.onItemClick(position)
            }
        }
    }

    /**
     * pic may list several images split by commas, and only the first is used: "a.jpg,b.jpg" gives
     * "a.jpg".
     */
    fun getPic(pic: String): String {
        if (pic.isEmpty()) {
            return ""
        } else {
            return pic.split(",")[0]
        }
    }

    inner class SystemMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv_msg_time: TextView
        lateinit var tv_msg_title: TextView
        lateinit var v_msg_point: View
        lateinit var iv_msg_pic: ImageView
        lateinit var tv_msg_spec: TextView

        init {
            tv_msg_time = itemView.findViewById(R.id.tv_msg_time)
            tv_msg_title = itemView.findViewById(R.id.tv_msg_title)
            v_msg_point = itemView.findViewById(R.id.v_msg_point)
            iv_msg_pic = itemView.findViewById(R.id.iv_msg_pic)
            tv_msg_spec = itemView.findViewById(R.id.tv_msg_spec)
        }
    }

    fun getTime(date: String): String {
        return getDateToString(TImeUtils.InitTimeStamp(date), "")
    }

    fun getDateToString(milSecond: Long, pattern: String): String {
        // 转为Date
        val date = Date(milSecond)
        // 消息日期的年和年内第几天
        val sfYear = SimpleDateFormat("yyyy")
        var oldYear = sfYear.format(date).toInt()
        // "D" gives the day of the year, 1 to 366, in the device's default time zone, the same
        // zone used for today.
        val sfDay = SimpleDateFormat("D")
        val oldDay = sfDay.format(date).toInt()
        // 当前日期的年和年内第几天
        val timestamp = System.currentTimeMillis()
        val newDate = Date(timestamp)
        val newSfYear = SimpleDateFormat("yyyy")
        val newYear = newSfYear.format(newDate).toInt()
        val newSfDay = SimpleDateFormat("D")
        val newDay = newSfDay.format(newDate).toInt()
        var whichDay = ""
        var leap: Int
        if (newYear - oldYear == 1) {
            // 说明不是同年
            if (newDay == 1) {
                // 相隔平年365或闰年366
                if (oldYear % 4 == 0 && oldYear % 100 != 0 || oldYear % 400 == 0)
                    leap = 366
                else
                    leap = 365
                // The message is yesterday only if it fell on the last day of the old year, e.g.
                // 2023-12-31 is day 365 and today is 2024-01-01, day 1.
                if (oldDay == leap)
                    whichDay = "昨天"
            }
        } else if (newYear == oldYear) {
            // 同年
            val diff = newDay - oldDay
            // A negative diff, from a message dated later than now, is neither today nor yesterday
            // and gets the full date.
            if (diff == 1) {
                // 说明是同年，相差一天，即昨天
                whichDay = "昨天"
            }
            if (diff == 0) {
                // 相等，即今天
                whichDay = "今天"
            }
        }
        // With no label the result looks like "2024-03-05 14:07"; with one it looks like "今天
        // 14:07".
        return if (TextUtils.isEmpty(whichDay)) {
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        } else {
            whichDay + " " + SimpleDateFormat("HH:mm").format(date)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
