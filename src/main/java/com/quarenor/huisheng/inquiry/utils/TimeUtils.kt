/*
 * Date helpers built on Calendar and SimpleDateFormat in the device's default time zone. They
 * compute age in whole years from a birth date, the millisecond gap between two epoch-millisecond
 * strings, and whether a timestamp is more than a day old. The methods are independent and share
 * no state.
 */
package com.quarenor.huisheng.inquiry.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {

    // 获取年龄
    @Throws(IllegalArgumentException::class)
    fun getAge(birthDay: Date): Int {
        val cal = Calendar.getInstance()

        // A birth date in the future throws IllegalArgumentException.
        if (cal.time.before(birthDay)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }

        val yearNow = cal[Calendar.YEAR]
        val monthNow = cal[Calendar.MONTH]
        val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH]
        cal.time = birthDay

        val yearBirth = cal[Calendar.YEAR]
        val monthBirth = cal[Calendar.MONTH]
        val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]

        var age = yearNow - yearBirth

        // Age drops by one until this year's birthday has passed: born month 5 day 10 and checked
        // on month 5 day 9, the year difference is reduced by one.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--
                }
            } else {
                // monthNow<monthBirth
                age--
            }
        }

        if(age<=0) age = 0
        return age
    }

    //计算两个时间差，返回的是毫秒ms
    @Throws(ParseException::class)
    fun getTimeDiff(endTime: String, startTime: String): Long {
        // Formatting to seconds and parsing back drops the milliseconds, so "1500" and "0" give
        // 1000.
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        val endDate = sd.format(java.util.Date(endTime.toLong()))
        val startDate = sd.format(java.util.Date(startTime.toLong()))

        val en = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate)
        val st = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startDate)

        val diff = en.time - st.time


        return diff
    }

    /**
     * return 是否大于一天
     */
    fun isDa24Hour(time: Long): Boolean {
        val timeLong = (System.currentTimeMillis() - time) / 1000
        val sec: Long
        val min: Long
        val hour: Long
        val day: Long
        sec = timeLong % 60
        min = timeLong / 60 % 60
        hour = timeLong / 60 / 60 % 24
        day = timeLong / 60 / 60 / 24
        // 总分钟数
        val ssss =
            day * 24 * 60 + hour * 60 + min
        // Whole elapsed minutes are compared with 1440, so exactly 24 hours returns false and 24
        // hours 1 minute returns true.
        return ssss > 60*24
    }
}
