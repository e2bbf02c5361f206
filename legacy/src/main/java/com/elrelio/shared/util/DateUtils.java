package com.elrelio.shared.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.elrelio.shared.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds SimpleDateFormat instances that are reused across calls; SimpleDateFormat keeps mutable
 * state, so one instance must not be used from several threads at once.
 */
public class DateUtils {

    // Date format entering and out come from the API

    /**
     * The Api date format with the timezone format : yyyy-MM-dd'T'HH:mm:ssZ
     */
    public SimpleDateFormat apiFullFormat;
    /**
     * The part Api date format : yyyy-MM-dd
     */
    public SimpleDateFormat apiPartialFormat;
    /**
     * The Api date with the format, only the year and the month : yyyy-MM
     */
    public SimpleDateFormat apiMonthYearFormat;
    /**
     * The Api date with the format, only the year : yyyy
     */
    public SimpleDateFormat apiYearFormat;

    // Date format used for display in the views
    /**
     * The elrelio short date format Day Month Year
     */
    public SimpleDateFormat dayMonthYearFormat;
    /**
     * The elrelio long date format
     */
    public SimpleDateFormat dayLongMonthYearFormat;
    /**
     * The elrelio short Month Year date format
     */
    public SimpleDateFormat monthYearFormat;
    /**
     * The elrelio Day Month
     */
    public SimpleDateFormat dayMonthFormat;
    /**
     * The elrelio Day
     */
    public SimpleDateFormat dayFormat;
    /**
     * The elrelio long date for visit format
     */
    public SimpleDateFormat longDateFormat;
    /**
     * The elrelio long date for visit format with hour
     */
    public SimpleDateFormat longDateWithHourFormat;
    /**
     * The elrelio long date for visit format with year
     */
    public SimpleDateFormat longDateWithYearFormat;
    /**
     * The elrelio long date for visit format with year and hour
     */
    public SimpleDateFormat longDateWithYearAndHourFormat;
    /**
     * The elrelio long data format for expire
     */
    public SimpleDateFormat fullLongDateWithYearFormat;

    /**
     * The default locale at the time the instance was built, compared by reference in getInstance
     * to tell when the formats need rebuilding.
     */
    private static Locale locale;
    private static DateUtils instance = null;

