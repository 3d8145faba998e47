/*
 * Formats the current date as a day string.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getDay() {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread safe;
        // the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
