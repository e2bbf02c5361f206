/*
 * Builds sorted lists of languages and countries from the ISO codes known to java.util.Locale,
 * each named in the device's default locale, and looks up single country names. Country codes are
 * lowercased in both country lists. getCountryName accepts either case, since Locale normalises
 * the country code. The sorts use String.compareTo, so the order follows character codes and is
 * case-sensitive rather than the locale's alphabet.
 */
package com.elrelio.core.util.common;

import android.annotation.SuppressLint;
import android.content.Context;

import com.elrelio.core.R;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.CountryBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.LanguageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class LocaleUtils {

    public static final int ARABIC_UNICODE_START = 1571;
    public static final int ARABIC_UNICODE_END = 1610;
    public static final String ARABIC_LANGUAGE_CODE = "ar";

    public static final int RUSSIAN_UNICODE_START = 1040;
    public static final int RUSSIAN_UNICODE_END = 1103;
    public static final String RUSSIAN_LANGUAGE_CODE = "ru";

    public static ArrayList<LanguageBean> getLanguages() {
        ArrayList<LanguageBean> list = new ArrayList<LanguageBean>();
        String[] codes = Locale.getISOLanguages();
        for (int i = 0; i < codes.length; i++) {
            // Each ISO 639 code becomes its display name in the default locale; a code with no
            // known name falls back to the code itself.
            list.add(new LanguageBean(new Locale(codes[i]).getDisplayLanguage(), codes[i]));
        }

        Collections.sort(list, new Comparator<LanguageBean>() {
            @Override
            public int compare(LanguageBean bean1, LanguageBean bean2) {
                return bean1.getName().compareTo(bean2.getName());
            }
        });

        return list;
    }

    public static ArrayList<CountryBean> getCountries() {
        ArrayList<CountryBean> list = new ArrayList<CountryBean>();
        String[] codes = Locale.getISOCountries();
        for (int i = 0; i < codes.length; i++) {
            // The display name comes from the uppercase code, and the stored code is lowercased,
            // e.g. "FR" is kept as "fr".
            list.add(new CountryBean(new Locale("", codes[i]).getDisplayCountry(), codes[i].toLowerCase()));
        }

        Collections.sort(list, new Comparator<CountryBean>() {
            @Override
            public int compare(CountryBean bean1, CountryBean bean2) {
                return bean1.getName().compareTo(bean2.getName());
            }
        });

        return list;
    }

    public static ArrayList<CheckedKeyValueBean> getCountriesKeyValue() {
        ArrayList<CheckedKeyValueBean> list = new ArrayList<CheckedKeyValueBean>();
        String[] codes = Locale.getISOCountries();
        for (int i = 0; i < codes.length; i++) {
            list.add(new CheckedKeyValueBean(codes[i].toLowerCase(), new Locale("", codes[i]).getDisplayCountry()));
        }

        // The comparator is typed on KeyValueBean and compares values, so the list is ordered by
        // display name, not by code.
        Collections.sort(list, new Comparator<KeyValueBean>() {
            @Override
            public int compare(KeyValueBean bean1, KeyValueBean bean2) {
                return bean1.getValue().compareTo(bean2.getValue());
            }
        });

        return list;
    }

    public static String getCountryName(String countryCode) {
        // An empty code gives an empty name.
        return new Locale("", countryCode).getDisplayCountry();
    }

    /**
     * @return localized resource
     */
    public static String getLanguageCode(Context context) {
        // The value is read from resources, so it follows the resource qualifiers chosen for the
        // app's configuration rather than Locale.getDefault().
        return context.getString(R.string.language_code);
    }
}
