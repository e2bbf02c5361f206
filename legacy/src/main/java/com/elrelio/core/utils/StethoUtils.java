/*
 * Every method body is empty: initialize and addNetworkInterceptor can be called but change
 * nothing, and the private constructor blocks instances.
 */
package com.elrelio.core.utils;

import android.content.Context;

import com.elrelio.core.network.base.OkHttpStack;

/**
 * No-op stand-in for the Stetho helpers
 */
public class StethoUtils {

    private StethoUtils() {
    }

    public static void initialize(final Context pContext) {
    }

    public static void addNetworkInterceptor(final OkHttpStack pStack) {
    }

}
