/*
 * Sends every log message to Crashlytics, tagged with the matching Android log priority. The error
 * method also records the throwable as a separate exception report.
 */
package com.elrelio.phoenix.android.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Logger {

    @SuppressLint("LoggerNotUsed")
    public void verbose(String tag, String message) {
        Crashlytics.log(Log.VERBOSE, tag, message);
    }

    @SuppressLint("LoggerNotUsed")
    public void debug(String tag, String message) {
        Crashlytics.log(Log.DEBUG, tag, message);
    }

    @SuppressLint("LoggerNotUsed")
    public void info(String tag, String message) {
        Crashlytics.log(Log.INFO, tag, message);
    }

    @SuppressLint("LoggerNotUsed")
    public void warning(String tag, String message) {
        Crashlytics.log(Log.WARN, tag, message);
    }

    @SuppressLint({"LoggerNotUsed", "PrintStackTraceUsed"})
    public void error(String tag, String message, Throwable throwable) {
        Crashlytics.log(Log.ERROR, tag, message);
        // Besides the message line, the throwable itself is reported through logException.
        Crashlytics.logException(throwable);
    }

}
