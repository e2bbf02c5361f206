/*
 * Finds the user's country, preferring the SIM card's country code from the telephony service.
 * When the SIM gives null or "", it falls back to the country of the resource configuration's
 * locale. Country names come from LocaleUtils.getCountryName or the locale's display country, and
 * ISO codes from the locale path are lowercased.
 */
package com.elrelio.core.util.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class LocationUtils {

    public static String getMostAccurateCountry(Context context) {
        String countryName = getSimCountry(context);
        if (countryName == null || countryName.equals(""))
            countryName = getLocaleCountry(context);

        return countryName;
    }

    public static String getMostAccurateISOCountry(Context context) {
        // Uses the same fallback as getMostAccurateCountry but returns codes instead of names.
        String countryIso = getSimISOCountry(context);
        if (countryIso == null || countryIso.equals(""))
            countryIso = getLocaleISOCountry(context);

        return countryIso;
    }

    public static String getSimCountry(Context context) {
        // A null SIM code is not passed to Locale, which throws on null.
        String simIso = getSimISOCountry(context);
        return simIso == null ? null : LocaleUtils.getCountryName(simIso);
    }

    public static String getSimISOCountry(Context context) {
        // A context without a telephony service gives null here, which sends callers to the locale
        // fallback.
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tMgr == null) {
            return null;
        }
        return tMgr.getSimCountryIso();
    }

    public static String getLocaleCountry(Context context) {
        return context.getResources().getConfiguration().locale.getDisplayCountry();
    }

    public static String getLocaleISOCountry(Context context) {
        // A configuration locale with no country gives "", and nothing further replaces it.
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }

}