    private DateUtils() {
        locale = Locale.getDefault();
        // API formats are pinned to Locale.US so parsing and output do not change with the device
        // language; display formats below use the default locale instead.
        apiFullFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        apiPartialFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        apiMonthYearFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        apiYearFormat = new SimpleDateFormat("yyyy", Locale.US);

        dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        dayLongMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        dayMonthFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        longDateFormat = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());
        longDateWithHourFormat = new SimpleDateFormat("EEE dd MMM HH:mm", Locale.getDefault());
        longDateWithYearFormat = new SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault());
        longDateWithYearAndHourFormat = new SimpleDateFormat("EEE dd MMM yyyy HH:mm", Locale.getDefault());

        fullLongDateWithYearFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault());
    }

    /**
     * Get the singleton instance.
     * 
     * @return the dateUtils singleton
     */
    public static DateUtils getInstance() {
        // Rebuilds the instance when the default locale object changes, so display formats follow
        // a language switch. The test compares references, not values, and is not synchronized.
        if (instance == null || locale != Locale.getDefault()) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * Transform a date into a date with format day Month
     * 
     * @param date the calendar date
     * @return the display date
     */
    public String formatDateDayMonth(Date date) {
        return dayMonthFormat.format(date);
    }
    
    /**
     * Format date from timestamp
     * @param timestamp
     * @return the formatted date
     */
    public String formatDateFromTimestamp(long timestamp) {
        // The result is in the full API format, with the zone offset of apiFullFormat's current
        // time zone.
        Date date = new Date(timestamp);
        return apiFullFormat.format(date);
    }

    /**
     * Transform an API date (string) to a Date
     * 
     * @param rawDate the date in api format
     * @return the date
     */
    public Date parseAPIDate(String rawDate) {
        // Tries the full format first, then the date-only format; returns null when neither
        // matches.
        Date date = null;
        try {
            date = apiFullFormat.parse(rawDate);
        } catch (ParseException e) {
        }
        if (date == null) {
            try {
                date = apiPartialFormat.parse(rawDate);
            } catch (ParseException e) {
                // No more try
            }
        }
        return date;
    }

    /**
     * Transform an API date (string) to a Calendar
     * 
     * @param rawDate the date in api format
     * @return the date
     */
    public Calendar createDate(String rawDate) {
        // Tries four API formats from most to least precise; a missing part defaults to its first
        // value, so "2014" gives 1 January 2014. Returns null if none match.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(apiFullFormat.parse(rawDate));
        } catch (ParseException e) {
            try {
                calendar.setTime(apiPartialFormat.parse(rawDate));
            } catch (ParseException e1) {
                try {
                    calendar.setTime(apiMonthYearFormat.parse(rawDate));
                } catch (ParseException e2) {
                    try {
                        calendar.setTime(apiYearFormat.parse(rawDate));
                    } catch (ParseException e3) {
                        calendar = null;
                    }
                }
            }
        }
        return calendar;
    }

    /**
     * Create a date by a timestamp
     * 
     * @param timestamp the timestamp
     * @return the date
     */
    public Calendar createDateByMillis(long timestamp) {
        Calendar calendar = null;

        // A timestamp of 0 means no date, so null is returned instead of the epoch.
        if (timestamp != 0) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
        }

        return calendar;
    }

    /**
     * Get the display day month year date
     * 
     * @param date the date
     * @return the display format day month year : "20 Apr 2014"
     */
    public String formatDayLongMonthYear(Date date) {
        return date == null ? "" : dayLongMonthYearFormat.format(date);
    }

    /**
     * Get the API date format in Month Year format
     * 
     * @param calendar the date
     * @return the API date format with format Month/year yyyy-MM : "2014-04"
     */
    public String getMonthYearApi(Calendar calendar) {
        return calendar == null ? "" : apiMonthYearFormat.format(calendar.getTime());
    }

    /**
     * Get the date displayed in Month Year format
     * 
     * @param calendar the date
     * @return the date with format Month/Year : "Apr 2014"
     */
    public String getDisplayMonthYear(Calendar calendar) {
        return calendar == null ? "" : monthYearFormat.format(calendar.getTime());
    }

    /**
     * Get the year in integer of the calendar
     * 
     * @param calendar the date
     * @return the year, ex : 2014
     */
    public int getYear(Calendar calendar) {
        return calendar == null ? -1 : calendar.get(Calendar.YEAR);
    }

    /**
     * Get the month of the calendar
     * 
     * @param calendar the date
     * @return the month, Calendar.JANUARY return 1
     */
    public int getMonth(Calendar calendar) {
        // Calendar months start at 0, so one is added: January gives 1, and null gives -1.
        return calendar == null ? -1 : calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Add second to the api date, response in API date format (string)
     * 
     * @param dateString the api date
     * @param second number of second to add
     * @return the api date + second in string api date format
     */
    public String addSecondsAPIDate(String dateString, int second) {
        // dateString must parse, or setTime throws; a full date ends in a signed offset such as
        // "+0200".
        Calendar cal = GregorianCalendar.getInstance();
        Date date = parseAPIDate(dateString);

        cal.setTime(date);
        cal.add(Calendar.SECOND, second);

        // Turns the last five characters into "+HH:mm", for example "+0200" into "+02:00", giving
        // the zone "GMT+02:00"; a date-only string has no offset and keeps the default zone. The
        // zone is set on a copy, so the shared apiFullFormat keeps its own.
        SimpleDateFormat format = (SimpleDateFormat) apiFullFormat.clone();
        char sign = dateString.charAt(dateString.length() - 5);
        if (sign == '+' || sign == '-') {
            String strTimeZone = new StringBuffer(dateString.substring(dateString.length() - 5, dateString.length())).insert(3, ":").toString();
            format.setTimeZone(TimeZone.getTimeZone("GMT" + strTimeZone));
        }

        return format.format(cal.getTime());
    }

    /**
     * Format an expire date to elrelio format
     * 
     * @param context the context
     * @param rawDate
     * @return the expire date in the elrelio format
     */
    public String formatExpireDate(Context context, String rawDate) {
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());
            Date visitDate = apiPartialFormat.parse(rawDate);
            // If parsing fails or rawDate is null, the input string is returned unchanged.
            rawDate = fullLongDateWithYearFormat.format(visitDate);

        } catch (ParseException | NullPointerException e) {
            // Nothing to do
        }
        return rawDate;
    }

    /**
     * Determinate is the target date is expired
     * 
     * @param targetRawDate the date to compare, in api format
     * @return true if the targetRawDate is expired
     */
    public boolean isExpired(String targetRawDate) {
        boolean expired = false;

        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());
            // A date-only value means midnight at the start of that day, so the date counts as
            // expired for that whole day. Null or unparseable input gives false.
            Date targetDate = apiPartialFormat.parse(targetRawDate);

            expired = targetDate.before(currentDate);
        } catch (ParseException | NullPointerException e) {
            // Nothing to do
        }

        return expired;
    }

    /**
     * Determinate if less than five days have passed since the target date
     * 
     * @param target the date in the format of the system
     * @return true if less than 5 days have passed since the target date
     */
    public boolean isExpiredInFiveDays(long target) {
        long currentTime = System.currentTimeMillis();
        // 432000000 ms equals 5 days (5 × 24 × 3600 × 1000). A future target also returns true.
        return (currentTime - target) < 432000000L;
    }

    /**
     * Determinate is the target date is expired
     * 
     * @param target the date to compare
     * @return true if the target is expired
     */
    public boolean isExpired(Calendar target) {
        return Calendar.getInstance().after(target);
    }

    /**
     * Determinate if the target will expire is 1 week
     * 
     * @param target
     * @return true if the target date will expire in one week
     */
    public boolean isExpireInOneWeek(Calendar target) {
        // A missing date is treated as about to expire.
        if (target == null) {
            return true;
        }

        // Shifts the caller's Calendar back one week and restores it afterwards, so the argument
        // is changed for a moment.
        target.add(Calendar.DAY_OF_YEAR, -7);
        boolean isExpired = Calendar.getInstance().after(target);

        target.add(Calendar.DAY_OF_YEAR, 7);

        return isExpired;
    }

    /**
     * Formate a date with the long elrelio format
     * 
     * @param context the context
     * @param rawDate the date in api format
     * @param isFullDate
     * @return the elrelio formated date
     */
    public String formatDateLong(Context context, String rawDate, boolean isFullDate) {
        // If parsing fails, the raw input is returned unchanged; a null rawDate throws
        // NullPointerException, which is not caught here.
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());
            Date visitDate;
            if (isFullDate) {
                visitDate = apiFullFormat.parse(rawDate);
            } else {
                visitDate = apiPartialFormat.parse(rawDate);
            }

            if (isSameYear(currentDate, visitDate)) {
                if (isFullDate) {
                    rawDate = longDateWithHourFormat.format(visitDate);
                } else {
                    rawDate = longDateFormat.format(visitDate);
                }
            } else {
                if (isFullDate) {
                    rawDate = longDateWithYearAndHourFormat.format(visitDate);
                } else {
                    rawDate = longDateWithYearFormat.format(visitDate);
                }
            }
        } catch (ParseException e) {
            // Nothing to do
        }

        return rawDate;
    }

    /**
     * Format a date to the elrelio format
     * 
     * @param context
     * @param rawDate
     * @return the typed date "Sunday", "Yesterday" || "20/04" || "25/08/2010"
     */
    public String formatDate(Context context, String rawDate) {
        return formatDate(context, rawDate, true);
    }

    /**
     * Format a date for non-premium user.
     * 
     * @param context
     * @param rawDate
     * @return
     */
    public String formatVisitsDateForNonPremiumUser(Context context, String rawDate) {
        // Labels are picked from coarse week buckets, so the exact date is never shown.
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());
            Date visitDate = apiFullFormat.parse(rawDate);
            if (isSame7Days(currentDate, visitDate)) {
                rawDate = context.getString(R.string.visits_not_premium_this_week);
            } else if (isSame14Days(currentDate, visitDate)) {
                rawDate = context.getString(R.string.visits_not_premium_one_week_ago);
            } else {
                rawDate = context.getString(R.string.visits_not_premium_more_than_one_week_ago);
            }
        } catch (ParseException e) {
            // Nothing to do
        }
        return rawDate;
    }

    /**
     * Format a date to the elrelio format
     * 
     * @param context
     * @param rawDate
     * @param isFullDate
     * @return the typed date "Sunday", "Yesterday" || "20/04" || "25/08/2010"
     */
    public String formatDate(Context context, String rawDate, boolean isFullDate) {
        // The checks run from most to least specific: today, yesterday, within the last week by
        // weekday name, this year without the year, and otherwise the full date.
        if (StringUtils.isEmpty(rawDate)) {
            rawDate = "";
        } else {
            try {
                Date currentDate = new Date();
                currentDate.setTime(System.currentTimeMillis());
                Date visitDate;
                if (isFullDate) {
                    visitDate = apiFullFormat.parse(rawDate);
                } else {
                    visitDate = apiPartialFormat.parse(rawDate);
                }

                if (isSameDay(currentDate, visitDate)) {
                    if (isFullDate) {
                        // Full dates seen today show only the time, in the device's 12 or 24 hour
                        // setting.
                        rawDate = DateFormat.getTimeFormat(context).format(visitDate);
                    } else {
                        rawDate = context.getResources().getString(R.string.today);
                    }
                } else if (isYesterday(currentDate, visitDate)) {
                    rawDate = context.getResources().getString(R.string.yesterday);
                } else if (isSame7Days(currentDate, visitDate)) {
                    rawDate = dayFormat.format(visitDate);
                } else if (isSameYear(currentDate, visitDate)) {
                    rawDate = dayMonthFormat.format(visitDate);
                } else {
                    rawDate = dayMonthYearFormat.format(visitDate);
                }
            } catch (ParseException e) {
                // Nothing to do
            }
        }
        return rawDate;
    }

    /**
     * Determinate if the date1 is the same day of the date2
     * 
     * @param date1 a date
     * @param date2 another date
     * @return true if the 2 dates are the same day
     */
    public boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        // These get calls discard their results and have no effect on the comparison.
        cal1.get(Calendar.DAY_OF_YEAR);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal2.get(Calendar.DAY_OF_YEAR);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Determinate is the date1 is the yesterday of the date2
     * 
     * @param date1 today
     * @param date2 the other date
     * @return true if date1 is the day after date2
     */
    public boolean isYesterday(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        // Only hour, minute and second are cleared; milliseconds are kept, which does not matter
        // because only the date fields are compared.
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        // Adding one day to date2 makes the check work across month and year ends, for example 31
        // Dec 2013 plus 1 gives 1 Jan 2014.
        cal2.add(Calendar.DAY_OF_MONTH, 1);
        return cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) && cal2.get(Calendar.MONTH) == cal1.get(Calendar.MONTH)
                && cal2.get(Calendar.DAY_OF_MONTH) == cal1.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Determinate if date2 is less than one week before date1, counted from the start of date2's day
     * 
     * @param date1 a date
     * @param date2 another date
     * @return true if the start of date2's day plus one week is after date1
     */
    public boolean isSame7Days(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        // For example, with date2 on Monday at 15:00, the limit is the next Monday at 00:00
        // (milliseconds are kept). date1 must fall before that limit.
        cal2.add(Calendar.DAY_OF_MONTH, 7);
        return cal2.after(cal1);
    }

    /**
     * Same as {@link #isSame7Days(Date, Date)} with a span of two weeks.
     *
     * @param date1
     * @param date2
     * @return
     */
    public boolean isSame14Days(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.add(Calendar.DAY_OF_MONTH, 14);
        return cal2.after(cal1);
    }

    /**
     * Determinate if the two dates are in the same year
     * 
     * @param date1 a date
     * @param date2 another date
     * @return true if the two dates have the same year
     */
    public boolean isSameYear(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * Get the work date of a profile
     * 
     * @param context
     * @param startDate the beginning date YYYY, YYYY-MM
     * @param startMonthDate the beginning date YYYY, YYYY-MM
     * @param endDate the ending date YYYY, YYYY-MM, needed to compare with the beginning date
     * @param endMonthDate the ending date YYYY, YYYY-MM, needed to compare with the beginning date
     * @return the date, like 1998, 1998-2000, Since 1998
     */
    public String profileDate(Context context, String startDate, String startMonthDate, String endDate, String endMonthDate) {
        String formatedStartDate = startDate;
        String formatedEndDate = endDate;
        try {
            // Month-year values replace the plain year values when they are not empty. An empty or
            // unparseable value keeps the year, and a null value throws NullPointerException.
            if (!"".equals(startMonthDate)) {
                formatedStartDate = monthYearFormat.format(apiMonthYearFormat.parse(startMonthDate));
            }
        } catch (ParseException e) {
            // Nothing to do
        }

        try {
            if (!"".equals(endMonthDate)) {
                formatedEndDate = monthYearFormat.format(apiMonthYearFormat.parse(endMonthDate));
            }
        } catch (ParseException e) {
            // Nothing to do
        }

        // With no end date, a start of "0" means no date at all; otherwise the text reads "Since
        // <start>". When the start and end are the same, one value is shown.
        if ("".equals(formatedEndDate)) {
            if ("0".equals(formatedStartDate)) {
                formatedStartDate = "";
            } else {
                formatedStartDate = context.getString(R.string.profile_since) + " " + formatedStartDate;
            }
        } else if (!formatedEndDate.equals(formatedStartDate)) {
            formatedStartDate = formatedStartDate + " - " + formatedEndDate;
        }
        return formatedStartDate;
    }

    public String periodDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The other fields keep the current time of day, and any field not set keeps today's
        // value.
        calendar.set(Calendar.YEAR, year);
        // in calendar instance januray = 0
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return dayLongMonthYearFormat.format(calendar.getTime());
    }

    public String periodDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first, so today's day cannot roll the date past the target month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        // in calendar instance januray = 0
        calendar.set(Calendar.MONTH, month - 1);
        return monthYearFormat.format(calendar.getTime());
    }
    
    
    public String periodDateApiFormat(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // in calendar instance januray = 0
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return apiPartialFormat.format(calendar.getTime());
    }

    public String periodDateApiFormat(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        // in calendar instance januray = 0
        calendar.set(Calendar.MONTH, month - 1);
        return apiMonthYearFormat.format(calendar.getTime());
    }

    /**
     * Convert the Month and Year format yyyy-mm to elrelio display format
     * 
     * @param apiFormat the API date format
     * @return the elrelio format Month Year : May 2013
     */
    public String convertApiMonthYearFormat(String apiFormat) {
        Calendar calendar = Calendar.getInstance();
        // Four characters are taken as a year only, and seven as "yyyy-MM". Any other length
        // returns the fixed error text rather than throwing.
        if (apiFormat.length() == 4) {
            return apiFormat;
        } else if (apiFormat.length() == 7) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, Integer.valueOf(apiFormat.split("-")[0]));
            // in calendar instance januray = 0
            calendar.set(Calendar.MONTH, Integer.valueOf(apiFormat.split("-")[1]) - 1);
            return monthYearFormat.format(calendar.getTime());
        } else {
            return "date format error";
        }
    }

}
