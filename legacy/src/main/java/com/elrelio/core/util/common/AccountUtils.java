/*
 * Returns the first device account name that matches the e-mail pattern, trying "com.google"
 * accounts before all accounts.
 */
package com.elrelio.core.util.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

/**
 * Reads the device's accounts.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** The first account name that is an e-mail address (the Google account first), or null. */
    public static String getPrimaryMail(Context context) {
        try {
            final AccountManager accountManager = AccountManager.get(context);
            for (Account account : accountManager.getAccountsByType("com.google")) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    return account.name;
                }
            }
            // This loop scans every account again, including the Google ones, so in effect it only
            // adds accounts of other types.
            for (Account account : accountManager.getAccounts()) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    return account.name;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from the account lookup is logged, and null is then returned as
            // if nothing matched.
            VLog.w("ELRELIO", "getPrimaryMail: " + e.getMessage());
        }
        return null;
    }
}
