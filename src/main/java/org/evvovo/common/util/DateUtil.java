package org.evvovo.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and helpers. SimpleDateFormat is not thread-safe; the shared formats are meant for
 * the main thread.
 */
public class DateUtil {

    /** Due dates, e.g. "2020-01-01". */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** The date of a look-back day as the programme list is asked for it. */
    public static final SimpleDateFormat year2day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat simpleTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /** Indexed by getWeek, Sunday first. */
    public static final String[] weekFormat1 = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 0 for Sunday to 6 for Saturday.
     */
    public static int getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Whole days from start to end, rounded towards zero; negative when end is before start.
     */
    public static int dayBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000L));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * null when the text does not match the format.
     */
    public static Date getDateFromFormat(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
