/*
 * Landing screen for visitors without a session. onCreate first lets URL-scheme handling redirect
 * and finish, and on tablets hands over to LoginActivity. Otherwise a LandingFragment is shown
 * with the drawer locked closed. The activity listens on the bus from onResume and finishes on
 * signup or login success.
 */
package com.elrelio.shared.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.event.OnLoginSuccessEvent;
import com.elrelio.shared.event.OnSignupSuccessEvent;
import com.elrelio.shared.ui.fragment.LandingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.UrlSchemeHandler;
import com.elrelio.shared.util.Utils;

public class LandingActivity extends BaseSinglePaneActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means rootAnonymous redirected the link, so this screen finishes at once.
        final boolean isRedirect = UrlSchemeHandler.rootAnonymous(LandingActivity.this, getIntent());
        if (!isRedirect) {
            if (Utils.isTablet(this)) {
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        return new LandingFragment();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public int getDrawerLockMode() {
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    @Subscribe
    public void onAddContactButtonChange(OnSignupSuccessEvent event) {
        this.finish();
    }

    @Subscribe
    public void onAddContactButtonChange(OnLoginSuccessEvent event) {
        this.finish();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes every menu item, so none of them reaches other handlers.
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when the object was never registered. That happens
        // if the activity ends before onResume runs, such as after the redirect or tablet finish
        // in onCreate.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Nothing To do
        }
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
