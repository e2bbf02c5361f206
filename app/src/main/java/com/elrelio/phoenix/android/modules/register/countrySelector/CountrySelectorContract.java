/*
 * Declares what the country selector's view, presenter and router offer each other. The view adds
 * nothing beyond the base contract. The presenter handles selection, back, filtering and each
 * Locale's row text, and the router ends the screen with a country code or without a result.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;
import java.util.Locale;

public interface CountrySelectorContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

        void sendCountryCode(Locale countryCode);

        void onBackClicked();

        List<Locale> filter(List<Locale> locales, String key);

        List<Locale> getLocales();

        String localeToEmoji(Locale locale);

        String getCountryName(Locale locale);

        String getCountryCode(Locale locale);
    }

    interface Router extends BaseContract.Router {

        void exitWithCountryCode(View view, int countryCode);

        void exitWithoutResult(View view);

    }
}
