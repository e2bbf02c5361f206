/*
 * Reads Android system properties by reflection on android.os.SystemProperties, looked up once
 * when this class loads. Each getter finds the static method with the matching name and parameter
 * types and invokes it. Any failure, including the class being absent, returns the caller's
 * default, or null from the one-argument get.
 */
package com.elrelio.phoenix.android.utils;

import java.lang.reflect.Method;

public class SystemProperties {

    /**
     * Null when the class is not found; every getter then throws inside its try and falls back.
     */
    public static final Class<?> SP = getSystemPropertiesClass();

    public SystemProperties() {
        // Blocks instantiation, even through reflection.
        throw new AssertionError("no instances");
    }

    public static String get(String k) {
        try {
            Method m = SP.getMethod("get", String.class);
            // The target is null because the invoked method is static.
            return (String) m.invoke(null, k);
        } catch (Exception e) {
            return null;
        }
    }

    public static String get(String k, String d) {
        try {
            Method m = SP.getMethod("get", String.class, String.class);
            return (String) m.invoke(null, k, d);
        } catch (Exception e) {
            return d;
        }
    }

    public static boolean getBoolean(String k, boolean d) {
        try {
            Method m = SP.getMethod("getBoolean", String.class, boolean.class);
            // A null result would throw while unboxing, inside the try, and so return d.
            return (Boolean) m.invoke(null, k, d);
        } catch (Exception e) {
            return d;
        }
    }

    public static int getInt(String k, int d) {
        try {
            Method m = SP.getMethod("getInt", String.class, int.class);
            return (Integer) m.invoke(null, k, d);
        } catch (Exception e) {
            return d;
        }
    }

    public static long getLong(String k, long d) {
        try {
            Method m = SP.getMethod("getLong", String.class, long.class);
            return (Long) m.invoke(null, k, d);
        } catch (Exception e) {
            return d;
        }
    }

    public static Class<?> getSystemPropertiesClass() {
        try {
            return Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
