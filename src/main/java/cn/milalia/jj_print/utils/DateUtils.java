/*
 * Converts between dates, millisecond timestamps and text in a few fixed patterns; each method
 * builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package cn.milalia.jj_print.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设置显示日期的格式
 */
public final class DateUtils {

    /**
     * 日期转换成字符串
     * @param date 日期
     * @return str 字符串
     */
    public static String dateToString(Date date) {
        // No locale or time zone is given, so the digits and the day boundary follow the device
        // defaults.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        return sdf.format(date);
    }

    /**
     * 日期转换成字符串，精确到秒
     */
    public static String dateToString2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 毫秒时间戳转换成字符串，精确到秒
     */
    public static String longToString2(long time) {
        return dateToString2(new Date(time));
    }

    /**
     * 当前时间原始Date数据转换为UTC格式的时间
     * @return String UTC时间表示
     */
    public static String dateToUTC(Date date) {
        Calendar ca = Calendar.getInstance(Locale.CHINA);
        ca.setTime(date);
        // HH is the 0-23 hour. The time is formatted in UTC, so the literal 'Z' is correct.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy'.'MM'.'dd'T'HH':'mm':'ss'Z'", Locale.CHINA);
        // With the zone set to UTC the printed fields are shifted from local time, so on a device
        // at UTC+8 the hour is eight less, rolling back to the previous day when needed.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(ca.getTime());
    }

    /**
     * 将string类型的日期转换为Long类型的时间戳格式
     */
    public static long stringToLong(String strTime) {
        //strTime的格式须为yyyy.MM.dd
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        // A parse failure leaves 0, the same value as the epoch itself; a successful parse gives
        // local midnight of that day.
        long timeLong = 0;
        try {
            Date date = formatter.parse(strTime);//将字符型转换成日期型
            timeLong = date.getTime();//返回毫秒数

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeLong;
    }
}
