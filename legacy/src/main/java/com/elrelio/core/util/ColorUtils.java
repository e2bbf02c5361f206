package com.elrelio.core.util;

import android.graphics.Color;

/**
 * Color helpers for scroll-driven fades.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The color with its alpha set to alpha (0..1). */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        final int a = Math.min(255, Math.max(0, Math.round(alpha * 255)));
        return Color.argb(a, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
    }

    /** value clamped to [min, max]. */
    public static float getFloat(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }
}
