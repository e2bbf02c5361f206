/*
 * Keeps the app's single system account of the configured account type through Android's
 * AccountManager. createAccount deletes every other account of that type, then stores the password
 * together with a token and profile fields (first name, last name, picture URL) read from
 * SettingsManager. The getters read those values back as user data from the Account returned by
 * getElrelioAccounts. One lazily created instance, built on the application context, is shared
 * through getInstance.
 */
package com.elrelio.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.elrelio.core.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.CollectionUtils;

public final class CoreAccountManager {

    private Context mContext;

    private AccountManager mAccountManager;

    /**
     * Created on the first getInstance call and reused by every later call, whatever context those
     * later calls pass.
     */
    private static CoreAccountManager sInstance;

    private static final String TOKEN_ID       = "tokenId";

    private static final String FIRSTNAME   = "firstname";
    private static final String LASTNAME    = "lastname";
    private static final String PICTURE_URL = "picture_url";

    private CoreAccountManager(Context context) {
        mContext = context;
        mAccountManager = AccountManager.get(mContext);
    }

    /**
     * Stores the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive.
     */
    public static CoreAccountManager getInstance(Context context) {
        //Use application level context
        if (null == sInstance) {
            sInstance = new CoreAccountManager(context.getApplicationContext());
        }

        return sInstance;
    }

    /**
     * Replaces any existing Elrelio account with a new one
     * @param email
     * @param password
     * @param tokenID
     */
    public void createAccount(String email, String password,String tokenID) {

        // Android identifies an account by name and type, so calling this again with the same
        // email refers to the same account.
        Account account = new Account(email, mContext.getString(R.string.account_type));

        // Removing every other account of this type first keeps at most one account, so
        // getElrelioAccounts can take the first entry.
        deleteOtherElrelioAccounts(account);

        // Put tokenId and userInfo as user data
        SettingsManager settingsManager = SettingsManager.getInstance(mContext);
        // The profile values are copied from SettingsManager at the moment of the call, so later
        // profile changes reach the account only through another createAccount call.
        Bundle userData = new Bundle();
        userData.putString(TOKEN_ID, tokenID);

        userData.putString(FIRSTNAME, settingsManager.getMeFirstName());
        userData.putString(LASTNAME, settingsManager.getMeLastName());
        userData.putString(PICTURE_URL, settingsManager.getMePictureLarge());

        // addAccountExplicitly returns false when the account could not be added, for example
        // because it already exists; the fallback then overwrites the password and each user-data
        // key one at a time.
        if (!mAccountManager.addAccountExplicitly(account, password, userData)) {
            // The account already exists: update its password and user data in place.
            mAccountManager.setPassword(account, password);
            for (String key : userData.keySet()) {
                mAccountManager.setUserData(account, key, userData.getString(key));
            }
        }
    }

    private void deleteOtherElrelioAccounts(Account keep) {
        // removeAccount is asynchronous and is given no callback or handler, so this method
        // returns without waiting for the removals to finish.
        Account accountsByType[] = mAccountManager.getAccountsByType(mContext.getString(R.string.account_type));
        if (CollectionUtils.isNotEmpty(accountsByType)) {
            for (final Account account : accountsByType) {
                if (!account.equals(keep))
                    mAccountManager.removeAccount(account, null,null);
            }
        }
    }

    /**
     * Return Elrelio account or null if none exists
     */
    public Account getElrelioAccounts(){

        Account accountsByType[] = mAccountManager.getAccountsByType(mContext.getString(R.string.account_type));
        if (CollectionUtils.isNotEmpty(accountsByType)) {
            // Relies on createAccount having left at most one account of this type; when several
            // exist, the first one in the array AccountManager returns is used.
            return accountsByType[0];
        }
        return null;
    }

    public boolean hasElrelioAccount() {
        return getElrelioAccounts() != null;
    }

    public String getAccountName(Account account) {
        String firstname = mAccountManager.getUserData(account, FIRSTNAME);
        String lastname = mAccountManager.getUserData(account, LASTNAME);

        // If a name field was never stored, getUserData returns null and the string concatenation
        // prints it, for example "Ann null".
        return firstname + " " + lastname;
    }

    public String getAccountPictureUrl(Account account) {
        return mAccountManager.getUserData(account, PICTURE_URL);
    }

    /**
     * Reads the value createAccount stored under the "tokenId" key.
     */
    public String getTokenId(Account account) {
        return mAccountManager.getUserData(account, TOKEN_ID);
    }

    public String getPassword(Account account){
        return mAccountManager.getPassword(account);
    }
}
