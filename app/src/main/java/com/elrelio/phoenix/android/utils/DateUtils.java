/*
 * Formats and tests dates for profile screens. Month/day pairs become localized labels, timestamps
 * become short date or time strings, and year/month/day values are turned into timestamps or
 * checked against a minimum age of 16. The month-label helpers take a 1-based month, while
 * getTimeStampFromDate and the first isLegal pass month straight to Calendar.MONTH, which is
 * 0-based.
 */
package com.elrelio.phoenix.android.utils;

import android.content.Context;

import com.elrelio.phoenix.android.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class DateUtils {

    public static String shortMonthConvertToString(Context context, int month, int day) {

        String strMonth = "";

        if (month > 0) {
            // Only the month (on day 1) is set on today's calendar; the name comes from the resources'
            // configured locale.
            GregorianCalendar calendar = new GregorianCalendar();
            // Setting the day to 1 before the month keeps the lenient calendar from rolling over.
            // On the 31st, for example, setting the month to February would otherwise land in
            // March and give the wrong name.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month - 1);
            strMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, context.getResources().getConfiguration().locale) +
                    " ";
        }

        // Month 3 with day 5 gives "Mar 5" under an English locale. A month of 0 or less leaves
        // only the day number, so month 0 with day 5 gives "5".
        strMonth += String.valueOf(day);

        // A day of 0 overrides everything and yields the "today" string, whatever the month.
        if (day == 0) {
            strMonth = context.getString(R.string.profile_experiences_today);
        }
        return strMonth;
    }

    /**
     * Works like shortMonthConvertToString but uses the full month name, so month 3 with day 5
     * gives "March 5" under an English locale.
     */
    public static String longMonthConvertToString(Context context, int month, int day) {

        String strMonth = "";
        if (month > 0) {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month - 1);
            strMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, context.getResources().getConfiguration().locale) + " ";
        }

        strMonth += String.valueOf(day);

        if (day == 0) {
            strMonth = context.getString(R.string.profile_experiences_today);
        }
        return strMonth;
    }

    public static String formatPeriod(Context context, int startMonth, int startDay, int endMonth, int endDay) {
        String startDate = shortMonthConvertToString(context, startMonth, startDay);
        String endDate = shortMonthConvertToString(context, endMonth, endDay);
        // Equal labels collapse to one: a same-day period shows a single date, and two zero days
        // show the "today" text once. Otherwise both labels fill the period format string.
        if (startDate.equals(endDate)) {
            return startDate;
        } else {
            return context.getString(R.string.profile_experiences_experience_period_label, shortMonthConvertToString(context, startMonth, startDay),
                    shortMonthConvertToString(context, endMonth, endDay));
        }
    }

    public static String getDate(final long timestamp, Locale locale) {
        return DateFormat.getDateInstance(DateFormat.SHORT, locale).format(new Date(timestamp));
    }

    public static String getHours(Context ctx, long timestamp) {
        return android.text.format.DateUtils.
                formatDateTime(ctx, timestamp, android.text.format.DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Both sides are truncated to the start of day in the default time zone, so any moment of the
     * previous calendar day matches, not just the last 24 hours.
     */
    public static Boolean isYesterday(long timestamp) {
        final DateTime yesterday = DateTime.now().minusDays(1).withTimeAtStartOfDay();
        DateTime date = new DateTime(timestamp);
        return yesterday.equals(date.withTimeAtStartOfDay());
    }

    /**
     * Method used to get timestamp from date
     *
     * @param year
     * @param month
     * @param day
     * @return the timestamp in milliseconds
     */
    public static Long getTimeStampFromDate(int year, int month, int day) {
        // Only year, month and day are set, so the time of day stays at the current clock time and
        // the result differs between calls for the same date. Month is 0-based (0 = January).
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        return date.getTimeInMillis();
    }

    /**
     * Method used to check if user is >= 16
     *
     * @param year
     * @param month
     * @param day
     * @return true when the user is >= 16
     */

    public static boolean isLegal(int year, int month, int day) {
        int age = 16;
        Calendar userDate = Calendar.getInstance();
        userDate.set(Calendar.YEAR, year);
        userDate.set(Calendar.MONTH, month);
        userDate.set(Calendar.DAY_OF_MONTH, day);
        Calendar now = Calendar.getInstance();
        // The Period's year field counts completed years from the birth date to now, so the check
        // passes from about the 16th birthday on. A future birth date gives negative years and
        // returns false.
        Period period = new Period(userDate.getTimeInMillis(), now.getTimeInMillis());
        if (period.getYears() >= age) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Method used to check if user is >= 16 with timestamp
     *
     * @param timestamp
     * @return true when the user is >= 16
     */
    public static boolean isLegal(Long timestamp) {
        int age = 16;
        Calendar userDate = Calendar.getInstance();
        // The timestamp is unboxed here, so a null value throws NullPointerException.
        userDate.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        Period period = new Period(userDate.getTimeInMillis(), now.getTimeInMillis());
        if (period.getYears() >= age) {
            return true;
        } else {
            return false;
        }

    }

}
