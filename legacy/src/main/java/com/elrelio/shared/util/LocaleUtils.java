/*
 * Builds lists of languages and countries from the JVM's ISO code tables, each labelled with its
 * display name in the default locale and sorted by that name. It also offers single lookups for a
 * country name and for the app's language code from resources.
 */
package com.elrelio.shared.util;

import android.content.Context;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.bean.CountryBean;
import com.elrelio.shared.bean.KeyValueBean;
import com.elrelio.shared.bean.LanguageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class LocaleUtils {

    public static final String ARABIC_LANGUAGE_CODE = "ar";
    public static final String RUSSIAN_LANGUAGE_CODE = "ru";

    public static final int ARABIC_UNICODE_START = 1571;
    public static final int ARABIC_UNICODE_END = 1610;
    public static final int RUSSIAN_UNICODE_START = 1040;
    public static final int RUSSIAN_UNICODE_END = 1103;

    public static ArrayList<LanguageBean> getLanguages() {
        ArrayList<LanguageBean> languages = new ArrayList<LanguageBean>();
        String[] codes = Locale.getISOLanguages();
        for (int i = 0; i < codes.length; i++) {
            // getDisplayLanguage names the language in the default locale, so both the labels and
            // their sorted order follow the device language.
            languages.add(new LanguageBean(new Locale(codes[i]).getDisplayLanguage(), codes[i]));
        }

        Collections.sort(languages, new Comparator<LanguageBean>() {
            @Override
            public int compare(LanguageBean o1, LanguageBean o2) {
                // String.compareTo compares UTF-16 values, not locale-aware collation, so "Zulu"
                // sorts before "Ébé" because 'Z' (0x5A) is less than 'É' (0xC9).
                return o1.getName().compareTo(o2.getName());
            }
        });
        return languages;
    }

    public static ArrayList<CountryBean> getCountries() {
        ArrayList<CountryBean> countries = new ArrayList<CountryBean>();
        String[] codes = Locale.getISOCountries();
        for (int i = 0; i < codes.length; i++) {
            // The empty language with a country code yields the country's display name, and the
            // stored code is lowercased, so "FR" is kept as "fr".
            countries.add(new CountryBean(new Locale("", codes[i]).getDisplayCountry(), codes[i].toLowerCase()));
        }
        Collections.sort(countries, new Comparator<CountryBean>() {
            @Override
            public int compare(CountryBean o1, CountryBean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        return countries;
    }

    public static ArrayList<CheckedKeyValueBean> getCountriesKeyValue() {
        ArrayList<CheckedKeyValueBean> countries = new ArrayList<CheckedKeyValueBean>();
        String[] codes = Locale.getISOCountries();
        for (int i = 0; i < codes.length; i++) {
            // The key is the lowercase code and the value is the display name, so sorting on
            // getValue orders the list by name.
            countries.add(new CheckedKeyValueBean(codes[i].toLowerCase(), new Locale("", codes[i]).getDisplayCountry()));
        }
        // This compiles against a CheckedKeyValueBean list because Collections.sort accepts a
        // comparator for a supertype.
        Collections.sort(countries, new Comparator<KeyValueBean>() {
            @Override
            public int compare(KeyValueBean o1, KeyValueBean o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        return countries;
    }

    public static String getCountryName(String countryCode) {
        // Locale normalises the country to uppercase, so "fr" and "FR" give the same name; a null
        // code throws.
        return new Locale("", countryCode).getDisplayCountry();
    }

    public static String getLanguageCode(Context context) {
        // Read from a string resource, so it follows the language the app's resources resolved to
        // rather than Locale.getDefault().
        return context.getString(R.string.language_code);
    }

}
