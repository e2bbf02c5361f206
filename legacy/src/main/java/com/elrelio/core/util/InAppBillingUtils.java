/*
 * Holds billing constants and the premium-expired reminder. shouldExpiredPopup reads the stored
 * premium state from SettingsManager, and expiredPopup shows a yes/no dialog. Either answer clears
 * the stored popup flag, which makes shouldExpiredPopup false afterwards.
 */
package com.elrelio.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrelio.core.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.DateUtils;

public class InAppBillingUtils {

    public static String GOOGLE_PLAY_PUBLIC_KEY =
            "YOUR_GOOGLE_PLAY_PUBLIC_KEY";

    /**
     * Micro-units per currency unit; for example, 4,990,000 micros divided by this gives 4.99.
     */
    public static final int AMOUNT_MICROS_UNITS = 1000000;

    public static final String SOGEN = "SOGEN";
    public static final String ORANGE = "ORANGE";
    public static final String MTC = "MTC";
    public static final String PAYPAL = "PAYPAL";
    public static final String ADYEN = "ADYEN";
    public static final String GOOGLE_PLAY = "GOOGLE_PLAY";
    public static final String APPLE_APP_STORE = "APPLE_APP_STORE";

    public static boolean shouldExpiredPopup(Context context) {
        // All five checks must pass, tested left to right: not premium, an expiration date is
        // stored, no active recurrence, that date has passed, and the popup flag is still set. The
        // null check comes before isExpired, so isExpired never gets a null date.
        return !SettingsManager.getInstance(context).getMeIsPremium() && 
                SettingsManager.getInstance(context).getMePremiumExpirationDate() != null &&
                !SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence() &&
                DateUtils.getInstance().isExpired(SettingsManager.getInstance(context).getMePremiumExpirationDate()) &&
                SettingsManager.getInstance(context).getMePremiumExpiredPopup();
    }

    public static void expiredPopup(final Context context, final  Class<?> toActivity) {
        AlertDialog.Builder builderInvite = new AlertDialog.Builder(context);
        String title = context.getString(R.string.push_premium_expired);
        builderInvite.setMessage(title);
        builderInvite.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                SettingsManager.getInstance(context).setMePremiumExpiredPopup(false);
                context.startActivity(new Intent(context, toActivity));
            }
        })
                .setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingsManager.getInstance(context).setMePremiumExpiredPopup(false);
                    }
                })
                .setCancelable(false);
        AlertDialog alertInvite = builderInvite.create();
        alertInvite.show();
    }
}
