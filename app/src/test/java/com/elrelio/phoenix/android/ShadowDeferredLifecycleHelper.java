package com.elrelio.phoenix.android;

import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test device has no Play services, so a map fragment shows Play services' "unavailable"
 * message in its frame. The served base 16.0.1 builds that message with the support library's
 * SimpleArrayMap, which is not on this androidx program's class path: here the frame stays empty.
 */
@Implements(DeferredLifecycleHelper.class)
public class ShadowDeferredLifecycleHelper {

    @Implementation
    protected static void showGooglePlayUnavailableMessage(FrameLayout frameLayout) {
    }
}
