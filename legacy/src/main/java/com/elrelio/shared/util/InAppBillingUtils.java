/*
 * Decides whether to show the "premium expired" prompt and shows it. shouldExpiredPopup requires
 * every one of its conditions to hold, including a stored flag that allows the popup. expiredPopup
 * clears that flag on either button, so once the user answers, the check fails from then on. The
 * Yes button also opens SettingsActivity.
 */
package com.elrelio.shared.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrelio.shared.R;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.phone.SettingsActivity;

public class InAppBillingUtils {

    public static final String GOOGLE_PLAY = "GOOGLE_PLAY";
    public static final String APPLE_APP_STORE = "APPLE_APP_STORE";
    public static final String ADYEN = "ADYEN";
    public static final String PAYPAL = "PAYPAL";
    public static final String MTC = "MTC";
    public static final String SOGEN = "SOGEN";
    public static final String ORANGE = "ORANGE";

    public static String GOOGLE_PLAY_PUBLIC_KEY = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";

    public static boolean shouldExpiredPopup(final Context context) {
        // The null check on the expiration date comes before isExpired, and && stops at the first
        // false, so isExpired is never handed a null date.
        return !SettingsManager.getInstance(context).getMeIsPremium()
                && SettingsManager.getInstance(context).getMePremiumExpirationDate() != null
                && !SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence()
                && DateUtils.getInstance().isExpired(SettingsManager.getInstance(context).getMePremiumExpirationDate())
                && SettingsManager.getInstance(context).getMePremiumExpiredPopup();
    }

    public static void expiredPopup(final Context context) {
        AlertDialog.Builder builderInvite = new AlertDialog.Builder(context);
        String title = context.getString(R.string.push_premium_expired);
        builderInvite.setMessage(title);
        builderInvite.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // Clearing the flag before leaving makes the final condition of shouldExpiredPopup
                // false, so the prompt is not shown again.
                SettingsManager.getInstance(context).setMePremiumExpiredPopup(false);
                context.startActivity(new Intent(context, SettingsActivity.class));
            }

        }).setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                SettingsManager.getInstance(context).setMePremiumExpiredPopup(false);
            }

        }).setCancelable(false);
        builderInvite.create().show();
    }
}
