/*
 * Formats millisecond timestamps and Dates as text, shifts second-based times and counts whole
 * days between Dates; a new formatter is created on each call.
 */
package com.quarenor.huisheng.common.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {


    fun timeStamp2Date(time: Long, format: String?): String {
        var format = format
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm"
        }
        val sdf = SimpleDateFormat(format)
        return sdf.format(Date(time))
    }

    /**
     * Multiplies by 1000 and subtracts 28,800,000 ms (8 hours), so 3600 gives -25,200,000.
     */
    fun chargeSecondsToNowTime(seconds: Long): Long {
        //时区小时差 date为单位，毫秒
        return Date(seconds * 1000 - 1000 * 60 * 60 * 8).time
    }

    fun dataStamp2String(time: Date, format: String?): String {
        var format = format
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm"
        }
        val sdf = SimpleDateFormat(format)
        return sdf.format(time)
    }

    /**
     * 计算两个日期相差多少天
     *
     */
    fun differentDaysByMillisecond(date1: Date, date2: Date): Int {
        // Division truncates, so a 36-hour gap gives 1, and a date2 earlier than date1 gives a
        // negative count.
        val diff = date2.time - date1.time
        return (diff / (1000 * 60 * 60 * 24)).toInt()
    }


}
