/*
 * Converts epoch milliseconds to and from "yyyy-MM-dd HH:mm:ss" strings in the default time zone
 * and builds Chinese labels for time remaining, time elapsed and today or yesterday. Every method
 * that takes a date string parses it through InitTimeStamp, which falls back to the current time
 * on a parse failure, so a bad string produces labels computed from now. Each call creates its own
 * SimpleDateFormat.
 */
package com.quarenor.huisheng.Utiles;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TImeUtils {

    /***
     * 根据参数格式化显示时间
     */
    public static String InitTime(String time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(Long.valueOf(time));
        return formatter.format(date);
    }

    public static String InitYMDHMSTime(String timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(Long.valueOf(timestamp));
        return formatter.format(date);
    }

    public static String InitYMDHMSTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp);
        return formatter.format(date);
    }
    /**
     * Unlike the String overload, this one formats the date only.
     */
    public static String InitTime(long time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static String InitHMSTime(long time){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(time);
        return formatter.format(date);
    }
    /**
     * If parsing fails, date keeps its new Date() value, so the current time is returned.
     */
    public static long InitTimeStamp(String time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }


    /**
     * Time remaining until the given date: for 90,061,000 ms it gives "1天1小时1分钟", under one hour
     * 125,000 ms gives "00:02:05", and a past time gives "0分钟".
     */
    public static String resultTime(String chuSHanTime){
        long  pred = InitTimeStamp(chuSHanTime)-System.currentTimeMillis();
        if (pred<=0){
            return "0分钟";
        }
        // The day branch drops seconds, and the hour branch drops them as well.
        if (pred>=24*60*60*1000L){
            int tian = (int) (pred/(24*60*60*1000));
            long yu = pred-(tian*24*60*60*1000L);
            int h = (int) (yu/(60*60*1000));
            long yu1 = yu-(h*(60*60*1000));
            int m = (int) (yu1/(1000*60));
            return tian+"天"+h+"小时"+m+"分钟";
        }else   if (pred>=60*60*1000){
            int  m=(int)(pred/(60*60*1000));
            long yu = pred-(m*60*60*1000);
            int mm = (int) (yu/(1000*60));
            return m+"小时"+mm+"分钟";
        }else{
            String  m=(int)(pred/(60*1000))+"";
            long yu = pred-(Integer.parseInt(m)*1000*60);
            String s = (int)(yu/1000)+"";
            return "00:"+(Integer.parseInt(m)>9?m+"":"0"+m)+":"+(Integer.parseInt(s)>9?s+"":"0"+s)+"";
        }
    }
    /**
     * The deadline is the parsed time plus timeOut; once it is reached the result is "0分钟", and
     * the day branch shows only days and hours.
     */
    public static String CalculationSurplusTime(String chuSHanTime,long timeOut){
        long time = InitTimeStamp(chuSHanTime);
        long l = System.currentTimeMillis();
        long l1 = l - (time+timeOut);
        if (l1>=0){
            return "0分钟";
        }
        l1 = (time+timeOut)-l;
        if (l1>=24*60*60*1000){
            int tian = (int) (l1/(24*60*60*1000));
            long yu = l1-(tian*24*60*60*1000L);
            int h = (int) (yu/(60*60*1000));
            return tian+"天"+h+"小时";
        }else   if (l1>=60*60*1000){
            int  m=(int)(l1/(60*60*1000));
            long yu = l1-(m*60*60*1000);
            int mm = (int) (yu/(1000*60));
            return m+"小时"+mm+"分钟";
        }else{
            String  m=(int)(l1/(60*1000))+"";
            long yu = l1-(Integer.parseInt(m)*1000*60);
            String s = (int)(yu/1000)+"";
            return "00:"+(Integer.parseInt(m)>9?m+"":"0"+m)+":"+(Integer.parseInt(s)>9?s+"":"0"+s)+"";
        }
    }


    /**
     * timeOut is an absolute epoch time here; only the largest whole unit is shown, so 2 h 59 m
     * left gives "2小时", and a time at or before now gives "即将".
     */
    public static String CalculationSurplusTime(long timeOut){
        long l = System.currentTimeMillis();
        long l1 = l - timeOut;
        if (l1>=0){
            return "即将";
        }
        l1 = timeOut-l;
        if (l1>=24*60*60*1000){
            long tian = (l1/(24*60*60*1000));
            long yu = l1-(tian*24*60*60*1000);
            long h = (yu/(60*60*1000));
            return tian+"天";
        }else   if (l1>=60*60*1000){
            int  m=(int)(l1/(60*60*1000));
            long yu = l1-(m*60*60*1000);
            long mm = (yu/(1000*60));
            return m+"小时";
        }else{
            int  m=(int)(l1/(60*1000));
            long yu = l1-(m*1000*60);
            long s = (yu/1000);
            return m+"分钟";
        }
    }

    //发送时间距当前时间的相对描述
    public static String FaSongTime(long chuSHanTime){
        long l = System.currentTimeMillis();
        long  pred = chuSHanTime-l;
        if (pred>=0){
            return "刚刚";
        }
        pred = (l-chuSHanTime);
        if (pred>=24*60*60*1000){
            long  tian=(pred/(24*60*60*1000));
            long yu = pred-(tian*24*60*60*1000);
            int h = (int) (yu/(60*60*1000));
            return tian+"天前";
        }else   if (pred>=60*60*1000){
            int  m=(int)(pred/(60*60*1000));
            long yu = pred-(m*60*60*1000);
            int mm = (int) (yu/(1000*60));
            return "今日 "+m+"小时前" ;
        }else if (pred>=60*1000){
            int  m=(int)(pred/(60*1000));
            long yu = pred-(m*1000*60);
            int mm = (int)(yu/(1000));
            return "今日 "+m+"分钟前" ;
        }else if (pred>0){
            int  m=(int)(pred/(1000));
            return "今日 "+m+"秒前" ;
        }
        return "";
    }
    //判断是不是超过了24小时
    public static boolean IsLarge24H(String chuSHanTime){
        long l = System.currentTimeMillis();
        long  pred = l-InitTimeStamp(chuSHanTime);
        if (pred>24*60*60*1000L){
            return true;
        }
        return false;
    }

    /**
     * Compares yyyy-MM-dd strings: the same day gives "今日 HH:mm:ss", the day before gives "昨日
     * HH:mm:ss", and any other date, including a future one, gives the full timestamp.
     */
    public static String PushMessageTime(long time){
        long l = System.currentTimeMillis();
        String initTimeStamp = InitTime(time);
        String chuTime = InitTime(l);
        if (initTimeStamp.equals(chuTime)) return  "今日 "+InitHMSTime(time);
        String[] initt = initTimeStamp.split("-");
        String[] chutt = chuTime.split("-");
        // Compares the date with yesterday's yyyy-MM-dd date. Yesterday shows 昨日; any other day
        // shows the full timestamp.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(l);
        // Calendar.add handles month and year rollover, so on 1 March the previous day is the last
        // day of February.
        cal.add(Calendar.DATE, -1);
        int pre = initTimeStamp.equals(InitTime(cal.getTimeInMillis())) ? 1 : 2;
        if (pre>1){
            return  InitYMDHMSTime(time);
        }else{
            return "昨日 "+InitHMSTime(time);
        }
    }


    /**
     * The sum is turned into text and parsed back by the String overload.
     */
    public static String YuGuTime(long yuguTime){
        //预估到达时间=当前时间+预估时间
        return InitYMDHMSTime(System.currentTimeMillis()+yuguTime+"");
    }

    /**
     * The string is parsed into epoch milliseconds first and then shown as a countdown in its
     * largest unit.
     */
    public static String YuGuStringTime(String YuGuTime){
        return CalculationSurplusTime(InitTimeStamp(YuGuTime));
    }

    public static String JiSuantringTime(String fasongTime){
        return FaSongTime(InitTimeStamp(fasongTime));
    }

    public static String getTodayTime(){
       return InitYMDHMSTime(System.currentTimeMillis());
    }

    public static String getToday(){
        return InitTime(System.currentTimeMillis());
    }
}
