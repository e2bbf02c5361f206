/*
 * Keeps one user's login data in the Android AccountManager under a configurable account type, and
 * keeps environment settings in a preferences wrapper. getAccount reads the first account of that
 * type and its two stored tokens, LOGIN and AUTH, into an AccountBean. createAccount,
 * setLoginToken and setAuthToken write that data, and deleteAllAccount removes every account of
 * the type. Methods wrapped in Observable.defer do their AccountManager or preferences work on
 * subscription; the others do it at call time.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.utils.Logger;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ElrelioAccountRepository {

    public static final String TAG = "ElrelioAccountRepository";

    /**
     * These keys name both the extras bundle in createAccount and the getUserData lookups in
     * getAccount, so renaming one stops existing accounts from being read back.
     */
    public static final String PICTURE_URL = "picture_url";
    public static final String FIRSTNAME = "firstname";
    public static final String LASTNAME = "lastname";
    public static final String UUID = "uuid";
    public static final String PREMIUM = "premium";

    public AccountManager mAccountManager;
    /**
     * The same type string filters accounts on lookup and tags the Account built in createAccount.
     */
    public String mAccountType;
    public SharedPreferencesImpl mPreferences;
    public final Logger mLogger;

    public ElrelioAccountRepository(String accountType,
                                   SharedPreferencesImpl preferences,
                                   AccountManager accountManager,
                                   Logger logger) {
        this.mAccountManager = accountManager;
        this.mPreferences = preferences;
        this.mAccountType = accountType;
        this.mLogger = logger;
    }

    /**
     * Emits one AccountBean from the first account of mAccountType, or completes empty when none
     * exists; defer makes each subscription query the manager again.
     */
    public Observable<AccountBean> getAccount() {
        return Observable.defer(() -> {
            final Account[] accounts = mAccountManager.getAccountsByType(mAccountType);

            if (accounts.length > 0) {
                String loginToken;
                // Each token fetch blocks the subscribing thread for up to 3 seconds, and the two
                // fetches run one after the other; a failure leaves that token null instead of
                // failing the stream.
                try {
                    Bundle result = mAccountManager
                            .getAuthToken(accounts[0], "LOGIN", null, false, null, null)
                            .getResult(3, TimeUnit.SECONDS);
                    loginToken = result.getString(AccountManager.KEY_AUTHTOKEN);
                } catch (AuthenticatorException | IOException e) {
                    mLogger.error(TAG, "Error retrieving login token", e);
                    loginToken = null;
                } catch (OperationCanceledException e) {
                    loginToken = null;
                }

                String authToken = null;
                try {
                    Bundle result = mAccountManager
                            .getAuthToken(accounts[0], "AUTH", null, false, null, null)
                            .getResult(3, TimeUnit.SECONDS);
                    authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
                } catch (AuthenticatorException | IOException e) {
                    mLogger.error(TAG, "Error retrieving auth token", e);
                } catch (OperationCanceledException ignored) { }

                // Premium is stored as text, so Boolean.valueOf turns "true" in any case into true
                // and anything else, missing data included, into false.
                return Observable.just(new AccountBean(
                        accounts[0].name,
                        mAccountManager.getPassword(accounts[0]),
                        mAccountManager.getUserData(accounts[0], FIRSTNAME),
                        mAccountManager.getUserData(accounts[0], LASTNAME),
                        mAccountManager.getUserData(accounts[0], PICTURE_URL),
                        loginToken,
                        authToken,
                        mAccountManager.getUserData(accounts[0], UUID),
                        Boolean.valueOf(mAccountManager.getUserData(accounts[0], PREMIUM))
                ));
            } else {
                return Observable.empty();
            }
        });
    }

    /**
     * Runs at call time, not on subscription, and overwrites the LOGIN token of the first account;
     * with no account it writes nothing and emits false.
     */
    public Observable<Boolean> setLoginToken(String loginToken) {
        final Account[] accounts = mAccountManager.getAccountsByType(mAccountType);

        if (accounts.length > 0) {
            mAccountManager.setAuthToken(accounts[0], "LOGIN", loginToken);
            return Observable.just(true);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Works like setLoginToken but for the AUTH token type, which getAccount reads back as the
     * bean's auth token.
     */
    public Observable<Boolean> setAuthToken(String authToken) {
        final Account[] accounts = mAccountManager.getAccountsByType(mAccountType);

        if (accounts.length > 0) {
            mAccountManager.setAuthToken(accounts[0], "AUTH", authToken);
            return Observable.just(true);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Blocks on each removal in turn and emits true when all succeed or there were none; the first
     * failure emits false, and accounts removed before it stay removed.
     */
    public Observable<Boolean> deleteAllAccount() {
        return Observable.defer(() -> {
            Account[] accounts = mAccountManager.getAccountsByType(mAccountType);

            try {
                if (accounts.length > 0) {
                    for (Account account : accounts) {
                        mAccountManager.removeAccount(account, null, null).getResult();
                    }
                }
                return Observable.just(true);
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                return Observable.just(false);
            }
        });
    }

    /**
     * When addAccountExplicitly returns false, the existing entry is updated instead, and both
     * tokens are stored either way; a second call with the same email replaces that entry's
     * password, user data and tokens.
     */
    public Observable<Boolean> createAccount(String email, String password, String firstName, String lastName, String profile, String loginToken, String authToken, String uuid, Boolean isPremium) {
        return Observable.defer(() -> {
            final Account account = new Account(email, mAccountType);

            Bundle extras = new Bundle();
            extras.putString(PICTURE_URL, profile);
            extras.putString(FIRSTNAME, firstName);
            extras.putString(LASTNAME, lastName);
            extras.putString(UUID, uuid);
            extras.putString(PREMIUM, isPremium.toString());

            if (!mAccountManager.addAccountExplicitly(account, password, extras)) {
                mAccountManager.setPassword(account, password);
                // Copies every extras entry as user data, because the existing account would
                // otherwise keep its old values.
                for (String key : extras.keySet()) {
                    mAccountManager.setUserData(account, key, extras.getString(key));
                }
            }
            mAccountManager.setAuthToken(account, "LOGIN", loginToken);
            mAccountManager.setAuthToken(account, "AUTH", authToken);

            return Observable.just(true);
        });
    }

    /**
     * Reads at call time and falls back to an empty string when unset.
     */
    public Observable<String> getAccountLocalHost() {
        return Observable.just(mPreferences.getString("LOCAL_HOST", ""));
    }

    /**
     * Falls back to AccountBean.ACCOUNT_PROD until setAccountType has stored a value.
     */
    public Observable<Integer> getAccountType() {
        return Observable.just(mPreferences.getInt("ACCOUNT_TYPE", AccountBean.ACCOUNT_PROD));
    }

    /**
     * Writes only when subscribed; the Void stream emits nothing and only completes, so callers
     * must subscribe for the write to happen.
     */
    public Observable<Void> setAccountType(final String localHost, final int accountType) {
        return Observable.defer(() -> {
                mPreferences.putInt("ACCOUNT_TYPE", accountType);
                mPreferences.putString("LOCAL_HOST", localHost);
                return Observable.empty();
        });
    }

}
