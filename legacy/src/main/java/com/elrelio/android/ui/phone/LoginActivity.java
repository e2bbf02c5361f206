/*
 * Hosts the login fragment in a single pane, with the navigation drawer locked closed. Activities
 * started from here carry this screen's launch data URI. The screen listens on the event bus from
 * onResume and closes itself on a login or signup success event.
 */
package com.elrelio.android.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.elrelio.android.event.OnLoginSuccessEvent;
import com.elrelio.android.event.OnSignupSuccessEvent;
import com.elrelio.android.ui.fragment.LoginFragment;
import com.elrelio.core.util.BusProvider;

public class LoginActivity extends BaseSinglePaneActivity {

    @Override
    public void startActivity(Intent intent) {
        if (this.getIntent() != null) {
            // Overwrites any data URI already on the outgoing intent.
            intent.setData(this.getIntent().getData());
        }

        super.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistered only in onDestroy, so events are still delivered while the screen is
        // paused.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // The exception is swallowed for the case where the activity was destroyed before it
            // ever registered.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            //ignore
        }

        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        return new LoginFragment();
    }

    @Override
    public int getDrawerLockMode() {
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onBackPressed() {
        // Back always closes this screen.
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Both handlers finish the screen, and the bus tells them apart by event type.
     */
    @Subscribe
    public void onAddContactButtonChange(OnSignupSuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onAddContactButtonChange(OnLoginSuccessEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu selection is consumed and does nothing.
        return true;
    }
}
