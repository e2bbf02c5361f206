/*
 * Reports app launch and conversion events to two attribution SDKs, MobileAppTracker (MAT) and
 * AppsFlyer, each gated by a static flag. onCreateMainActivity reloads both flags from boolean
 * resources, then starts MAT session measurement and AppsFlyer tracking. Every track method checks
 * the flags and, for each enabled SDK, configures it again before sending one named action.
 * initMobileAppTracker sets up the MAT singleton with build-dependent debug settings,
 * existing-user state and stored profile fields, and looks up the advertising or Android ID on a
 * background thread. The flags start true and change only in onCreateMainActivity, so track calls
 * made before it report to both SDKs.
 */
package com.elrelio.core.util.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;
import com.elrelio.core.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;

import java.io.IOException;
import java.util.ArrayList;

public class TrackingManager {

    /**
     * Mutable static flags written only by setTrackingEnable; every sending method reads them.
     */
    private static boolean IS_TRACKING_MAT_ENABLE = true;
    private static boolean IS_TRACKING_APPSFLYER_ENABLE = true;

    /**
     * The flags are refreshed before any sending so that launch tracking already honours the
     * resource settings.
     */
    public static void onCreateMainActivity(Activity context) {

        /***********************************************
         * Set MobileAppTracking and tracks the session
         ************************************************/
        setTrackingEnable(context);

        if (IS_TRACKING_MAT_ENABLE) {
            // MAT is configured again on every event, which reruns init, the profile setters and
            // the advertising-id thread each time.
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);

            // Enables log referral sources
            mobileAppTracker.setReferralSources(context);

            // Enables auto session tracking - for TrackingManager engagement
            mobileAppTracker.measureSession();
        }

        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration in order to launch the tracking function(first time)
            initAppsFlyer(context);
            // Launch uses the plain tracking call, while the track methods below use
            // sendTrackingWithEvent with a named event.
            AppsFlyerLib.sendTracking(context);
        }

    }

    //method to track event SendDCR
    public static void trackSendDCR(Context context) {

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
            mobileAppTracker.measureAction("sent_dcr");
        }

         if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);
            // Events without revenue send an empty string as their value; only the purchase event
            // carries one.
            AppsFlyerLib.sendTrackingWithEvent(context, "sent_dcr", "");
         }
    }

    //method to track event SignUpSuccess
    public static void trackSignUpSuccess(Context context) {

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
            mobileAppTracker.measureAction("registration");
        }

        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);
            AppsFlyerLib.sendTrackingWithEvent(context, "registration", "");
        }

    }

    //method to track event LoginSuccess
    public static void trackLoginSuccess(Context context) {

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
            mobileAppTracker.measureAction("login_success");
        }

        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);
            AppsFlyerLib.sendTrackingWithEvent(context, "login_success", "");
        }

    }

    //method to track event premium
    public static void trackPremiumPurchase(Context context, Bundle payment) {
        // A missing amount becomes 0.0, but a non-numeric amount makes Double.valueOf throw
        // NumberFormatException before either SDK is called.
        double convertionPrice = Double.valueOf(payment.getString("amount", "0"));
        // "?" marks a missing currency: MAT receives it unchanged, while AppsFlyer gets a currency
        // code only when a real one was supplied.
        String convertionCurrency = payment.getString("currency", "?");

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);

            ArrayList<MATEventItem> items = new ArrayList<MATEventItem>();
            // A single item with quantity 1 and the amount for both price arguments, so an amount
            // of "9.99" gives 9.99 in each.
            MATEventItem event1 = new MATEventItem(payment.getString("product_name"), 1, convertionPrice, convertionPrice);
            items.add(event1);

            // The order id comes straight from the bundle and is null when the key is absent.
            mobileAppTracker.measureAction(
                    "purchase",
                    items,
                    convertionPrice,
                    convertionCurrency,
                    payment.getString("orderId"));
        }

        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);

            //AppsFlyer revenue tracker - when eventValue is specified - it will be used to calculate the revenue (ROI)
            if (!convertionCurrency.equals("?")) {
                AppsFlyerLib.setCurrencyCode(convertionCurrency);
            }
            // The revenue goes out as the decimal text of the double, so "9.99" stays "9.99" and a
            // missing amount is sent as "0.0".
            AppsFlyerLib.sendTrackingWithEvent(context, "purchase", String.valueOf(convertionPrice));
        }

    }

    //method to track event add experience
    public static void trackAddExperience(Context context) {

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
            mobileAppTracker.measureAction("edited_profile_career");
        }

        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);
            AppsFlyerLib.sendTrackingWithEvent(context, "edited_profile_career", "");

        }


    }

    //method to track event add education
    public static void trackAddEducation(Context context) {

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
            mobileAppTracker.measureAction("edited_profile_education");
        }


        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);
            AppsFlyerLib.sendTrackingWithEvent(context, "edited_profile_education", "");

        }


    }

    //method to track event add picture
    public static void trackAddPicture(Context context) {

        if (IS_TRACKING_MAT_ENABLE) {
            final MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
            mobileAppTracker.measureAction("edited_profile_picture");
        }


        if (IS_TRACKING_APPSFLYER_ENABLE) {
            //AppsFlyer SDK integration
            initAppsFlyer(context);
            AppsFlyerLib.sendTrackingWithEvent(context, "edited_profile_picture", "");

        }

    }

    /**
     * Sets the dev key on every call; the catch swallows any exception from the setters, so the
     * caller still sends its event, and the user id is set only when a graph id is stored.
     */
    private static void initAppsFlyer(Context context) {
        AppsFlyerLib.setAppsFlyerKey(context.getString(R.string.appsflyer_dev_key));
        try {
            AppsFlyerLib.setCollectAndroidID(true);
            AppsFlyerLib.setCollectIMEI(true);
            if (SettingsManager.getInstance(context).getMeGraphId() != null) {
                AppsFlyerLib.setAppUserId(SettingsManager.getInstance(context).getMeGraphId());
            }
        } catch (Exception e) {
            //Not managed
        }
    }

    /**
     * Runs init with the advertiser id and key from resources on each call, then adjusts and
     * returns the shared instance.
     */
    private static MobileAppTracker initMobileAppTracker(final Context context) {
        // Initialize MAT with your MobileAppTracking Advertiser Id and Key
        MobileAppTracker.init(context.getApplicationContext(),
                context.getString(R.string.mat_advertiser_id),
                context.getString(R.string.mat_advertiser_key));

        final MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();

        // Non-release builds (VERSION not 0) allow duplicate installs and actions and enable debug
        // mode.
        if (Constants.VERSION != 0) {
            // Set to true to see previously tracked install/actions when testing
            mobileAppTracker.setAllowDuplicates(true);
            mobileAppTracker.setDebugMode(true);
        }

        // Any launch after the first marks the user as existing.
        if (!SettingsManager.getInstance(context).isFirstLaunch()) {
            mobileAppTracker.setExistingUser(true);
        }

        // The advertising-id lookup runs off the calling thread and is not waited for, so this
        // method returns, and its caller sends, before the id is set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // Must be called on background thread
                    final String googleAdId = adInfo.getId();
                    final boolean isLAT = adInfo.isLimitAdTrackingEnabled();
                    mobileAppTracker.setGoogleAdvertisingId(googleAdId, isLAT);
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NullPointerException e) {
                    //Fallback to retrieve Android ID
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // When the advertising id cannot be fetched, or is null and getId throws
                    // NullPointerException, the Android ID is sent instead; an
                    // IllegalArgumentException leaves neither id set by this thread.
                    mobileAppTracker.setAndroidId(androidId);
                } catch (IllegalArgumentException e) {
                    //Not managed
                }
            }
        }).start();

        // Each stored profile field is passed on only when non-null, and a NullPointerException
        // from the setter is ignored.
        if (SettingsManager.getInstance(context).getMeGraphId() != null) {
            try {
                mobileAppTracker.setUserId(SettingsManager.getInstance(context).getMeGraphId());
            } catch (NullPointerException e) {
                //Not managed
            }
        }
        if (SettingsManager.getInstance(context).getMeName() != null) {
            try {
                mobileAppTracker.setUserName(SettingsManager.getInstance(context).getMeName());
            } catch (NullPointerException e) {
                //Not managed
            }
        }
        if (SettingsManager.getInstance(context).getMeMail() != null) {
            try {
                mobileAppTracker.setUserEmail(SettingsManager.getInstance(context).getMeMail());
            } catch (NullPointerException e) {
                //Not managed
            }
        }
        // "M" maps to 0 and "F" to 1; any other gender string sets nothing.
        if (SettingsManager.getInstance(context).getMeGender().equals("M")) {
            try {
                mobileAppTracker.setGender(0);
            } catch (NullPointerException e) {
                //Not managed
            }
        } else if (SettingsManager.getInstance(context).getMeGender().equals("F")) {
            try {
                mobileAppTracker.setGender(1);
            } catch (NullPointerException e) {
                //Not managed
            }
        }
        // Age is sent only when positive, so 0 or a negative value leaves it unset.
        if (SettingsManager.getInstance(context).getMeAge() > 0) {
            try {
                mobileAppTracker.setAge(SettingsManager.getInstance(context).getMeAge());
            } catch (NullPointerException e) {
                //Not managed
            }
        }

        return mobileAppTracker;
    }

    /**
     * Reads both flags from boolean resources, replacing the true defaults until the next launch
     * call.
     */
    private static void setTrackingEnable(Context context) {
        IS_TRACKING_MAT_ENABLE = context.getResources().getBoolean(R.bool.tracking_mobileapptracking_enabled);
        IS_TRACKING_APPSFLYER_ENABLE = context.getResources().getBoolean(R.bool.tracking_appsflyer_enabled);
    }

}
