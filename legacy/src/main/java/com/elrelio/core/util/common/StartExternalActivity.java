/*
 * Launches other apps through implicit intents: each static method builds a URI or extras from one
 * caller string and hands the intent to the given Context or Activity. Most methods catch
 * ActivityNotFoundException and show the error_no_app_found toast; store retries with a web link
 * instead, gtalk falls back from one scheme to another, and shareViaOtherApp catches nothing. The
 * phone and skype launchers first record an action event through EventLogger. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.elrelio.core.util.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elrelio.core.R;
import com.elrelio.core.util.analytics.EventLogger;

/**
 * All members are static and share no fields.
 */
public class StartExternalActivity {

    //-------------------- Store --------------------
    public static void store(final Context pContext, final String pAppName) {
        // The market: scheme is tried first; when no installed app handles it, the catch repeats
        // the request as an http link to the same package id, e.g. pAppName "com.example.app"
        // gives .../details?id=com.example.app. An exception from that second startActivity is not
        // caught here and reaches the caller.
        try {
            pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + pAppName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            pContext.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + pAppName)));
        }
    }

    //-------------------- Google maps --------------------
    public static void maps(final Context pContext, final String pAddress) {
        try {
            // The address is encoded before it is appended, so characters that are reserved in
            // URIs stay part of the query; "%" is kept, as callers join the parts with "%20".
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(pAddress, "%")));
            pContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pContext, pContext.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static void navigation(final Context pContext, final String pAddress) {
        try {
            // Unlike maps, Uri.encode gets no allowed characters here, so a "%" in the address
            // becomes "%25"; e.g. "1 Main St" becomes "1%20Main%20St".
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(pAddress)));
            pContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pContext, pContext.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    //-------------------- Mail sending --------------------
    public static void mail(final Activity pActivity, final String pEmailAddress) {
        // The recipient goes in EXTRA_EMAIL as a one-element array, since that extra is read as a
        // String array; the chooser titled "Send mail..." lets the user pick the app that handles
        // ACTION_SEND.
        try {
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { pEmailAddress });
            pActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    //-------------------- Browser --------------------
    public static void browser(final Context pContext, final String pUrl) {
        try {
            // pUrl is parsed unchanged, so it must already carry its scheme and any escaping; the
            // scheme decides which app opens it.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
            pContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pContext, pContext.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    //-------------------- Tel --------------------
    public static void phone(final Activity pActivity, final String pPhoneNumber) {
        // The event is logged before the attempt, so it is recorded even when no dialer exists and
        // the toast is shown.
        EventLogger.onActionEvent(pActivity, "launch_phone_call");
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is involved.
            final Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + pPhoneNumber));
            pActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    //-------------------- Chat clients : Skype, IM and co... --------------------
    public static void skype(final Activity pActivity, final String pSkypeName) {
        // As in phone, the event is logged even if the launch then fails.
        EventLogger.onActionEvent(pActivity, "launch_skype_call");
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("skype:" + pSkypeName));
            pActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static void gtalk(final Activity pActivity, final String pGtalkUsername) {
        try {
            final Intent gtalkIntent = new Intent(Intent.ACTION_SENDTO);
            // The xmpp: form with a ?message query is tried first; only if nothing handles it is
            // the im: form tried, and the toast appears only after both have failed.
            gtalkIntent.setData(Uri.parse("xmpp:" + pGtalkUsername + "?message"));
            pActivity.startActivity(gtalkIntent);
        } catch (ActivityNotFoundException e) {
            try {
                final Intent imIntent = new Intent(Intent.ACTION_SENDTO);
                imIntent.setData(Uri.parse("im:" + pGtalkUsername));
                pActivity.startActivity(imIntent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void yahoo(final Activity pActivity, final String pYahooUsername) {
        try {
            final Intent yahooIntent = new Intent(Intent.ACTION_SENDTO);
            yahooIntent.setData(Uri.parse("imto://yahoo/" + pYahooUsername));
            pActivity.startActivity(yahooIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static void icq(final Activity pActivity, final String pIcqUsername) {
        try {
            final Intent icqIntent = new Intent(Intent.ACTION_SENDTO);
            icqIntent.setData(Uri.parse("imto://icq/" + pIcqUsername));
            pActivity.startActivity(icqIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static void aim(final Activity pActivity, final String pAimUsername) {
        try {
            final Intent aimIntent = new Intent(Intent.ACTION_SENDTO);
            aimIntent.setData(Uri.parse("imto://aim/" + pAimUsername));
            pActivity.startActivity(aimIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static void msn(final Activity pActivity, final String pMsnUsername) {
        try {
            final Intent aimIntent = new Intent(Intent.ACTION_SENDTO);
            aimIntent.setData(Uri.parse("imto://msn/" + pMsnUsername));
            pActivity.startActivity(aimIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, pActivity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    //-------------------- Share via an intent --------------------
    public static void shareViaOtherApp(final Activity pActivity, final String pShareDialogTitle,
                                        final String pSubject, final String pTitle, final String pText) {
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Each extra is added only when StringUtils.isEmpty rejects it as empty, so receiving apps
        // get no blank subject, title or text.
        if (!StringUtils.isEmpty(pSubject)) {
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, pSubject);
        }
        if (!StringUtils.isEmpty(pTitle)) {
            sharingIntent.putExtra(Intent.EXTRA_TITLE, pTitle);
        }
        if (!StringUtils.isEmpty(pText)) {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, pText);
        }

        // Unlike the other launchers, no ActivityNotFoundException is caught here. The fade
        // transition is set right after startActivity, which is where overridePendingTransition
        // must be called to affect that launch.
        pActivity.startActivity(Intent.createChooser(sharingIntent, pShareDialogTitle));
        pActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
