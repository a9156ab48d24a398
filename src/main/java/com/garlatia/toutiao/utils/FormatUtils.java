/*
 * Formats millisecond timestamps either as Chinese-locale dates or as relative times.
 */
package com.garlatia.toutiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化（参数为毫秒时间戳）
 */
public class FormatUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String defaultFormatDateToString(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    //刚刚、x分钟前、x小时前、x天前（一周内），更早显示日期
    public static String getShortTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // A timestamp in the future gives a negative diff, so it also shows as 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Integer division truncates: a diff of 90 minutes falls in this branch and shows
            // 1小时前.
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // From seven days on, the absolute date is shown instead of a relative time.
        return formatDate(time, "yyyy-MM-dd");
    }
}
