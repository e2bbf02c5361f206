// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.CapptainAgentUtils (a vendor jar
// that no registry serves).
package com.ubikod.capptain.android.sdk;

import android.content.Context;

public final class CapptainAgentUtils {

    private static final String ACTIVITY_SUFFIX = "Activity";

    private CapptainAgentUtils() {
    }

    /**
     * The name Capptain reports an activity under: its simple class name less a trailing
     * "Activity", so com.example.HomeActivity gives "Home".
     */
    public static String buildCapptainActivityName(Class<?> activityClass) {
        String name = activityClass.getSimpleName();
        if (name.endsWith(ACTIVITY_SUFFIX) && name.length() > ACTIVITY_SUFFIX.length()) {
            name = name.substring(0, name.length() - ACTIVITY_SUFFIX.length());
        }
        return name;
    }

    /**
     * The SDK runs its service in a process of its own; no Capptain service runs here, so the
     * caller is never in that process.
     */
    public static boolean isInDedicatedCapptainProcess(Context context) {
        return false;
    }
}
