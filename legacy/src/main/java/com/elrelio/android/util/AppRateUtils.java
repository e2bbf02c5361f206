/*
 * Decides when to ask the user to rate the app and runs a two-step dialog flow for it. A persisted
 * counter of day gaps and a last-popup timestamp, both kept in SettingsManager, drive the decision
 * in shouldAppRater. The first dialog's yes leads to a store prompt and its no to a feedback
 * prompt. In that second dialog, OK sets the never-rate flag and then opens the store or the
 * report screen. Later resets the counter so the cycle starts over.
 */
package com.elrelio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ReportActivity;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.VLog;

public class AppRateUtils {

    private static final long ONE_DAY = 24 * 60 * 60 * 1000;


    private static boolean isNeverShowAppRater(Context context) {
        return SettingsManager.getInstance(context).getNeverRate();
    }

    public static void markNeverRate(Context context) {
        SettingsManager.getInstance(context).setNeverRate(true);
    }

    /**
     * Counts gaps between calls longer than 24 hours rather than calendar days. For example, a
     * stored count of 4 with a timestamp 30 hours old becomes 5, is saved, and the timestamp moves
     * to now.
     */
    private static int getDifferentDays(Context context) {
        int nbDays = SettingsManager.getInstance(context).getDifferentDays();
        long lastDate = SettingsManager.getInstance(context).getLastPopupRateDate();
        if (nbDays == 1) {
            SettingsManager.getInstance(context).setLastPopupRateDate(lastDate);
        }
        long currentDate = System.currentTimeMillis();
        // A strict comparison, so a call exactly 24 hours later does not count.
        if (currentDate - lastDate > ONE_DAY) {
            ++nbDays;
            SettingsManager.getInstance(context).setDifferentDays(nbDays);
            SettingsManager.getInstance(context).setLastPopupRateDate(currentDate);
        }
        return nbDays;
    }

    public static boolean shouldAppRater(Context context) {
        // Runs before the version check, so the counter advances even when no dialog can be shown.
        int differentDays = getDifferentDays(context);
        boolean shouldShow;
        if (!SessionManager.getInstance(context).isMajorVersion()) {
            shouldShow = false;
        } else {
            // Zero is excluded because 0 % 5 is also 0; otherwise a freshly reset counter would
            // prompt at once.
            shouldShow = differentDays != 0 && differentDays % 5 == 0;
            if (isNeverShowAppRater(context)) {
                shouldShow = false;
            }
            VLog.d("ELRELIO", "differentDays:" + differentDays + " shouldShow:" + shouldShow);
        }
        return shouldShow;
    }

    /**
     * The dialog cannot be dismissed without a choice, so one of the two follow-up prompts always
     * appears.
     */
    public static void appRaterDialog(final Context context) {
        AlertDialog.Builder builderInvite = new AlertDialog.Builder(context);
        String message = context.getString(R.string.push_rate_app);
        builderInvite.setMessage(message);
        builderInvite.setPositiveButton(context.getString(R.string.push_rate_app_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        appRedirectDialog(context, false);
                    }
                  })
                .setNegativeButton(context.getString(R.string.push_rate_app_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        appRedirectDialog(context, true);
                    }
                })
                .setCancelable(false);
        AlertDialog alert = builderInvite.create();
        alert.show();
    }

    /**
     * toReport selects both the message and the OK action: feedback screen when true, store page
     * when false.
     */
    public static void appRedirectDialog(final Context context, final boolean toReport) {
        AlertDialog.Builder builderInvite = new AlertDialog.Builder(context);
        String message1 = context.getString(R.string.push_rate_app_goto_store);
        String message2 = context.getString(R.string.push_rate_app_goto_feedback);
        if (toReport) {
            builderInvite.setMessage(message2);
        } else {
            builderInvite.setMessage(message1);
        }
        builderInvite.setPositiveButton(context.getString(R.string.push_rate_app_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is set before navigating, so either OK path stops all future
                        // prompts.
                        markNeverRate(context);
                        if (toReport) {
                            goTofeedback(context);
                        } else {
                            StartExternalActivity.store(context,context.getPackageName());
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.push_rate_app_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resetting to 0 and stamping now means five more gaps of over a day must
                        // pass before the next prompt.
                        SettingsManager.getInstance(context).setDifferentDays(0);
                        SettingsManager.getInstance(context).setLastPopupRateDate(System.currentTimeMillis());
                    }
                })
                .setCancelable(false);
        AlertDialog alert = builderInvite.create();
        alert.show();
    }

    public static void goTofeedback(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }
}
