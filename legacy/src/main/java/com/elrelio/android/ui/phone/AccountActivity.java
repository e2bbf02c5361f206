package com.elrelio.android.ui.phone;

import android.accounts.Account;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.squareup.otto.Subscribe;
import com.elrelio.android.event.OnLoginSuccessEvent;
import com.elrelio.android.event.OnSignupSuccessEvent;
import com.elrelio.android.ui.fragment.LoginFragment;
import com.elrelio.core.account.CoreAccountManager;

/**
 * Sign-in for a member whose account is already stored on the device: the login screen, its fields
 * filled with the stored account's e-mail and password.
 */
public class AccountActivity extends LoginActivity {

    @Override
    protected Fragment onCreatePane() {
        final LoginFragment fragment = new LoginFragment();
        final CoreAccountManager accountManager = CoreAccountManager.getInstance(this);
        final Account account = accountManager.getElrelioAccounts();
        if (account != null) {
            final Bundle arguments = new Bundle();
            arguments.putString(LoginFragment.EXTRA_MAIL, account.name);
            arguments.putString(LoginFragment.EXTRA_PASSWORD, accountManager.getPassword(account));
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    // Otto finds only the methods that the registered object's own class declares: LoginActivity's
    // handlers are declared again here, so this screen closes on sign-up or login success too.
    @Override
    @Subscribe
    public void onAddContactButtonChange(OnSignupSuccessEvent event) {
        super.onAddContactButtonChange(event);
    }

    @Override
    @Subscribe
    public void onAddContactButtonChange(OnLoginSuccessEvent event) {
        super.onAddContactButtonChange(event);
    }
}
