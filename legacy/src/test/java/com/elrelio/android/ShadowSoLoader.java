package com.elrelio.android;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM under Robolectric has no app native library folder for Fresco's SoLoader to open, and
 * no native libraries to load: SoLoader does nothing here.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
    }

    @Implementation
    protected static boolean loadLibrary(String name) {
        return true;
    }
}
