/*
 * Formats the current moment as year-month-day text in the default time zone, with a new formatter
 * for each call.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Dates as the app stores them. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Today, as "yyyy-MM-dd". */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
