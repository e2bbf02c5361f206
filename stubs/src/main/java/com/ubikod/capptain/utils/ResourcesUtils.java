// Stand-in for the Capptain SDK's com.ubikod.capptain.utils.ResourcesUtils (a vendor jar that no
// registry serves).
package com.ubikod.capptain.utils;

import android.content.Context;
import android.view.View;

public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    /**
     * The view under view whose id resource is named name in the application's package, or null.
     */
    public static View getView(View view, String name) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : view.findViewById(id);
    }
}
