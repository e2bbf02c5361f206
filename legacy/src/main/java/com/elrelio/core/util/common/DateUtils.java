/*
 * Formats and parses dates for a server API and for display, using one set of SimpleDateFormat
 * objects per thread. getInstance hands out that set and rebuilds it when the default locale
 * changes. The API formats are pinned to Locale.US and read strings such as
 * "2014-08-20T10:00:00+0200", "2014-08-20", "2014-08" or "2014"; the display formats follow the
 * device locale. Parsers try formats in a fixed order and fall back to null, the raw input or
 * false on failure. The relative formatters compare a parsed date with the current time through
 * isSameDay, isYesterday, isSame7Days and isSameYear, checked from the narrowest range to the
 * widest.
 */
package com.elrelio.core.util.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;

import com.elrelio.core.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * One instance per thread: its SimpleDateFormat objects are not thread safe, and lists parsed
     * on two threads at once would corrupt each other's dates.
     */
    private static final ThreadLocal<DateUtils> instance = new ThreadLocal<DateUtils>();

    /**
     * The default locale at the time this instance was built; getInstance compares it with the
     * current default to decide whether the display formats are stale.
     */
    private Locale locale;

    /**
     * The API formats use Locale.US, so digits and field parsing do not depend on the device
     * language; apiFullFormat writes the default zone's offset in the "+0200" form.
     */
    public SimpleDateFormat apiFullFormat;
    public SimpleDateFormat apiPartialFormat;

    public SimpleDateFormat apiMonthYearFormat;
    public SimpleDateFormat apiYearFormat;

    /**
     * The display formats use the default locale, so month and weekday names (MMM, MMMM, EEE,
     * EEEE) come out in the device language.
     */
    public SimpleDateFormat dayMonthYearFormat;
    public SimpleDateFormat dayLongMonthYearFormat;
    public SimpleDateFormat monthYearFormat;
    public SimpleDateFormat dayMonthFormat;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat longDateFormat;
    public SimpleDateFormat longDateWithHourFormat;
    public SimpleDateFormat longDateWithYearFormat;
    public SimpleDateFormat longDateWithYearAndHourFormat;

    public SimpleDateFormat fullLongDateWithYearFormat;

    private DateUtils() {
        locale = Locale.getDefault();

        apiFullFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        apiPartialFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        apiMonthYearFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        apiYearFormat = new SimpleDateFormat("yyyy", Locale.US);

        dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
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
     * Reset if locale change
     */
    public static DateUtils getInstance() {
        // Each thread keeps its own instance. The stored locale is compared by reference with
        // Locale.getDefault(), and any difference, including a distinct but equal Locale object,
        // builds a fresh set of formats for this thread.
        if (instance.get() == null || instance.get().locale != Locale.getDefault()) {
            instance.set(new DateUtils());
        }

        return instance.get();
    }

    public String formatDateDayMonth(Date date) {
        return dayMonthFormat.format(date);
    }

    public String formatDateFromTimestamp(long timestamp) {
        Date date = new Date(timestamp);

        // The timestamp is epoch milliseconds and is written in the default zone, with that zone's
        // offset at the end.
        return apiFullFormat.format(date);
    }

    public Date parseAPIDate(String rawDate) {
        Date date;
        try {
            // The full date-time form must be tried first, because the date-only pattern would
            // also accept the "2014-08-20" prefix of a full string and drop its time; null comes
            // back when neither pattern matches.
            date = apiFullFormat.parse(rawDate);
        } catch (ParseException e) {
            try {
                date = apiPartialFormat.parse(rawDate);
            } catch (ParseException ex) {
                return null;
            }
        }

        return date;
    }

    /**
     * Creates a Calendar from a date string in one of the API formats or dd/MM/yyyy
     *
     * @param rawDate date string
     * @return null if the specified date is null, empty or unparsable
     */
    public Calendar createDate(String rawDate) {
        // Formats run from most to least specific because a parse may stop before the end of the
        // string. "2014-08-20" would pass the month-year pattern as August 2014, and "20/08/2014"
        // would pass the year pattern as year 20, so those patterns come later. "2014-08" gives 1
        // August 2014, and "2014" fails the first four patterns and ends as 1 January 2014.
        Calendar cal;
        if (StringUtils.isEmpty(rawDate)) {
            cal = null;
        } else {
            // The calendar starts at now in the default zone; a successful setTime replaces that,
            // so only the instant from the pattern that matched remains.
            cal = Calendar.getInstance();
            try {
                cal.setTime(apiFullFormat.parse(rawDate));
            } catch (ParseException exception) {
                try {
                    cal.setTime(apiPartialFormat.parse(rawDate));
                } catch (ParseException exception1) {
                    try {
                        cal.setTime(apiMonthYearFormat.parse(rawDate));
                    } catch (ParseException exception2) {
                        try {
                            cal.setTime(dayMonthYearFormat.parse(rawDate));
                        } catch (ParseException exception3) {
                            try {
                                cal.setTime(apiYearFormat.parse(rawDate));
                            } catch (ParseException exception4) {
                                cal = null;
                            }
                        }
                    }
                }
            }
        }

        return cal;
    }

    public Calendar createDateByMillis(long timestamp) {
        Calendar cal;
        // Zero is taken as "no date" and gives null, so the epoch instant itself cannot be turned
        // into a calendar here.
        if (timestamp == 0) {
            cal = null;
        } else {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
        }
        return cal;
    }

    public String formatDayLongMonthYear(Date date) {
        return date != null ? dayLongMonthYearFormat.format(date) : "";
    }

    public String getMonthYearApi(Calendar date) {
        return date == null ? "" : apiMonthYearFormat.format(date.getTime());
    }

    public String getDayMonthYearFormat(Calendar date) {
        return date == null ? "" : dayMonthYearFormat.format(date.getTime());
    }

    public String getDisplayMonthYear(Calendar date) {
        return date == null ? "" : monthYearFormat.format(date.getTime());
    }

    public int getYear(Calendar date) {
        return date == null ? -1 : date.get(Calendar.YEAR);
    }

    public int getMonth(Calendar date) {
        // Calendar.MONTH counts from 0, so one is added to give 1 for January through 12 for
        // December; -1 stands for a null calendar, as in getYear.
        return date == null ? -1 : date.get(Calendar.MONTH) + 1;
    }

    /**
     * Add second to a date and return a string of the new date
     */
    public String addSecondsAPIDate(String rawDate, int seconds) {
        Calendar cl = GregorianCalendar.getInstance();
        Date date = parseAPIDate(rawDate);

        // rawDate must parse through parseAPIDate, since a null result makes setTime throw. Adding
        // through Calendar carries into larger fields, e.g. 10:59:30 plus 45 seconds gives
        // 11:00:15.
        cl.setTime(date);
        cl.add(Calendar.SECOND, seconds);

        // Takes the last five characters as the signed offset, e.g. "2014-08-20T10:00:00+0200"
        // gives "+0200", then "+02:00"; a null or shorter string throws here.
        SimpleDateFormat format = (SimpleDateFormat) apiFullFormat.clone();
        // A date-only string such as "2014-08-20" has '0' at this position, so no zone is set and
        // the copy keeps the default zone.
        char sign = rawDate.charAt(rawDate.length() - 5);
        if (sign == '+' || sign == '-') {
            StringBuffer sb = new StringBuffer(rawDate.substring(rawDate.length() - 5, rawDate.length()));
            sb.insert(3, ":");

            // The zone is set on a copy, so the shared apiFullFormat keeps its own zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT" + sb.toString()));
        }
        // When the input carried an offset, the result keeps it whatever the device zone:
        // "2014-08-20T10:00:00+0200" plus 60 gives "2014-08-20T10:01:00+0200".
        return format.format(cl.getTime());
    }
    /**
     * Display sample: "Wednesday 20 August 2014"
     * @param expireDate
     */
    public String formatExpireDate(Context context, String expireDate) {
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());

            // Only the date-only pattern is used, and a full date-time string still passes on its
            // "yyyy-MM-dd" prefix; a parse failure or a null string lands in the catch, and the
            // input comes back unchanged.
            Date visitDate = apiPartialFormat.parse(expireDate);
            return fullLongDateWithYearFormat.format(visitDate);
        } catch (ParseException | NullPointerException exception) {
        }

        return expireDate;
    }

    /**
     * @param dateAPIFormat date to check
     * @return true if dateAPIFormat is before now
     */
    public boolean isExpired(String dateAPIFormat) {
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());

            // The date parses to midnight at the start of that day in the default zone, so a date
            // of today already counts as expired: "2014-08-20" is before any moment of 20 August
            // after 00:00. Failure or null gives false.
            Date vanityExpiredDate = apiPartialFormat.parse(dateAPIFormat);
            return vanityExpiredDate.before(currentDate);
        } catch (ParseException | NullPointerException exception) {
        }
        return false;
    }

    /**
     * @param date date to check
     * @return true if date is less than 5 days before now
     */
    public boolean isExpiredInFiveDays(long date) {
        // 432000000 ms is 5 × 24 × 3600 × 1000, five days. The difference is negative for a date
        // in the future, so future dates also give true.
        return (System.currentTimeMillis() - date) < 432000000L;
    }

    /**
     * @return true if startDate is before now
     */
    public boolean isExpired(Calendar startDate) {
        Calendar currentDate = Calendar.getInstance();
        // Calendar.after is true only for another Calendar that is strictly earlier, so a null
        // startDate gives false.
        return currentDate.after(startDate);
    }

    /**
     * @return true if expireDate is null or less than 7 days after now
     */
    public boolean isExpireInOneWeek(Calendar expireDate) {
        if(expireDate == null) {
            return true;
        }else {
            // Tests whether now is after expireDate minus 7 days by moving the caller's own
            // Calendar back and then forward again, so the argument is briefly changed during the
            // call. For an expiry on 20 August at noon, the result is true from 13 August at noon
            // onward.
            expireDate.add(Calendar.DAY_OF_YEAR, -7);
            Calendar currentDate = Calendar.getInstance();
            boolean result =  currentDate.after(expireDate);
            expireDate.add(Calendar.DAY_OF_YEAR, 7);
            return result;
        }
    }

    /**
     * Format data like: weekday day month, with the hour for full dates and the year outside the current year
     *
     * @param apiDate       the date formatted in API mode
     * @return formatted date
     */
    public String formatDateLong(Context context, String apiDate, boolean isFullDate) {
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());

            Date visitDate;
            // isFullDate picks both the parser and whether the hour shows. A full string in the
            // current year gives "EEE dd MMM HH:mm", and a date-only one from another year gives
            // "EEE dd MMM yyyy"; unparsable input comes back as given.
            if(isFullDate)
                visitDate = apiFullFormat.parse(apiDate);
            else
                visitDate = apiPartialFormat.parse(apiDate);

            if(isSameYear(currentDate, visitDate)) {
                if(isFullDate)
                    return longDateWithHourFormat.format(visitDate);
                else
                    return longDateFormat.format(visitDate);
            }

            if(isFullDate)
                return longDateWithYearAndHourFormat.format(visitDate);
            else
                return longDateWithYearFormat.format(visitDate);
        } catch (ParseException e) {
        }

        return apiDate;
    }
    /**
     * Format data like: H:M today, Yesterday, weekday, D/M or D/M/Y if appropriate
     *
     * @param apiDate       the date formatted in API mode
     * @return formatedDate
     */

    public String formatDate(Context context, String apiDate) {
        // Passes withHourToday as true, so the full date-time pattern is used; a date-only string
        // fails it and comes back unchanged.
        return formatDate(context, apiDate, true);
    }

    public String formatVisitsDateForNonPremiumUser(Context context, String apiDate){
        try{
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());

            Date visitDate = apiFullFormat.parse(apiDate);
            // The visit falls into one of three buckets: within its own day and the six after,
            // within fourteen days, or older. Each bucket maps to a fixed string resource, so the
            // exact date is never shown; a parse failure returns the raw string.
            final boolean  same7Days = isSame7Days(currentDate, visitDate);


            if(same7Days){
                return context.getString(R.string.visits_not_premium_this_week);
            }

            final boolean isSame14days = isSame14Days(currentDate, visitDate);
            if(isSame14days){
                return context.getString(R.string.visits_not_premium_one_week_ago);
            }else
                return context.getString(R.string.visits_not_premium_more_than_one_week_ago);



        } catch (ParseException e){
        }

        return apiDate;
    }

    /**
     * @return true if apiDate is the current date
     * <p/>
     * false if the apiDate does not have the expected format
     */
    public boolean isCurrentDate(String apiDate) {
        if (!StringUtils.isEmpty(apiDate)){
            try {
                Date currentDate = new Date();
                currentDate.setTime(System.currentTimeMillis());

                // Only the full date-time pattern is accepted, and "today" is judged in the
                // default zone by year and day of year.
                Date visitDate = apiFullFormat.parse(apiDate);
                return isSameDay(currentDate, visitDate);
            } catch (ParseException e) {
            }
        }
        return false;
    }

    /**
     * Format data like: H:M, Yesterday, weekday, D/M or D/M/Y if appropriate
     *
     * @param apiDate       the date formatted in API mode
     * @return formatedDate
     */

    public String formatDateHourAndDay(Context context, String apiDate) {
        String formatedDate = "";

        // Null or empty input gives "", and unparsable text comes back unchanged; otherwise the
        // Date overload does the formatting.
        if (!StringUtils.isEmpty(apiDate))
            try {
                final Date visitDate = apiFullFormat.parse(apiDate);
                formatedDate = formatDateHourAndDay(context, visitDate);
            } catch (ParseException e) {
                formatedDate = apiDate;
            }

        return formatedDate;
    }

    public String formatDateHourAndDay(Context context, Date date){
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());

        // The checks run from narrowest to widest, and the order matters because isSame7Days and
        // isSameYear are also true for today and yesterday. Today gives the time in the user's 12-
        // or 24-hour setting from the context, yesterday the resource string, the last week the
        // weekday name, this year "dd/MM", and older dates "dd/MM/yyyy".
        if (isSameDay(currentDate, date))
            return DateFormat.getTimeFormat(context).format(date);

        if(isYesterday(currentDate, date))
            return context.getResources().getString(R.string.yesterday);

        if (isSame7Days(currentDate, date))
            return dayFormat.format(date);

        if(isSameYear(currentDate, date))
            return dayMonthFormat.format(date);

        return dayMonthYearFormat.format(date);
    }

    public String formatDate(Context context, String apiDate, boolean withHourToday) {
        String formatedDate = "";

        if (!StringUtils.isEmpty(apiDate))
            try {
                Date currentDate = new Date();
                currentDate.setTime(System.currentTimeMillis());

                Date visitDate;
                // withHourToday also selects the parser. When it is false, only the "yyyy-MM-dd"
                // prefix is read, and a date from today shows the today string instead of a time.
                if(withHourToday)
                    visitDate = apiFullFormat.parse(apiDate);
                else
                    visitDate = apiPartialFormat.parse(apiDate);


                if (isSameDay(currentDate, visitDate)) {
                    if(withHourToday)
                        formatedDate = DateFormat.getTimeFormat(context).format(visitDate);
                    else
                        formatedDate = context.getResources().getString(R.string.today);
                }
                else if(isYesterday(currentDate, visitDate))
                    formatedDate = context.getResources().getString(R.string.yesterday);
                else if (isSame7Days(currentDate, visitDate))
                    formatedDate = dayFormat.format(visitDate);
                else if(isSameYear(currentDate, visitDate))
                    formatedDate = dayMonthFormat.format(visitDate);
                else
                    formatedDate = dayMonthYearFormat.format(visitDate);

            } catch (ParseException e) {
                formatedDate = apiDate;
            }

        return formatedDate;
    }

    public boolean isSameDay(Date d1, Date d2) {
        // Both dates are read in the default zone; the result is true only when the year and the
        // day of year both match, and false when either date is null.
        if (d1 != null && d2 != null) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d1);
            int day1 = calendar1.get(Calendar.DAY_OF_YEAR);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(d2);
            int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

            if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)))
                return true;
        }

        return false;
    }

    /**
     * Moves d2 forward by one calendar day and compares year, month and day with d1, so month and
     * year ends carry over: d1 on 1 January 2015 and d2 on 31 December 2014 give true.
     */
    public boolean isYesterday(Date d1, Date d2){
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(d1);
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(d2);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.add(Calendar.DATE, +1);

        return    calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR) &&
                  calendar2.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH) &&
                  calendar2.get(Calendar.DATE) == calendar1.get(Calendar.DATE);
    }

    /**
     * True while d1 is before the midnight that starts d2's day plus seven days. A d2 of Monday
     * 10:00 keeps this true until the next Monday 00:00, and a d2 later than d1 also gives true.
     */
    public boolean isSame7Days(Date d1, Date d2) {
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(d1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(d2);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.add(Calendar.DATE, +7);

        return calendar2.after(calendar3);
    }

    /**
     * Works like isSame7Days with fourteen days, so it is also true for every pair isSame7Days
     * accepts.
     */
    public boolean isSame14Days(Date d1, Date d2) {
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(d1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(d2);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.add(Calendar.DATE, +14);

        return calendar2.after(calendar3);
    }

    /**
     * Only the year in the default zone is compared, so 31 December and the following 1 January
     * give false.
     */
    public boolean isSameYear(Date d1, Date d2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(d1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(d2);

        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
            return true;

        return false;
    }

    /**
     * @param startDateYear  (0 or less when unknown)
     * @param endDateYear    (0 or less when unknown)
     * @return a human readable period
     */
    public String profileDate(Context c,
                              int startDateYear, String startDateMonthYear,
                              int endDateYear, String endDateMonthYear) {
        // Zero or negative years become "", so the string overload treats them as unknown.
        String startDateYearStr = startDateYear <= 0 ? "" : String.valueOf(startDateYear);
        String endDateYearStr = endDateYear <= 0 ? "" : String.valueOf(endDateYear);

        return profileDate(c, startDateYearStr, startDateMonthYear, endDateYearStr, endDateMonthYear);
    }

    public String profileDate(Context c,
                              String startDateYear, String startDateMonthYear,
                              String endDateYear, String endDateMonthYear) {

        // The year strings are the defaults. A parsable "yyyy-MM" month-year replaces them in
        // display form, e.g. "2010-03" becomes "Mar 2010" in an English locale, and an unparsable
        // one leaves the year in place.
        String start = startDateYear;
        String end = endDateYear;
        try {
            if (!StringUtils.isEmpty(startDateMonthYear)) {
                Date startDate = apiMonthYearFormat.parse(startDateMonthYear);
                start = monthYearFormat.format(startDate) ;
            }
        } catch (ParseException e) {
        }
        try {
            if (!StringUtils.isEmpty(endDateMonthYear)) {
                Date endDate = apiMonthYearFormat.parse(endDateMonthYear);
                end = monthYearFormat.format(endDate) ;
            }
        } catch (ParseException e){
        }

        // With no end, a known start is prefixed with the profile_since string, while an empty or
        // "0" start gives "". With an end, "2010" and "2014" give "2010 - 2014", and an end equal
        // to the start gives the start alone.
        if(StringUtils.isEmpty(end)){
            if(!("0".equals(start) || StringUtils.isEmpty(start))){
                start = c.getString(R.string.profile_since) + " "  + start;
            } else {
                start = "";
            }
        }else if(!(end.equals(start)))
            start += " - " + end ;

        return  start;
    }

    /**
     * The month counts from 0 here, as Calendar.MONTH does, while the two-argument overloads take
     * 1 to 12; the time of day from now is kept but not shown.
     */
    public String periodDate(int year, int month, int day){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return  dayLongMonthYearFormat.format(cal.getTime());
    }

    /**
     * The month is taken as 1 to 12; (2014, 8) shows as "Aug 2014" in an English locale.
     */
    public String periodDate(int year, int month){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // The day of month is set to 1 first, so the current day cannot roll the date past the end
        // of the target month.
        cal.set(Calendar.MONTH, month - 1);
        return  monthYearFormat.format(cal.getTime());
    }

    /**
     * Uses the same fields as the three-argument periodDate, with the month counted from 0,
     * written as "yyyy-MM-dd": (2014, 7, 20) gives "2014-08-20".
     */
    public String periodDateApiFormat(int year, int month, int day){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return  apiPartialFormat.format(cal.getTime());
    }

    /**
     * The month is taken as 1 to 12: (2014, 8) gives "2014-08".
     */
    public String periodDateApiFormat(int year, int month){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return  apiMonthYearFormat.format(cal.getTime());
    }

    public String convertApiMonthYearFormat(String apiDate){
        Calendar cal = Calendar.getInstance();
        String date = apiDate;
        // Dispatches on length. Four characters are taken as a year, and seven as "yyyy-MM", e.g.
        // "2014-08" becomes "Aug 2014" in English; any other length gives the fixed text "date
        // format error". A null apiDate throws, and non-numeric parts at length seven throw
        // NumberFormatException.
        if(apiDate.length() == 4){
            // a year alone is returned unchanged
        }else if(apiDate.length() == 7){
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, Integer.valueOf(apiDate.split("-")[0]));
            cal.set(Calendar.MONTH, Integer.valueOf(apiDate.split("-")[1]) - 1);
            date = monthYearFormat.format(cal.getTime());
        } else {
            date = "date format error";
        }
        return  date;
    }

}
