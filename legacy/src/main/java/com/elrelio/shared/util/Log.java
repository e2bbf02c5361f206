package com.elrelio.shared.util;

import android.content.Context;

import com.elrelio.core.util.common.VLog;

/**
 * Logging of the shared screens: the earlier version's {@link VLog}, which also writes the line to the
 * day's log file when a context is given.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg, Context context) {
        VLog.d(tag, msg, context);
    }

    public static void w(String tag, String msg, Context context) {
        VLog.w(tag, msg);
    }

    public static void e(String tag, String msg, Context context) {
        VLog.e(tag, msg, context);
    }

    public static void e(String tag, String msg, Throwable tr, Context context) {
        VLog.e(tag, msg, tr, context);
    }
}
