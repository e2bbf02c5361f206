/*
 * Provides recent-search suggestions under a content authority chosen by build flavor. The
 * constructor sets the provider up with the prod, beta or alpha authority in query mode.
 * getAuthority returns the same string, so code that saves suggestions uses the matching
 * authority.
 */
package com.elrelio.phoenix.android.utils;

import android.content.SearchRecentSuggestionsProvider;

import com.elrelio.phoenix.android.BuildConfig;

public class SuggestionProvider extends SearchRecentSuggestionsProvider {

    public static final String PROD_AUTHORITY = "com.elrelio.android.SuggestionProvider";
    public static final String BETA_AUTHORITY = "com.elrelio.phoenix.android.beta.SuggestionProvider";
    public static final String ALPHA_AUTHORITY = "com.elrelio.phoenix.android.alpha.SuggestionProvider";
    /**
     * DATABASE_MODE_QUERIES records the query text only.
     */
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SuggestionProvider() {
        // Any flavor other than these three leaves setupSuggestions uncalled.
        switch (BuildConfig.FLAVOR) {
            case "prod":
                this.setupSuggestions(PROD_AUTHORITY, MODE);
                break;
            case "beta":
                this.setupSuggestions(BETA_AUTHORITY, MODE);
                break;
            case "alpha":
                this.setupSuggestions(ALPHA_AUTHORITY, MODE);
                break;
        }
    }

    public static String getAuthority() {
        String authority = null;

        switch (BuildConfig.FLAVOR) {
            case "prod":
                authority = PROD_AUTHORITY;
                break;
            case "beta":
                authority = BETA_AUTHORITY;
                break;
            case "alpha":
                authority = ALPHA_AUTHORITY;
                break;
        }

        // Null for any flavor other than prod, beta or alpha.
        return authority;
    }
}
