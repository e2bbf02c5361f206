package com.elrelio.core.util;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Google Play services availability.
 */
public final class PlayServicesUtils {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private PlayServicesUtils() {
    }

    /**
     * True when Google Play services can be used; otherwise shows the dialog that lets the user
     * install or update them, when there is one, and returns false.
     */
    public static boolean checkGooglePlaySevices(Activity activity) {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int resultCode = availability.isGooglePlayServicesAvailable(activity);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        if (availability.isUserResolvableError(resultCode)) {
            final Dialog dialog = availability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
            if (dialog != null) {
                dialog.show();
            }
        }
        return false;
    }
}
