/*
 * Turns the gap between a past moment and now, or between two dates, into localized "time ago" and
 * length-of-stay text using Joda-Time. Each relative method computes counts in several units from
 * one "now" and reports only the largest non-zero unit. getTimeStayInCompany builds first-of-month
 * dates from month/year fields and passes them to getDateBetweenTimestamp for a "years and months"
 * string. The get*FromLong helpers each return the count of a single unit between a timestamp and
 * now.
 */
package com.elrelio.phoenix.android.utils;

import android.content.Context;

import com.elrelio.phoenix.android.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.Years;

public class DurationUtils {

    /**
     * Units are checked in the order years, days, hours, then minutes, with no months level. A
     * timestamp 40 days ago gives the days text with 40, and one 400 days ago gives the year text
     * with 1. A future timestamp gives negative counts, which still pass the non-zero checks and
     * are shown.
     */
    public static String convertTimeStampToDay(Context context, Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        Days days = Days.daysBetween(dateTime, now);
        int numOfDays = days.getDays();

        Hours hours = Hours.hoursBetween(dateTime, now);
        int numOfHours = hours.getHours();

        Minutes minutes = Minutes.minutesBetween(dateTime, now);
        int numOfMinutes = minutes.getMinutes();

        Years years = Years.yearsBetween(dateTime, now);
        int numOfYears = years.getYears();

        if (numOfYears != 0) {
            return context.getResources().getQuantityString(R.plurals.profile_visit_year, numOfYears, numOfYears);
        } else if (numOfDays != 0) {
            return context.getResources().getString(R.string.profile_visit_days, numOfDays);
        } else if (numOfHours != 0) {
            return context.getResources().getString(R.string.profile_visit_hours, numOfHours);
        } else {
            // Zero minutes is raised to 1, so anything under a minute still reads as 1 minute.
            numOfMinutes = numOfMinutes == 0 ? 1 : numOfMinutes;
            return context.getResources().getString(R.string.profile_visit_minutes, numOfMinutes);
        }
    }


    public static String getDateBetweenTimestamp(
            Context context,
            DateTime startDate, DateTime endDate) {

        StringBuilder sb = new StringBuilder();

        int years = Years.yearsBetween(startDate, endDate).getYears();
        // Months are taken modulo 12 to get the remainder after whole years, so 14 months between
        // the dates gives 1 year and 2 months. The "and" joiner is added only when both parts are
        // non-zero. Under one month both parts are zero and the result is an empty string.
        int months = Months.monthsBetween(startDate, endDate).getMonths() % 12;

        if (years != 0) {
            sb.append(context.getResources().getQuantityString(R.plurals.profile_experience_year, years, years));
            if (months != 0) {
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.profile_experience_and));
                sb.append(" ");
            }
        }

        if (months != 0) {
            sb.append(context.getResources().getString(R.string.profile_experience_months, months));
        }
        return sb.toString();
    }

    /**
     * Works like convertTimeStampToDay but adds a months level between years and days and uses
     * plural resources for every unit. A timestamp 40 days ago gives 1 month, and one 20 days ago
     * gives 20 days.
     */
    public static String convertTimeStampToFullDay(Context context, Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        Days days = Days.daysBetween(dateTime, now);
        int numOfDays = days.getDays();

        Hours hours = Hours.hoursBetween(dateTime, now);
        int numOfHours = hours.getHours();

        Minutes minutes = Minutes.minutesBetween(dateTime, now);
        int numOfMinutes = minutes.getMinutes();

        Months months = Months.monthsBetween(dateTime, now);
        int numOfMonths = months.getMonths();

        Years years = Years.yearsBetween(dateTime, now);
        int numOfYears = years.getYears();

        if (numOfYears != 0) {
            return context.getResources().getQuantityString(R.plurals.contact_year, numOfYears, numOfYears);
        } else if (numOfMonths != 0) {
            return context.getResources().getQuantityString(R.plurals.contact_month, numOfMonths, numOfMonths);
        } else if (numOfDays != 0) {
            return context.getResources().getQuantityString(R.plurals.contact_days, numOfDays, numOfDays);
        } else if (numOfHours != 0) {
            return context.getResources().getQuantityString(R.plurals.contact_hours, numOfHours, numOfHours);
        } else {
            numOfMinutes = numOfMinutes == 0 ? 1 : numOfMinutes;
            return context.getResources().getQuantityString(R.plurals.contact_minutes, numOfMinutes, numOfMinutes);
        }
    }

    /**
     * Both ends start as the first of the current month at midnight, and a month or year field of
     * 0 or less keeps the current value, so a missing end means the current month. When fromMonth
     * is missing, the start becomes January and any given toMonth is also replaced by January, so
     * only whole years are counted. From 3/2018 to 9/2020 gives 2 years and 6 months.
     */
    public static String getTimeStayInCompany(Context context, int fromMonth, int fromYear, int toMonth, int toYear) {
        boolean defaultMonth = false;
        DateTime today = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();
        DateTime fromDate;

        DateTime toDate = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();

        if (fromMonth > 0) {
            // withMonthOfYear accepts only 1 to 12, so a month above 12 throws
            // IllegalFieldValueException.
            fromDate = today.withMonthOfYear(fromMonth);
        } else {
            fromDate = today.withMonthOfYear(1);
            defaultMonth = true;
        }

        if (fromYear > 0) {
            fromDate = fromDate.withYear(fromYear);
        }

        if (toMonth > 0) {
            if (defaultMonth) {
                toDate = toDate.withMonthOfYear(1);
            } else {
                toDate = toDate.withMonthOfYear(toMonth);
            }
        }

        if (toYear > 0) {
            toDate = toDate.withYear(toYear);
        }

        return getDateBetweenTimestamp(context, fromDate.toDateTime(), toDate.toDateTime());
    }

    /**
     * This and the following helpers count whole units from the timestamp to now and drop any
     * partial unit; a future timestamp gives a negative number.
     */
    public static int getYearsFromLong(Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        return Years.yearsBetween(dateTime, now).getYears();
    }

    public static int getMonthsFromLong(Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        return Months.monthsBetween(dateTime, now).getMonths();
    }

    public static int getWeeksFromLong(Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        return Weeks.weeksBetween(dateTime, now).getWeeks();
    }

    public static int getDaysFromLong(Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        return Days.daysBetween(dateTime, now).getDays();
    }

    public static int getHoursFromLong(Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        return Hours.hoursBetween(dateTime, now).getHours();
    }

    public static int getMinutesFromLong(Long timestamp) {
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(timestamp);

        return Minutes.minutesBetween(dateTime, now).getMinutes();
    }
}
