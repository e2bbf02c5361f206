/*
 * Entry screen for a user who is not signed in. Every activity it starts receives the data URI of
 * its own launch intent. onCreate first lets UrlSchemeHandler handle the intent anonymously and
 * finishes if it redirected. Otherwise, on tablets it goes straight to LoginActivity. The activity
 * registers on the event bus in onResume and finishes when a signup or login success event
 * arrives.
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
import com.elrelio.android.ui.fragment.LandingFragment;
import com.elrelio.android.util.UrlSchemeHandler;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

public class LandingActivity extends BaseSinglePaneActivity {

    @Override
    public void startActivity(Intent intent) {
        if (this.getIntent() != null) {
            // Replaces any data already set on the outgoing intent with this screen's launch URI.
            intent.setData(this.getIntent().getData());
        }

        super.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true means the URL scheme handler redirected, so this screen closes at once.
        boolean isRedirect = UrlSchemeHandler.rootAnonymous(this, getIntent());

        if (!isRedirect) {
            if (Utils.isTablet(this)) {
                // The startActivity override above copies the launch URI onto this login intent.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
        else {
            finish();
        }
    }

    @Override
    public int getDrawerLockMode() {
        // Keeps the navigation drawer closed and locked on this screen.
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume, but unregistration happens only in onDestroy, so
        // events also arrive while the screen is paused.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // The bus throws IllegalArgumentException when unregistering an object that was never
            // registered. That happens when onCreate finishes the activity before onResume ever
            // runs.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            //ignore
        }

        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        return new LandingFragment();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The bus picks the subscriber by parameter type, so these two overloads receive different
     * events but share one name.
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

        // Returns true for every item, which consumes each menu selection without taking any
        // action.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }
}
