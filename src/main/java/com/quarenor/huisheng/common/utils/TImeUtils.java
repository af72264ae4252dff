/*
 * Converts between epoch milliseconds and "yyyy-MM-dd HH:mm:ss"-style strings in the default time
 * zone, and turns the gap between a time and the device clock into short Chinese labels. The Init*
 * formatters and the InitTimeStamp parser are the building blocks. The label methods call
 * InitTimeStamp and System.currentTimeMillis, then pick a wording by comparing the gap with one
 * day, one hour and one minute. No state is kept between calls, so results depend only on the
 * arguments, the clock and the default time zone.
 */
package com.quarenor.huisheng.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TImeUtils {

    /**
     * 计算时间差
     *
     * @param LaterTime
     * @return
     */
    public static long getTimeDiff(String LaterTime) {

        // Every method here builds its own SimpleDateFormat, so no formatter is shared between
        // threads; SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long EndTimeL = 0;
        try {
            EndTimeL = formatter.parse(LaterTime).getTime();
            java.util.Date nowDate = new java.util.Date(System.currentTimeMillis());
            long NowTimeL = nowDate.getTime();
            // The result is the target minus now in milliseconds: positive for a future time, for
            // example about 3,600,000 for a time one hour ahead, and negative once the time has
            // passed.
            return EndTimeL - NowTimeL;
        } catch (ParseException e) {
        }
        // This line is reached only when parsing fails, and EndTimeL is still 0 then, so an
        // unparsable string gives 0, the same as a time equal to now.
        return EndTimeL;
    }


    /**
     * 传递毫秒值转换为yyyy-MM-dd HH:mm:ss时间
     * @param time
     * @return
     */
    public static String InitTime(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Long.valueOf throws NumberFormatException for non-numeric text, and this method does not
        // catch it.
        Long lcc = Long.valueOf(time);
        Date dated = new Date(lcc);
        return sdr.format(dated);
    }

    /**
     * 初始化时间 yyyy-MM-dd HH:mm:ss
     * 以下InitYMDHMSTime，InitYMDHMSTime方法为传递毫秒值转换为yyyy-MM-dd HH:mm:ss时间
     *
     * @param time
     * @return
     */
    public static String InitYMDHMSTime(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lcc = Long.valueOf(time);
        Date dated = new Date(lcc);
        return sdr.format(dated);
    }

    public static String InitYMDHMSTime(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dated = new Date(time);
        return sdr.format(dated);
    }

    /**
     * 传递毫秒值转换为yyyy-MM-dd时间
     * @param time
     * @return
     */
    public static String InitTime(long time) {
        // Date part only: PushMessageTime compares these strings to tell whether two instants fall
        // on the same calendar day.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        Date dated = new Date(time);
        return sdr.format(dated);
    }

    /**
     * 传递毫秒值转换为HH:mm:ss时间
     * @param time
     * @return
     */
    public static String InitHMSTime(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");
        Date dated = new Date(time);
        return sdr.format(dated);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式时间转换为时间戳，解析失败时返回当前时间
     *
     * @param time
     * @return
     */
    public static long InitTimeStamp(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The date starts as the current time, so a failed parse falls back to now. resultTime
        // then gives 0分钟, IsLarge24H gives false, and JiSuantringTime gives 刚刚 or 今日 0秒前.
        Date dated = new Date();
        try {
            dated = sdr.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dated.getTime();
    }

    /**
     * 计算距指定时间的剩余时长
     *
     * @param time
     */
    public static String resultTime(String time) {
        String difference = "";
        long diff = InitTimeStamp(time) - System.currentTimeMillis();
        if (diff <= 0) {
            difference = "0分钟";
        } else if (diff >= 1000L * 60 * 60 * 24) {
            // The gap is split by successive division and subtraction. For 90,061,000 ms, day = 1
            // leaves 3,661,000, hour = 1 leaves 61,000, and minute = 1, giving 1天1小时1分钟; leftover
            // seconds are dropped.
            long dayc2 = diff / (1000L * 60 * 60 * 24);
            int day = (int) dayc2;
            diff = diff - (1000L * 60 * 60 * 24) * dayc2;
            long hourc2 = diff / (1000L * 60 * 60);
            int hour = (int) hourc2;
            diff = diff - (1000L * 60 * 60) * hourc2;
            int minute = (int) (diff / (1000L * 60));
            difference = day + "天" + hour + "小时" + minute + "分钟";
        } else if (diff >= 1000L * 60 * 60) {
            long hourc2 = diff / (1000L * 60 * 60);
            int hour = (int) hourc2;
            diff = diff - (1000L * 60 * 60) * hourc2;
            int minute = (int) (diff / (1000L * 60));
            difference = hour + "小时" + minute + "分钟";
        } else {
            // Under an hour the output is clock-style 00:MM:SS, with a fixed 00 hour and each part
            // padded to two digits. For 125,000 ms, m = 2 and s = 5, giving 00:02:05; the int
            // product stays small because m is below 60.
            int m = (int) ((diff) / (1000 * 60));
            int s = (int) ((diff - 1000 * 60 * m) / 1000);
            difference = "00:" + ((m > 9) ? m + "" : ("0" + m)) + ":" + ((s > 9) ? +s + "" : ("0" + s)) + "";
        }
        return difference;
    }

    /**
     * 计算预估时长
     */
    public static String CalculationSurplusTime(String time, long RestingTime) {
        String ResultTime = "";
        long timestamp = InitTimeStamp(time);
        long timestamp2 = System.currentTimeMillis();
        // The deadline is the parsed start time plus RestingTime milliseconds.
        long timestamp3 = timestamp + RestingTime;

        if (timestamp2 - timestamp3 >= 0) {
            ResultTime = "0分钟";
        } else {
            long diff = timestamp3 - timestamp2;
            // The day branch keeps only days and hours, so 1 day 30 minutes shows as 1天0小时.
            if (diff >= 1000L * 60 * 60 * 24) {
                long daylong = diff / (1000 * 60 * 60 * 24);
                int day = (int) daylong;
                diff = diff - (1000L * 60 * 60 * 24) * daylong;
                int hour = (int) (diff / (1000L * 60 * 60));
                ResultTime = day + "天" + hour + "小时";
            } else if (diff >= 1000 * 60 * 60) {
                long hourlong = diff / (1000 * 60 * 60);
                int hour = (int) hourlong;
                diff = diff - (1000L * 60 * 60) * hourlong;
                int minute = (int) (diff / (1000L * 60));
                ResultTime = hour + "小时" + minute + "分钟";
            } else {
                int m = (int) ((diff) / (1000 * 60));
                int s = (int) ((diff - 1000 * 60 * m) / 1000);
                ResultTime = "00:" + ((m > 9) ? m + "" : ("0" + m)) + ":" + ((s > 9) ? +s + "" : ("0" + s)) + "";
            }
        }
        return ResultTime;
    }


    /**
     * 计算预估时长
     */
    public static String CalculationSurplusTime(long timestamp3) {
        String ResultTime = "";
        long timestamp2 = System.currentTimeMillis();
        // Here timestamp3 is already an absolute target; a target that has passed yields 即将.
        if (timestamp2 - timestamp3 >= 0) {
            ResultTime = "即将";
        } else {
            long diff = timestamp3 - timestamp2;
            // Only the largest unit appears in the label: 25 hours shows 1天, 90 minutes shows 1小时,
            // and anything under a minute shows 0分钟.
            if (diff >= 1000L * 60 * 60 * 24) {
                long daylong = diff / (1000 * 60 * 60 * 24);
                int day = (int) daylong;
                diff = diff - (1000L * 60 * 60 * 24) * daylong;
                long hour = diff / (1000L * 60 * 60);
                ResultTime = day + "天";
            } else if (diff >= 1000 * 60 * 60) {
                long hourlong = diff / (1000 * 60 * 60);
                int hour = (int) hourlong;
                diff = diff - (1000L * 60 * 60) * hourlong;
                long minute = diff / (1000L * 60);
                ResultTime = hour + "小时";
            } else {
                int m = (int) ((diff) / (1000 * 60));
                long s = (diff - 1000 * 60 * m) / 1000;
                ResultTime = m + "分钟";
            }
        }
        return ResultTime;
    }

    /**
     * 计算距发送时间已过去的时长
     */
    public static String FaSongTime(long time) {
        String ResultTime = "";

        long timestamp2 = System.currentTimeMillis();
        if (time - timestamp2 >= 0) {
            ResultTime = "刚刚";
        } else {
            long diff = timestamp2 - time;
            // The 今日 prefix depends only on the elapsed time being under 24 hours, not on the
            // calendar date.
            if (diff >= 1000L * 60 * 60 * 24) {
                long daylong = diff / (1000L * 60 * 60 * 24);
                int day = (int) daylong;
                diff = diff - (1000L * 60 * 60 * 24) * daylong;
                long hour = diff / (1000L * 60 * 60);
                ResultTime = day + "天前";
            } else if (diff >= 1000 * 60 * 60) {
                long hourlong = diff / (1000 * 60 * 60);
                int hour = (int) hourlong;
                diff = diff - (1000L * 60 * 60) * hourlong;
                long minute = diff / (1000L * 60);
                ResultTime = "今日 " + hour + "小时前";
            } else if (diff >= 1000 * 60) {
                int m = (int) ((diff) / (1000 * 60));
                long s = (diff - 1000 * 60 * m) / 1000;
                ResultTime = "今日 " + m + "分钟前";
            } else if (diff > 0) {
                int m = (int) ((diff) / (1000));
                ResultTime = "今日 " + m + "秒前";
            }
        }
        return ResultTime;
    }

    /**
     * 发送消息后，处理时间显示
     *
     * @param time
     * @return
     */
    public static String PushMessageTime(long time) {
        String ResultTime = "";
        long timestamp2 = System.currentTimeMillis();
        // Both instants are reduced to yyyy-MM-dd strings in the default time zone, and equal
        // strings mean the same calendar day.
        String timestamp2String = InitTime(time);
        String timeNowString = InitTime(timestamp2);
        if (timestamp2String.equals(timeNowString)) {
            ResultTime = "今日 " + InitHMSTime(time);
        } else {
            String[] timenow = timeNowString.split("-");
            String[] timefrom = timestamp2String.split("-");
            // Yesterday means the calendar date of now minus 24 hours; any other day, past or
            // future, gets the full date and time.
            if (!timestamp2String.equals(InitTime(timestamp2 - 1000L * 60 * 60 * 24))) {
                ResultTime = InitYMDHMSTime(time);
            } else {
                ResultTime = "昨日 " + InitHMSTime(time);
            }
        }
        return ResultTime;
    }

    /**
     * 当前时间加上时长后的格式时间
     *
     * @param time
     * @return
     */
    public static String YuGuTime(long time) {
        // A duration in milliseconds is added to now, and the sum becomes a string only so the
        // String overload can format it.
        return InitYMDHMSTime((System.currentTimeMillis() + time) + "");
    }


    /**
     * 预估时间 string 到 时间戳 到预计时间格式
     *
     * @param time
     * @return
     */
    public static String YuGuStringTime(String time) {
        return CalculationSurplusTime(InitTimeStamp(time));
    }

    /**
     * 发送时间格式 string 到 时间戳  正计时格式
     *
     * @param time
     * @return
     */
    public static String JiSuantringTime(String time) {
        return FaSongTime(InitTimeStamp(time));
    }


    /**
     * 获取当前时间
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getTodayTime() {
        return TImeUtils.InitYMDHMSTime(System.currentTimeMillis());
    }


    /**
     * 获取当前时间
     *
     * @return yyyy-MM-dd
     */
    public static String getToday() {
        return TImeUtils.InitTime(System.currentTimeMillis());
    }

    /**
     * true 表示超过一天，false 表示没有超过一天
     *
     * @param time
     * @return
     */
    public static boolean IsLarge24H(String time) {
        // More than 86,400,000 ms must have passed, so exactly 24 hours gives false, and so does
        // any future time; the int product fits without overflow.
        if (System.currentTimeMillis() - InitTimeStamp(time) > 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }
}
