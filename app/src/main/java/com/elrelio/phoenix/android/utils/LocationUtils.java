/*
 * Builds, once when the class loads, a list of display country names for every ISO country code
 * and a map back from name to code. Names come from the default locale.
 */
package com.elrelio.phoenix.android.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocationUtils {
    public static final Map<String, String> mCountriesMap = new HashMap<>();

    public static final List<String> mCountries = new ArrayList<>();

    static {
        for (final String iso : Locale.getISOCountries()) {
            final Locale locale = new Locale("", iso);
            // Keys are display names, so two codes sharing a name keep only the later code. A name
            // written in another locale looks up as null.
            mCountriesMap.put(locale.getDisplayCountry(), iso);
            mCountries.add(locale.getDisplayCountry());
        }
    }

    public static List<String> getCountries() {
        return mCountries;
    }

    public static String getIsoCodeFromCountry(final String country) {
        return mCountriesMap.get(country);
    }

    public static String getDisplayCountryFromIsoCode(final String isoCode) {
        // Blank input gives an empty string instead of a Locale lookup.
        return StringUtils.isBlank(isoCode) ? "" : new Locale("", isoCode).getDisplayCountry();
    }
}
