/*
 * Works out the user's country, preferring the SIM card's country code from TelephonyManager. It
 * falls back to the device configuration locale when the SIM yields null or an empty string.
 * Paired methods return either a display name or a lowercase ISO code.
 */
package com.elrelio.shared.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class LocationUtils {

    public static String getMostAccurateCountry(Context context) {
        String country = getSimCountry(context);
        // A null SIM code gives null and an empty one gives an empty name, so both tests are
        // needed to reach the locale fallback.
        if (country == null || country.equals("")) {
            country = getLocaleCountry(context);
        }
        return country;
    }

    public static String getMostAccurateISOCountry(Context context) {
        String isoCountry = getSimISOCountry(context);
        if (isoCountry == null || isoCountry.equals("")) {
            isoCountry = getLocaleISOCountry(context);
        }
        return isoCountry;
    }

    public static String getSimCountry(Context context) {
        // A null SIM code is not passed to Locale, which throws on null.
        String simIso = getSimISOCountry(context);
        return simIso == null ? null : LocaleUtils.getCountryName(simIso);
    }

    public static String getSimISOCountry(Context context) {
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service yields null, which sends the callers to the locale fallback.
        return telephonyMgr == null ? null : telephonyMgr.getSimCountryIso();
    }

    public static String getLocaleCountry(Context context) {
        return context.getResources().getConfiguration().locale.getDisplayCountry();
    }

    public static String getLocaleISOCountry(Context context) {
        // Lowercased to match the country keys built in LocaleUtils; empty when the locale has
        // only a language, such as "en".
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }
}
