/*
 * Sets a view's opacity by forwarding alpha unchanged to View.setAlpha.
 */
package com.elrelio.core.util;

import android.view.View;

/**
 * View property helpers.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
