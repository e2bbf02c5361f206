/*
 * Plugs into the Android account framework by extending AbstractAccountAuthenticator, which the
 * system calls to add accounts, confirm or update credentials, fetch auth tokens and check
 * features. Every override here returns null, so no result bundle, intent, token or label is
 * handed back for any request.
 */
package com.elrelio.phoenix.android.utils.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

   /**
    * The context is handed only to the framework base class; this class keeps no state of its own.
    */
   public AccountAuthenticator(Context context) {
      super(context);
   }


   @Override
   public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
      return null;
   }

   @Override
   public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
      return null;
   }

   @Override
   public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
      return null;
   }

   @Override
   public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      return null;
   }

   @Override
   public String getAuthTokenLabel(String authTokenType) {
      return null;
   }

   @Override
   public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
      return null;
   }

   @Override
   public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      return null;
   }
}
