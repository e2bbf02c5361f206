/*
 * Formats a millisecond time as a clock string: h:mm:ss when at least an hour, otherwise mm:ss,
 * with a "- " prefix for negative times.
 */
package com.elrelio.phoenix.android.utils;

import java.util.Formatter;

public class TimeUtils {

    // Marker value for an unset time, displayed as zero
    private static final long TIME_UNSET = -9223372036854775807L;

    public static String getStringForTime(StringBuilder builder, Formatter formatter,
                                          long timeMs) {
        if (timeMs == TIME_UNSET) {
            timeMs = 0;
        }
        // Adding 500 before dividing rounds to the nearest second. 3661499 ms gives 3661 s, shown
        // as 1:01:01; 59500 ms gives 60 s, shown as 01:00.
        long totalSeconds = (Math.abs(timeMs) + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // The formatter must write into this builder. Format appends, so without clearing, earlier
        // output would lead the result.
        builder.setLength(0);
        String stringForTime = hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
        // Negative input was formatted by its absolute value above, so -5000 becomes "- 00:05".
        if (timeMs < 0) {
            stringForTime = "- " + stringForTime;
        }
        return stringForTime;
    }

}
