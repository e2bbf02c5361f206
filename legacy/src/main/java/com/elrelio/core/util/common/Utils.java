/*
 * Static helpers that read the resources' configuration and display metrics to tell tablets and
 * orientations apart, convert dp to pixels and size sliding layers and window content. Other
 * helpers compare the SDK level, hide the soft keyboard, check for an installed package and read
 * device identifiers. The only shared state is NEXT_GENERATED_ID, which generateViewId advances
 * across threads. No method depends on another being called first.
 */
package com.elrelio.core.util.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Device, screen and keyboard helpers.
 */
public final class Utils {

    /** Package of the companion meeting app whose presence analytics report. */
    private static final String LETSMEET_PACKAGE = "com.elrelio.letsmeet";

    /** Generated view ids start above the fixed ids that the code gives views (the tablet action bar's items, 1 to 34). */
    private static final int FIRST_GENERATED_ID = 0x10000;
    /**
     * Holds the next id to hand out and is shared by every caller; the atomic type lets concurrent
     * callers each get a distinct value.
     */
    private static final AtomicInteger NEXT_GENERATED_ID = new AtomicInteger(FIRST_GENERATED_ID);

    /**
     * Only static members, so the class is never instantiated.
     */
    private Utils() {
    }

    /** A large or extra-large screen (the tablet layouts). */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits, and the size constants rise from small (1) through
        // normal (2) and large (3) to xlarge (4), so both large and xlarge pass; an xlarge screen
        // gives 4 >= 3, true.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * An undefined or square orientation makes both this and isLandscape return false.
     */
    public static boolean isProtrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTabletAndLandscape(Context context) {
        return isTablet(context) && isLandscape(context);
    }

    public static boolean isTabletAndProtrait(Context context) {
        return isTablet(context) && isProtrait(context);
    }

    /** A tablet whose density is mdpi or lower. */
    public static boolean isLowOrMediumDpiScreenForTablet(Activity activity) {
        // Any density at or below 160 dpi passes, so ldpi tablets count as well as mdpi ones.
        return isTablet(activity)
                && activity.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_MEDIUM;
    }

    public static int convertDpToPx(Context context, int dp) {
        // Rounds instead of truncating: 3 dp at density 1.5 is 4.5 px, which becomes 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A view id that does not clash with the ids of aapt (which all have a nonzero top byte). */
    public static int generateViewId() {
        // Compare-and-set loop: read the current value, compute its successor, and retry if
        // another thread moved the counter in between. Past 0x00FFFFFF the counter wraps back to
        // FIRST_GENERATED_ID, so the top byte stays zero; a call that reads 0x00FFFFFF returns it
        // and leaves 0x10000 for the next call.
        for (;;) {
            final int result = NEXT_GENERATED_ID.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = FIRST_GENERATED_ID;
            }
            if (NEXT_GENERATED_ID.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /** Width of a sliding layer that covers 65% of the screen. */
    public static int getSlidingLayerWidth65(Activity activity) {
        // Multiplies before dividing because in int math 65 / 100 would be 0; 1081 px gives 70265
        // / 100 = 702.
        return activity.getResources().getDisplayMetrics().widthPixels * 65 / 100;
    }

    /** Width of a sliding layer that covers 75% of the screen. */
    public static int getSlidingLayerWidth75(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels * 75 / 100;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, and the method then reports
        // 0.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Height of the window below the status bar. */
    public static int windowContentHeight(Activity activity) {
        final Rect rect = new Rect();
        // Fills rect with the area of the screen the window is visible in.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int height = rect.height();
        // An empty frame falls back to screen height minus status bar height; for example, 1920 -
        // 72 = 1848.
        return height > 0 ? height
                : activity.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight(activity);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        // The runtime check guards the Lollipop-only call, so older releases leave the status bar
        // unchanged.
        if (hasLollipop()) {
            final Window window = activity.getWindow();
            // The window has to draw the system bar backgrounds itself for setStatusBarColor to
            // have any effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void hideKeyboard(EditText editText, Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service or a null field does nothing.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The focused view's window token is used; with nothing focused, the keyboard is left as
        // it is.
        final View focus = activity.getCurrentFocus();
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLetsMeetInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is turned
            // into false; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(LETSMEET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device id of the phone, or null when it can't be read (no telephony, no permission). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Without the phone-state permission getDeviceId throws SecurityException, which is caught
        // and turned into null.
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null ? tm.getDeviceId() : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
