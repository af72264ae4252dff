/*
 * Converts between millisecond timestamps and "yyyy-MM-dd HH:mm:ss" strings, and builds countdown
 * and elapsed-time labels in Chinese. Every formatter is created per call, so it uses the device's
 * default time zone and locale. String inputs are parsed through InitTimeStamp, and the label
 * methods compare the result with System.currentTimeMillis(). They then pick the largest unit that
 * fits, using 86,400,000 ms for a day, 3,600,000 ms for an hour and 60,000 ms for a minute.
 * InitTime(long) produces the day strings that PushMessageTime compares.
 */
package com.quarenor.huisheng.chat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */

public class TImeUtils {
    /**
     * 时间戳-- > yyyy - MM - dd HH:mm:ss
     */
    public static String InitTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must hold decimal epoch milliseconds; anything else makes Long.valueOf throw
        // NumberFormatException.
        long incomeDate = Long.valueOf(time);
        String sd = format.format(new Date(incomeDate));
        return sd;
    }

    /**
     * 时间戳-- > yyyy - MM - dd HH:mm:ss
     */
    public static String InitYMDHMSTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long incomeDate = Long.valueOf(time);
        String sd = format.format(new Date(incomeDate));
        return sd;
    }

    /**
     * yyyy - MM - dd HH:mm:ss
     */
    public static String InitYMDHMSTime(long incomeDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = format.format(new Date(incomeDate));
        return sd;
    }

    /**
     * 时间戳-- > yyyy - MM - dd
     */
    public static String InitTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String sd = format.format(new Date(time));
        return sd;
    }

    /**
     * 时间戳--> HH:mm:ss
     */
    public static String InitHMSTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String sd = format.format(new Date(time));
        return sd;
    }

    /**
     * yyyy - MM - dd HH:mm:ss--> 时间戳
     */
    public static long InitTimeStamp(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If parsing fails, the stack trace is printed and this fallback of the current time is
        // returned instead of an error. Callers then see "now", so resultTime gives "0分钟" and
        // IsLarge24H gives false.
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts;
    }

    /**
     * 倒计时
     */
    public static String resultTime(String time) {
        // Positive remainder until time. For example, 90,061,000 ms gives "1天1小时1分钟", 7,500,000 ms
        // gives "2小时5分钟", 125,000 ms gives "00:02:05", and 5,000 ms gives "00:00:05".
        long TimeDiff = TImeUtils.InitTimeStamp(time) - System.currentTimeMillis();
        if (TimeDiff <= 0) {
            return "0分钟";
        } else if (TimeDiff >= 86400000) {
            long day = TimeDiff / (1000 * 60 * 60 * 24);
            // The hour is what remains after whole days are removed, and the minute is what
            // remains after whole hours are removed; seconds are dropped in this branch.
            long hour = (TimeDiff - (1000 * 60 * 60 * 24) * day) / (1000 * 60 * 60);
            long min = (TimeDiff - (1000 * 60 * 60 * 24) * day - (1000 * 60 * 60) * hour) / (1000 * 60);
            return day + "天" + hour + "小时" + min + "分钟";
        } else if (TimeDiff >= 3600000) {
            int hour = (int) (TimeDiff / (1000 * 60 * 60));
            int min = (int) ((TimeDiff - (1000 * 60 * 60) * hour) / (1000 * 60));
            return hour + "小时" + min + "分钟";
        } else {
            int min = (int) ((TimeDiff) / (1000 * 60));
            int sen = (int) ((TimeDiff - (1000 * 60) * min) / (1000));
            // Minutes and seconds are zero-padded to two digits; minutes stay below 60 here
            // because this branch is only reached under one hour.
            return "00:" + (min > 9 ? min + "" : "0" + min) + ":" + (sen > 9 ? sen + "" : "0" + sen) + "";
        }
    }

    /**
     * 创建时间加上超时时长后剩余的时间
     */
    public static String CalculationSurplusTime(String time, long timeout) {
        // The deadline is the parsed creation time plus timeout milliseconds, and the label counts
        // down to that deadline rather than to the parsed time itself.
        long creatYuyueTime = TImeUtils.InitTimeStamp(time);
        long nowTime = System.currentTimeMillis();
        long second = creatYuyueTime + timeout;
        long First = nowTime - second;
        if (First >= 0) {
            return "0分钟";
        }
        long TimeDiff = second - nowTime;
        // At one day or more, only days and hours are shown. For example, 129,600,000 ms left
        // gives "1天12小时".
        if (TimeDiff >= 86400000) {
            int day = (int) (TimeDiff / (1000 * 60 * 60 * 24));
            int hour = (int) ((TimeDiff - (1000L * 60 * 60 * 24) * day) / (1000 * 60 * 60));
            return day + "天" + hour + "小时";
        } else if (TimeDiff >= 3600000) {
            int hour = (int) (TimeDiff / (1000 * 60 * 60));
            int min = (int) ((TimeDiff - (1000 * 60 * 60) * hour) / (1000 * 60));
            return hour + "小时" + min + "分钟";
        } else {
            int min = (int) ((TimeDiff) / (1000 * 60));
            int sen = (int) ((TimeDiff - (1000 * 60) * min) / (1000));

            return "00:" + (min > 9 ? min + "" : "0" + min) + ":" + (sen > 9 ? sen + "" : "0" + sen) + "";
        }
    }

    /**
     * 时间戳计算剩余时间 单用
     */
    public static String CalculationSurplusTime(long time) {
        long nowTime = System.currentTimeMillis();
        // Treats time as an absolute deadline. The label uses only the largest unit, truncated:
        // 3,000,000 ms left gives "50分钟", 7,300,000 ms gives "2小时", and anything under a minute
        // gives "0分钟".
        long second = time;
        long First = nowTime - second;
        if (First >= 0) {
            return "即将";
        }
        long TimeDiff = second - nowTime;
        if (TimeDiff >= 86400000) {
            long day = TimeDiff / (1000 * 60 * 60 * 24);
            long hour = (TimeDiff - (1000 * 60 * 60 * 24) * day) / (1000 * 60 * 60);
            return day + "天";
        } else if (TimeDiff >= 3600000) {
            int hour = (int) (TimeDiff / (1000 * 60 * 60));
            long min = (TimeDiff - (1000 * 60 * 60) * hour) / (1000 * 60);
            return hour + "小时";
        } else {
            int min = (int) ((TimeDiff) / (1000 * 60));
            long sen = (TimeDiff - (1000 * 60) * min) / (1000);
            return min + "分钟";
        }
    }

    /**
     * 消息接收 出创建多少时间时间了
     */
    public static String FaSongTime(long time) {
        long nowTime = System.currentTimeMillis();
        long second = time;
        long First = second - nowTime;
        // A time at or after the current moment reads "刚刚", so every later branch sees a positive
        // elapsed value.
        if (First >= 0) {
            return "刚刚";
        }
        long TimeDiff = nowTime - second;

        if (TimeDiff >= 86400000) {
            long day = TimeDiff / (1000 * 60 * 60 * 24);
            long hour = (TimeDiff - (1000 * 60 * 60 * 24) * day) / (1000 * 60 * 60);
            return day + "天前";
        } else if (TimeDiff >= 3600000) {
            int hour = (int) (TimeDiff / (1000 * 60 * 60));
            long min = (TimeDiff - (1000 * 60 * 60) * hour) / (1000 * 60);
            return "今日 " + hour + "小时前";
        } else if (TimeDiff >= 60000) {
            int min = (int) ((TimeDiff) / (1000 * 60));
            long sen = (TimeDiff - (1000 * 60) * min) / (1000);
            return "今日 " + min + "分钟前";
        } else if (TimeDiff > 0) {
            return "今日 " + (int) (TimeDiff / 1000) + "秒前";
        } else {

            return "";
        }
    }

    /**
     * 推送消息时间
     */
    public static String PushMessageTime(long time) {
        String result = "";
        long nowTime = System.currentTimeMillis();

        //小于一天的
        String ringTime = TImeUtils.InitTime(time);
        String today = TImeUtils.InitTime(nowTime);

        if (ringTime.equals(today)) {
            result = "今日 " + TImeUtils.InitHMSTime(time);
        } else {
            String[] ring = ringTime.split("-");
            Calendar yesterdayCal = Calendar.getInstance();
            yesterdayCal.setTimeInMillis(nowTime);
            yesterdayCal.add(Calendar.DATE, -1);
            String[] to = TImeUtils.InitTime(yesterdayCal.getTimeInMillis()).split("-");

            // The yyyyMMdd digits of yesterday and of time are joined into integers. A date on or
            // after yesterday is labelled "昨日", and anything earlier shows the full timestamp.
            int todayInt = Integer.parseInt(to[0] + to[1] + to[2]);
            int ringInt = Integer.parseInt(ring[0] + ring[1] + ring[2]);
            if (todayInt - ringInt > 0) {  //大于一天，显示完整时间
                result = TImeUtils.InitYMDHMSTime(time);

            } else {
                result = "昨日 " + TImeUtils.InitHMSTime(time);
            }
        }
        return result;
    }

    public static String YuGuTime(long time) {
        long nowTime = System.currentTimeMillis();
        // time is an offset from now, not a timestamp; 3,600,000 gives the date-time one hour
        // ahead. It is passed back as a string to reach the String overload.
        long timeStamp = time + nowTime;
        return InitYMDHMSTime(timeStamp + "");
    }

    public static String YuGuStringTime(String time) {
        // Parses a date-time string and gives the single-unit countdown to it, or "即将" once it has
        // passed.
        return CalculationSurplusTime(InitTimeStamp(time));

    }

    public static String JiSuantringTime(String time) {
        // Parses a date-time string and gives how long ago it was, such as "今日 5分钟前" or "3天前".
        return FaSongTime(InitTimeStamp(time));
    }

    /**
     * 获取当前的时间 yyyy - MM - dd HH:mm:ss
     */
    public static String getTodayTime() {
        return InitYMDHMSTime(System.currentTimeMillis());
    }

    /**
     * 获取今天日期
     */
    public static String getToday() {
        return InitTime(System.currentTimeMillis());
    }

    /**
     * 是否大于24小时
     */
    public static boolean IsLarge24H(String time) {
        boolean ret = false;
        // Strictly more than 86,400,000 ms must have passed, so exactly 24 hours still returns
        // false. A future time gives a negative difference and also returns false.
        if (System.currentTimeMillis() - InitTimeStamp(time) > 24 * 60 * 60 * 1000) {


            ret = true;
        }
        return ret;
    }
}
