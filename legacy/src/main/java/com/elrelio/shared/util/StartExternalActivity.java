/*
 * Opens other apps through implicit intents built from a URI scheme or a send action, one static
 * helper per target. Most helpers wrap startActivity and, when no app handles the intent, catch
 * ActivityNotFoundException and show the error_no_app_found toast. store and gtalk try a second
 * URI before giving up, and phone and skype log an analytics event first. Only maps and navigation
 * encode what callers pass; the others append raw ids or addresses.
 */
package com.elrelio.shared.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elrelio.shared.R;

public class StartExternalActivity {

    // Google store------------------------------------------------------------

    public static void store(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // Google Maps-------------------------------------------------------------

    public static void maps(Activity activity, String address) {
        try {
            // The address is encoded before it is appended, so spaces or '&' in it stay part of the
            // query; "%" is kept, as callers join the parts with "%20".
            Intent theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(address, "%")));
            activity.startActivity(theIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Google Navigation-------------------------------------------------------

    public static void navigation(Activity activity, String address) {
        try {
            // Uri.encode with no allowed characters escapes "%" too, unlike maps. For example, "10
            // Main St" becomes "10%20Main%20St", but an already joined "a%20b" becomes "a%2520b".
            Intent theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address)));
            activity.startActivity(theIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Email-------------------------------------------------------------------

    public static void mail(Activity activity, String adress) {
        try {
            // ACTION_SEND with the address as a one-item EXTRA_EMAIL array prefills the recipient,
            // and createChooser lets the user pick the app.
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("plain/text");
            mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { adress });
            activity.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Navigateur--------------------------------------------------------------

    public static void browser(Context activity, String urlSite) {
        try {
            // urlSite is parsed unchanged, with no encoding or scheme added; a string no app can
            // view ends in the toast.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlSite));
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Telephone - Mobile - Fax--------------------------------------------------------

    public static void phone(Activity activity, String number) {
        // The event is logged before the attempt, so it is counted even when no dialer exists.
        // ACTION_DIAL only fills in the number; the user still places the call.
        EventLogger.onActionEvent(activity, "launch_phone_call");
        try {
            Intent launchCall = new Intent(Intent.ACTION_DIAL);
            launchCall.setData(Uri.parse("tel:" + number));
            activity.startActivity(launchCall);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Skype-------------------------------------------------------------------

    public static void skype(Activity activity, String id) {
        // As in phone, the event is logged before trying, whether or not a handler is found.
        EventLogger.onActionEvent(activity, "launch_skype_call");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("skype:" + id));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Gtalk-------------------------------------------------------------------

    public static void gtalk(Activity activity, String id) {
        try {
            // Tries an xmpp: URI with "?message" first and falls back to im:; the toast shows only
            // when neither has a handler.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("xmpp:" + id + "?message"));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("im:" + id));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ee) {
                Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Yahoo-------------------------------------------------------------------

    public static void yahoo(Activity activity, String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("imto://yahoo/" + id));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Icq---------------------------------------------------------------------

    public static void icq(Activity activity, String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("imto://icq/" + id));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Aim---------------------------------------------------------------------

    public static void aim(Activity activity, String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("imto://aim/" + id));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Msn---------------------------------------------------------------------

    public static void msn(Activity activity, String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("imto://msn/" + id));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    // Share on other apps------------------------------------------------------------
    public static void shareViaOtherApp(Activity activity, String dialogTitle, String subject, String title, String message){
        final Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // Subject, title and text extras are added only when StringUtils.isEmpty reports them
        // non-empty, and dialogTitle heads the chooser.
        if (!StringUtils.isEmpty(subject)) share.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        if (!StringUtils.isEmpty(title)) share.putExtra(android.content.Intent.EXTRA_TITLE, title);
        if (!StringUtils.isEmpty(message)) share.putExtra(android.content.Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(share, dialogTitle));
    }

}
