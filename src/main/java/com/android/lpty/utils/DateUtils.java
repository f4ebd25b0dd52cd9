/*
 * Formats millisecond timestamps with fixed patterns in the device's default time zone, and parses
 * one pattern back to milliseconds or seconds.
 */
package com.android.lpty.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 说明：时间格式化（cangbei 接口的时间为毫秒）
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        // A fresh formatter for each call keeps calls independent across threads.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String cangbeiTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String cangbeiTime3(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static String cangbeiTimeMOnth(long millis) {
        return format("MM-dd", millis);
    }

    public static String cangbeiTimeHour(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，解析失败返回 0
     */
    public static long dateToLong(String date) {
        try {
            // Parsing is lenient by default, so out-of-range fields such as month 13 roll over
            // rather than fail.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转秒
     */
    public static long getTime(String date) {
        // Integer division drops the milliseconds; a failed parse gives 0 here as well.
        return dateToLong(date) / 1000;
    }
}
