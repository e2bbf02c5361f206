/*
 * Static logging front end: each level method forwards to logcat, and the overloads that take a
 * context also call writeToFile. writeToFile builds one timestamped line, with the stack trace
 * when one is given, and hands it to FileManager under the day's file name.
 */
package com.elrelio.core.util.common;

import android.content.Context;
import android.util.Log;

import com.elrelio.core.data.FileManager;
import com.elrelio.core.util.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging of the application. Messages go to logcat; in a debug build ({@link Constants#VERSION}
 * not 0) the calls that pass a context also append the line to the day's file in the "debug"
 * folder, which the log viewer lists.
 */
public final class VLog {

    private static final String LOG_FOLDER = "debug";

    private VLog() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches logcat.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Context context) {
        d(tag, msg);
        writeToFile(context, "D", tag, msg, null);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, Context context) {
        e(tag, msg);
        writeToFile(context, "E", tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr, Context context) {
        e(tag, msg, tr);
        writeToFile(context, "E", tag, msg, tr);
    }

    private static void writeToFile(Context context, String level, String tag, String msg, Throwable tr) {
        // A null context also skips the file, so the logcat part still happens.
        if (Constants.VERSION == 0 || context == null) {
            return;
        }
        // One Date feeds both the file name and the timestamp, so a line logged at midnight lands
        // in the file whose date matches its time.
        final Date now = new Date();
        // Locale.US keeps the digits ASCII whatever the default locale, giving one stable file
        // name per calendar day.
        final String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log";
        final StringBuilder line = new StringBuilder()
                .append(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now))
                .append(' ').append(level).append('/').append(tag).append(": ").append(msg);
        if (tr != null) {
            // The stack trace follows on its own lines after the message.
            line.append('\n').append(Log.getStackTraceString(tr));
        }
        line.append('\n');
        FileManager.writeStringToFile(context, line.toString(), LOG_FOLDER, fileName);
    }
}
