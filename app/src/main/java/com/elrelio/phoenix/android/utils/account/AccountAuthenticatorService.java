package com.elrelio.phoenix.android.utils.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Registers AccountAuthenticator for the app's account type (res/xml/authenticator.xml), so
 * that AccountManager keeps the app's account.
 */
public class AccountAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }
}
