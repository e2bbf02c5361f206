/*
 * Builds the list of countries offered for phone-number sign-up and turns a chosen one into its
 * calling code. At construction it takes every JVM locale, keeps those with a French display name,
 * a region code and a calling code known to libphonenumber, sorts them by calling code and keeps
 * one per code. That list is then served unchanged to the view, searched by French name and
 * rendered as flag emoji. The view attached by subscribe is handed to the router when the user
 * picks a country or goes back.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/*
 * Countries code are iso 3166 alpha 2
 */
public class CountrySelectorPresenter extends BasePresenter implements CountrySelectorContract.Presenter {

    public final PhoneNumberUtil mPhoneUtil;
    /**
     * Computed once in the constructor; getLocales and filter both read this same list.
     */
    public final List<Locale> mLocales;
    public final CountrySelectorContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public CountrySelectorContract.View mView;

    public CountrySelectorPresenter(CountrySelectorContract.Router router, AnalyticsManager analyticsManager) {
        this.mRouter = router;
        this.mAnalyticsManager = analyticsManager;
        this.mPhoneUtil = PhoneNumberUtil.getInstance();
        // Must run after mPhoneUtil is assigned, since getAvailableLocales looks up calling codes
        // through it.
        this.mLocales = getAvailableLocales();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if a view of another contract subscribes; the stored
        // view is what the router later receives.
        mView = (CountrySelectorContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSignUpScreen(currentScreen.getScreenName(),""));
    }

    @Override
    public List<Locale> getLocales() {
        return mLocales;
    }

    private List<Locale> getAvailableLocales() {
        final Locale[] locales = Locale.getAvailableLocales();
        final List<Locale> availables = new ArrayList<>();

        // Only keep countries with an actual name & a known phone code
        for (Locale locale : locales) {
            // getCountryCodeForRegion returns 0 for regions libphonenumber does not know, so the
            // last test drops them; a language-only locale has an empty country and fails the
            // middle test.
            if (!locale.getDisplayCountry(Locale.FRANCE).isEmpty() &&
                    !locale.getCountry().isEmpty() &&
                    mPhoneUtil.getCountryCodeForRegion(locale.getCountry()) > 0) {
                availables.add(locale);
            }
        }

        // Sort by phone code
        Collections.sort(availables, (o1, o2) -> mPhoneUtil.getCountryCodeForRegion(o1.getCountry())
                - mPhoneUtil.getCountryCodeForRegion(o2.getCountry()));

        // Keep only one locale per phone code
        for (int i = 0; i < availables.size() - 1; i++) {
            // Collections.sort is stable, so equal codes sit side by side in their original order;
            // with codes 1, 1, 7, 7, 33 this keeps the first locale with 1, the first with 7 and
            // the one with 33. Locales sharing a region but not a language also share a code and
            // collapse to one.
            if (mPhoneUtil.getCountryCodeForRegion(availables.get(i).getCountry()) == mPhoneUtil.getCountryCodeForRegion(availables.get(i + 1).getCountry())) {
                availables.remove(i + 1);
                i--; // recompute same index
            }
        }
        return availables;
    }

    @Override
    public String getCountryCode(Locale locale) {
        // For a region whose calling code is 44 this yields "+44".
        return "+" + mPhoneUtil.getCountryCodeForRegion(locale.getCountry());
    }

    @Override
    public String localeToEmoji(Locale locale) {
        // Builds the flag from Unicode regional indicator symbols, one per letter of the
        // two-letter region code.
        switch (locale.getCountry()) {
            case "BL": // Saint-Barthelemy
            case "PM": // Saint Pierre and Miquelon
            case "WF": // Wallis and Futuna
            case "MQ": // Martinique
            case "RE": // Reunion
            case "GF": // French Guiana
            case "NC": // New Caledonia
                // Each region listed here gets a fixed pair of regional indicators rather than one
                // built from its own letters.
                return new String(Character.toChars(0x1F1EB)) + new String(Character.toChars(0x1F1F7));
            case "BQ": // Bonaire, Sint Eustasius and Saba
                return new String(Character.toChars(0x1F1F3)) + new String(Character.toChars(0x1F1F1));
            case "FK": // the Falkland Islands
                return new String(Character.toChars(0x1F1EC)) + new String(Character.toChars(0x1F1E7));
            case "EH": // Western Sahara
                return new String(Character.toChars(0x1F1F2)) + new String(Character.toChars(0x1F1E6));
            default:
                final String country = locale.getCountry();
                // Shifts 'A' (0x41) onto regional indicator A (0x1F1E6) and every other letter by
                // the same offset; for "GB", 'G' is 0x47 and gives 0x1F1EC, 'B' gives 0x1F1E7.
                // Expects two uppercase ASCII letters.
                final int first = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6;
                final int second = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6;
                return new String(Character.toChars(first)) + new String(Character.toChars(second));
        }
    }

    @Override
    public String getCountryName(Locale locale) {
        return locale.getDisplayCountry(Locale.FRANCE);
    }

    @Override
    public List<Locale> filter(List<Locale> locales, String query) {
        // Case-insensitive substring match over the French display names of mLocales, kept in
        // calling-code order; accents must match, so "etat" does not find a name spelled with "É".
        // An empty query returns every locale.
        final String queryLowerCase = query.toLowerCase();
        List<Locale> filteredList = new ArrayList<>();

        for (Locale locale : mLocales) {
            if (locale.getDisplayCountry(Locale.FRANCE).toLowerCase().contains(queryLowerCase)) {
                filteredList.add(locale);
            }
        }
        return filteredList;
    }

    @Override
    public void sendCountryCode(Locale locale) {
        // Sends the numeric calling code, without the plus sign, to the router along with the view
        // attached by subscribe.
        mRouter.exitWithCountryCode(mView, mPhoneUtil.getCountryCodeForRegion(locale.getCountry()));
    }

    @Override
    public void onBackClicked() {
        // Leaves with a cancelled result; no code is sent.
        mRouter.exitWithoutResult(mView);
    }

}
